/*
 * Holds one recognized value as text plus an integer confidence, mapped by Moshi from the JSON
 * keys text and confidence, and both may be null. TireSizeResult keeps one of these per tire-size
 * part and relies on the value-based equals and hashCode here for its own comparisons.
 */
package io.anyline.plugin.result;

import com.squareup.moshi.Json;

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
        builder.append(TireSizeResultField.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
        builder.append("text");
        builder.append('=');
        // "<null>" is written in place of the text or the confidence when it is unset.
        builder.append(((this.text == null) ? "<null>" : this.text)).append(',').append("confidence").append('=');
        // replace the trailing separator with the closing bracket
        builder.append(((this.confidence == null) ? "<null>" : this.confidence)).append(',');
        if (builder.charAt(builder.length() - 1) == ',') {
            builder.setCharAt(builder.length() - 1, ']');
        } else {
            builder.append(']');
        }
        return builder.toString();
    }
}
