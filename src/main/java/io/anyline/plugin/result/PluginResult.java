/*
 * One result as the scan engine reports it: the id of the plugin that read it, the blob key that
 * corrections are reported under, the crop rectangle, and the result of the plugin's kind, each
 * under the key of the same name.
 */
package io.anyline.plugin.result;

import com.squareup.moshi.Json;

import javax.validation.Valid;

/**
 * Flat holder whose result fields are each set or left null independently. The type does not
 * choose between them, so more than one kind's result may be non-null, or none. Equality, hashing
 * and printing cover all twelve fields in declaration order.
 */
public class PluginResult {
    /**
     * Moshi matches JSON keys exactly and case-sensitively, so only the key pluginID fills this
     * field; a key spelled pluginId would be ignored.
     */
    @Json(name = "pluginID")
    private String pluginID;

    /**
     * Stored as a plain String with no format check; it stays null when the key is absent.
     */
    @Json(name = "blobKey")
    private String blobKey;

    @Valid
    @Json(name = "cropRect")
    private CropRect cropRect;

    @Valid
    @Json(name = "barcodeResult")
    private BarcodeResult barcodeResult;

    @Valid
    @Json(name = "meterResult")
    private MeterResult meterResult;

    @Valid
    @Json(name = "licensePlateResult")
    private LicensePlateResult licensePlateResult;

    @Valid
    @Json(name = "tireSizeResult")
    private TireSizeResult tireSizeResult;

    @Valid
    @Json(name = "universalIdResult")
    private UniversalIdResult universalIdResult;

    @Valid
    @Json(name = "vehicleRegistrationCertificateResult")
    private VehicleRegistrationCertificateResult vehicleRegistrationCertificateResult;

    @Valid
    @Json(name = "japaneseLandingPermissionResult")
    private JapaneseLandingPermissionResult japaneseLandingPermissionResult;

    @Valid
    @Json(name = "vinResult")
    private VinResult vinResult;

    /**
     * Sits beside the kind-specific results rather than inside any of them. Its contents are not
     * tied to a particular kind by this class.
     */
    @Valid
    @Json(name = "fieldConfidences")
    private FieldConfidences fieldConfidences;

    public String getPluginID() {
        return pluginID;
    }

    public void setPluginID(String pluginID) {
        this.pluginID = pluginID;
    }

    public String getBlobKey() {
        return blobKey;
    }

    public void setBlobKey(String blobKey) {
        this.blobKey = blobKey;
    }

    public CropRect getCropRect() {
        return cropRect;
    }

    /**
     * Stores the reference as given; a later change to that CropRect shows through this result,
     * and through its hashCode and equals.
     */
    public void setCropRect(CropRect cropRect) {
        this.cropRect = cropRect;
    }

    public BarcodeResult getBarcodeResult() {
        return barcodeResult;
    }

    public void setBarcodeResult(BarcodeResult barcodeResult) {
        this.barcodeResult = barcodeResult;
    }

    public MeterResult getMeterResult() {
        return meterResult;
    }

    public void setMeterResult(MeterResult meterResult) {
        this.meterResult = meterResult;
    }

    public LicensePlateResult getLicensePlateResult() {
        return licensePlateResult;
    }

    public void setLicensePlateResult(LicensePlateResult licensePlateResult) {
        this.licensePlateResult = licensePlateResult;
    }

    public TireSizeResult getTireSizeResult() {
        return tireSizeResult;
    }

    public void setTireSizeResult(TireSizeResult tireSizeResult) {
        this.tireSizeResult = tireSizeResult;
    }

    public UniversalIdResult getUniversalIdResult() {
        return universalIdResult;
    }

    public void setUniversalIdResult(UniversalIdResult universalIdResult) {
        this.universalIdResult = universalIdResult;
    }

    public VehicleRegistrationCertificateResult getVehicleRegistrationCertificateResult() {
        return vehicleRegistrationCertificateResult;
    }

    public void setVehicleRegistrationCertificateResult(VehicleRegistrationCertificateResult vehicleRegistrationCertificateResult) {
        this.vehicleRegistrationCertificateResult = vehicleRegistrationCertificateResult;
    }

    public JapaneseLandingPermissionResult getJapaneseLandingPermissionResult() {
        return japaneseLandingPermissionResult;
    }

    public void setJapaneseLandingPermissionResult(JapaneseLandingPermissionResult japaneseLandingPermissionResult) {
        this.japaneseLandingPermissionResult = japaneseLandingPermissionResult;
    }

    public VinResult getVinResult() {
        return vinResult;
    }

    public void setVinResult(VinResult vinResult) {
        this.vinResult = vinResult;
    }

    public FieldConfidences getFieldConfidences() {
        return fieldConfidences;
    }

    public void setFieldConfidences(FieldConfidences fieldConfidences) {
        this.fieldConfidences = fieldConfidences;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PluginResult)) {
            return false;
        }
        PluginResult rhs = ((PluginResult) other);
        // Each pair counts as equal when both are null, both hold the same reference, or the left
        // is non-null and equals the right. Nested results, including the crop rectangle, are
        // compared through their own equals.
        return ((this.pluginID == rhs.pluginID) || ((this.pluginID != null) && this.pluginID.equals(rhs.pluginID)))
                && ((this.blobKey == rhs.blobKey) || ((this.blobKey != null) && this.blobKey.equals(rhs.blobKey)))
                && ((this.cropRect == rhs.cropRect) || ((this.cropRect != null) && this.cropRect.equals(rhs.cropRect)))
                && ((this.barcodeResult == rhs.barcodeResult) || ((this.barcodeResult != null) && this.barcodeResult.equals(rhs.barcodeResult)))
                && ((this.meterResult == rhs.meterResult) || ((this.meterResult != null) && this.meterResult.equals(rhs.meterResult)))
                && ((this.licensePlateResult == rhs.licensePlateResult) || ((this.licensePlateResult != null) && this.licensePlateResult.equals(rhs.licensePlateResult)))
                && ((this.tireSizeResult == rhs.tireSizeResult) || ((this.tireSizeResult != null) && this.tireSizeResult.equals(rhs.tireSizeResult)))
                && ((this.universalIdResult == rhs.universalIdResult) || ((this.universalIdResult != null) && this.universalIdResult.equals(rhs.universalIdResult)))
                && ((this.vehicleRegistrationCertificateResult == rhs.vehicleRegistrationCertificateResult) || ((this.vehicleRegistrationCertificateResult != null) && this.vehicleRegistrationCertificateResult.equals(rhs.vehicleRegistrationCertificateResult)))
                && ((this.japaneseLandingPermissionResult == rhs.japaneseLandingPermissionResult) || ((this.japaneseLandingPermissionResult != null) && this.japaneseLandingPermissionResult.equals(rhs.japaneseLandingPermissionResult)))
                && ((this.vinResult == rhs.vinResult) || ((this.vinResult != null) && this.vinResult.equals(rhs.vinResult)))
                && ((this.fieldConfidences == rhs.fieldConfidences) || ((this.fieldConfidences != null) && this.fieldConfidences.equals(rhs.fieldConfidences)));
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The step order must match the field order in equals, and every field compared there must
        // be hashed here. Nested objects contribute their own hashCode values.
        result = ((result * 31) + ((this.pluginID == null) ? 0 : this.pluginID.hashCode()));
        result = ((result * 31) + ((this.blobKey == null) ? 0 : this.blobKey.hashCode()));
        // Worked start: with pluginID and blobKey null and a CropRect whose four values are all
        // null, the steps give 31, then 961, then 961 × 31 + 923521 = 953312.
        result = ((result * 31) + ((this.cropRect == null) ? 0 : this.cropRect.hashCode()));
        result = ((result * 31) + ((this.barcodeResult == null) ? 0 : this.barcodeResult.hashCode()));
        result = ((result * 31) + ((this.meterResult == null) ? 0 : this.meterResult.hashCode()));
        result = ((result * 31) + ((this.licensePlateResult == null) ? 0 : this.licensePlateResult.hashCode()));
        result = ((result * 31) + ((this.tireSizeResult == null) ? 0 : this.tireSizeResult.hashCode()));
        result = ((result * 31) + ((this.universalIdResult == null) ? 0 : this.universalIdResult.hashCode()));
        result = ((result * 31) + ((this.vehicleRegistrationCertificateResult == null) ? 0 : this.vehicleRegistrationCertificateResult.hashCode()));
        result = ((result * 31) + ((this.japaneseLandingPermissionResult == null) ? 0 : this.japaneseLandingPermissionResult.hashCode()));
        result = ((result * 31) + ((this.vinResult == null) ? 0 : this.vinResult.hashCode()));
        // Twelve multiplications by 31 can push the int past its range, so it wraps without error.
        // Equal objects still get equal hashes because they run the same steps on the same values.
        result = ((result * 31) + ((this.fieldConfidences == null) ? 0 : this.fieldConfidences.hashCode()));
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The prefix carries the identity hash in hex, so two equal results print differently and
        // cannot be compared by their strings.
        builder.append(PluginResult.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
        builder.append("pluginID");
        builder.append('=');
        // Fields print in declaration order, with null shown as <null>. The crop rectangle and
        // every result object expand in full through their own toString inside this one.
        builder.append(((this.pluginID == null) ? "<null>" : this.pluginID)).append(',').append("blobKey").append('=');
        builder.append(((this.blobKey == null) ? "<null>" : this.blobKey)).append(',').append("cropRect").append('=');
        builder.append(((this.cropRect == null) ? "<null>" : this.cropRect)).append(',').append("barcodeResult").append('=');
        builder.append(((this.barcodeResult == null) ? "<null>" : this.barcodeResult)).append(',').append("meterResult").append('=');
        builder.append(((this.meterResult == null) ? "<null>" : this.meterResult)).append(',').append("licensePlateResult").append('=');
        builder.append(((this.licensePlateResult == null) ? "<null>" : this.licensePlateResult)).append(',').append("tireSizeResult").append('=');
        builder.append(((this.tireSizeResult == null) ? "<null>" : this.tireSizeResult)).append(',').append("universalIdResult").append('=');
        builder.append(((this.universalIdResult == null) ? "<null>" : this.universalIdResult)).append(',').append("vehicleRegistrationCertificateResult").append('=');
        builder.append(((this.vehicleRegistrationCertificateResult == null) ? "<null>" : this.vehicleRegistrationCertificateResult)).append(',').append("japaneseLandingPermissionResult").append('=');
        builder.append(((this.japaneseLandingPermissionResult == null) ? "<null>" : this.japaneseLandingPermissionResult)).append(',').append("vinResult").append('=');
        builder.append(((this.vinResult == null) ? "<null>" : this.vinResult)).append(',').append("fieldConfidences").append('=');
        // replace the trailing separator with the closing bracket
        builder.append(((this.fieldConfidences == null) ? "<null>" : this.fieldConfidences)).append(',');
        if (builder.charAt(builder.length() - 1) == ',') {
            builder.setCharAt(builder.length() - 1, ']');
        } else {
            builder.append(']');
        }
        return builder.toString();
    }
}
