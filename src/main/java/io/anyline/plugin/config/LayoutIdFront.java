/*
 * The field settings of one universal ID layout, under UniversalIdConfig's idFront key. Moshi maps
 * no keys into it, so a parsed object is empty; equals and hashCode treat all instances alike and
 * toString prints the class with an empty field list.
 */
package io.anyline.plugin.config;

public class LayoutIdFront {
    @Override
    public boolean equals(Object other) {
        return other == this || other instanceof LayoutIdFront;
    }

    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(LayoutIdFront.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
        builder.append(']');
        return builder.toString();
    }
}
