/*
 * Presents a native map from String to String as a java.util.Map by forwarding every operation to
 * native calls on anyline_coreJNI through the handle in nativePtr. Keys and values cross as Java
 * Strings, so no value wrappers or value ownership are involved. get, put and remove obtain a find
 * iterator and compare it with a fresh end iterator before acting on that position. entrySet
 * yields entries bound to native iterators, and delete, called directly or from finalize, frees
 * the native map only when swigCMemOwn is set.
 */
package at.bravalia.anyline.core;

import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Map_String_String extends AbstractMap<String, String> {
	protected static class Iterator {
		private transient long nativePtr;
		/**
		 * Cleared before the native free so the memory is freed at most once.
		 */
		protected transient boolean swigCMemOwn;

		protected Iterator(long native_ptr, boolean ownNativePtr) {
			swigCMemOwn = ownNativePtr;
			nativePtr = native_ptr;
		}

		/**
		 * True when the iterators are at different positions; used against end for lookups and
		 * loop exit.
		 */
		static boolean isNot(Iterator self, Iterator other) {
			return anyline_coreJNI.Map_String_String_Iterator_isNot(self.nativePtr, self, getCPtr(other), other);
		}

		static String getKey(Iterator self) {
			return anyline_coreJNI.Map_String_String_Iterator_getKey(self.nativePtr, self);
		}

		/**
		 * Returns a new iterator; self keeps its position.
		 */
		static Iterator next(Iterator self) {
			return new Iterator(anyline_coreJNI.Map_String_String_Iterator_getNextUnchecked(self.nativePtr, self), true);
		}

		protected static long getCPtr(Iterator obj) {
			return (obj == null) ? 0 : obj.nativePtr;
		}

		/**
		 * Synchronized and idempotent; a non-owning handle is only zeroed.
		 */
		public synchronized void delete() {
			if (nativePtr != 0) {
				if (swigCMemOwn) {
					swigCMemOwn = false;
					anyline_coreJNI.delete_Map_String_String_Iterator(nativePtr);
				}
				nativePtr = 0;
			}
		}

		protected void finalize() {
			delete();
		}

		/**
		 * Returns a Java String directly, with no wrapper to release.
		 */
		static String getValue(Iterator self) {
			return anyline_coreJNI.Map_String_String_Iterator_getValue(self.nativePtr, self);
		}

		static void setValue(Iterator self, String newValue) {
			anyline_coreJNI.Map_String_String_Iterator_setValue(self.nativePtr, self, newValue);
		}

	}

	private transient long nativePtr;
	/**
	 * The public constructors always set this; the protected constructor lets the caller decide.
	 */
	protected transient boolean swigCMemOwn;

	protected Map_String_String(long native_ptr, boolean ownNativePtr) {
		swigCMemOwn = ownNativePtr;
		nativePtr = native_ptr;
	}

	protected static long getCPtr(Map_String_String obj) {
		return (obj == null) ? 0 : obj.nativePtr;
	}

	public void clear() {
		anyline_coreJNI.Map_String_String_clear(nativePtr, this);
	}

	/**
	 * Non-String keys are answered false without a native call.
	 */
	public boolean containsKey(Object key) {
		if (!(key instanceof String)) return false;
		return anyline_coreJNI.Map_String_String_containsImpl(nativePtr, this, (String) key);
	}

	public synchronized void delete() {
		if (nativePtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				anyline_coreJNI.delete_Map_String_String(nativePtr);
			}
			nativePtr = 0;
		}
	}

	/**
	 * Returns a new HashSet each call; changing the set leaves the map unchanged, while setValue
	 * on an entry writes to it.
	 */
	public Set<java.util.Map.Entry<String, String>> entrySet() {
		Set<java.util.Map.Entry<String, String>> entries = new HashSet<java.util.Map.Entry<String, String>>();
		Iterator nativeIter = new Iterator(anyline_coreJNI.Map_String_String_begin(nativePtr, this), true);
		Iterator end = new Iterator(anyline_coreJNI.Map_String_String_end(nativePtr, this), true);
		while(Iterator.isNot(nativeIter, end)){
			Map.Entry<String, String> entry = StringStringIteratorEntry.bind(new StringStringIteratorEntry(this), nativeIter);
			entries.add(entry);
			// Reassigned because next returns a new iterator, which keeps earlier entries at their
			// own positions.
			nativeIter = Iterator.next(nativeIter);
		}
		return entries;
	}

	protected void finalize() {
		delete();
	}

	public boolean isEmpty() {
		return anyline_coreJNI.Map_String_String_isEmpty(nativePtr, this);
	}

	public int size() {
		return anyline_coreJNI.Map_String_String_sizeImpl(nativePtr, this);
	}

	/**
	 * Returns null for a missing key and for a non-String key.
	 */
	public String get(Object key) {
		if (!(key instanceof String)) return null;
		Iterator i = new Iterator(anyline_coreJNI.Map_String_String_find(nativePtr, this, (String) key), true);
		if (Iterator.isNot(i, new Iterator(anyline_coreJNI.Map_String_String_end(nativePtr, this), true))) {
			return Iterator.getValue(i);
		}
		return null;
	}

	/**
	 * Overwrites an existing key in place and returns its old value; otherwise inserts and returns
	 * null.
	 */
	public String put(String key, String value) {
		Iterator i = new Iterator(anyline_coreJNI.Map_String_String_find(nativePtr, this, key), true);
		if (Iterator.isNot(i, new Iterator(anyline_coreJNI.Map_String_String_end(nativePtr, this), true))) {
			String old = Iterator.getValue(i);
			Iterator.setValue(i, value);
			return old;
		} else {
			// Reached only when find returned end, so the key is absent.
			anyline_coreJNI.Map_String_String_putUnchecked(nativePtr, this, key, value);
			return null;
		}
	}

	public String remove(Object key) {
		if (!(key instanceof String)) return null;
		Iterator i = new Iterator(anyline_coreJNI.Map_String_String_find(nativePtr, this, (String) key), true);
		if (Iterator.isNot(i, new Iterator(anyline_coreJNI.Map_String_String_end(nativePtr, this), true))) {
			// Read before removeUnchecked erases the position that i points at.
			String old = Iterator.getValue(i);
			anyline_coreJNI.Map_String_String_removeUnchecked(nativePtr, this, Iterator.getCPtr(i), i);
			return old;
		} else {
			return null;
		}
	}

	public Map_String_String() {
		this(anyline_coreJNI.new_Map_String_String__SWIG_0(), true);
	}

	/**
	 * Builds a new owned native map from other's; a null other passes pointer 0.
	 */
	public Map_String_String(Map_String_String other) {
		this(anyline_coreJNI.new_Map_String_String__SWIG_1(getCPtr(other), other), true);
	}

}
