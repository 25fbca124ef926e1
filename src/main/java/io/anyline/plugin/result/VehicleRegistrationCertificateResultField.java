/*
 * Holds one recognized certificate value as required text plus a confidence that must lie between
 * -1 and 100, mapped by Moshi from the JSON keys text and confidence. The Bean Validation
 * annotations state these limits, but they are checked only when a validator runs, not by the
 * setters. equals and hashCode compare both fields by value, and toString prints them for logging.
 */
package io.anyline.plugin.result;

import com.squareup.moshi.Json;

import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.NotNull;

public class VehicleRegistrationCertificateResultField {
    @Json(name = "text")
    @NotNull
    private String text;

    @Json(name = "confidence")
    @NotNull
    @DecimalMax("100")
    @DecimalMin("-1")
    private Integer confidence = -1;

    public Integer getConfidence() {
        return confidence;
    }

    public String getText() {
        return text;
    }

    /**
     * Stores any Integer, including null or values outside -1..100; the range limits apply only
     * during validation.
     */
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
        if (!(other instanceof VehicleRegistrationCertificateResultField)) {
            return false;
        }
        VehicleRegistrationCertificateResultField rhs = ((VehicleRegistrationCertificateResultField) other);
        return ((this.text == rhs.text) || ((this.text != null) && this.text.equals(rhs.text)))
                && ((this.confidence == rhs.confidence) || ((this.confidence != null) && this.confidence.equals(rhs.confidence)));
    }

    @Override
    public int hashCode() {
        // A new object with text unset hashes as 1*31+0 = 31 and then 31*31+(-1) = 960, because
        // the confidence starts at -1.
        int result = 1;
        result = ((result * 31) + ((this.text == null) ? 0 : this.text.hashCode()));
        result = ((result * 31) + ((this.confidence == null) ? 0 : this.confidence.hashCode()));
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(VehicleRegistrationCertificateResultField.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
        builder.append("text");
        builder.append('=');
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
