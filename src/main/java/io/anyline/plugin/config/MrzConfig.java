/*
 * Settings of an MRZ scan: face detection (off by default), the scan option of each field and the
 * minimum confidence of each field, under the JSON keys faceDetectionEnabled, mrzFieldScanOptions
 * and mrzMinFieldConfidences.
 */
package io.anyline.plugin.config;

import com.squareup.moshi.Json;

import javax.validation.Valid;

/**
 * Plain data holder whose equals, hashCode and toString all read the same three fields. A field
 * added here has to be added to all three, or two equal objects could hash or print differently.
 */
public class MrzConfig {
    /**
     * Each new instance starts at false, but the setter accepts null. A caller that unboxes the
     * getter's result to a primitive boolean gets a NullPointerException in that case.
     */
    @Json(name = "faceDetectionEnabled")
    private Boolean faceDetectionEnabled = Boolean.valueOf(false);

    @Valid
    @Json(name = "mrzFieldScanOptions")
    private MrzFieldScanOptions mrzFieldScanOptions;

    @Valid
    @Json(name = "mrzMinFieldConfidences")
    private MrzMinFieldConfidences mrzMinFieldConfidences;

    public Boolean getFaceDetectionEnabled() {
        return faceDetectionEnabled;
    }

    /**
     * Stores the value as given, null included; nothing here restores the false default.
     */
    public void setFaceDetectionEnabled(Boolean faceDetectionEnabled) {
        this.faceDetectionEnabled = faceDetectionEnabled;
    }

    public MrzFieldScanOptions getMrzFieldScanOptions() {
        return mrzFieldScanOptions;
    }

    public void setMrzFieldScanOptions(MrzFieldScanOptions mrzFieldScanOptions) {
        this.mrzFieldScanOptions = mrzFieldScanOptions;
    }

    public MrzMinFieldConfidences getMrzMinFieldConfidences() {
        return mrzMinFieldConfidences;
    }

    public void setMrzMinFieldConfidences(MrzMinFieldConfidences mrzMinFieldConfidences) {
        this.mrzMinFieldConfidences = mrzMinFieldConfidences;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MrzConfig)) {
            return false;
        }
        MrzConfig rhs = ((MrzConfig) other);
        // The == test is true for two nulls or the same reference. Otherwise the left value must
        // be non-null and equal to the right one. All three fields must match for the result to be
        // true.
        return ((this.faceDetectionEnabled == rhs.faceDetectionEnabled) || ((this.faceDetectionEnabled != null) && this.faceDetectionEnabled.equals(rhs.faceDetectionEnabled)))
                && ((this.mrzFieldScanOptions == rhs.mrzFieldScanOptions) || ((this.mrzFieldScanOptions != null) && this.mrzFieldScanOptions.equals(rhs.mrzFieldScanOptions)))
                && ((this.mrzMinFieldConfidences == rhs.mrzMinFieldConfidences) || ((this.mrzMinFieldConfidences != null) && this.mrzMinFieldConfidences.equals(rhs.mrzMinFieldConfidences)));
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Worked example for a new instance: 1 becomes 31 + 1237 = 1268, then 1268 × 31 + 0 =
        // 39308, then 39308 × 31 + 0 = 1218548. Boolean false hashes to 1237 and each null adds 0.
        result = ((result * 31) + ((this.faceDetectionEnabled == null) ? 0 : this.faceDetectionEnabled.hashCode()));
        result = ((result * 31) + ((this.mrzFieldScanOptions == null) ? 0 : this.mrzFieldScanOptions.hashCode()));
        result = ((result * 31) + ((this.mrzMinFieldConfidences == null) ? 0 : this.mrzMinFieldConfidences.hashCode()));
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The prefix carries the identity hash in hex, so two equal instances still print
        // different strings. Compare with equals, not by toString.
        builder.append(MrzConfig.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
        builder.append("faceDetectionEnabled");
        builder.append('=');
        // After the prefix, a new instance prints
        // [faceDetectionEnabled=false,mrzFieldScanOptions=<null>,mrzMinFieldConfidences=<null>].
        // Nested objects print through their own toString.
        builder.append(((this.faceDetectionEnabled == null) ? "<null>" : this.faceDetectionEnabled)).append(',').append("mrzFieldScanOptions").append('=');
        builder.append(((this.mrzFieldScanOptions == null) ? "<null>" : this.mrzFieldScanOptions)).append(',').append("mrzMinFieldConfidences").append('=');
        // replace the trailing separator with the closing bracket
        builder.append(((this.mrzMinFieldConfidences == null) ? "<null>" : this.mrzMinFieldConfidences)).append(',');
        if (builder.charAt(builder.length() - 1) == ',') {
            builder.setCharAt(builder.length() - 1, ']');
        } else {
            builder.append(']');
        }
        return builder.toString();
    }
}
