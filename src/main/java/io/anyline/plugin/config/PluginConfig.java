/*
 * The pluginConfig object of a view plugin: its id, whether it stops on the first result, the delay
 * before scanning starts, and the settings of its plugin kind, each under the key of the same
 * name. PluginConfigProvider maps it from and to JSON.
 */
package io.anyline.plugin.config;

import com.squareup.moshi.Json;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

/**
 * Each kind's settings has its own independent field and setter. Nothing in this class requires
 * that exactly one of them be set, so several or none may be non-null at once. Equality, hashing
 * and printing cover all eleven fields in the order they are declared.
 */
public class PluginConfig {
    /**
     * The constraint only matters when a Bean Validation validator checks the object. The setter
     * and the JSON mapping by themselves leave a null id in place.
     */
    @NotNull
    @Json(name = "id")
    private String id;

    /**
     * Starts at false for each new instance. A null set later is kept, and a caller unboxing it to
     * boolean would throw a NullPointerException.
     */
    @Json(name = "cancelOnResult")
    private Boolean cancelOnResult = Boolean.valueOf(false);

    /**
     * Starts at 0 for each new instance. No range check is made, so a negative value or null can
     * be stored as given.
     */
    @Json(name = "startScanDelay")
    private Integer startScanDelay = Integer.valueOf(0);

    @Valid
    @Json(name = "ocrConfig")
    private OcrConfig ocrConfig;

    @Valid
    @Json(name = "universalIdConfig")
    private UniversalIdConfig universalIdConfig;

    @Valid
    @Json(name = "mrzConfig")
    private MrzConfig mrzConfig;

    @Valid
    @Json(name = "odometerConfig")
    private OdometerConfig odometerConfig;

    @Valid
    @Json(name = "tireMakeConfig")
    private TireMakeConfig tireMakeConfig;

    @Valid
    @Json(name = "tireSizeConfig")
    private TireSizeConfig tireSizeConfig;

    @Valid
    @Json(name = "vinConfig")
    private VinConfig vinConfig;

    @Valid
    @Json(name = "vehicleRegistrationCertificateConfig")
    private VehicleRegistrationCertificateConfig vehicleRegistrationCertificateConfig;

    public String getId() {
        return id;
    }

    /**
     * Accepts null. Only a validation run reports that the id is missing.
     */
    public void setId(String id) {
        this.id = id;
    }

    public Boolean getCancelOnResult() {
        return cancelOnResult;
    }

    public void setCancelOnResult(Boolean cancelOnResult) {
        this.cancelOnResult = cancelOnResult;
    }

    public Integer getStartScanDelay() {
        return startScanDelay;
    }

    /**
     * Stores any Integer, including null or a negative number; a caller reading it must handle
     * both.
     */
    public void setStartScanDelay(Integer startScanDelay) {
        this.startScanDelay = startScanDelay;
    }

    public OcrConfig getOcrConfig() {
        return ocrConfig;
    }

    public void setOcrConfig(OcrConfig ocrConfig) {
        this.ocrConfig = ocrConfig;
    }

    public UniversalIdConfig getUniversalIdConfig() {
        return universalIdConfig;
    }

    public void setUniversalIdConfig(UniversalIdConfig universalIdConfig) {
        this.universalIdConfig = universalIdConfig;
    }

    public MrzConfig getMrzConfig() {
        return mrzConfig;
    }

    public void setMrzConfig(MrzConfig mrzConfig) {
        this.mrzConfig = mrzConfig;
    }

    public OdometerConfig getOdometerConfig() {
        return odometerConfig;
    }

    public void setOdometerConfig(OdometerConfig odometerConfig) {
        this.odometerConfig = odometerConfig;
    }

    public TireMakeConfig getTireMakeConfig() {
        return tireMakeConfig;
    }

    public void setTireMakeConfig(TireMakeConfig tireMakeConfig) {
        this.tireMakeConfig = tireMakeConfig;
    }

    public TireSizeConfig getTireSizeConfig() {
        return tireSizeConfig;
    }

    public void setTireSizeConfig(TireSizeConfig tireSizeConfig) {
        this.tireSizeConfig = tireSizeConfig;
    }

    public VinConfig getVinConfig() {
        return vinConfig;
    }

    public void setVinConfig(VinConfig vinConfig) {
        this.vinConfig = vinConfig;
    }

    public VehicleRegistrationCertificateConfig getVehicleRegistrationCertificateConfig() {
        return vehicleRegistrationCertificateConfig;
    }

    public void setVehicleRegistrationCertificateConfig(VehicleRegistrationCertificateConfig vehicleRegistrationCertificateConfig) {
        this.vehicleRegistrationCertificateConfig = vehicleRegistrationCertificateConfig;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PluginConfig)) {
            return false;
        }
        PluginConfig rhs = ((PluginConfig) other);
        // Each field pair counts as equal when both are null, both hold the same reference, or the
        // left one is non-null and equals the right. Nested settings objects are compared through
        // their own equals.
        return ((this.id == rhs.id) || ((this.id != null) && this.id.equals(rhs.id)))
                && ((this.cancelOnResult == rhs.cancelOnResult) || ((this.cancelOnResult != null) && this.cancelOnResult.equals(rhs.cancelOnResult)))
                && ((this.startScanDelay == rhs.startScanDelay) || ((this.startScanDelay != null) && this.startScanDelay.equals(rhs.startScanDelay)))
                && ((this.ocrConfig == rhs.ocrConfig) || ((this.ocrConfig != null) && this.ocrConfig.equals(rhs.ocrConfig)))
                && ((this.universalIdConfig == rhs.universalIdConfig) || ((this.universalIdConfig != null) && this.universalIdConfig.equals(rhs.universalIdConfig)))
                && ((this.mrzConfig == rhs.mrzConfig) || ((this.mrzConfig != null) && this.mrzConfig.equals(rhs.mrzConfig)))
                && ((this.odometerConfig == rhs.odometerConfig) || ((this.odometerConfig != null) && this.odometerConfig.equals(rhs.odometerConfig)))
                && ((this.tireMakeConfig == rhs.tireMakeConfig) || ((this.tireMakeConfig != null) && this.tireMakeConfig.equals(rhs.tireMakeConfig)))
                && ((this.tireSizeConfig == rhs.tireSizeConfig) || ((this.tireSizeConfig != null) && this.tireSizeConfig.equals(rhs.tireSizeConfig)))
                && ((this.vinConfig == rhs.vinConfig) || ((this.vinConfig != null) && this.vinConfig.equals(rhs.vinConfig)))
                && ((this.vehicleRegistrationCertificateConfig == rhs.vehicleRegistrationCertificateConfig) || ((this.vehicleRegistrationCertificateConfig != null) && this.vehicleRegistrationCertificateConfig.equals(rhs.vehicleRegistrationCertificateConfig)));
    }

    @Override
    public int hashCode() {
        // The order of these steps must match the field order used in equals, and every field
        // compared there must be hashed here. That keeps equal objects with equal hashes.
        int result = 1;
        // Worked start for a new instance: id null gives 1 × 31 + 0 = 31. cancelOnResult false
        // gives 31 × 31 + 1237 = 2198. startScanDelay 0 gives 2198 × 31 + 0 = 68138.
        result = ((result * 31) + ((this.id == null) ? 0 : this.id.hashCode()));
        result = ((result * 31) + ((this.cancelOnResult == null) ? 0 : this.cancelOnResult.hashCode()));
        result = ((result * 31) + ((this.startScanDelay == null) ? 0 : this.startScanDelay.hashCode()));
        result = ((result * 31) + ((this.ocrConfig == null) ? 0 : this.ocrConfig.hashCode()));
        result = ((result * 31) + ((this.universalIdConfig == null) ? 0 : this.universalIdConfig.hashCode()));
        result = ((result * 31) + ((this.mrzConfig == null) ? 0 : this.mrzConfig.hashCode()));
        result = ((result * 31) + ((this.odometerConfig == null) ? 0 : this.odometerConfig.hashCode()));
        result = ((result * 31) + ((this.tireMakeConfig == null) ? 0 : this.tireMakeConfig.hashCode()));
        result = ((result * 31) + ((this.tireSizeConfig == null) ? 0 : this.tireSizeConfig.hashCode()));
        // With eleven multiplications by 31, the int result can pass its range and wrap without
        // error. Equal objects still hash alike because they run the same steps.
        result = ((result * 31) + ((this.vinConfig == null) ? 0 : this.vinConfig.hashCode()));
        result = ((result * 31) + ((this.vehicleRegistrationCertificateConfig == null) ? 0 : this.vehicleRegistrationCertificateConfig.hashCode()));
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The identity hash in the prefix differs for each instance, even for two that are equal.
        builder.append(PluginConfig.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
        builder.append("id");
        builder.append('=');
        // Fields print in declaration order, with a null shown as <null>. Each nested settings
        // object expands through its own toString inside the brackets.
        builder.append(((this.id == null) ? "<null>" : this.id)).append(',').append("cancelOnResult").append('=');
        builder.append(((this.cancelOnResult == null) ? "<null>" : this.cancelOnResult)).append(',').append("startScanDelay").append('=');
        builder.append(((this.startScanDelay == null) ? "<null>" : this.startScanDelay)).append(',').append("ocrConfig").append('=');
        builder.append(((this.ocrConfig == null) ? "<null>" : this.ocrConfig)).append(',').append("universalIdConfig").append('=');
        builder.append(((this.universalIdConfig == null) ? "<null>" : this.universalIdConfig)).append(',').append("mrzConfig").append('=');
        builder.append(((this.mrzConfig == null) ? "<null>" : this.mrzConfig)).append(',').append("odometerConfig").append('=');
        builder.append(((this.odometerConfig == null) ? "<null>" : this.odometerConfig)).append(',').append("tireMakeConfig").append('=');
        builder.append(((this.tireMakeConfig == null) ? "<null>" : this.tireMakeConfig)).append(',').append("tireSizeConfig").append('=');
        builder.append(((this.tireSizeConfig == null) ? "<null>" : this.tireSizeConfig)).append(',').append("vinConfig").append('=');
        builder.append(((this.vinConfig == null) ? "<null>" : this.vinConfig)).append(',').append("vehicleRegistrationCertificateConfig").append('=');
        // replace the trailing separator with the closing bracket
        builder.append(((this.vehicleRegistrationCertificateConfig == null) ? "<null>" : this.vehicleRegistrationCertificateConfig)).append(',');
        if (builder.charAt(builder.length() - 1) == ',') {
            builder.setCharAt(builder.length() - 1, ']');
        } else {
            builder.append(']');
        }
        return builder.toString();
    }
}
