/*
 * Receives ML Kit barcodes on success, or an error message on failure.
 */
package io.anyline.camera;

import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.List;

public interface NativeBarcodeResultListener {

    void onSuccess(List<Barcode> barcodes);
    void onFailure(String errorMessage);
}
