/*
 * Overwrites the char fromEnd places from the end, e.g. "a=5,", 1, ']' gives "a=5]".
 */
package thirdparty.tostring;

public final class LastCharReplacer {
    public static void replaceLastChar(StringBuilder sb, int fromEnd, char c) {
        sb.setCharAt(sb.length() - fromEnd, c);
    }
}
