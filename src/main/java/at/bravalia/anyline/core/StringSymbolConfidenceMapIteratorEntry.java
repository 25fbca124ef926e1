/*
 * Map.Entry over one native position of Map_String_Map_Int_Vector_SymbolConfidence that stores no
 * key or value itself; each accessor calls the outer Iterator helpers on the bound iterator, so
 * values set here change the native map.
 */
package at.bravalia.anyline.core;

import java.util.Map;

final class StringSymbolConfidenceMapIteratorEntry implements Map.Entry {
	/**
	 * Held as a reference only; no method here reads it.
	 */
	final Map_String_Map_Int_Vector_SymbolConfidence owner;
	private Map_String_Map_Int_Vector_SymbolConfidence.Iterator iterator;

	StringSymbolConfidenceMapIteratorEntry(Map_String_Map_Int_Vector_SymbolConfidence owner) {
		this.owner = owner;
	}

	/**
	 * Must be called before any accessor, because the constructor leaves iterator null.
	 */
	final static Map.Entry bind(StringSymbolConfidenceMapIteratorEntry bound, Map_String_Map_Int_Vector_SymbolConfidence.Iterator it) {
		bound.iterator = it;
		return bound;
	}

	public final Object getKey() {
		return Map_String_Map_Int_Vector_SymbolConfidence.Iterator.getKey(iterator);
	}

	public final Object getValue() {
		return Map_String_Map_Int_Vector_SymbolConfidence.Iterator.getValue(iterator);
	}

	public final Object setValue(Object value) {
		// A value of another type throws ClassCastException here, before the map changes.
		Map_Integer_Vector_SymbolConfidence newValue = (Map_Integer_Vector_SymbolConfidence) value;
		Map_Integer_Vector_SymbolConfidence oldValue = Map_String_Map_Int_Vector_SymbolConfidence.Iterator.getValue(iterator);
		Map_String_Map_Int_Vector_SymbolConfidence.Iterator.setValue(iterator, newValue);
		return oldValue;
	}
}
