/*
 * Starts a builder holding the given text, e.g. of("ab").append('c') gives "abc".
 */
package thirdparty.text;

public final class StringBuilders {
    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }
}
