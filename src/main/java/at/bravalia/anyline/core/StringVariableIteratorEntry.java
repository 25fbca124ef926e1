/*
 * Map.Entry over one native position of Map_String_Shared_ptr_Variable that holds no data; getKey,
 * getValue and setValue all go through the outer Iterator helpers on the bound iterator.
 */
package at.bravalia.anyline.core;

import java.util.Map;

final class StringVariableIteratorEntry implements Map.Entry {
	/**
	 * Stored but never read here.
	 */
	final Map_String_Shared_ptr_Variable owner;
	private Map_String_Shared_ptr_Variable.Iterator iterator;

	StringVariableIteratorEntry(Map_String_Shared_ptr_Variable owner) {
		this.owner = owner;
	}

	/**
	 * Must be called before any accessor, since iterator starts null.
	 */
	final static Map.Entry bind(StringVariableIteratorEntry bound, Map_String_Shared_ptr_Variable.Iterator it) {
		bound.iterator = it;
		return bound;
	}

	public final Object getKey() {
		return Map_String_Shared_ptr_Variable.Iterator.getKey(iterator);
	}

	public final Object getValue() {
		return Map_String_Shared_ptr_Variable.Iterator.getValue(iterator);
	}

	/**
	 * Throws ClassCastException for a non-Variable argument before anything is written.
	 */
	public final Object setValue(Object value) {
		Variable newValue = (Variable) value;
		Variable oldValue = Map_String_Shared_ptr_Variable.Iterator.getValue(iterator);
		Map_String_Shared_ptr_Variable.Iterator.setValue(iterator, newValue);
		return oldValue;
	}
}
