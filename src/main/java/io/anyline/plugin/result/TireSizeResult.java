/*
 * Holds one tire-size reading split into thirteen named parts, each a TireSizeResultField of text
 * plus confidence, and maps every part to the JSON key in its Moshi @Json annotation. @Valid on
 * each part lets a Bean Validation run descend into that part. The parts are plain mutable
 * properties with no checks of their own, so any of them may be null. equals and hashCode compare
 * all thirteen parts by value, with two nulls counting as equal, and toString lists the parts in
 * declaration order for logging.
 */
package io.anyline.plugin.result;

import com.squareup.moshi.Json;

import javax.validation.Valid;

public class TireSizeResult {
    @Json(name = "commercialTire")
    @Valid
    private TireSizeResultField commercialTire;

    @Json(name = "construction")
    @Valid
    private TireSizeResultField construction;

    @Json(name = "diameter")
    @Valid
    private TireSizeResultField diameter;

    @Json(name = "extraLoad")
    @Valid
    private TireSizeResultField extraLoad;

    @Json(name = "loadIndex")
    @Valid
    private TireSizeResultField loadIndex;

    @Json(name = "prettifiedString")
    @Valid
    private TireSizeResultField prettifiedString;

    @Json(name = "prettifiedStringWithMeta")
    @Valid
    private TireSizeResultField prettifiedStringWithMeta;

    @Json(name = "ratio")
    @Valid
    private TireSizeResultField ratio;

    @Json(name = "speedRating")
    @Valid
    private TireSizeResultField speedRating;

    @Json(name = "text")
    @Valid
    private TireSizeResultField text;

    @Json(name = "vehicleType")
    @Valid
    private TireSizeResultField vehicleType;

    @Json(name = "width")
    @Valid
    private TireSizeResultField width;

    @Json(name = "winter")
    @Valid
    private TireSizeResultField winter;

    /**
     * Getters return the stored reference itself, so a caller that calls a setter on the returned
     * TireSizeResultField changes this result as well.
     */
    public TireSizeResultField getCommercialTire() {
        return commercialTire;
    }

    public TireSizeResultField getConstruction() {
        return construction;
    }

    public TireSizeResultField getDiameter() {
        return diameter;
    }

    public TireSizeResultField getExtraLoad() {
        return extraLoad;
    }

    public TireSizeResultField getLoadIndex() {
        return loadIndex;
    }

    public TireSizeResultField getPrettifiedString() {
        return prettifiedString;
    }

    public TireSizeResultField getPrettifiedStringWithMeta() {
        return prettifiedStringWithMeta;
    }

    public TireSizeResultField getRatio() {
        return ratio;
    }

    public TireSizeResultField getSpeedRating() {
        return speedRating;
    }

    public TireSizeResultField getText() {
        return text;
    }

    public TireSizeResultField getVehicleType() {
        return vehicleType;
    }

    public TireSizeResultField getWidth() {
        return width;
    }

    public TireSizeResultField getWinter() {
        return winter;
    }

    public void setCommercialTire(TireSizeResultField commercialTire) {
        this.commercialTire = commercialTire;
    }

    public void setConstruction(TireSizeResultField construction) {
        this.construction = construction;
    }

    public void setDiameter(TireSizeResultField diameter) {
        this.diameter = diameter;
    }

    public void setExtraLoad(TireSizeResultField extraLoad) {
        this.extraLoad = extraLoad;
    }

    public void setLoadIndex(TireSizeResultField loadIndex) {
        this.loadIndex = loadIndex;
    }

    public void setPrettifiedString(TireSizeResultField prettifiedString) {
        this.prettifiedString = prettifiedString;
    }

    public void setPrettifiedStringWithMeta(TireSizeResultField prettifiedStringWithMeta) {
        this.prettifiedStringWithMeta = prettifiedStringWithMeta;
    }

    public void setRatio(TireSizeResultField ratio) {
        this.ratio = ratio;
    }

    public void setSpeedRating(TireSizeResultField speedRating) {
        this.speedRating = speedRating;
    }

    public void setText(TireSizeResultField text) {
        this.text = text;
    }

    public void setVehicleType(TireSizeResultField vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setWidth(TireSizeResultField width) {
        this.width = width;
    }

    public void setWinter(TireSizeResultField winter) {
        this.winter = winter;
    }

    @Override
    public boolean equals(Object other) {
        // The same object is equal to itself without any field being compared.
        if (other == this) {
            return true;
        }
        // instanceof also rejects null, and because it accepts subclasses, only the fields
        // declared here take part in the comparison.
        if (!(other instanceof TireSizeResult)) {
            return false;
        }
        TireSizeResult rhs = ((TireSizeResult) other);
        // A part matches when both references are identical, which covers both being null, or when
        // this side is non-null and its equals accepts the other side, so null on one side and a
        // value on the other fails. All thirteen parts must match; they are checked in a different
        // order than they are declared, but over exactly the same set that hashCode uses.
        return ((((((((((((((this.winter == rhs.winter) || ((this.winter != null) && this.winter.equals(rhs.winter)))
                && ((this.prettifiedStringWithMeta == rhs.prettifiedStringWithMeta) || ((this.prettifiedStringWithMeta != null) && this.prettifiedStringWithMeta.equals(rhs.prettifiedStringWithMeta))))
                && ((this.diameter == rhs.diameter) || ((this.diameter != null) && this.diameter.equals(rhs.diameter))))
                && ((this.extraLoad == rhs.extraLoad) || ((this.extraLoad != null) && this.extraLoad.equals(rhs.extraLoad))))
                && ((this.loadIndex == rhs.loadIndex) || ((this.loadIndex != null) && this.loadIndex.equals(rhs.loadIndex))))
                && ((this.width == rhs.width) || ((this.width != null) && this.width.equals(rhs.width))))
                && ((this.construction == rhs.construction) || ((this.construction != null) && this.construction.equals(rhs.construction))))
                && ((this.speedRating == rhs.speedRating) || ((this.speedRating != null) && this.speedRating.equals(rhs.speedRating))))
                && ((this.text == rhs.text) || ((this.text != null) && this.text.equals(rhs.text))))
                && ((this.vehicleType == rhs.vehicleType) || ((this.vehicleType != null) && this.vehicleType.equals(rhs.vehicleType))))
                && ((this.commercialTire == rhs.commercialTire) || ((this.commercialTire != null) && this.commercialTire.equals(rhs.commercialTire))))
                && ((this.prettifiedString == rhs.prettifiedString) || ((this.prettifiedString != null) && this.prettifiedString.equals(rhs.prettifiedString))))
                && ((this.ratio == rhs.ratio) || ((this.ratio != null) && this.ratio.equals(rhs.ratio))));
    }

    @Override
    public int hashCode() {
        // Starts at 1 and folds in each part as result*31 plus that part's hash, with null
        // counting as 0, in the same order as equals. For example, if only winter is set, with
        // hash h, the first step gives 31+h and every later step multiplies by 31 and adds 0.
        // Overflow wraps silently in int arithmetic. A part added or removed here must also be
        // added or removed in equals, so that equal objects keep equal hashes.
        int result = 1;
        result = ((result * 31) + ((this.winter == null) ? 0 : this.winter.hashCode()));
        result = ((result * 31) + ((this.prettifiedStringWithMeta == null) ? 0 : this.prettifiedStringWithMeta.hashCode()));
        result = ((result * 31) + ((this.diameter == null) ? 0 : this.diameter.hashCode()));
        result = ((result * 31) + ((this.extraLoad == null) ? 0 : this.extraLoad.hashCode()));
        result = ((result * 31) + ((this.loadIndex == null) ? 0 : this.loadIndex.hashCode()));
        result = ((result * 31) + ((this.width == null) ? 0 : this.width.hashCode()));
        result = ((result * 31) + ((this.construction == null) ? 0 : this.construction.hashCode()));
        result = ((result * 31) + ((this.speedRating == null) ? 0 : this.speedRating.hashCode()));
        result = ((result * 31) + ((this.text == null) ? 0 : this.text.hashCode()));
        result = ((result * 31) + ((this.vehicleType == null) ? 0 : this.vehicleType.hashCode()));
        result = ((result * 31) + ((this.commercialTire == null) ? 0 : this.commercialTire.hashCode()));
        result = ((result * 31) + ((this.prettifiedString == null) ? 0 : this.prettifiedString.hashCode()));
        result = ((result * 31) + ((this.ratio == null) ? 0 : this.ratio.hashCode()));
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The prefix ends with the hexadecimal identity hash, so two equal results print
        // differently; the text is meant for logs and not for comparison.
        builder.append(TireSizeResult.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
        // The first name and its '=' are written by hand. After that, each line appends a value
        // and then the name of the next field with '=', so names and values alternate.
        // Moving a field in this list means moving its name to the line before it.
        builder.append("commercialTire");
        builder.append('=');
        // A null part is replaced by the literal "<null>" before it is appended.
        builder.append(((this.commercialTire == null) ? "<null>" : this.commercialTire)).append(',').append("construction").append('=');
        builder.append(((this.construction == null) ? "<null>" : this.construction)).append(',').append("diameter").append('=');
        builder.append(((this.diameter == null) ? "<null>" : this.diameter)).append(',').append("extraLoad").append('=');
        builder.append(((this.extraLoad == null) ? "<null>" : this.extraLoad)).append(',').append("loadIndex").append('=');
        builder.append(((this.loadIndex == null) ? "<null>" : this.loadIndex)).append(',').append("prettifiedString").append('=');
        builder.append(((this.prettifiedString == null) ? "<null>" : this.prettifiedString)).append(',').append("prettifiedStringWithMeta").append('=');
        builder.append(((this.prettifiedStringWithMeta == null) ? "<null>" : this.prettifiedStringWithMeta)).append(',').append("ratio").append('=');
        builder.append(((this.ratio == null) ? "<null>" : this.ratio)).append(',').append("speedRating").append('=');
        builder.append(((this.speedRating == null) ? "<null>" : this.speedRating)).append(',').append("text").append('=');
        builder.append(((this.text == null) ? "<null>" : this.text)).append(',').append("vehicleType").append('=');
        builder.append(((this.vehicleType == null) ? "<null>" : this.vehicleType)).append(',').append("width").append('=');
        builder.append(((this.width == null) ? "<null>" : this.width)).append(',').append("winter").append('=');
        // replace the trailing separator with the closing bracket
        builder.append(((this.winter == null) ? "<null>" : this.winter)).append(',');
        if (builder.charAt(builder.length() - 1) == ',') {
            // winter is last, so no further name follows it. When the last char is the ','
            // separator, it is overwritten with ']', and otherwise ']' is appended. Either way, the string ends with the closing bracket.
            builder.setCharAt(builder.length() - 1, ']');
        } else {
            builder.append(']');
        }
        return builder.toString();
    }
}
