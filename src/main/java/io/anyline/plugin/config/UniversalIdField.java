/*
 * Describes how one ID field is scanned: a scan option and an optional minimum confidence bounded
 * by bean-validation annotations. ScanOption converts between its constants and lowercase strings.
 * The field default goes through that conversion, so instances start as DEFAULT. equals, hashCode
 * and toString all use exactly these two fields.
 */
package io.anyline.plugin.config;

import com.squareup.moshi.Json;

import java.util.HashMap;
import java.util.Map;

import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;

public class UniversalIdField {

    public enum ScanOption {
        @Json(name ="mandatory") MANDATORY("mandatory"),
        @Json(name ="optional") OPTIONAL("optional"),
        @Json(name ="disabled") DISABLED("disabled"),
        @Json(name ="default") DEFAULT("default");

        /**
         * Declared before the static block because the loop needs the map to exist once the
         * constants are built.
         */
        private static final Map<String, ScanOption> optionsByValue = new HashMap<>();
        static {
            for (ScanOption option : ScanOption.values()) {
                optionsByValue.put(option.stringValue, option);
            }
        }

        private final String stringValue;

        private ScanOption(final String value) {
            this.stringValue = value;
        }

        /**
         * Only the four exact lowercase strings resolve. "Default", other text or null throws
         * IllegalArgumentException with the value.
         */
        public static ScanOption fromValue(final String value) {
            ScanOption option = optionsByValue.get(value);
            if(option != null) {
                return option;
            } else {
                throw new IllegalArgumentException(value);
            }
        }

        @Override
        public String toString() {
            return stringValue;
        }

        public String value() {
            return stringValue;
        }
    }

    @Json(name = "scanOption")
    private UniversalIdField.ScanOption scanOption = UniversalIdField.ScanOption.fromValue("default");
    /**
     * The bounds apply only when a validator runs, and a null value passes them: 0 and 100 are
     * accepted, 101 is rejected.
     */
    @Json(name = "minConfidence")
    @DecimalMin("0")
    @DecimalMax("100")
    private Integer minConfidence;

    public UniversalIdField() {
    }

    /**
     * Both fields must match null-safely; null only equals null.
     */
    @Override
    public boolean equals(final Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof UniversalIdField)) {
            return false;
        } else {
            UniversalIdField rhs = (UniversalIdField)other;
            return (this.scanOption == rhs.scanOption || this.scanOption != null && this.scanOption.equals(rhs.scanOption)) && (this.minConfidence == rhs.minConfidence || this.minConfidence != null && this.minConfidence.equals(rhs.minConfidence));
        }
    }

    public Integer getMinConfidence() {
        return this.minConfidence;
    }

    public UniversalIdField.ScanOption getScanOption() {
        return this.scanOption;
    }

    /**
     * Folds both fields with multiplier 31 from 1, so two nulls give 31*(31*1+0)+0 = 961. The
     * enum's identity-based hash makes results vary between runs.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (this.scanOption == null?0:this.scanOption.hashCode());
        result = 31 * result + (this.minConfidence == null?0:this.minConfidence.hashCode());
        return result;
    }

    public void setMinConfidence(final Integer minConfidence) {
        this.minConfidence = minConfidence;
    }

    public void setScanOption(final UniversalIdField.ScanOption scanOption) {
        this.scanOption = scanOption;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Uses the identity hash, so equal fields still print different prefixes.
        sb.append(UniversalIdField.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
        sb.append("scanOption");
        sb.append('=');
        sb.append(this.scanOption == null?"<null>":this.scanOption).append(',').append("minConfidence").append('=');
        // a trailing separator is replaced by the closing bracket
        sb.append(this.minConfidence != null?this.minConfidence:"<null>").append(',');
        if(sb.charAt(sb.length() - 1) == ',') {
            sb.setCharAt(sb.length() - 1, ']');
        } else {
            sb.append(']');
        }
        return sb.toString();
    }

}
