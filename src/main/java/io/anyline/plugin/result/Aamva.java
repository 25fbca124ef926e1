/*
 * Pairs a nullable version number with a nested BodyPart, mapped from the JSON keys AAMVA_version
 * and body-part. @Valid on bodyPart makes a bean validator check the nested object too. equals,
 * hashCode and toString are all built from the two fields, so they call BodyPart's own
 * implementations.
 */
package io.anyline.plugin.result;

import com.squareup.moshi.Json;

import javax.validation.Valid;

public class Aamva {

	@Json(name = "AAMVA_version")
	private Integer aamvaVersion;
	@Json(name = "body-part")
	@Valid
	private BodyPart bodyPart;

	/**
	 * 
	 * @return
	 *     The aamvaVersion
	 */
	public Integer getAAMVAVersion() {
		return aamvaVersion;
	}

	/**
	 * 
	 * @param aamvaVersion
	 *     The AAMVA_version
	 */
	public void setAAMVAVersion(Integer aamvaVersion) {
		this.aamvaVersion = aamvaVersion;
	}

	/**
	 * 
	 * @return
	 *     The bodyPart
	 */
	public BodyPart getBodyPart() {
		return bodyPart;
	}

	/**
	 * 
	 * @param bodyPart
	 *     The body-part
	 */
	public void setBodyPart(BodyPart bodyPart) {
		this.bodyPart = bodyPart;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(Aamva.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
		builder.append("aAMVAVersion");
		builder.append('=');
		builder.append(aamvaVersion == null ? "<null>" : aamvaVersion).append(',').append("bodyPart").append('=');
		// replace the trailing separator with the closing bracket
		builder.append(bodyPart != null ? bodyPart : "<null>").append(',');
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
		// Fields are folded in declaration order with the multiplier 31; for version 2 and a null
		// bodyPart the result is (31 + 2) * 31 + 0 = 1023.
		result = result * 31 + (aamvaVersion == null ? 0 : aamvaVersion.hashCode());
		result = result * 31 + (bodyPart == null ? 0 : bodyPart.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if ((other instanceof Aamva) == false) {
			return false;
		}
		Aamva rhs = ((Aamva) other);
		// The boxed versions fall back to equals after the reference check, because == on two
		// Integer objects can be false even when they hold the same number.
		return (aamvaVersion == rhs.aamvaVersion || (aamvaVersion != null && aamvaVersion.equals(rhs.aamvaVersion)))
				&& (bodyPart == rhs.bodyPart || (bodyPart != null && bodyPart.equals(rhs.bodyPart)));
	}

}
