/*
 * Holds one recognized value as text plus an integer confidence, mapped by Moshi from the JSON
 * keys text and confidence, and both may be null. TireSizeResult keeps one of these per tire-size
 * part and relies on the value-based equals and hashCode here for its own comparisons.
 */
package io.anyline.plugin.result;

import com.squareup.moshi.Json;

import thirdparty.tostring.ClassNameAppender;
import thirdparty.tostring.ObjectValueAppender;
import thirdparty.tostring.StringFieldAppender;
import thirdparty.tostring.TrailingCharReplacer;

public class TireSizeResultField {
    @Json(name = "text")
    private String text;

    /**
     * A boxed Integer, so a confidence that was never set stays null instead of reading as 0.
     */
    @Json(name = "confidence")
    private Integer confidence;

    public Integer getConfidence() {
        return confidence;
    }

    public String getText() {
        return text;
    }

    public void setConfidence(Integer confidence) {
        this.confidence = confidence;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TireSizeResultField)) {
            return false;
        }
        TireSizeResultField rhs = ((TireSizeResultField) other);
        // For Integer, == compares references, so equal values held in different boxes fall
        // through to equals and still match.
        return ((this.text == rhs.text) || ((this.text != null) && this.text.equals(rhs.text)))
                && ((this.confidence == rhs.confidence) || ((this.confidence != null) && this.confidence.equals(rhs.confidence)));
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: with text null and confidence 5, the steps give 1*31+0 = 31 and then 31*31+5 =
        // 966, since an Integer hashes to its own value.
        result = ((result * 31) + ((this.text == null) ? 0 : this.text.hashCode()));
        result = ((result * 31) + ((this.confidence == null) ? 0 : this.confidence.hashCode()));
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        ClassNameAppender.append(TireSizeResultField.class, builder, '@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
        builder.append("text");
        builder.append('=');
        // The text goes through the string appender and the confidence through the object
        // appender, with "<null>" written in place of either one when it is unset.
        StringFieldAppender.append(builder, ((this.text == null) ? "<null>" : this.text), ',', "confidence", '=');
        // replace the trailing separator with the closing bracket
        if (ObjectValueAppender.append(builder, ((this.confidence == null) ? "<null>" : this.confidence), ',', 1) == ',') {
            TrailingCharReplacer.replace(builder, 1, ']');
        } else {
            builder.append(']');
        }
        return builder.toString();
    }
}
