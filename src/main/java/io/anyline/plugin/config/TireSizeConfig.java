/*
 * Carries an upside-down mode, an optional minimum confidence and an optional validation pattern,
 * each mapped to a JSON key by Moshi's @Json. The nested enum turns exact strings into constants
 * and back, and the field default uses it, so instances begin in AUTO. Equality, hashing and the
 * text form are all built from the same three fields, which must stay in step if one is added.
 */
package io.anyline.plugin.config;

import com.squareup.moshi.Json;

import java.util.HashMap;
import java.util.Map;

public class TireSizeConfig {

    public enum UpsideDownMode {
        @Json(name ="DISABLED") DISABLED("DISABLED"),
        @Json(name ="ENABLED") ENABLED("ENABLED"),
        @Json(name ="AUTO") AUTO("AUTO");

        private final String stringValue;
        /**
         * Its position above the static block matters, because the loop runs after the constants
         * exist and needs the map already created.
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
         * Only the three exact spellings resolve. Lowercase input, other text or null misses the
         * map and raises IllegalArgumentException with that value as its message.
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
     * Starts as AUTO. Null can still be set and is treated as a distinct value everywhere below.
     */
    @Json(name = "upsideDownMode")
    private TireSizeConfig.UpsideDownMode upsideDownMode = TireSizeConfig.UpsideDownMode.fromValue("AUTO");
    @Json(name = "minConfidence")
    private Integer minConfidence;
    @Json(name = "validationRegex")
    private String validationRegex;

    public TireSizeConfig() {
    }

    /**
     * A field matches when both sides are null or when equals holds. A null here against a set
     * value there fails.
     */
    @Override
    public boolean equals(final Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof TireSizeConfig)) {
            return false;
        } else {
            TireSizeConfig rhs = (TireSizeConfig)other;
            return (this.validationRegex == rhs.validationRegex || this.validationRegex != null && this.validationRegex.equals(rhs.validationRegex)) && (this.upsideDownMode == rhs.upsideDownMode || this.upsideDownMode != null && this.upsideDownMode.equals(rhs.upsideDownMode)) && (this.minConfidence == rhs.minConfidence || this.minConfidence != null && this.minConfidence.equals(rhs.minConfidence));
        }
    }

    public Integer getMinConfidence() {
        return this.minConfidence;
    }

    public TireSizeConfig.UpsideDownMode getUpsideDownMode() {
        return this.upsideDownMode;
    }

    public String getValidationRegex() {
        return this.validationRegex;
    }

    /**
     * Starting at 1 and multiplying by 31 before each field: one unset field adds 0, so three
     * nulls yield 29791. Because the enum hash is identity-based, results differ between runs.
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

    public void setUpsideDownMode(final TireSizeConfig.UpsideDownMode upsideDownMode) {
        this.upsideDownMode = upsideDownMode;
    }

    public void setValidationRegex(final String validationRegex) {
        this.validationRegex = validationRegex;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Identity hash, not hashCode(), so equal objects print distinct prefixes.
        sb.append(TireSizeConfig.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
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
