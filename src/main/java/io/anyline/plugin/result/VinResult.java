/*
 * Holds a single recognized text under the JSON key text, with equality, hashing and toString all
 * based on that one nullable string.
 */
package io.anyline.plugin.result;

import com.squareup.moshi.Json;

import thirdparty.tostring.ClassNameAppender;
import thirdparty.tostring.StringValueAppender;
import thirdparty.tostring.TrailingCharReplacer;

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
        ClassNameAppender.append(VinResult.class, builder, '@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
        builder.append("text");
        builder.append('=');
        // replace the trailing separator with the closing bracket
        if (StringValueAppender.append(builder, ((this.text == null) ? "<null>" : this.text), ',', 1) == ',') {
            TrailingCharReplacer.replace(builder, 1, ']');
        } else {
            builder.append(']');
        }
        return builder.toString();
    }
}
