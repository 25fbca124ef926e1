/*
 * Describes one decoded barcode: a required value and format, a list of integer coordinates, an
 * optional base64 value and an optional nested Aamva record, each bound to a JSON key by Moshi.
 * All five fields take part in equals and hashCode. Two barcodes therefore match only when every
 * field matches, including the nested Aamva and every coordinate in the same order.
 */
package io.anyline.plugin.result;

import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

public class Barcode {
	@Json(name = "value")
	@NotNull
	private String value;

	@Json(name = "format")
	@NotNull
	private String format;

	/**
	 * Starts as an empty list rather than null, but the setter can still store null here.
	 */
	@Json(name = "coordinates")
	@Valid
	private List<Integer> coordinates = new ArrayList<Integer>();

	@Json(name = "base64value")
	private String base64value;

	@Json(name = "aamva")
	@Valid
	private Aamva aamva;

	/**
	* 
	* (Required)
	* 
	*/
	public String getValue() {
		return value;
	}

	/**
	* 
	* (Required)
	* 
	*/
	public void setValue(String value) {
		this.value = value;
	}

	/**
	* 
	* (Required)
	* 
	*/
	public String getFormat() {
		return format;
	}

	/**
	* 
	* (Required)
	* 
	*/
	public void setFormat(String format) {
		this.format = format;
	}

	/**
	 * Returns the stored list itself, so adding to it changes this barcode's hashCode and
	 * equality.
	 */
	public List<Integer> getCoordinates() {
		return coordinates;
	}

	/**
	 * Keeps the caller's list by reference, so later changes to that list show through this
	 * object.
	 */
	public void setCoordinates(List<Integer> coordinates) {
		this.coordinates = coordinates;
	}

	public String getBase64value() {
		return base64value;
	}

	public void setBase64value(String base64value) {
		this.base64value = base64value;
	}

	public Aamva getAamva() {
		return aamva;
	}

	public void setAamva(Aamva aamva) {
		this.aamva = aamva;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(Barcode.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
		builder.append("value");
		builder.append('=');
		builder.append(value == null ? "<null>" : value).append(',').append("format").append('=');
		builder.append(format == null ? "<null>" : format).append(',').append("coordinates").append('=');
		// Each line appends one field's value together with the name of the field printed after
		// it. Reordering the fields therefore means changing the values and names in
		// neighbouring lines together.
		builder.append(coordinates == null ? "<null>" : coordinates).append(',').append("base64value").append('=');
		builder.append(base64value == null ? "<null>" : base64value).append(',').append("aamva").append('=');
		// replace the trailing separator with the closing bracket
		builder.append(aamva != null ? aamva : "<null>").append(',');
		if (builder.charAt(builder.length() - 1) == ',') {
			builder.setCharAt(builder.length() - 1, ']');
		} else {
			builder.append(']');
		}
		return builder.toString();
	}

	@Override
	public int hashCode() {
		int result = 1;
		// Fields are folded in the order format, coordinates, aamva, value, base64value, and
		// changing that order changes every hash. An empty coordinates list contributes 1 and a
		// null one contributes 0.
		result = result * 31 + (format == null ? 0 : format.hashCode());
		result = result * 31 + (coordinates == null ? 0 : coordinates.hashCode());
		result = result * 31 + (aamva == null ? 0 : aamva.hashCode());
		result = result * 31 + (value == null ? 0 : value.hashCode());
		result = result * 31 + (base64value == null ? 0 : base64value.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if ((other instanceof Barcode) == false) {
			return false;
		}
		Barcode rhs = ((Barcode) other);
		return (format == rhs.format || (format != null && format.equals(rhs.format)))
				&& (coordinates == rhs.coordinates || (coordinates != null && coordinates.equals(rhs.coordinates)))
				&& (aamva == rhs.aamva || (aamva != null && aamva.equals(rhs.aamva)))
				&& (value == rhs.value || (value != null && value.equals(rhs.value)))
				&& (base64value == rhs.base64value || (base64value != null && base64value.equals(rhs.base64value)));
	}
}
