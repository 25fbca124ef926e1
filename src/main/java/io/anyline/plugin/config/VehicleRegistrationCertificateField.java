/*
 * Configures how one vehicle registration certificate field is scanned: a scan option and an
 * optional minimum confidence. The ScanOption enum maps its constants to lowercase strings and
 * back, and the field initializer uses that map so a new instance is DEFAULT. Only these two
 * fields take part in equality, hashing and the text form. A field added later must go into all
 * three.
 */
package io.anyline.plugin.config;

import com.squareup.moshi.Json;

import java.util.HashMap;
import java.util.Map;

import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;

public class VehicleRegistrationCertificateField {

    public enum ScanOption {
        @Json(name ="mandatory") MANDATORY("mandatory"),
        @Json(name ="optional") OPTIONAL("optional"),
        @Json(name ="disabled") DISABLED("disabled"),
        @Json(name ="default") DEFAULT("default");

        /**
         * Must precede the static block, because the loop runs after the constants exist and
         * writes into this map.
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
         * Exact match only. "mandatory" resolves, while "MANDATORY", unknown text or null throws
         * IllegalArgumentException naming the value.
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

    /**
     * Starts as DEFAULT; null can still be set and is compared and hashed as its own value.
     */
    @Json(name = "scanOption")
    private VehicleRegistrationCertificateField.ScanOption scanOption = VehicleRegistrationCertificateField.ScanOption.fromValue("default");
    /**
     * Enforced only when bean validation runs; null passes both bounds, 0 to 100 inclusive is
     * accepted, and -1 or 101 is rejected.
     */
    @Json(name = "minConfidence")
    @DecimalMin("0")
    @DecimalMax("100")
    private Integer minConfidence;

    public VehicleRegistrationCertificateField() {
    }

    /**
     * Each field matches when both sides are null or equal; a null against a set value fails.
     */
    @Override
    public boolean equals(final Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof VehicleRegistrationCertificateField)) {
            return false;
        } else {
            VehicleRegistrationCertificateField rhs = (VehicleRegistrationCertificateField)other;
            return (this.scanOption == rhs.scanOption || this.scanOption != null && this.scanOption.equals(rhs.scanOption)) && (this.minConfidence == rhs.minConfidence || this.minConfidence != null && this.minConfidence.equals(rhs.minConfidence));
        }
    }

    public Integer getMinConfidence() {
        return this.minConfidence;
    }

    public VehicleRegistrationCertificateField.ScanOption getScanOption() {
        return this.scanOption;
    }

    /**
     * Two nulls give 31*(31*1+0)+0 = 961. The enum hash is identity-based, so results differ
     * between runs but agree within one.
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

    public void setScanOption(final VehicleRegistrationCertificateField.ScanOption scanOption) {
        this.scanOption = scanOption;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The prefix is the identity hash, so equal objects print different prefixes.
        sb.append(VehicleRegistrationCertificateField.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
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
