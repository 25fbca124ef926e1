/*
 * Holds one recognised Cyrillic text result and its confidence score. Moshi maps the two fields
 * from the JSON keys "text" and "confidence", and the Bean Validation annotations state the
 * allowed values. The object is a plain mutable holder: setters replace the fields directly, and
 * equals and hashCode both use the same two fields, so they stay consistent while neither field
 * changes.
 */
package io.anyline.plugin.result;

import com.squareup.moshi.Json;

import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.NotNull;

public class Cyrillic {

    @Json(name = "text")
    @NotNull
    private String text;
    /**
     * Confidence must be non-null and between -1 and 100 inclusive. It starts at -1, so an object
     * built without a confidence value carries -1 rather than null.
     */
    @Json(name = "confidence")
    @DecimalMax("100")
    @DecimalMin("-1")
    @NotNull
    private Integer confidence = -1;

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof Cyrillic) == false) {
            return false;
        }
        Cyrillic rhs = ((Cyrillic) other);
        // Each field counts as equal when both are the same reference (including both null) or
        // when equals returns true, so two objects with null text and equal confidence compare
        // equal.
        return (((this.text == rhs.text)||((this.text!= null)&&this.text.equals(rhs.text)))&&((this.confidence == rhs.confidence)||((this.confidence!= null)&&this.confidence.equals(rhs.confidence))));
    }

    public Integer getConfidence() {
        return confidence;
    }

    public String getText() {
        return text;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and folds in each field with the factor 31, using 0 for null; with null text
        // and confidence -1 the result is 31*31 + (-1) = 960.
        int result = 1;
        result = ((result* 31)+((this.text == null)? 0 :this.text.hashCode()));
        result = ((result* 31)+((this.confidence == null)? 0 :this.confidence.hashCode()));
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
        StringBuilder builder = new StringBuilder();
        // Begins with the class name, '@' and the identity hash in hex, so two equal objects still
        // print differently.
        builder.append(Cyrillic.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
        builder.append("text").append('=');
        builder.append(this.text == null ? "<null>" : this.text).append(',');
        builder.append("confidence").append('=');
        builder.append(this.confidence == null ? "<null>" : this.confidence).append(',');
        // Both fields always end with a comma, so that comma becomes the closing bracket, giving
        // for example "...[text=abc,confidence=87]".
        if (builder.charAt((builder.length()- 1))== ',') {
            builder.setCharAt((builder.length()- 1), ']');
        } else {
            builder.append(']');
        }
        return builder.toString();
    }

}
