/*
 * Callback pair for native barcode detection: barcodes found with their frame, or a failure
 * reason.
 */
package io.anyline2.camera;

import com.google.mlkit.vision.barcode.common.Barcode;

import io.anyline.models.AnylineYuvImage;

import java.util.List;

public interface NativeBarcodeResultListener {
    void onSuccess(AnylineYuvImage image, List<Barcode> barcodes);

    void onFailure(String reason);
}
