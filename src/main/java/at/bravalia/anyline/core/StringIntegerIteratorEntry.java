/*
 * Map entry for one element of a Map_String_Integer that reads the key and int value through its
 * bound iterator on every call; setValue unboxes the Integer and writes it back in place.
 */
package at.bravalia.anyline.core;

import java.util.Map;

final class StringIntegerIteratorEntry implements Map.Entry {
    private Map_String_Integer.Iterator iterator;
    /**
     * Keeps the map, whose finalize frees its native storage, reachable as long as this entry is.
     */
    final Map_String_Integer owner;

    StringIntegerIteratorEntry(Map_String_Integer owner) {
        this.owner = owner;
    }

    static Map.Entry bind(StringIntegerIteratorEntry result, Map_String_Integer.Iterator iterator) {
        result.iterator = iterator;
        return result;
    }

    @Override
    public final Object getKey() {
        return Map_String_Integer.Iterator.getKey(iterator);
    }

    @Override
    public final Object getValue() {
        return Map_String_Integer.Iterator.getValue(iterator);
    }

    @Override
    public final Object setValue(Object value) {
        Integer newValue = (Integer)value;
        Integer oldValue = Map_String_Integer.Iterator.getValue(iterator);
        Map_String_Integer.Iterator.setValue(iterator, newValue);
        return oldValue;
    }
}
