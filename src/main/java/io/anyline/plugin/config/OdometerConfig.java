/*
 * Holds odometer scanning settings, a confidence threshold and a validation pattern, as a
 * Moshi-mapped bean. It follows the same equals, hashCode and toString pattern as OcrConfig, over
 * just two fields.
 */
package io.anyline.plugin.config;

import com.squareup.moshi.Json;

import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;

public class OdometerConfig {

    @Json(name = "minConfidence")
    @DecimalMin("0")
    @DecimalMax("100")
    private Integer minConfidence;
    @Json(name = "validationRegex")
    private String validationRegex;

    @Override
    public boolean equals(Object o) {
        if(o == this) {
            return true;
        } else if(!(o instanceof OdometerConfig)) {
            return false;
        } else {
            OdometerConfig config = (OdometerConfig)o;
            // Compares validationRegex then minConfidence, by reference or equals, in the same
            // order hashCode folds them in, so equal instances hash alike.
            return (this.validationRegex == config.validationRegex || this.validationRegex != null && this.validationRegex.equals(config.validationRegex)) && (this.minConfidence == config.minConfidence || this.minConfidence != null && this.minConfidence.equals(config.minConfidence));
        }
    }

    public Integer getMinConfidence() {
        return this.minConfidence;
    }

    public String getValidationRegex() {
        return this.validationRegex;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With both fields null this gives 31*(31*1+0)+0 = 961; set values fold in as
        // 31*(31+regexHash)+confidenceHash with int wraparound.
        result = 31 * result + (this.validationRegex == null?0:this.validationRegex.hashCode());
        result = 31 * result + (this.minConfidence == null?0:this.minConfidence.hashCode());
        return result;
    }

    public void setMinConfidence(Integer minConfidence) {
        this.minConfidence = minConfidence;
    }

    public void setValidationRegex(String validationRegex) {
        this.validationRegex = validationRegex;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(OdometerConfig.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)))
                .append('[');
        // A two-field chain: the minConfidence line names validationRegex as the next field. The
        // final append's trailing character then decides between overwriting it with ']' and
        // appending one.
        sb.append("minConfidence");
        sb.append('=');
        sb.append(this.minConfidence==null? "<null>":this.minConfidence).append(',').append("validationRegex").append('=');
        // Replace a trailing separator with the closing bracket
        sb.append(this.validationRegex==null? "<null>":this.validationRegex).append(',');
        if (sb.charAt(sb.length() - 1) == ',') {
            sb.setCharAt(sb.length() - 1, ']');
        } else {
            sb.append(']');
        }
        return sb.toString();
    }
}
