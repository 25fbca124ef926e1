/*
 * Map.Entry over one native position of Map_String_String; every accessor reads or writes through
 * the bound iterator, so setValue changes the native map.
 */
package at.bravalia.anyline.core;

import java.util.Map;

final class StringStringIteratorEntry implements Map.Entry {
	/**
	 * Stored but never read here.
	 */
	final Map_String_String owner;
	private Map_String_String.Iterator iterator;

	StringStringIteratorEntry(Map_String_String owner) {
		this.owner = owner;
	}

	/**
	 * Must be called before any accessor, since iterator starts null.
	 */
	final static Map.Entry bind(StringStringIteratorEntry bound, Map_String_String.Iterator it) {
		bound.iterator = it;
		return bound;
	}

	public final Object getKey() {
		return Map_String_String.Iterator.getKey(iterator);
	}

	public final Object getValue() {
		return Map_String_String.Iterator.getValue(iterator);
	}

	public final Object setValue(Object value) {
		// A non-String argument throws ClassCastException before anything is written.
		String newValue = (String) value;
		String oldValue = Map_String_String.Iterator.getValue(iterator);
		Map_String_String.Iterator.setValue(iterator, newValue);
		return oldValue;
	}
}
