/*
 * Holds a meter reading as strings: a required value plus an optional unit and position, each
 * mapped by Moshi from the JSON key in its @Json annotation. equals and hashCode compare and fold
 * all three fields in the same order, and toString prints them in that order too.
 */
package io.anyline.plugin.result;

import com.squareup.moshi.Json;

import javax.validation.constraints.NotNull;

public class MeterResult {

    /**
     * This field has no default, so validation rejects an instance until a value is set, either by
     * Moshi from the JSON or by setValue.
     */
    @Json(name = "value")
    @NotNull
    private String value;

    @Json(name = "unit")
    private String unit;

    @Json(name = "position")
    private String position;

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof MeterResult) == false) {
            return false;
        }
        MeterResult rhs = ((MeterResult) other);
        // Strings compare by content, so equal readings from two separate instances match; a null
        // unit equals only another null unit.
        return ((this.value == rhs.value) || (this.value != null && this.value.equals(rhs.value))) && ((this.unit == rhs.unit) || (this.unit != null && this.unit.equals(rhs.unit))) && ((this.position == rhs.position) || (this.position != null && this.position.equals(rhs.position)));
    }

    public String getPosition() {
        return this.position;
    }

    public String getUnit() {
        return this.unit;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: value "7" (hash 55) with unit and position null gives 1*31+55 = 86, then 86*31
        // = 2666, then 2666*31 = 82646.
        result = ((result * 31) + ((this.value == null) ? 0 : this.value.hashCode()));
        result = ((result * 31) + ((this.unit == null) ? 0 : this.unit.hashCode()));
        result = ((result * 31) + ((this.position == null) ? 0 : this.position.hashCode()));
        return result;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(MeterResult.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
        sb.append("value");
        sb.append('=');
        sb.append(((this.value == null) ? "<null>" : this.value)).append(',').append("unit").append('=');
        sb.append(((this.unit == null) ? "<null>" : this.unit)).append(',').append("position").append('=');
        // a trailing separator is turned into the closing bracket
        sb.append(((this.position == null) ? "<null>" : this.position)).append(',');
        if (sb.charAt(sb.length() - 1) == ',') {
            sb.setCharAt(sb.length() - 1, ']');
        } else {
            sb.append(']');
        }
        return sb.toString();
    }

}
