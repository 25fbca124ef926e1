/*
 * Holds odometer scanning settings, a confidence threshold and a validation pattern, as a
 * Moshi-mapped bean. It follows the same equals, hashCode and toString pattern as OcrConfig, over
 * just two fields.
 */
package io.anyline.plugin.config;

import com.squareup.moshi.Json;

import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;

import thirdparty.tostring.CharReplacer;
import thirdparty.tostring.ClassNameAppender;
import thirdparty.tostring.LastFieldAppender;
import thirdparty.tostring.ObjectFieldAppender;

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
        ClassNameAppender.append(OdometerConfig.class, sb, '@').append(Integer.toHexString(System.identityHashCode(this)))
                .append('[');
        // A two-field chain: the minConfidence call names validationRegex as the next field. The
        // final append's trailing character then decides between overwriting it with ']' and
        // appending one.
        sb.append("minConfidence");
        sb.append('=');
        ObjectFieldAppender.append(sb, this.minConfidence==null? "<null>":this.minConfidence, ',', "validationRegex", '=');
        // Replace a trailing separator with the closing bracket
        if (LastFieldAppender.appendAndGetCharFromEnd(sb, this.validationRegex==null? "<null>":this.validationRegex, ',', 1) == ',') {
            CharReplacer.replaceFromEnd(sb, 1, ']');
        } else {
            sb.append(']');
        }
        return sb.toString();
    }
}
