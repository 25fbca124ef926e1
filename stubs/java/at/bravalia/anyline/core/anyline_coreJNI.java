/*
 * Stand-in for the native core's JNI bindings of the map types and of variable_type. Each native
 * handle is a key into a Java table: a map handle holds a TreeMap (std::map keeps its keys sorted),
 * an iterator handle holds a position (the map and the key it stands on, or END), and a value
 * handle holds the value it wraps. Values are copied in and out as std::map copies them; a copy
 * of a Variable keeps the same object, as a copied shared_ptr does.
 */
package at.bravalia.anyline.core;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Handles come from a counter and each table entry lives until its delete call, which only drops
 * that entry. A Position made before its map's delete still holds the TreeMap and keeps working,
 * whereas destroying a std::map leaves its iterators invalid.
 */
final class anyline_coreJNI {
    private static final Map<Long, Object> HANDLES = new ConcurrentHashMap<>();
    private static final AtomicLong LAST_HANDLE = new AtomicLong();
    /** The key of the end position, one past the last key. */
    private static final Object END = new Object();

    private static final class Position {
        final TreeMap<Object, Object> map;
        final Object key;

        Position(TreeMap<Object, Object> map, Object key) {
            this.map = map;
            this.key = key;
        }
    }

    private anyline_coreJNI() {
    }

    private static long handle(Object object) {
        long handle = LAST_HANDLE.incrementAndGet();
        HANDLES.put(handle, object);
        return handle;
    }

    private static void delete(long handle) {
        HANDLES.remove(handle);
    }

    @SuppressWarnings("unchecked")
    private static TreeMap<Object, Object> map(long handle) {
        return (TreeMap<Object, Object>) HANDLES.get(handle);
    }

    private static Position position(long handle) {
        return (Position) HANDLES.get(handle);
    }

    /** A nested map is copied with its values; strings, numbers, vectors and variables are kept. */
    private static Object copy(Object value) {
        if (!(value instanceof TreeMap)) return value;
        TreeMap<Object, Object> copy = new TreeMap<>();
        for (Map.Entry<?, ?> entry : ((TreeMap<?, ?>) value).entrySet()) {
            copy.put(entry.getKey(), copy(entry.getValue()));
        }
        return copy;
    }

    private static long newMap() {
        return handle(new TreeMap<>());
    }

    private static long copyMap(long other) {
        if (other == 0) throw new NullPointerException("map reference is null");
        return handle(copy(map(other)));
    }

    private static long begin(long map) {
        TreeMap<Object, Object> m = map(map);
        return handle(new Position(m, m.isEmpty() ? END : m.firstKey()));
    }

    private static long end(long map) {
        return handle(new Position(map(map), END));
    }

    private static long find(long map, Object key) {
        TreeMap<Object, Object> m = map(map);
        return handle(new Position(m, m.containsKey(key) ? key : END));
    }

    private static boolean isNot(long iterator, long other) {
        Position a = position(iterator), b = position(other);
        return a.map != b.map || !a.key.equals(b.key);
    }

    private static long next(long iterator) {
        Position p = position(iterator);
        Object key = p.map.higherKey(p.key);
        return handle(new Position(p.map, key == null ? END : key));
    }

    private static Object key(long iterator) {
        return position(iterator).key;
    }

    private static Object value(long iterator) {
        Position p = position(iterator);
        return p.map.get(p.key);
    }

    private static void setValue(long iterator, Object value) {
        Position p = position(iterator);
        p.map.put(p.key, value);
    }

    /**
     * The Position keeps the removed key, so next() from it still finds the key after it, and
     * setValue through it puts the key back. std::map's erase instead leaves the iterator it was
     * given invalid.
     */
    private static void remove(long map, long iterator) {
        map(map).remove(position(iterator).key);
    }

    /** Hands out a copy of a wrapped value under a new handle, 0 for none. */
    private static long valueHandle(Object value) {
        return value == null ? 0 : handle(copy(value));
    }

    /** Takes in a copy of the value behind a wrapper's handle, null for handle 0. */
    private static Object valueOf(long handle) {
        return handle == 0 ? null : copy(HANDLES.get(handle));
    }

    // variable_type: the values are the constants' positions.
    static int ALVAR_UNDEFINED_get() { return 0; }
    static int ALVAR_INT_get() { return 1; }
    static int ALVAR_DOUBLE_get() { return 2; }
    static int ALVAR_MAT_get() { return 3; }
    static int ALVAR_SCALAR_get() { return 4; }
    static int ALVAR_CONTOURS_get() { return 5; }
    static int ALVAR_STRING_get() { return 6; }
    static int ALVAR_RECT_get() { return 7; }
    static int ALVAR_RESULT_get() { return 8; }
    static int ALVAR_SQUARE_get() { return 9; }
    static int ALVAR_SEVEN_SEGMENT_CONTOURS_get() { return 10; }
    static int ALVAR_POLYGON_get() { return 11; }
    static int ALVAR_CONTOUR_get() { return 12; }
    static int ALVAR_LINE_get() { return 13; }
    static int ALVAR_PATTERN_get() { return 14; }
    static int ALVAR_VECTOR_DOUBLE_get() { return 15; }
    static int ALVAR_VECTOR_RECT_get() { return 16; }
    static int ALVAR_SCAN_CONFIG_get() { return 17; }
    static int ALVAR_VECTOR_SQUARE_get() { return 18; }

    static void delete_Variable(long handle) { delete(handle); }
    static void delete_Vector_SymbolConfidence(long handle) { delete(handle); }

    // Map_String_String
    static long new_Map_String_String__SWIG_0() { return newMap(); }
    static long new_Map_String_String__SWIG_1(long other, Map_String_String o) { return copyMap(other); }
    static void delete_Map_String_String(long map) { delete(map); }
    static void delete_Map_String_String_Iterator(long it) { delete(it); }
    static boolean Map_String_String_Iterator_isNot(long it, Map_String_String.Iterator i, long other, Map_String_String.Iterator o) { return isNot(it, other); }
    static long Map_String_String_Iterator_getNextUnchecked(long it, Map_String_String.Iterator i) { return next(it); }
    static String Map_String_String_Iterator_getKey(long it, Map_String_String.Iterator i) { return (String) key(it); }
    static String Map_String_String_Iterator_getValue(long it, Map_String_String.Iterator i) { return (String) value(it); }
    static void Map_String_String_Iterator_setValue(long it, Map_String_String.Iterator i, String value) { setValue(it, value); }
    static int Map_String_String_sizeImpl(long map, Map_String_String m) { return map(map).size(); }
    static boolean Map_String_String_isEmpty(long map, Map_String_String m) { return map(map).isEmpty(); }
    static void Map_String_String_clear(long map, Map_String_String m) { map(map).clear(); }
    static boolean Map_String_String_containsImpl(long map, Map_String_String m, String key) { return map(map).containsKey(key); }
    static long Map_String_String_begin(long map, Map_String_String m) { return begin(map); }
    static long Map_String_String_end(long map, Map_String_String m) { return end(map); }
    static long Map_String_String_find(long map, Map_String_String m, String key) { return find(map, key); }
    static void Map_String_String_putUnchecked(long map, Map_String_String m, String key, String value) { map(map).put(key, value); }
    static void Map_String_String_removeUnchecked(long map, Map_String_String m, long it, Map_String_String.Iterator i) { remove(map, it); }

    // Map_String_Integer
    static long new_Map_String_Integer__SWIG_0() { return newMap(); }
    static long new_Map_String_Integer__SWIG_1(long other, Map_String_Integer o) { return copyMap(other); }
    static void delete_Map_String_Integer(long map) { delete(map); }
    static void delete_Map_String_Integer_Iterator(long it) { delete(it); }
    static boolean Map_String_Integer_Iterator_isNot(long it, Map_String_Integer.Iterator i, long other, Map_String_Integer.Iterator o) { return isNot(it, other); }
    static long Map_String_Integer_Iterator_getNextUnchecked(long it, Map_String_Integer.Iterator i) { return next(it); }
    static String Map_String_Integer_Iterator_getKey(long it, Map_String_Integer.Iterator i) { return (String) key(it); }
    static int Map_String_Integer_Iterator_getValue(long it, Map_String_Integer.Iterator i) { return (Integer) value(it); }
    static void Map_String_Integer_Iterator_setValue(long it, Map_String_Integer.Iterator i, int value) { setValue(it, value); }
    static int Map_String_Integer_sizeImpl(long map, Map_String_Integer m) { return map(map).size(); }
    static boolean Map_String_Integer_isEmpty(long map, Map_String_Integer m) { return map(map).isEmpty(); }
    static void Map_String_Integer_clear(long map, Map_String_Integer m) { map(map).clear(); }
    static boolean Map_String_Integer_containsImpl(long map, Map_String_Integer m, String key) { return map(map).containsKey(key); }
    static long Map_String_Integer_begin(long map, Map_String_Integer m) { return begin(map); }
    static long Map_String_Integer_end(long map, Map_String_Integer m) { return end(map); }
    static long Map_String_Integer_find(long map, Map_String_Integer m, String key) { return find(map, key); }
    static void Map_String_Integer_putUnchecked(long map, Map_String_Integer m, String key, int value) { map(map).put(key, value); }
    static void Map_String_Integer_removeUnchecked(long map, Map_String_Integer m, long it, Map_String_Integer.Iterator i) { remove(map, it); }

    // Map_Integer_Vector_SymbolConfidence
    static long new_Map_Integer_Vector_SymbolConfidence__SWIG_0() { return newMap(); }
    static long new_Map_Integer_Vector_SymbolConfidence__SWIG_1(long other, Map_Integer_Vector_SymbolConfidence o) { return copyMap(other); }
    static void delete_Map_Integer_Vector_SymbolConfidence(long map) { delete(map); }
    static void delete_Map_Integer_Vector_SymbolConfidence_Iterator(long it) { delete(it); }
    static boolean Map_Integer_Vector_SymbolConfidence_Iterator_isNot(long it, Map_Integer_Vector_SymbolConfidence.Iterator i, long other, Map_Integer_Vector_SymbolConfidence.Iterator o) { return isNot(it, other); }
    static long Map_Integer_Vector_SymbolConfidence_Iterator_getNextUnchecked(long it, Map_Integer_Vector_SymbolConfidence.Iterator i) { return next(it); }
    static int Map_Integer_Vector_SymbolConfidence_Iterator_getKey(long it, Map_Integer_Vector_SymbolConfidence.Iterator i) { return (Integer) key(it); }
    static long Map_Integer_Vector_SymbolConfidence_Iterator_getValue(long it, Map_Integer_Vector_SymbolConfidence.Iterator i) { return valueHandle(value(it)); }
    static void Map_Integer_Vector_SymbolConfidence_Iterator_setValue(long it, Map_Integer_Vector_SymbolConfidence.Iterator i, long value, Vector_SymbolConfidence v) { setValue(it, valueOf(value)); }
    static int Map_Integer_Vector_SymbolConfidence_sizeImpl(long map, Map_Integer_Vector_SymbolConfidence m) { return map(map).size(); }
    static boolean Map_Integer_Vector_SymbolConfidence_isEmpty(long map, Map_Integer_Vector_SymbolConfidence m) { return map(map).isEmpty(); }
    static void Map_Integer_Vector_SymbolConfidence_clear(long map, Map_Integer_Vector_SymbolConfidence m) { map(map).clear(); }
    static boolean Map_Integer_Vector_SymbolConfidence_containsImpl(long map, Map_Integer_Vector_SymbolConfidence m, int key) { return map(map).containsKey(key); }
    static long Map_Integer_Vector_SymbolConfidence_begin(long map, Map_Integer_Vector_SymbolConfidence m) { return begin(map); }
    static long Map_Integer_Vector_SymbolConfidence_end(long map, Map_Integer_Vector_SymbolConfidence m) { return end(map); }
    static long Map_Integer_Vector_SymbolConfidence_find(long map, Map_Integer_Vector_SymbolConfidence m, int key) { return find(map, key); }
    static void Map_Integer_Vector_SymbolConfidence_putUnchecked(long map, Map_Integer_Vector_SymbolConfidence m, int key, long value, Vector_SymbolConfidence v) { map(map).put(key, valueOf(value)); }
    static void Map_Integer_Vector_SymbolConfidence_removeUnchecked(long map, Map_Integer_Vector_SymbolConfidence m, long it, Map_Integer_Vector_SymbolConfidence.Iterator i) { remove(map, it); }

    // Map_String_Map_Int_Vector_SymbolConfidence
    static long new_Map_String_Map_Int_Vector_SymbolConfidence__SWIG_0() { return newMap(); }
    static long new_Map_String_Map_Int_Vector_SymbolConfidence__SWIG_1(long other, Map_String_Map_Int_Vector_SymbolConfidence o) { return copyMap(other); }
    static void delete_Map_String_Map_Int_Vector_SymbolConfidence(long map) { delete(map); }
    static void delete_Map_String_Map_Int_Vector_SymbolConfidence_Iterator(long it) { delete(it); }
    static boolean Map_String_Map_Int_Vector_SymbolConfidence_Iterator_isNot(long it, Map_String_Map_Int_Vector_SymbolConfidence.Iterator i, long other, Map_String_Map_Int_Vector_SymbolConfidence.Iterator o) { return isNot(it, other); }
    static long Map_String_Map_Int_Vector_SymbolConfidence_Iterator_getNextUnchecked(long it, Map_String_Map_Int_Vector_SymbolConfidence.Iterator i) { return next(it); }
    static String Map_String_Map_Int_Vector_SymbolConfidence_Iterator_getKey(long it, Map_String_Map_Int_Vector_SymbolConfidence.Iterator i) { return (String) key(it); }
    static long Map_String_Map_Int_Vector_SymbolConfidence_Iterator_getValue(long it, Map_String_Map_Int_Vector_SymbolConfidence.Iterator i) { return valueHandle(value(it)); }
    static void Map_String_Map_Int_Vector_SymbolConfidence_Iterator_setValue(long it, Map_String_Map_Int_Vector_SymbolConfidence.Iterator i, long value, Map_Integer_Vector_SymbolConfidence v) { setValue(it, valueOf(value)); }
    static int Map_String_Map_Int_Vector_SymbolConfidence_sizeImpl(long map, Map_String_Map_Int_Vector_SymbolConfidence m) { return map(map).size(); }
    static boolean Map_String_Map_Int_Vector_SymbolConfidence_isEmpty(long map, Map_String_Map_Int_Vector_SymbolConfidence m) { return map(map).isEmpty(); }
    static void Map_String_Map_Int_Vector_SymbolConfidence_clear(long map, Map_String_Map_Int_Vector_SymbolConfidence m) { map(map).clear(); }
    static boolean Map_String_Map_Int_Vector_SymbolConfidence_containsImpl(long map, Map_String_Map_Int_Vector_SymbolConfidence m, String key) { return map(map).containsKey(key); }
    static long Map_String_Map_Int_Vector_SymbolConfidence_begin(long map, Map_String_Map_Int_Vector_SymbolConfidence m) { return begin(map); }
    static long Map_String_Map_Int_Vector_SymbolConfidence_end(long map, Map_String_Map_Int_Vector_SymbolConfidence m) { return end(map); }
    static long Map_String_Map_Int_Vector_SymbolConfidence_find(long map, Map_String_Map_Int_Vector_SymbolConfidence m, String key) { return find(map, key); }
    static void Map_String_Map_Int_Vector_SymbolConfidence_putUnchecked(long map, Map_String_Map_Int_Vector_SymbolConfidence m, String key, long value, Map_Integer_Vector_SymbolConfidence v) { map(map).put(key, valueOf(value)); }
    static void Map_String_Map_Int_Vector_SymbolConfidence_removeUnchecked(long map, Map_String_Map_Int_Vector_SymbolConfidence m, long it, Map_String_Map_Int_Vector_SymbolConfidence.Iterator i) { remove(map, it); }

    // Map_String_Shared_ptr_Variable
    static long new_Map_String_Shared_ptr_Variable__SWIG_0() { return newMap(); }
    static long new_Map_String_Shared_ptr_Variable__SWIG_1(long other, Map_String_Shared_ptr_Variable o) { return copyMap(other); }
    static void delete_Map_String_Shared_ptr_Variable(long map) { delete(map); }
    static void delete_Map_String_Shared_ptr_Variable_Iterator(long it) { delete(it); }
    static boolean Map_String_Shared_ptr_Variable_Iterator_isNot(long it, Map_String_Shared_ptr_Variable.Iterator i, long other, Map_String_Shared_ptr_Variable.Iterator o) { return isNot(it, other); }
    static long Map_String_Shared_ptr_Variable_Iterator_getNextUnchecked(long it, Map_String_Shared_ptr_Variable.Iterator i) { return next(it); }
    static String Map_String_Shared_ptr_Variable_Iterator_getKey(long it, Map_String_Shared_ptr_Variable.Iterator i) { return (String) key(it); }
    static long Map_String_Shared_ptr_Variable_Iterator_getValue(long it, Map_String_Shared_ptr_Variable.Iterator i) { return valueHandle(value(it)); }
    static void Map_String_Shared_ptr_Variable_Iterator_setValue(long it, Map_String_Shared_ptr_Variable.Iterator i, long value, Variable v) { setValue(it, valueOf(value)); }
    static int Map_String_Shared_ptr_Variable_sizeImpl(long map, Map_String_Shared_ptr_Variable m) { return map(map).size(); }
    static boolean Map_String_Shared_ptr_Variable_isEmpty(long map, Map_String_Shared_ptr_Variable m) { return map(map).isEmpty(); }
    static void Map_String_Shared_ptr_Variable_clear(long map, Map_String_Shared_ptr_Variable m) { map(map).clear(); }
    static boolean Map_String_Shared_ptr_Variable_containsImpl(long map, Map_String_Shared_ptr_Variable m, String key) { return map(map).containsKey(key); }
    static long Map_String_Shared_ptr_Variable_begin(long map, Map_String_Shared_ptr_Variable m) { return begin(map); }
    static long Map_String_Shared_ptr_Variable_end(long map, Map_String_Shared_ptr_Variable m) { return end(map); }
    static long Map_String_Shared_ptr_Variable_find(long map, Map_String_Shared_ptr_Variable m, String key) { return find(map, key); }
    static void Map_String_Shared_ptr_Variable_putUnchecked(long map, Map_String_Shared_ptr_Variable m, String key, long value, Variable v) { map(map).put(key, valueOf(value)); }
    static void Map_String_Shared_ptr_Variable_removeUnchecked(long map, Map_String_Shared_ptr_Variable m, long it, Map_String_Shared_ptr_Variable.Iterator i) { remove(map, it); }
}
