/*
 * Appends a class's name and a separator and returns the builder, e.g. Barcode.class and '@' give
 * "io.anyline.plugin.result.Barcode@".
 */
package thirdparty.tostring;

public final class ClassNameAppender {
    public static StringBuilder append(Class<?> type, StringBuilder sb, char separator) {
        return sb.append(type.getName()).append(separator);
    }

    public static StringBuilder appendClassName(Class<?> type, StringBuilder sb, char separator) {
        return append(type, sb, separator);
    }
}
