/*
 * Appends a value, a separator, the next field's name and its sign: 5, ',', "b", '=' give "5,b=".
 */
package thirdparty.tostring;

public final class StringFieldAppender {
    public static void append(StringBuilder sb, String value, char separator, String nextName, char assign) {
        sb.append(value).append(separator).append(nextName).append(assign);
    }

    public static void appendStringField(StringBuilder sb, String value, char separator, String nextName, char assign) {
        append(sb, value, separator, nextName, assign);
    }
}
