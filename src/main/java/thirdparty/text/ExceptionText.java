/*
 * Appends an exception's toString text to a builder and returns everything built so far.
 */
package thirdparty.text;

public final class ExceptionText {
    public static String appendExceptionText(Exception exception, StringBuilder sb) {
        return sb.append(exception.toString()).toString();
    }
}
