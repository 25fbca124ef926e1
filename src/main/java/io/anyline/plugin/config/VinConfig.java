/*
 * Holds two optional strings that Moshi reads from and writes to JSON under the keys named in the
 * @Json annotations. Two instances are equal exactly when both strings match, and a null matches
 * only a null. toString renders each field as name=value, with <null> for a missing one, after the
 * class name and identity hash.
 */
package io.anyline.plugin.config;

import com.squareup.moshi.Json;

public class VinConfig {
	/**
	 * Neither field is checked when set, so any string or null is stored as given.
	 */
	@Json(name = "validationRegex")
	private String validationRegex;
	@Json(name = "charWhitelist")
	private String charWhitelist;

	/**
	 * 
	 * @return
	 *     The validationRegex
	 */
	public String getValidationRegex() {
		return validationRegex;
	}

	/**
	 * 
	 * @param validationRegex
	 *     The validationRegex
	 */
	public void setValidationRegex(String validationRegex) {
		this.validationRegex = validationRegex;
	}

	/**
	 * 
	 * @return
	 *     The charWhitelist
	 */
	public String getCharWhitelist() {
		return charWhitelist;
	}

	/**
	 * 
	 * @param charWhitelist
	 *     The charWhitelist
	 */
	public void setCharWhitelist(String charWhitelist) {
		this.charWhitelist = charWhitelist;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// The prefix uses the identity hash, not hashCode, so two equal instances still print
		// differently.
		builder.append(VinConfig.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
		builder.append("validationRegex");
		builder.append('=');
		builder.append(validationRegex == null ? "<null>" : validationRegex).append(',').append("charWhitelist").append('=');
		// replace the trailing separator with the closing bracket
		builder.append(charWhitelist != null ? charWhitelist : "<null>").append(',');
		if (builder.charAt(builder.length() - 1) == ',') {
			// The last character decides the ending: if it is the
			// separator, that one character is overwritten with ']', otherwise ']' is appended.
			builder.setCharAt(builder.length() - 1, ']');
		} else {
			builder.append(']');
		}
		return builder.toString();
	}

	@Override
	public int hashCode() {
		// Starts at 1 and folds in each field with the multiplier 31, a null counting as 0; with
		// both fields null the result is 31, then 31 * 31 = 961.
		int result = 1;
		result = result * 31 + (charWhitelist == null ? 0 : charWhitelist.hashCode());
		result = result * 31 + (validationRegex == null ? 0 : validationRegex.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if ((other instanceof VinConfig) == false) {
			return false;
		}
		VinConfig rhs = ((VinConfig) other);
		return (charWhitelist == rhs.charWhitelist || (charWhitelist != null && charWhitelist.equals(rhs.charWhitelist)))
				&& (validationRegex == rhs.validationRegex || (validationRegex != null && validationRegex.equals(rhs.validationRegex)));
	}

}
