/*
 * Pairs a text with an integer confidence, both keyed for Moshi and both required by Bean
 * Validation. equals and hashCode compare by value, and toString gives a bracketed list of text
 * then confidence.
 */
package io.anyline.plugin.result;

import com.squareup.moshi.Json;

import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.NotNull;

public class Latin {

    @Json(name = "text")
    @NotNull
    private String text;

    @Json(name = "confidence")
    @DecimalMin("-1")
    @DecimalMax("100")
    @NotNull
    private Integer confidence = -1;

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof Latin) == false) {
            return false;
        }
        Latin rhs = ((Latin) other);
        // Two null texts compare equal; a null text on this side against a non-null one gives
        // false.
        return ((this.text == rhs.text) || (this.text != null && this.text.equals(rhs.text))) && ((this.confidence == rhs.confidence) || (this.confidence != null && this.confidence.equals(rhs.confidence)));
    }

    public Integer getConfidence() {
        return this.confidence;
    }

    public String getText() {
        return this.text;
    }

    @Override
    public int hashCode() {
        // Example: text null and confidence 5 give 1*31+0 = 31, then 31*31+5 = 966.
        int result = 1;
        result = ((result * 31) + ((this.text == null) ? 0 : this.text.hashCode()));
        result = ((result * 31) + ((this.confidence == null) ? 0 : this.confidence.hashCode()));
        return result;
    }

    public void setConfidence(Integer confidence) {
        this.confidence = confidence;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(Latin.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
        sb.append("text");
        sb.append('=');
        sb.append(((this.text == null) ? "<null>" : this.text)).append(',').append("confidence").append('=');
        // a trailing separator is turned into the closing bracket
        sb.append(((this.confidence == null) ? "<null>" : this.confidence)).append(',');
        if (sb.charAt(sb.length() - 1) == ',') {
            sb.setCharAt(sb.length() - 1, ']');
        } else {
            sb.append(']');
        }
        return sb.toString();
    }

}
