/*
 * Exposes a natively stored map from int keys to Vector_SymbolConfidence values as a
 * java.util.Map, and every read or write goes through an anyline_coreJNI call on the nativePtr
 * handle. Lookups, puts and removals all follow one pattern: find the key's iterator, compare it
 * with the end iterator, and touch the element only when the two differ. entrySet walks from begin
 * to end and returns entries that read through their iterators instead of holding copied values.
 * delete frees the native map once when this wrapper owns it, and finalize calls delete as a
 * fallback.
 */
package at.bravalia.anyline.core;

import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Map_Integer_Vector_SymbolConfidence
        extends AbstractMap<Integer, Vector_SymbolConfidence> {
    /**
     * When true, delete frees the native map; it is cleared before the native call so that free
     * runs at most once.
     */
    protected transient boolean swigCMemOwn;
    /**
     * Handle passed to every native call; it becomes zero after delete, and later delete calls
     * then do nothing.
     */
    private transient long nativePtr;

    protected static long getCPtr(Map_Integer_Vector_SymbolConfidence value) {
        // A null wrapper maps to handle 0.
        return (value == null) ? 0 : value.nativePtr;
    }

    /**
     * Adopts an existing native handle; own decides whether this wrapper is the one that frees it.
     */
    protected Map_Integer_Vector_SymbolConfidence(long n, boolean own) {
        swigCMemOwn = own;
        nativePtr = n;
    }

    /**
     * Synchronized so an explicit call and the finalizer cannot both pass the checks and free the
     * native map twice.
     */
    public synchronized void delete() {
        if (nativePtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                anyline_coreJNI.delete_Map_Integer_Vector_SymbolConfidence(nativePtr);
            }
            nativePtr = 0;
        }
    }

    @Override
    protected void finalize() {
        delete();
    }

    /**
     * Wraps a native iterator handle under the same ownership rules as the map; every iterator
     * made in this file owns its handle, so each one is freed when it is deleted or finalized.
     */
    protected static class Iterator {
        protected transient boolean swigCMemOwn;
        private transient long nativePtr;

        protected static long getCPtr(Iterator value) {
            return (value == null) ? 0 : value.nativePtr;
        }

        protected Iterator(long n, boolean own) {
            swigCMemOwn = own;
            nativePtr = n;
        }

        public synchronized void delete() {
            if (nativePtr != 0) {
                if (swigCMemOwn) {
                    swigCMemOwn = false;
                    anyline_coreJNI.delete_Map_Integer_Vector_SymbolConfidence_Iterator(nativePtr);
                }
                nativePtr = 0;
            }
        }

        @Override
        protected void finalize() {
            delete();
        }

        /**
         * Returns true when lhs and rhs are at different positions, so against the end iterator
         * true means lhs is on a real element.
         */
        static boolean isNot(Iterator lhs, Iterator rhs) {
            return anyline_coreJNI.Map_Integer_Vector_SymbolConfidence_Iterator_isNot(lhs.nativePtr, lhs, Iterator.getCPtr(rhs), rhs);
        }

        static Vector_SymbolConfidence getValue(Iterator item) {
            // The returned value handle is wrapped as owned, so that wrapper frees it on delete or
            // finalize.
            return new Vector_SymbolConfidence(anyline_coreJNI.Map_Integer_Vector_SymbolConfidence_Iterator_getValue(item.nativePtr, item), true);
        }

        static int getKey(Iterator item) {
            return anyline_coreJNI.Map_Integer_Vector_SymbolConfidence_Iterator_getKey(item.nativePtr, item);
        }

        static Iterator next(Iterator item) {
            // Returns a new wrapper for the following position and leaves item where it was.
            return new Iterator(anyline_coreJNI.Map_Integer_Vector_SymbolConfidence_Iterator_getNextUnchecked(item.nativePtr, item), true);
        }

        static void setValue(Iterator item, Vector_SymbolConfidence newValue) {
            anyline_coreJNI.Map_Integer_Vector_SymbolConfidence_Iterator_setValue(item.nativePtr, item, Vector_SymbolConfidence.getCPtr(newValue), newValue);
        }
    }

    public Map_Integer_Vector_SymbolConfidence() {
        this(anyline_coreJNI.new_Map_Integer_Vector_SymbolConfidence__SWIG_0(), true);
    }

    public Map_Integer_Vector_SymbolConfidence(Map_Integer_Vector_SymbolConfidence other) {
        // The resulting native map is owned by this wrapper whether or not other owns its own.
        this(anyline_coreJNI.new_Map_Integer_Vector_SymbolConfidence__SWIG_1(Map_Integer_Vector_SymbolConfidence.getCPtr(other), other), true);
    }

    @Override
    public int size() {
        return anyline_coreJNI.Map_Integer_Vector_SymbolConfidence_sizeImpl(nativePtr, this);
    }

    @Override
    public boolean isEmpty() {
        return anyline_coreJNI.Map_Integer_Vector_SymbolConfidence_isEmpty(nativePtr, this);
    }

    @Override
    public boolean containsKey(Object rawKey) {
        // Non-Integer keys, including null, give false without a native call.
        if (rawKey instanceof Integer) {
            int key = (Integer) rawKey;
            return anyline_coreJNI.Map_Integer_Vector_SymbolConfidence_containsImpl(nativePtr, this, key);
        }
        return false;
    }

    @Override
    public Vector_SymbolConfidence put(Integer key, Vector_SymbolConfidence newValue) {
        // find returns end for an absent key, so comparing it with end chooses between update and
        // insert. For example, put(5, v) on an empty map inserts and returns null, and a second
        // put(5, w) overwrites in place and returns a wrapper for v.
        Iterator old = new Iterator(anyline_coreJNI.Map_Integer_Vector_SymbolConfidence_find(nativePtr, this, key), true);
        Iterator end = new Iterator(anyline_coreJNI.Map_Integer_Vector_SymbolConfidence_end(nativePtr, this), true);

        if (Iterator.isNot(old, end)) {
            // Read before setValue, because setValue overwrites the iterator's element.
            Vector_SymbolConfidence oldValue = Iterator.getValue(old);
            Iterator.setValue(old, newValue);
            return oldValue;
        } else {
            // Insert only after find has shown the key is absent.
            anyline_coreJNI.Map_Integer_Vector_SymbolConfidence_putUnchecked(nativePtr, this, key, Vector_SymbolConfidence.getCPtr(newValue), newValue);
            return null;
        }
    }

    @Override
    public Vector_SymbolConfidence get(Object rawKey) {
        // Null, non-Integer and absent keys all return null, so a null result cannot tell these
        // cases apart.
        if (rawKey instanceof Integer) {
            int key = (Integer) rawKey;
            Iterator item = new Iterator(anyline_coreJNI.Map_Integer_Vector_SymbolConfidence_find(nativePtr, this, key), true);
            Iterator end = new Iterator(anyline_coreJNI.Map_Integer_Vector_SymbolConfidence_end(nativePtr, this), true);

            if (Iterator.isNot(item, end)) {
                return Iterator.getValue(item);
            } else {
                return null;
            }
        }
        return null;
    }

    @Override
    public Vector_SymbolConfidence remove(Object rawKey) {
        if (rawKey instanceof Integer) {
            int key = (Integer) rawKey;
            Iterator item = new Iterator(anyline_coreJNI.Map_Integer_Vector_SymbolConfidence_find(nativePtr, this, key), true);
            Iterator end = new Iterator(anyline_coreJNI.Map_Integer_Vector_SymbolConfidence_end(nativePtr, this), true);

            if (Iterator.isNot(item, end)) {
                // Taken before removal, because removeUnchecked erases the iterator's element.
                Vector_SymbolConfidence oldValue = Iterator.getValue(item);
                anyline_coreJNI.Map_Integer_Vector_SymbolConfidence_removeUnchecked(nativePtr, this, Iterator.getCPtr(item), item);
                return oldValue;
            } else {
                return null;
            }
        }
        return null;
    }

    @Override
    public void clear() {
        anyline_coreJNI.Map_Integer_Vector_SymbolConfidence_clear(nativePtr, this);
    }


    @Override
    public Set<Entry<Integer, Vector_SymbolConfidence>> entrySet() {
        // The set is rebuilt on each call and its members are fixed at that moment.
        HashSet<Map.Entry<Integer, Vector_SymbolConfidence>> ret = new HashSet<Map.Entry<Integer, Vector_SymbolConfidence>>();
        Iterator i = new Iterator(anyline_coreJNI.Map_Integer_Vector_SymbolConfidence_begin(nativePtr, this), true);
        Iterator end = new Iterator(anyline_coreJNI.Map_Integer_Vector_SymbolConfidence_end(nativePtr, this), true);
        // next makes a new iterator instead of moving i, so each entry keeps the iterator for its
        // own position.
        for (; Iterator.isNot(i, end); i = Iterator.next(i)) {
            // Entries don't override equals or hashCode, so the HashSet keeps one distinct element
            // per position.
            ret.add(SymbolConfidenceIteratorEntry.bind(new SymbolConfidenceIteratorEntry(this), i));
        }
        return ret;
    }
}
