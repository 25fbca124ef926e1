/*
 * Appends the last value and a separator and returns the char fromEnd places from the end, e.g.
 * 5, ',', 1 give "5," and ','.
 */
package thirdparty.tostring;

public final class ValueTailAppender {
    public static char appendValueAndGetCharFromEnd(StringBuilder sb, Object value, char separator, int fromEnd) {
        sb.append(value).append(separator);
        return sb.charAt(sb.length() - fromEnd);
    }
}
