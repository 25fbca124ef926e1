/*
 * Wraps a vehicle registration certificate result, held as a VrcResult, together with its
 * Visualization, mapped by Moshi from the JSON keys result and visualization. Unlike the ID
 * wrapper, both fields carry @NotNull, so a validator reports either one when it is missing, and
 * @Valid lets validation descend into both. equals and hashCode compare the two fields by value,
 * and toString prints them for logging.
 */
package io.anyline.plugin.result;

import com.squareup.moshi.Json;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

public class VehicleRegistrationCertificateResult {
    @Json(name = "result")
    @Valid
    @NotNull
    private VrcResult result;

    /**
     * Required here as well, although nothing but a validator checks it; the setter stores null
     * without complaint.
     */
    @Json(name = "visualization")
    @Valid
    @NotNull
    private Visualization visualization;

    public VrcResult getResult() {
        return result;
    }

    public Visualization getVisualization() {
        return visualization;
    }

    public void setResult(VrcResult result) {
        this.result = result;
    }

    public void setVisualization(Visualization visualization) {
        this.visualization = visualization;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof VehicleRegistrationCertificateResult)) {
            return false;
        }
        VehicleRegistrationCertificateResult rhs = ((VehicleRegistrationCertificateResult) other);
        // Null-safe on both sides, so an object that has not been filled in yet can still be
        // compared without throwing.
        return ((this.result == rhs.result) || ((this.result != null) && this.result.equals(rhs.result)))
                && ((this.visualization == rhs.visualization) || ((this.visualization != null) && this.visualization.equals(rhs.visualization)));
    }

    @Override
    public int hashCode() {
        // This local variable shadows the field, which is read as this.result. Example: with both
        // fields null, the steps give 31 and then 961; with result hash r and visualization hash
        // v, the result is 961+31r+v.
        int result = 1;
        result = ((result * 31) + ((this.result == null) ? 0 : this.result.hashCode()));
        result = ((result * 31) + ((this.visualization == null) ? 0 : this.visualization.hashCode()));
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(VehicleRegistrationCertificateResult.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
        builder.append("result");
        builder.append('=');
        // Each unset field is printed as "<null>", so a partly filled object can still be logged.
        builder.append(((this.result == null) ? "<null>" : this.result)).append(',').append("visualization").append('=');
        // replace the trailing separator with the closing bracket
        builder.append(((this.visualization == null) ? "<null>" : this.visualization)).append(',');
        if (builder.charAt(builder.length() - 1) == ',') {
            builder.setCharAt(builder.length() - 1, ']');
        } else {
            builder.append(']');
        }
        return builder.toString();
    }
}
