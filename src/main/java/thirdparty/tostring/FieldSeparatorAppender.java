/*
 * Appends a value, a separator, the next field's name and its sign: 5, ',', "b", '=' give "5,b=".
 */
package thirdparty.tostring;

public final class FieldSeparatorAppender {
    public static void appendValueAndNextField(StringBuilder sb, Object value, char separator, String nextName, char assign) {
        sb.append(value).append(separator).append(nextName).append(assign);
    }
}
