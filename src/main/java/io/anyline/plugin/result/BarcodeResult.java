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
		builder.append(BarcodeResult.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
		builder.append("barcodes");
		builder.append('=');
		// replace the trailing separator with the closing bracket
		builder.append(barcodes == null ? "<null>" : barcodes).append(',');
		if (builder.charAt(builder.length() - 1) == ',') {
			builder.setCharAt(builder.length() - 1, ']');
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
