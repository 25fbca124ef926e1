/*
 * Presents a native map from String keys to Map_Integer_Vector_SymbolConfidence values as a
 * java.util.Map, forwarding every operation to native calls on anyline_coreJNI with the handle in
 * nativePtr. get, put and remove follow one pattern: they obtain a find iterator, compare it with
 * a fresh end iterator through Iterator.isNot, and only then read, overwrite or erase that
 * position. entrySet walks from begin to end and binds each position to an entry, so reads and
 * writes made through an entry also reach the native map. Native memory is released by delete,
 * called directly or from finalize, and only when swigCMemOwn is set.
 */
package at.bravalia.anyline.core;

import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Map_String_Map_Int_Vector_SymbolConfidence extends AbstractMap<String, Map_Integer_Vector_SymbolConfidence> {
	/**
	 * Handle to one native position in the map; its static helpers are shared by the outer map and
	 * its entries.
	 */
	protected static class Iterator {
		/**
		 * Address of the native iterator; 0 means none or already released.
		 */
		private transient long nativePtr;
		/**
		 * When true, delete frees the native iterator; it is cleared before freeing so the memory
		 * is freed at most once.
		 */
		protected transient boolean swigCMemOwn;

		protected Iterator(long native_ptr, boolean ownNativePtr) {
			swigCMemOwn = ownNativePtr;
			nativePtr = native_ptr;
		}

		/**
		 * Each call wraps the value in a new Java object marked as owning its native pointer, so
		 * that wrapper's delete or finalize releases it.
		 */
		static Map_Integer_Vector_SymbolConfidence getValue(Iterator self) {
			return new Map_Integer_Vector_SymbolConfidence(anyline_coreJNI.Map_String_Map_Int_Vector_SymbolConfidence_Iterator_getValue(self.nativePtr, self), true);
		}

		static String getKey(Iterator self) {
			return anyline_coreJNI.Map_String_Map_Int_Vector_SymbolConfidence_Iterator_getKey(self.nativePtr, self);
		}

		/**
		 * Leaves self unchanged and returns a new iterator for the following position; callers
		 * must replace their reference, as entrySet does.
		 */
		static Iterator next(Iterator self) {
			return new Iterator(anyline_coreJNI.Map_String_Map_Int_Vector_SymbolConfidence_Iterator_getNextUnchecked(self.nativePtr, self), true);
		}

		/**
		 * Maps null to 0 so an absent object can be handed to native code.
		 */
		protected static long getCPtr(Iterator obj) {
			return (obj == null) ? 0 : obj.nativePtr;
		}

		/**
		 * Synchronized and idempotent: the first call frees owned memory and zeroes nativePtr,
		 * later calls do nothing; a non-owning handle is only zeroed.
		 */
		public synchronized void delete() {
			if (nativePtr != 0) {
				if (swigCMemOwn) {
					swigCMemOwn = false;
					anyline_coreJNI.delete_Map_String_Map_Int_Vector_SymbolConfidence_Iterator(nativePtr);
				}
				nativePtr = 0;
			}
		}

		/**
		 * Releases native memory left over when the collector reclaims an iterator that was never
		 * deleted.
		 */
		protected void finalize() {
			delete();
		}

		/**
		 * True when the two iterators are at different positions; used against end both to test
		 * find results and to stop loops.
		 */
		static boolean isNot(Iterator self, Iterator other) {
			return anyline_coreJNI.Map_String_Map_Int_Vector_SymbolConfidence_Iterator_isNot(self.nativePtr, self, getCPtr(other), other);
		}

		static void setValue(Iterator self, Map_Integer_Vector_SymbolConfidence newValue) {
			anyline_coreJNI.Map_String_Map_Int_Vector_SymbolConfidence_Iterator_setValue(self.nativePtr, self, Map_Integer_Vector_SymbolConfidence.getCPtr(newValue), newValue);
		}

	}

	/**
	 * Address of the native map; 0 after delete.
	 */
	private transient long nativePtr;
	/**
	 * The public constructors always set this, so their native maps are freed by delete; the
	 * protected constructor lets the caller decide.
	 */
	protected transient boolean swigCMemOwn;

	protected Map_String_Map_Int_Vector_SymbolConfidence(long native_ptr, boolean ownNativePtr) {
		swigCMemOwn = ownNativePtr;
		nativePtr = native_ptr;
	}

	protected static long getCPtr(Map_String_Map_Int_Vector_SymbolConfidence obj) {
		return (obj == null) ? 0 : obj.nativePtr;
	}

	public void clear() {
		anyline_coreJNI.Map_String_Map_Int_Vector_SymbolConfidence_clear(nativePtr, this);
	}

	/**
	 * A non-String key can never be present, so false is returned without a native call.
	 */
	public boolean containsKey(Object key) {
		if (!(key instanceof String)) return false;
		return anyline_coreJNI.Map_String_Map_Int_Vector_SymbolConfidence_containsImpl(nativePtr, this, (String) key);
	}

	public synchronized void delete() {
		if (nativePtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				anyline_coreJNI.delete_Map_String_Map_Int_Vector_SymbolConfidence(nativePtr);
			}
			nativePtr = 0;
		}
	}

	/**
	 * Builds a new HashSet on every call; adding to or removing from it leaves the native map
	 * unchanged, but each entry's getValue and setValue act on the map.
	 */
	public Set<java.util.Map.Entry<String, Map_Integer_Vector_SymbolConfidence>> entrySet() {
		Set<java.util.Map.Entry<String, Map_Integer_Vector_SymbolConfidence>> entries = new HashSet<java.util.Map.Entry<String, Map_Integer_Vector_SymbolConfidence>>();
		Iterator nativeIter = new Iterator(anyline_coreJNI.Map_String_Map_Int_Vector_SymbolConfidence_begin(nativePtr, this), true);
		Iterator end = new Iterator(anyline_coreJNI.Map_String_Map_Int_Vector_SymbolConfidence_end(nativePtr, this), true);
		// For an empty map begin equals end, so the loop never runs and the set stays empty.
		while(Iterator.isNot(nativeIter, end)){
			// next returns a new iterator rather than moving this one, so each entry keeps its own
			// position.
			Map.Entry<String, Map_Integer_Vector_SymbolConfidence> entry = StringSymbolConfidenceMapIteratorEntry.bind(new StringSymbolConfidenceMapIteratorEntry(this), nativeIter);
			entries.add(entry);
			nativeIter = Iterator.next(nativeIter);
		}
		return entries;
	}

	protected void finalize() {
		delete();
	}

	public boolean isEmpty() {
		return anyline_coreJNI.Map_String_Map_Int_Vector_SymbolConfidence_isEmpty(nativePtr, this);
	}

	public int size() {
		return anyline_coreJNI.Map_String_Map_Int_Vector_SymbolConfidence_sizeImpl(nativePtr, this);
	}

	/**
	 * Returns null both for a missing key and for a non-String key.
	 */
	public Map_Integer_Vector_SymbolConfidence get(Object key) {
		if (!(key instanceof String)) return null;
		Iterator i = new Iterator(anyline_coreJNI.Map_String_Map_Int_Vector_SymbolConfidence_find(nativePtr, this, (String) key), true);
		// A find result different from end means the key is present.
		if (Iterator.isNot(i, new Iterator(anyline_coreJNI.Map_String_Map_Int_Vector_SymbolConfidence_end(nativePtr, this), true))) {
			return Iterator.getValue(i);
		}
		return null;
	}

	/**
	 * An existing key is overwritten in place and its previous value returned; an absent key is
	 * inserted and null returned.
	 */
	public Map_Integer_Vector_SymbolConfidence put(String key, Map_Integer_Vector_SymbolConfidence value) {
		Iterator i = new Iterator(anyline_coreJNI.Map_String_Map_Int_Vector_SymbolConfidence_find(nativePtr, this, key), true);
		if (Iterator.isNot(i, new Iterator(anyline_coreJNI.Map_String_Map_Int_Vector_SymbolConfidence_end(nativePtr, this), true))) {
			Map_Integer_Vector_SymbolConfidence old = Iterator.getValue(i);
			Iterator.setValue(i, value);
			return old;
		} else {
			// Reached only after find returned end, so the key is known to be absent.
			anyline_coreJNI.Map_String_Map_Int_Vector_SymbolConfidence_putUnchecked(nativePtr, this, key, Map_Integer_Vector_SymbolConfidence.getCPtr(value), value);
			return null;
		}
	}

	public Map_Integer_Vector_SymbolConfidence remove(Object key) {
		if (!(key instanceof String)) return null;
		Iterator i = new Iterator(anyline_coreJNI.Map_String_Map_Int_Vector_SymbolConfidence_find(nativePtr, this, (String) key), true);
		if (Iterator.isNot(i, new Iterator(anyline_coreJNI.Map_String_Map_Int_Vector_SymbolConfidence_end(nativePtr, this), true))) {
			// The old value is read before removeUnchecked erases the position that i points at.
			Map_Integer_Vector_SymbolConfidence old = Iterator.getValue(i);
			anyline_coreJNI.Map_String_Map_Int_Vector_SymbolConfidence_removeUnchecked(nativePtr, this, Iterator.getCPtr(i), i);
			return old;
		} else {
			return null;
		}
	}

	/**
	 * Creates an empty native map owned by this wrapper.
	 */
	public Map_String_Map_Int_Vector_SymbolConfidence() {
		this(anyline_coreJNI.new_Map_String_Map_Int_Vector_SymbolConfidence__SWIG_0(), true);
	}

	/**
	 * Builds a new owned native map from other's; a null other passes pointer 0 through
	 * getCPtr.
	 */
	public Map_String_Map_Int_Vector_SymbolConfidence(Map_String_Map_Int_Vector_SymbolConfidence other) {
		this(anyline_coreJNI.new_Map_String_Map_Int_Vector_SymbolConfidence__SWIG_1(getCPtr(other), other), true);
	}

}
