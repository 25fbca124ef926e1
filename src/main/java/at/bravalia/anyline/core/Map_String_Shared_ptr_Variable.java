/*
 * Presents a native map from String keys to Variable values as a java.util.Map, forwarding every
 * operation to native calls on anyline_coreJNI through the handle in nativePtr. get, put and
 * remove each obtain a find iterator, compare it with a fresh end iterator through Iterator.isNot,
 * and only then read, overwrite or erase the entry there. entrySet walks from begin to end and
 * binds each position to an entry, so entry reads and writes go to the native map. Native
 * memory is released by delete, called directly or from finalize, and only when swigCMemOwn is
 * set.
 */
package at.bravalia.anyline.core;

import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Map_String_Shared_ptr_Variable extends AbstractMap<String, Variable> {
	protected static class Iterator {
		/**
		 * Address of the native iterator; 0 once released.
		 */
		private transient long nativePtr;
		/**
		 * Cleared before the native free so a repeated delete never frees twice.
		 */
		protected transient boolean swigCMemOwn;

		protected Iterator(long native_ptr, boolean ownNativePtr) {
			swigCMemOwn = ownNativePtr;
			nativePtr = native_ptr;
		}

		/**
		 * True when the two iterators are at different positions; compared against end after find
		 * and in the entrySet loop.
		 */
		static boolean isNot(Iterator self, Iterator other) {
			return anyline_coreJNI.Map_String_Shared_ptr_Variable_Iterator_isNot(self.nativePtr, self, getCPtr(other), other);
		}

		static String getKey(Iterator self) {
			return anyline_coreJNI.Map_String_Shared_ptr_Variable_Iterator_getKey(self.nativePtr, self);
		}

		/**
		 * Returns a new iterator and leaves self in place; callers must reassign.
		 */
		static Iterator next(Iterator self) {
			return new Iterator(anyline_coreJNI.Map_String_Shared_ptr_Variable_Iterator_getNextUnchecked(self.nativePtr, self), true);
		}

		protected static long getCPtr(Iterator obj) {
			return (obj == null) ? 0 : obj.nativePtr;
		}

		/**
		 * Synchronized and idempotent; a non-owning handle is only zeroed, never freed.
		 */
		public synchronized void delete() {
			if (nativePtr != 0) {
				if (swigCMemOwn) {
					swigCMemOwn = false;
					anyline_coreJNI.delete_Map_String_Shared_ptr_Variable_Iterator(nativePtr);
				}
				nativePtr = 0;
			}
		}

		protected void finalize() {
			delete();
		}

		static Variable getValue(Iterator self) {
			// A native result of 0 becomes null, so a key whose stored value is empty reads back
			// as null rather than as a wrapper.
			long n = anyline_coreJNI.Map_String_Shared_ptr_Variable_Iterator_getValue(self.nativePtr, self);
			// Otherwise a new wrapper marked as owning its pointer is returned on every call.
			return (n == 0) ? null : new Variable(n, true);
		}

		static void setValue(Iterator self, Variable newValue) {
			// Variable.getCPtr is given newValue, so a null newValue passes pointer 0.
			anyline_coreJNI.Map_String_Shared_ptr_Variable_Iterator_setValue(self.nativePtr, self, Variable.getCPtr(newValue), newValue);
		}

	}

	private transient long nativePtr;
	/**
	 * The public constructors always set this; the protected constructor lets the caller decide.
	 */
	protected transient boolean swigCMemOwn;

	protected Map_String_Shared_ptr_Variable(long native_ptr, boolean ownNativePtr) {
		swigCMemOwn = ownNativePtr;
		nativePtr = native_ptr;
	}

	protected static long getCPtr(Map_String_Shared_ptr_Variable obj) {
		return (obj == null) ? 0 : obj.nativePtr;
	}

	public void clear() {
		anyline_coreJNI.Map_String_Shared_ptr_Variable_clear(nativePtr, this);
	}

	/**
	 * Non-String keys are answered false without a native call.
	 */
	public boolean containsKey(Object key) {
		if (!(key instanceof String)) return false;
		return anyline_coreJNI.Map_String_Shared_ptr_Variable_containsImpl(nativePtr, this, (String) key);
	}

	public synchronized void delete() {
		if (nativePtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				anyline_coreJNI.delete_Map_String_Shared_ptr_Variable(nativePtr);
			}
			nativePtr = 0;
		}
	}

	/**
	 * Returns a new HashSet each call; changing the set does not change the map, but setValue on
	 * an entry does.
	 */
	public Set<java.util.Map.Entry<String, Variable>> entrySet() {
		Set<java.util.Map.Entry<String, Variable>> entries = new HashSet<java.util.Map.Entry<String, Variable>>();
		Iterator nativeIter = new Iterator(anyline_coreJNI.Map_String_Shared_ptr_Variable_begin(nativePtr, this), true);
		Iterator end = new Iterator(anyline_coreJNI.Map_String_Shared_ptr_Variable_end(nativePtr, this), true);
		while(Iterator.isNot(nativeIter, end)){
			// Each entry keeps the iterator current at this step, because next returns a new
			// object.
			Map.Entry<String, Variable> entry = StringVariableIteratorEntry.bind(new StringVariableIteratorEntry(this), nativeIter);
			entries.add(entry);
			nativeIter = Iterator.next(nativeIter);
		}
		return entries;
	}

	protected void finalize() {
		delete();
	}

	public boolean isEmpty() {
		return anyline_coreJNI.Map_String_Shared_ptr_Variable_isEmpty(nativePtr, this);
	}

	public int size() {
		return anyline_coreJNI.Map_String_Shared_ptr_Variable_sizeImpl(nativePtr, this);
	}

	/**
	 * null means a missing key, a non-String key or a stored empty value; use containsKey to tell
	 * them apart.
	 */
	public Variable get(Object key) {
		if (!(key instanceof String)) return null;
		Iterator i = new Iterator(anyline_coreJNI.Map_String_Shared_ptr_Variable_find(nativePtr, this, (String) key), true);
		if (Iterator.isNot(i, new Iterator(anyline_coreJNI.Map_String_Shared_ptr_Variable_end(nativePtr, this), true))) {
			return Iterator.getValue(i);
		}
		return null;
	}

	/**
	 * Overwrites an existing key in place and returns its old value; otherwise inserts and returns
	 * null.
	 */
	public Variable put(String key, Variable value) {
		Iterator i = new Iterator(anyline_coreJNI.Map_String_Shared_ptr_Variable_find(nativePtr, this, key), true);
		if (Iterator.isNot(i, new Iterator(anyline_coreJNI.Map_String_Shared_ptr_Variable_end(nativePtr, this), true))) {
			Variable old = Iterator.getValue(i);
			Iterator.setValue(i, value);
			return old;
		} else {
			// Reached only when find returned end, so the key is absent.
			anyline_coreJNI.Map_String_Shared_ptr_Variable_putUnchecked(nativePtr, this, key, Variable.getCPtr(value), value);
			return null;
		}
	}

	public Variable remove(Object key) {
		if (!(key instanceof String)) return null;
		Iterator i = new Iterator(anyline_coreJNI.Map_String_Shared_ptr_Variable_find(nativePtr, this, (String) key), true);
		if (Iterator.isNot(i, new Iterator(anyline_coreJNI.Map_String_Shared_ptr_Variable_end(nativePtr, this), true))) {
			// Read before removeUnchecked erases the position that i points at.
			Variable old = Iterator.getValue(i);
			anyline_coreJNI.Map_String_Shared_ptr_Variable_removeUnchecked(nativePtr, this, Iterator.getCPtr(i), i);
			return old;
		} else {
			return null;
		}
	}

	public Map_String_Shared_ptr_Variable() {
		this(anyline_coreJNI.new_Map_String_Shared_ptr_Variable__SWIG_0(), true);
	}

	/**
	 * Builds a new owned native map from other's; a null other passes pointer 0.
	 */
	public Map_String_Shared_ptr_Variable(Map_String_Shared_ptr_Variable other) {
		this(anyline_coreJNI.new_Map_String_Shared_ptr_Variable__SWIG_1(getCPtr(other), other), true);
	}

}
