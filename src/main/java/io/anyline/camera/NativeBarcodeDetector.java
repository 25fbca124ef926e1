/*
 * Tracks whether barcode detection is on and owns one detection thread, built from the listener
 * and format list. Enabling stores both, stops any earlier thread and builds a new one. Disabling
 * clears only the enabled flag and stops the thread. The operational flag is never reset once
 * enabling has run.
 */
package io.anyline.camera;

import com.fullstory.FS;

import io.anyline.plugin.barcode.BarcodeFormat;

import java.util.List;

public class NativeBarcodeDetector {
    private boolean barcodeDetectionEnabled = false;
    private boolean barcodeDetectionOperational = false;

    private NativeBarcodeResultListener resultListener;
    private NativeBarcodeDetectionThread detectionThread;
    private List<BarcodeFormat> barcodeFormats;

    public void setCameraView(CameraView cameraView){
    }

    public void disableBarcodeDetection() {
        barcodeDetectionEnabled = false;
        if (detectionThread != null) {
            detectionThread.stop(); //stop detectionThread
        }
    }


    public void enableBarcodeDetection(NativeBarcodeResultListener resultListener, List<BarcodeFormat> formats) {
        barcodeDetectionEnabled = true;
        this.barcodeFormats = formats;
        this.resultListener = resultListener;
        // terminate old thread
        if (detectionThread != null) {
            detectionThread.stop();
        }
        // create new thread
        detectionThread = new NativeBarcodeDetectionThread(resultListener, formats);
        barcodeDetectionOperational = true;
    }

    public NativeBarcodeDetectionThread getNativeBarcodeDetectionThread() {
        return detectionThread;
    }

    public boolean isBarcodeDetectionEnabled() {
        return barcodeDetectionEnabled;
    }

    public boolean isBarcodeDetectionOperational() {
        return barcodeDetectionOperational;
    }

    public void restartBarcodeDetection() {
        // Stops the current thread only when one exists and enabling has run at least once. No
        // replacement thread is created here.
        if (detectionThread != null && barcodeDetectionOperational) {
            detectionThread.stop();
            FS.log_d("NativeBarcodeDetector", "starting new barcode runnable after in background");
        }
    }
}
