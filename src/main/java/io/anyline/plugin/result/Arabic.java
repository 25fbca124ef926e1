/*
 * Carries a recognised text and its confidence, mapped from the JSON keys text and confidence, and
 * compares, hashes and prints instances by those two values.
 */
package io.anyline.plugin.result;

import com.squareup.moshi.Json;

import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.NotNull;

public class Arabic {

	/**
	 * The validation annotations require a non-null text and a confidence from -1 to 100, but only
	 * when a validator runs. A new instance starts with confidence -1, the low end of that range.
	 */
	@Json(name = "text")
	@NotNull
	private String text;

	/*
	* Confidence of the text
	*/
	@Json(name = "confidence")
	@DecimalMax("100")
	@DecimalMin("-1")
	@NotNull
	private Integer confidence = -1;

	/**
	* 
	* (Required)
	* 
	*/
	public String getText() {
		return text;
	}

	/**
	* 
	* (Required)
	* 
	*/
	public void setText(String text) {
		this.text = text;
	}

	/**
	* 
	* (Required)
	* 
	*/
	public Integer getConfidence() {
		return confidence;
	}

	/**
	* 
	* (Required)
	* 
	*/
	public void setConfidence(Integer confidence) {
		// No range check is done here, so a caller can store 150 or null and only validation will
		// catch it.
		this.confidence = confidence;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(Arabic.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
		builder.append("text");
		builder.append('=');
		builder.append(text == null ? "<null>" : text).append(',').append("confidence").append('=');
		// replace the trailing separator with the closing bracket
		builder.append(confidence != null ? confidence : "<null>").append(',');
		if (builder.charAt(builder.length() - 1) == ',') {
			builder.setCharAt(builder.length() - 1, ']');
		} else {
			builder.append(']');
		}
		return builder.toString();
	}

	@Override
	public int hashCode() {
		// With text "a" (hash 97) and confidence 50 the result is (31 + 97) * 31 + 50 = 4018.
		int result = 1;
		result = result * 31 + (text == null ? 0 : text.hashCode());
		result = result * 31 + (confidence == null ? 0 : confidence.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if ((other instanceof Arabic) == false) {
			return false;
		}
		Arabic rhs = ((Arabic) other);
		// A null text equals only a null text; a non-null text is compared with String.equals, so
		// letter case matters.
		return (text == rhs.text || (text != null && text.equals(rhs.text)))
				&& (confidence == rhs.confidence || (confidence != null && confidence.equals(rhs.confidence)));
	}

}
