/*
 * Wraps a single JlpResult under the JSON key result. The field is marked @Valid so a validator
 * descends into the nested object, and @NotNull so an absent result fails validation. equals,
 * hashCode and toString each look only at that one field.
 */
package io.anyline.plugin.result;

import com.squareup.moshi.Json;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

/**
 * Result of the Japanese Landing Permission recognition
 */
public class JapaneseLandingPermissionResult {

	@Json(name = "result")
	@Valid
	@NotNull
	private JlpResult result;

	public boolean equals(Object other) {
		if (other == this)
			return true;
		if ((other instanceof JapaneseLandingPermissionResult) == false)
			return false;
		JapaneseLandingPermissionResult rhs = ((JapaneseLandingPermissionResult) other);
		return ((this.result == rhs.result) || ((this.result != null) && this.result.equals(rhs.result)));
	}

	public JlpResult getResult() {
		return result;
	}

	public int hashCode() {
		int result = 1;
		// With result null this gives 1*31 + 0 = 31. Otherwise the value comes from
		// JlpResult.hashCode, the same object equals delegates to.
		result = ((result * 31) + ((this.result == null) ? 0 : this.result.hashCode()));
		return result;
	}

	public void setResult(JlpResult result) {
		this.result = result;
	}

	public String toString() {
		// The trailing ',' after the last value becomes ']'
		StringBuilder builder = new StringBuilder();
		builder.append(JapaneseLandingPermissionResult.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
		builder.append("result");
		builder.append('=');
		// A null result prints as <null>. The last character then decides whether the trailing
		// ',' is overwritten or ']' is appended.
		builder.append(result == null ? "<null>" : result).append(',');
		if (builder.charAt(builder.length() - 1) == ',') {
			builder.setCharAt(builder.length() - 1, ']');
		} else {
			builder.append(']');
		}
		return builder.toString();
	}

}
