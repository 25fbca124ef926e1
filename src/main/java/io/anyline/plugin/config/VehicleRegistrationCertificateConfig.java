/*
 * Wraps a single vehicle registration certificate layout under its Moshi JSON key. That one field
 * drives equals, hashCode and toString. A new instance holds null until the setter is called.
 */
package io.anyline.plugin.config;

import com.squareup.moshi.Json;

import javax.validation.Valid;

public class VehicleRegistrationCertificateConfig {

    @Json(name = "vehicleRegistrationCertificate")
    @Valid
    private LayoutVehicleRegistrationCertificate vehicleRegistrationCertificate;

    public VehicleRegistrationCertificateConfig() {
    }

    /**
     * True when both layouts are null or the layout's equals holds.
     */
    @Override
    public boolean equals(final Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof VehicleRegistrationCertificateConfig)) {
            return false;
        } else {
            VehicleRegistrationCertificateConfig rhs = (VehicleRegistrationCertificateConfig)other;
            return this.vehicleRegistrationCertificate == rhs.vehicleRegistrationCertificate || this.vehicleRegistrationCertificate != null && this.vehicleRegistrationCertificate.equals(rhs.vehicleRegistrationCertificate);
        }
    }

    public LayoutVehicleRegistrationCertificate getVehicleRegistrationCertificate() {
        return this.vehicleRegistrationCertificate;
    }

    /**
     * 31 times 1 plus the layout's hash, so a null layout gives 31.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (this.vehicleRegistrationCertificate == null?0:this.vehicleRegistrationCertificate.hashCode());
        return result;
    }

    public void setVehicleRegistrationCertificate(final LayoutVehicleRegistrationCertificate vehicleRegistrationCertificate) {
        this.vehicleRegistrationCertificate = vehicleRegistrationCertificate;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The identity hash makes the prefix differ even between equal configs.
        sb.append(VehicleRegistrationCertificateConfig.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
        sb.append("vehicleRegistrationCertificate");
        sb.append('=');
        // a trailing separator is replaced by the closing bracket
        sb.append(this.vehicleRegistrationCertificate == null?"<null>":this.vehicleRegistrationCertificate).append(',');
        if(sb.charAt(sb.length() - 1) == ',') {
            sb.setCharAt(sb.length() - 1, ']');
        } else {
            sb.append(']');
        }
        return sb.toString();
    }

}
