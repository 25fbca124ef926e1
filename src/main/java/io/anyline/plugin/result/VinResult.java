/*
 * Holds a single recognized text under the JSON key text, with equality, hashing and toString all
 * based on that one nullable string.
 */
package io.anyline.plugin.result;

import com.squareup.moshi.Json;

public class VinResult {
    @Json(name = "text")
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof VinResult)) {
            return false;
        }
        VinResult rhs = ((VinResult) other);
        // Two results are equal when both texts are null or when the texts are equal strings.
        return ((this.text == rhs.text) || ((this.text != null) && this.text.equals(rhs.text)));
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The result is 31 plus the hash of the text, or just 31 when the text is null.
        result = ((result * 31) + ((this.text == null) ? 0 : this.text.hashCode()));
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(VinResult.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
        builder.append("text");
        builder.append('=');
        // replace the trailing separator with the closing bracket
        builder.append(((this.text == null) ? "<null>" : this.text)).append(',');
        if (builder.charAt(builder.length() - 1) == ',') {
            builder.setCharAt(builder.length() - 1, ']');
        } else {
            builder.append(']');
        }
        return builder.toString();
    }
}
