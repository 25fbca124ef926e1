/*
 * Wraps the list of barcodes mapped from the JSON key barcodes and compares, hashes and prints
 * instances by that list alone. Two results are equal when they hold equal barcodes in the same
 * order.
 */
package io.anyline.plugin.result;

import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import thirdparty.tostring.ClassNameAppender;
import thirdparty.tostring.ObjectValueAppender;
import thirdparty.tostring.TrailingCharReplacer;

public class BarcodeResult {
	@Json(name = "barcodes")
	@Valid
	@NotNull
	private List<Barcode> barcodes = new ArrayList<Barcode>();

	/**
	 * 
	 * (Required)
	 * 
	 * @return
	 *     The barcodes
	 */
	public List<Barcode> getBarcodes() {
		return barcodes;
	}

	/**
	 * 
	 * (Required)
	 * 
	 * @param barcodes
	 *     The barcodes
	 */
	public void setBarcodes(List<Barcode> barcodes) {
		this.barcodes = barcodes;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		ClassNameAppender.append(BarcodeResult.class, builder, '@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
		builder.append("barcodes");
		builder.append('=');
		Object barcodesValue = barcodes;
		// replace the trailing separator with the closing bracket
		if (ObjectValueAppender.append(builder, barcodesValue == null ? "<null>" : barcodesValue, ',', 1) == ',') {
			TrailingCharReplacer.replace(builder, 1, ']');
		} else {
			builder.append(']');
		}
		return builder.toString();
	}

	@Override
	public int hashCode() {
		// This is the usual 31-fold over a single field: an empty list gives 31 + 1 = 32 and a
		// null list gives 31.
		return 31 + (barcodes == null ? 0 : barcodes.hashCode());
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if ((other instanceof BarcodeResult) == false) {
			return false;
		}
		BarcodeResult rhs = ((BarcodeResult) other);
		return barcodes == rhs.barcodes || (barcodes != null && barcodes.equals(rhs.barcodes));
	}

}
