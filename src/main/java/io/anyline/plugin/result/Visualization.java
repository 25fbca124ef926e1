/*
 * Drawing data that comes with an ID or vehicle registration certificate result, under their
 * visualization key. Moshi maps no keys into it, so a parsed object is empty; equals and hashCode
 * treat all instances alike and toString prints the class with an empty field list.
 */
package io.anyline.plugin.result;

public class Visualization {
    @Override
    public boolean equals(Object other) {
        return other == this || other instanceof Visualization;
    }

    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(Visualization.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
        builder.append(']');
        return builder.toString();
    }
}
