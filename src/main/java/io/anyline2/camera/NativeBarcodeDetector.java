/*
 * Holds the current NativeBarcodeDetectionRunnable and two flags. Enabling always stops the old
 * runnable and builds a new one for the given listener and formats. Disabling clears the enabled
 * flag and stops the runnable but keeps it.
 */
package io.anyline2.camera;

import com.fullstory.FS;

import io.anyline.plugin.barcode.BarcodeFormat;

import java.util.List;

public class NativeBarcodeDetector {
    private NativeBarcodeDetectionRunnable runnable;
    private boolean barcodeDetectionEnabled = false;
    private boolean barcodeDetectionOperational = false;


    public void disableBarcodeDetection() {
        barcodeDetectionEnabled = false;
        if (runnable != null) {
            runnable.stop();
        }
    }

    public void enableBarcodeDetection(
            NativeBarcodeResultListener listener,
            List<BarcodeFormat> barcodeFormats) {
        barcodeDetectionEnabled = true;
        if (runnable != null) {
            runnable.stop();
        }
        runnable = new NativeBarcodeDetectionRunnable(listener, barcodeFormats);
        barcodeDetectionOperational = true;
    }

    public NativeBarcodeDetectionRunnable getNativeBarcodeDetectionRunnable() {
        return runnable;
    }

    public boolean isBarcodeDetectionEnabled() {
        return barcodeDetectionEnabled;
    }

    public boolean isBarcodeDetectionOperational() {
        return barcodeDetectionOperational;
    }

    /**
     * Acts only when a runnable exists and detection was ever enabled, stopping the runnable and
     * logging a debug message; no new runnable is created here.
     */
    public void restartBarcodeDetection() {
        if (runnable != null) {
            if (barcodeDetectionOperational) {
                runnable.stop();
                FS.log_d(NativeBarcodeDetector.class.getSimpleName(), "starting new barcode runnable after in background");
            }
        }
    }
}
