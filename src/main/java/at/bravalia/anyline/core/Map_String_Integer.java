/*
 * Presents a natively held map from String keys to int values as a java.util.Map, with nativePtr
 * as the handle that every anyline_coreJNI call receives. put, get and remove each find the key's
 * iterator and compare it with end to learn whether the key is present before touching the
 * element. Values cross as int, boxed to Integer on the way out and unboxed on the way in.
 * entrySet collects one iterator-backed entry per element from begin to end, and delete, also
 * reached from finalize, frees the native map once if this wrapper owns it.
 */
package at.bravalia.anyline.core;

import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Map_String_Integer
        extends AbstractMap<String, Integer> {
    /**
     * Ownership flag; delete clears it before the native free so that free happens at most once.
     */
    protected transient boolean swigCMemOwn;
    /**
     * Zero once deleted; delete then returns without a native call.
     */
    private transient long nativePtr;

    protected static long getCPtr(Map_String_Integer value) {
        // Null gives handle 0.
        return (value == null) ? 0 : value.nativePtr;
    }

    protected Map_String_Integer(long n, boolean own) {
        swigCMemOwn = own;
        nativePtr = n;
    }

    /**
     * Synchronized so an explicit call and the finalizer cannot both free the native map.
     */
    public synchronized void delete() {
        if (nativePtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                anyline_coreJNI.delete_Map_String_Integer(nativePtr);
            }
            nativePtr = 0;
        }
    }

    @Override
    protected void finalize() {
        delete();
    }

    /**
     * Native iterator wrapper that follows the map's ownership scheme; every iterator made in this
     * file owns its handle.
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
                    anyline_coreJNI.delete_Map_String_Integer_Iterator(nativePtr);
                }
                nativePtr = 0;
            }
        }

        @Override
        protected void finalize() {
            delete();
        }

        static boolean isNot(Iterator lhs, Iterator rhs) {
            // True when the two positions differ; compared with end, it means lhs is on an
            // element.
            return anyline_coreJNI.Map_String_Integer_Iterator_isNot(lhs.nativePtr, lhs, Iterator.getCPtr(rhs), rhs);
        }

        static int getValue(Iterator item) {
            // Returns a native int, which callers returning Integer box.
            return anyline_coreJNI.Map_String_Integer_Iterator_getValue(item.nativePtr, item);
        }

        static String getKey(Iterator item) {
            return anyline_coreJNI.Map_String_Integer_Iterator_getKey(item.nativePtr, item);
        }

        static Iterator next(Iterator item) {
            // Returns a new owned wrapper for the next position and leaves item unchanged.
            return new Iterator(anyline_coreJNI.Map_String_Integer_Iterator_getNextUnchecked(item.nativePtr, item), true);
        }

        static void setValue(Iterator item, int newValue) {
            anyline_coreJNI.Map_String_Integer_Iterator_setValue(item.nativePtr, item, newValue);
        }
    }

    public Map_String_Integer() {
        this(anyline_coreJNI.new_Map_String_Integer__SWIG_0(), true);
    }

    public Map_String_Integer(Map_String_Integer other) {
        this(anyline_coreJNI.new_Map_String_Integer__SWIG_1(Map_String_Integer.getCPtr(other), other), true);
    }

    @Override
    public int size() {
        return anyline_coreJNI.Map_String_Integer_sizeImpl(nativePtr, this);
    }

    @Override
    public boolean isEmpty() {
        return anyline_coreJNI.Map_String_Integer_isEmpty(nativePtr, this);
    }

    @Override
    public boolean containsKey(Object rawKey) {
        // Only String keys reach native code; null and other types give false.
        if (rawKey instanceof String) {
            String key = (String) rawKey;
            return anyline_coreJNI.Map_String_Integer_containsImpl(nativePtr, this, key);
        }
        return false;
    }

    @Override
    public Integer put(String key, Integer newValue) {
        // A missing key finds end. For example, put("a", 1) on an empty map inserts and returns
        // null, and then put("a", 2) overwrites in place and returns 1.
        Iterator old = new Iterator(anyline_coreJNI.Map_String_Integer_find(nativePtr, this, key), true);
        Iterator end = new Iterator(anyline_coreJNI.Map_String_Integer_end(nativePtr, this), true);

        if (Iterator.isNot(old, end)) {
            // Read first, because setValue replaces the element's value.
            Integer oldValue = Iterator.getValue(old);
            Iterator.setValue(old, newValue);
            return oldValue;
        } else {
            // Inserts only after find has shown the key is absent, with newValue unboxed to int.
            anyline_coreJNI.Map_String_Integer_putUnchecked(nativePtr, this, key, newValue);
            return null;
        }
    }

    @Override
    public Integer get(Object rawKey) {
        // Non-String keys and absent keys both give null.
        if (rawKey instanceof String) {
            String key = (String) rawKey;
            Iterator item = new Iterator(anyline_coreJNI.Map_String_Integer_find(nativePtr, this, key), true);
            Iterator end = new Iterator(anyline_coreJNI.Map_String_Integer_end(nativePtr, this), true);

            if (Iterator.isNot(item, end)) {
                return Iterator.getValue(item);
            } else {
                return null;
            }
        }
        return null;
    }

    @Override
    public Integer remove(Object rawKey) {
        if (rawKey instanceof String) {
            String key = (String) rawKey;
            Iterator item = new Iterator(anyline_coreJNI.Map_String_Integer_find(nativePtr, this, key), true);
            Iterator end = new Iterator(anyline_coreJNI.Map_String_Integer_end(nativePtr, this), true);

            if (Iterator.isNot(item, end)) {
                // Captured before removeUnchecked erases the element.
                Integer oldValue = Iterator.getValue(item);
                anyline_coreJNI.Map_String_Integer_removeUnchecked(nativePtr, this, Iterator.getCPtr(item), item);
                return oldValue;
            } else {
                return null;
            }
        }
        return null;
    }

    @Override
    public void clear() {
        anyline_coreJNI.Map_String_Integer_clear(nativePtr, this);
    }


    @Override
    public Set<Entry<String, Integer>> entrySet() {
        // The set's membership is fixed when the call is made.
        HashSet<Map.Entry<String, Integer>> ret = new HashSet<Map.Entry<String, Integer>>();
        Iterator i = new Iterator(anyline_coreJNI.Map_String_Integer_begin(nativePtr, this), true);
        Iterator end = new Iterator(anyline_coreJNI.Map_String_Integer_end(nativePtr, this), true);
        // next returns a fresh iterator, so the one bound to each entry stays at that entry's
        // position.
        for (; Iterator.isNot(i, end); i = Iterator.next(i)) {
            // Entries use identity equality, so each position adds its own element.
            ret.add(StringIntegerIteratorEntry.bind(new StringIntegerIteratorEntry(this), i));
        }
        return ret;
    }
}
