/*
 * Gathers the settings for a universal ID scan: the allowed layouts, four per-layout
 * sub-configurations, an alphabet and a face-detection flag, each under its Moshi JSON key.
 * Alphabet converts between constants and their lowercase strings, and the field defaults use it,
 * so a new instance starts with latin and face detection off while the layout objects stay null.
 * equals and hashCode cover all seven fields. toString lists them in a different order and closes
 * with faceDetectionEnabled.
 */
package io.anyline.plugin.config;

import com.squareup.moshi.Json;

import java.util.HashMap;
import java.util.Map;

import javax.validation.Valid;

public class UniversalIdConfig {

    public enum Alphabet {
        @Json(name ="latin") LATIN("latin"),
        @Json(name ="arabic") ARABIC("arabic"),
        @Json(name ="cyrillic") CYRILLIC("cyrillic");

        /**
         * Sits above the static block so it is created before the loop fills it; the constants
         * themselves are built before either.
         */
        private static final Map<String, Alphabet> alphabetsByValue = new HashMap<>();
        static {
            for (Alphabet alphabet : Alphabet.values()) {
                alphabetsByValue.put(alphabet.stringValue, alphabet);
            }
        }

        private final String stringValue;
        private Alphabet(final String value) {
            this.stringValue = value;
        }

        /**
         * Exact, case-sensitive lookup: "latin" succeeds, while "Latin", unknown text or null
         * throws IllegalArgumentException carrying the value.
         */
        public static Alphabet fromValue(final String value) {
            Alphabet alphabet = alphabetsByValue.get(value);
            if(alphabet != null) {
                return alphabet;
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

    @Json(name = "allowedLayouts")
    @Valid
    private AllowedLayouts allowedLayouts;
    @Json(name = "mrz")
    @Valid
    private LayoutMrz mrz;
    @Json(name = "drivingLicense")
    @Valid
    private LayoutDrivingLicense drivingLicense;
    @Json(name = "idFront")
    @Valid
    private LayoutIdFront idFront;
    @Json(name = "insuranceCard")
    @Valid
    private LayoutInsuranceCard insuranceCard;
    /**
     * Defaults to latin, and to false below for face detection. Both can still be set to null
     * through the setters.
     */
    @Json(name = "alphabet")
    private Alphabet alphabet = Alphabet.fromValue("latin");
    @Json(name = "faceDetectionEnabled")
    private Boolean faceDetectionEnabled = Boolean.valueOf(false);

    public UniversalIdConfig() {
    }

    /**
     * Each of the seven fields matches when both are null or equal. Comparison stops at the first
     * mismatch, and the order here differs from hashCode without changing the result.
     */
    @Override
    public boolean equals(final Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof UniversalIdConfig)) {
            return false;
        } else {
            UniversalIdConfig rhs = (UniversalIdConfig)other;
            return (this.allowedLayouts == rhs.allowedLayouts || this.allowedLayouts != null && this.allowedLayouts.equals(rhs.allowedLayouts)) && (this.mrz == rhs.mrz || this.mrz != null && this.mrz.equals(rhs.mrz)) && (this.drivingLicense == rhs.drivingLicense || this.drivingLicense != null && this.drivingLicense.equals(rhs.drivingLicense)) && (this.faceDetectionEnabled == rhs.faceDetectionEnabled || this.faceDetectionEnabled != null && this.faceDetectionEnabled.equals(rhs.faceDetectionEnabled)) && (this.alphabet == rhs.alphabet || this.alphabet != null && this.alphabet.equals(rhs.alphabet)) && (this.idFront == rhs.idFront || this.idFront != null && this.idFront.equals(rhs.idFront)) && (this.insuranceCard == rhs.insuranceCard || this.insuranceCard != null && this.insuranceCard.equals(rhs.insuranceCard));
        }
    }

    public AllowedLayouts getAllowedLayouts() {
        return this.allowedLayouts;
    }

    public UniversalIdConfig.Alphabet getAlphabet() {
        return this.alphabet;
    }

    public LayoutDrivingLicense getDrivingLicense() {
        return this.drivingLicense;
    }

    public Boolean getFaceDetectionEnabled() {
        return this.faceDetectionEnabled;
    }

    public LayoutIdFront getIdFront() {
        return this.idFront;
    }

    public LayoutInsuranceCard getInsuranceCard() {
        return this.insuranceCard;
    }

    public LayoutMrz getMrz() {
        return this.mrz;
    }

    /**
     * Multiplies by 31 before adding each field, and int overflow wraps silently. With all seven
     * set to null the result is 31^7 = 27512614111 wrapped to 1742810335. The alphabet's hash is
     * identity-based, so results vary between runs.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (this.allowedLayouts == null?0:this.allowedLayouts.hashCode());
        result = 31 * result + (this.mrz == null?0:this.mrz.hashCode());
        result = 31 * result + (this.drivingLicense == null?0:this.drivingLicense.hashCode());
        result = 31 * result + (this.faceDetectionEnabled == null?0:this.faceDetectionEnabled.hashCode());
        result = 31 * result + (this.alphabet == null?0:this.alphabet.hashCode());
        result = 31 * result + (this.idFront == null?0:this.idFront.hashCode());
        result = 31 * result + (this.insuranceCard == null?0:this.insuranceCard.hashCode());
        return result;
    }

    public void setAllowedLayouts(final AllowedLayouts allowedLayouts) {
        this.allowedLayouts = allowedLayouts;
    }

    public void setAlphabet(final UniversalIdConfig.Alphabet alphabet) {
        this.alphabet = alphabet;
    }

    public void setDrivingLicense(final LayoutDrivingLicense drivingLicense) {
        this.drivingLicense = drivingLicense;
    }

    public void setFaceDetectionEnabled(final Boolean faceDetectionEnabled) {
        this.faceDetectionEnabled = faceDetectionEnabled;
    }

    public void setIdFront(final LayoutIdFront idFront) {
        this.idFront = idFront;
    }

    public void setInsuranceCard(final LayoutInsuranceCard insuranceCard) {
        this.insuranceCard = insuranceCard;
    }

    public void setMrz(final LayoutMrz mrz) {
        this.mrz = mrz;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The identity hash makes the prefix differ even for equal configs.
        sb.append(UniversalIdConfig.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
        sb.append("alphabet");
        sb.append('=');
        sb.append(this.alphabet == null?"<null>":this.alphabet).append(',').append("allowedLayouts").append('=');
        sb.append(this.allowedLayouts == null?"<null>":this.allowedLayouts).append(',').append("mrz").append('=');
        sb.append(this.mrz == null?"<null>":this.mrz).append(',').append("drivingLicense").append('=');
        sb.append(this.drivingLicense == null?"<null>":this.drivingLicense).append(',').append("idFront").append('=');
        sb.append(this.idFront == null?"<null>":this.idFront).append(',').append("insuranceCard").append('=');
        sb.append(this.insuranceCard == null?"<null>":this.insuranceCard).append(',').append("faceDetectionEnabled").append('=');
        // a trailing separator is replaced by the closing bracket
        sb.append(this.faceDetectionEnabled != null?this.faceDetectionEnabled:"<null>").append(',');
        if(sb.charAt(sb.length() - 1) == ',') {
            sb.setCharAt(sb.length() - 1, ']');
        } else {
            sb.append(']');
        }
        return sb.toString();
    }

}
