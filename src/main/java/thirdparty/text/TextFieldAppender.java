/*
 * Appends a value, a separator, the next field's name and its sign: 5, ',', "b", '=' give "5,b=".
 */
package thirdparty.text;

public final class TextFieldAppender {
    public static void appendField(StringBuilder sb, String value, char separator, String nextName, char assign) {
        sb.append(value).append(separator).append(nextName).append(assign);
    }
}
