/*
 * Pairs a recognized text with its confidence, both required by @NotNull. The confidence is
 * bounded to -1..100 and starts at -1. Moshi reads the two from the keys text and confidence.
 * equals and hashCode combine both fields in the same order, and toString prints them as
 * name=value pairs.
 */
package io.anyline.plugin.result;

import com.squareup.moshi.Json;

import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.NotNull;

/**
 * A result field for the Japanese landing permission
 */
public class JapaneseLandingPermissionResultField {

	@Json(name = "text")
	@NotNull
	private String text;
	@Json(name = "confidence")
	@DecimalMax(value = "100", inclusive = true)
	@DecimalMin(value = "-1", inclusive = true)
	@NotNull
	private Integer confidence = -1;

	public boolean equals(Object other) {
		if (other == this)
			return true;
		if ((other instanceof JapaneseLandingPermissionResultField) == false)
			return false;
		JapaneseLandingPermissionResultField rhs = ((JapaneseLandingPermissionResultField) other);
		// Both fields must match, each compared null-safely by reference first and then by equals.
		return (((this.text == rhs.text) || ((this.text != null) && this.text.equals(rhs.text)))
				&& ((this.confidence == rhs.confidence) || ((this.confidence != null) && this.confidence.equals(rhs.confidence))));
	}

	public Integer getConfidence() {
		return confidence;
	}

	public String getText() {
		return text;
	}

	public int hashCode() {
		int result = 1;
		result = ((result * 31) + ((this.text == null) ? 0 : this.text.hashCode()));
		// For text null and the default confidence -1, the steps are 1*31 + 0 = 31, then 31*31 +
		// (-1) = 960.
		result = ((result * 31) + ((this.confidence == null) ? 0 : this.confidence.hashCode()));
		return result;
	}

	public void setConfidence(Integer confidence) {
		this.confidence = confidence;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String toString() {
		// Each value is followed by ',' and the next field's name; the trailing ',' becomes ']'
		StringBuilder builder = new StringBuilder();
		builder.append(JapaneseLandingPermissionResultField.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
		builder.append("text");
		builder.append('=');
		builder.append(text == null ? "<null>" : text).append(',').append("confidence").append('=');
		// The confidence is the last field, so the closing ']' either overwrites the trailing ','
		// or is appended after the value.
		builder.append(confidence != null ? confidence : "<null>").append(',');
		if (builder.charAt(builder.length() - 1) == ',') {
			builder.setCharAt(builder.length() - 1, ']');
		} else {
			builder.append(']');
		}
		return builder.toString();
	}

}
