/*
 * Settings of an MRZ scan: face detection (off by default), the scan option of each field and the
 * minimum confidence of each field, under the JSON keys faceDetectionEnabled, mrzFieldScanOptions
 * and mrzMinFieldConfidences.
 */
package io.anyline.plugin.config;

import com.squareup.moshi.Json;

import javax.validation.Valid;

import thirdparty.tostring.ClassNameAppender;
import thirdparty.tostring.ObjectFieldAppender;
import thirdparty.tostring.ObjectValueAppender;
import thirdparty.tostring.TrailingCharReplacer;

public class MrzConfig {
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
        return ((this.faceDetectionEnabled == rhs.faceDetectionEnabled) || ((this.faceDetectionEnabled != null) && this.faceDetectionEnabled.equals(rhs.faceDetectionEnabled)))
                && ((this.mrzFieldScanOptions == rhs.mrzFieldScanOptions) || ((this.mrzFieldScanOptions != null) && this.mrzFieldScanOptions.equals(rhs.mrzFieldScanOptions)))
                && ((this.mrzMinFieldConfidences == rhs.mrzMinFieldConfidences) || ((this.mrzMinFieldConfidences != null) && this.mrzMinFieldConfidences.equals(rhs.mrzMinFieldConfidences)));
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = ((result * 31) + ((this.faceDetectionEnabled == null) ? 0 : this.faceDetectionEnabled.hashCode()));
        result = ((result * 31) + ((this.mrzFieldScanOptions == null) ? 0 : this.mrzFieldScanOptions.hashCode()));
        result = ((result * 31) + ((this.mrzMinFieldConfidences == null) ? 0 : this.mrzMinFieldConfidences.hashCode()));
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        ClassNameAppender.append(MrzConfig.class, builder, '@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
        builder.append("faceDetectionEnabled");
        builder.append('=');
        ObjectFieldAppender.append(builder, ((this.faceDetectionEnabled == null) ? "<null>" : this.faceDetectionEnabled), ',', "mrzFieldScanOptions", '=');
        ObjectFieldAppender.append(builder, ((this.mrzFieldScanOptions == null) ? "<null>" : this.mrzFieldScanOptions), ',', "mrzMinFieldConfidences", '=');
        // replace the trailing separator with the closing bracket
        if (ObjectValueAppender.append(builder, ((this.mrzMinFieldConfidences == null) ? "<null>" : this.mrzMinFieldConfidences), ',', 1) == ',') {
            TrailingCharReplacer.replace(builder, 1, ']');
        } else {
            builder.append(']');
        }
        return builder.toString();
    }
}
