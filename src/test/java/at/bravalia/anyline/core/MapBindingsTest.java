/*
 * Checks that Map_String_String and Map_String_Integer behave like java.util.Map: put returns the
 * earlier value, a wrong key type gives null, entries write through setValue, and the copy
 * constructor gives a separate map. It also checks that variable_type.swigToEnum maps each public
 * constant's swigValue back to that same constant and rejects values outside them.
 */
package at.bravalia.anyline.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

public class MapBindingsTest {

    @Test
    public void stringMapBehavesAsJavaMap() {
        Map_String_String map = new Map_String_String();
        assertTrue(map.isEmpty());
        assertNull(map.put("a", "1"));
        assertNull(map.put("b", "2"));
        assertEquals("1", map.put("a", "3"));
        assertEquals("3", map.get("a"));
        assertEquals(2, map.size());
        assertNull(map.get("c"));
        // A key of the wrong type must give null and false without throwing, since get and
        // containsKey take Object.
        assertNull(map.get(7));
        assertFalse(map.containsKey(7));

        // setValue on an entry must reach the map itself; each value gains its key, so "3" under
        // "a" becomes "3a".
        for (Map.Entry<String, String> entry : map.entrySet()) {
            entry.setValue(entry.getValue() + entry.getKey());
        }
        assertEquals("3a", map.get("a"));
        assertEquals("2b", map.get("b"));

        assertEquals("3a", map.remove("a"));
        assertNull(map.remove("a"));
        assertFalse(map.containsKey("a"));
        assertEquals(1, map.size());

        // The copy must not share storage: putting "x" into it leaves the source's "2b", and
        // clearing the source leaves the copy's entry.
        Map_String_String copy = new Map_String_String(map);
        copy.put("b", "x");
        assertEquals("2b", map.get("b"));
        map.clear();
        assertTrue(map.isEmpty());
        assertEquals("x", copy.get("b"));
    }

    @Test
    public void integerMapBehavesAsJavaMapInKeyOrder() {
        Map_String_Integer map = new Map_String_Integer();
        map.put("c", 3);
        map.put("a", 1);
        map.put("b", 2);
        assertEquals(Integer.valueOf(1), map.put("a", 10));
        assertEquals(Integer.valueOf(10), map.get("a"));

        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            entry.setValue(entry.getValue() * 2);
        }
        // Comparing as TreeMaps removes iteration order from the check; every value doubled, so 10
        // under "a" became 20.
        assertEquals(new TreeMap<>(Map.of("a", 20, "b", 4, "c", 6)), new TreeMap<>(map));

        assertEquals(Integer.valueOf(4), map.remove("b"));
        assertNull(map.get("b"));
        assertEquals(2, map.size());
    }

    @Test
    public void swigToEnumFindsEachConstantAndRejectsUnknownValues() throws Exception {
        int highest = 0;
        // Reads every public field of variable_type, statically, as a constant; each must
        // round-trip through swigValue and swigToEnum to the same instance and print as its field
        // name.
        for (Field field : variable_type.class.getFields()) {
            variable_type type = (variable_type) field.get(null);
            assertSame(type, variable_type.swigToEnum(type.swigValue()));
            assertEquals(field.getName(), type.toString());
            highest = Math.max(highest, type.swigValue());
        }
        // Values just below zero and one past the highest swigValue must throw
        // IllegalArgumentException; the AssertionError is not caught, so a silent return fails the
        // test.
        for (int unknown : new int[]{-1, highest + 1}) {
            try {
                variable_type.swigToEnum(unknown);
                throw new AssertionError("no error for " + unknown);
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
