/*
 * The v1 detection worker: the same work as the v2 NativeBarcodeDetectionRunnable (one frame at a
 * time off the caller's thread, frames skipped while one is in work, stop), reporting the barcodes
 * without their frame.
 */
package io.anyline.camera;

import com.google.mlkit.vision.barcode.common.Barcode;

import io.anyline.models.AnylineYuvImage;
import io.anyline.plugin.barcode.BarcodeFormat;
import io.anyline2.camera.NativeBarcodeDetectionRunnable;

import java.util.List;

public class NativeBarcodeDetectionThread {

    private final NativeBarcodeDetectionRunnable runnable;

    public NativeBarcodeDetectionThread(NativeBarcodeResultListener resultListener, List<BarcodeFormat> formats) {
        runnable = new NativeBarcodeDetectionRunnable(new io.anyline2.camera.NativeBarcodeResultListener() {
            @Override
            public void onSuccess(AnylineYuvImage image, List<Barcode> barcodes) {
                resultListener.onSuccess(barcodes);
            }

            @Override
            public void onFailure(String reason) {
                resultListener.onFailure(reason);
            }
        }, formats);
    }

    public void processImage(AnylineYuvImage image) {
        runnable.processImage(image);
    }

    public void stop() {
        runnable.stop();
    }
}
