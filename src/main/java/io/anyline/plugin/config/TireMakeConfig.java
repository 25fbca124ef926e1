/*
 * Holds three Moshi-bound settings: an upside-down mode, an optional minimum confidence and an
 * optional validation pattern. The nested enum maps each constant to and from its exact string.
 * The field initializer goes through that lookup, so a new instance starts in AUTO rather than
 * null. equals, hashCode and toString all read the same three fields, so a field added later has
 * to be added to each of them to keep equal objects hashing alike.
 */
package io.anyline.plugin.config;

import com.squareup.moshi.Json;

import java.util.HashMap;
import java.util.Map;

public class TireMakeConfig {

    public enum UpsideDownMode {
        @Json(name ="DISABLED") DISABLED("DISABLED"),
        @Json(name ="ENABLED") ENABLED("ENABLED"),
        @Json(name ="AUTO") AUTO("AUTO");

        private final String stringValue;
        /**
         * Must be declared before the static block below: enum constants are built first, and this
         * map has to exist before the loop fills it.
         */
        private static final Map<String, UpsideDownMode> modesByValue = new HashMap<>();
        static {
            for (UpsideDownMode mode : UpsideDownMode.values()) {
                modesByValue.put(mode.stringValue, mode);
            }
        }

        private UpsideDownMode(final String value) {
            this.stringValue = value;
        }

        /**
         * Matching is exact and case-sensitive. "AUTO" returns AUTO, while "auto", an unknown
         * string or null finds nothing and throws IllegalArgumentException carrying the rejected
         * value.
         */
        public static UpsideDownMode fromValue(final String value) {
            UpsideDownMode mode = modesByValue.get(value);
            if(mode != null) {
                return mode;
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
     * Defaults to AUTO, but the setter accepts null, and equals, hashCode and toString each handle
     * that.
     */
    @Json(name = "upsideDownMode")
    private TireMakeConfig.UpsideDownMode upsideDownMode = TireMakeConfig.UpsideDownMode.fromValue("AUTO");
    @Json(name = "minConfidence")
    private Integer minConfidence;
    @Json(name = "validationRegex")
    private String validationRegex;

    public TireMakeConfig() {
    }

    /**
     * Compares every field null-safely: two nulls match, and a null never matches a non-null. The
     * instanceof test lets a subclass instance compare equal.
     */
    @Override
    public boolean equals(final Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof TireMakeConfig)) {
            return false;
        } else {
            TireMakeConfig rhs = (TireMakeConfig)other;
            return (this.validationRegex == rhs.validationRegex || this.validationRegex != null && this.validationRegex.equals(rhs.validationRegex)) && (this.upsideDownMode == rhs.upsideDownMode || this.upsideDownMode != null && this.upsideDownMode.equals(rhs.upsideDownMode)) && (this.minConfidence == rhs.minConfidence || this.minConfidence != null && this.minConfidence.equals(rhs.minConfidence));
        }
    }

    public Integer getMinConfidence() {
        return this.minConfidence;
    }

    public TireMakeConfig.UpsideDownMode getUpsideDownMode() {
        return this.upsideDownMode;
    }

    public String getValidationRegex() {
        return this.validationRegex;
    }

    /**
     * Folds the fields in with multiplier 31, starting from 1. With all three set to null this
     * gives 31*(31*(31*1+0)+0)+0 = 29791. The enum contributes its identity hash, so the value is
     * stable only within one run.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (this.validationRegex == null?0:this.validationRegex.hashCode());
        result = 31 * result + (this.upsideDownMode == null?0:this.upsideDownMode.hashCode());
        result = 31 * result + (this.minConfidence == null?0:this.minConfidence.hashCode());
        return result;
    }

    public void setMinConfidence(final Integer minConfidence) {
        this.minConfidence = minConfidence;
    }

    public void setUpsideDownMode(final TireMakeConfig.UpsideDownMode upsideDownMode) {
        this.upsideDownMode = upsideDownMode;
    }

    public void setValidationRegex(final String validationRegex) {
        this.validationRegex = validationRegex;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The hex part is the identity hash, not hashCode(), so two equal configs still print
        // different prefixes.
        sb.append(TireMakeConfig.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
        sb.append("upsideDownMode");
        sb.append('=');
        sb.append(this.upsideDownMode == null?"<null>":this.upsideDownMode).append(',').append("minConfidence").append('=');
        sb.append(this.minConfidence == null?"<null>":this.minConfidence).append(',').append("validationRegex").append('=');
        // a trailing separator is replaced by the closing bracket
        sb.append(this.validationRegex != null?this.validationRegex:"<null>").append(',');
        if(sb.charAt(sb.length() - 1) == ',') {
            sb.setCharAt(sb.length() - 1, ']');
        } else {
            sb.append(']');
        }
        return sb.toString();
    }

}
