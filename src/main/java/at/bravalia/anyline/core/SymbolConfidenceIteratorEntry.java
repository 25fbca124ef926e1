/*
 * Map entry that reads and writes one element of a Map_Integer_Vector_SymbolConfidence through its
 * bound iterator, so getKey, getValue and setValue make a native call on every access instead of
 * holding copied values.
 */
package at.bravalia.anyline.core;

import java.util.Map;

final class SymbolConfidenceIteratorEntry implements Map.Entry {
    private Map_Integer_Vector_SymbolConfidence.Iterator iterator;
    /**
     * Held so the map, whose finalize frees its native storage, stays reachable as long as this
     * entry is.
     */
    final Map_Integer_Vector_SymbolConfidence owner;

    SymbolConfidenceIteratorEntry(Map_Integer_Vector_SymbolConfidence owner) {
        this.owner = owner;
    }

    static Map.Entry bind(SymbolConfidenceIteratorEntry result, Map_Integer_Vector_SymbolConfidence.Iterator iterator) {
        result.iterator = iterator;
        return result;
    }

    @Override
    public final Object getKey() {
        return Map_Integer_Vector_SymbolConfidence.Iterator.getKey(iterator);
    }

    @Override
    public final Object getValue() {
        return Map_Integer_Vector_SymbolConfidence.Iterator.getValue(iterator);
    }

    @Override
    public final Object setValue(Object value) {
        Vector_SymbolConfidence newValue = (Vector_SymbolConfidence)value;
        Vector_SymbolConfidence oldValue = Map_Integer_Vector_SymbolConfidence.Iterator.getValue(iterator);
        Map_Integer_Vector_SymbolConfidence.Iterator.setValue(iterator, newValue);
        return oldValue;
    }
}
