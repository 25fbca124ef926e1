/*
 * Appends an int's decimal text to a prefix, e.g. "id" and 7 give "id7".
 */
package thirdparty.text;

public final class Strings {
    public static String concatInt(String prefix, int n) {
        return prefix + n;
    }
}
