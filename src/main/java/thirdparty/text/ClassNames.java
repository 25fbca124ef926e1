/*
 * Appends an object's runtime class name to a builder and returns its whole contents.
 */
package thirdparty.text;

public final class ClassNames {
    public static String appendClassName(Object o, StringBuilder sb) {
        return sb.append(o.getClass().getName()).toString();
    }
}
