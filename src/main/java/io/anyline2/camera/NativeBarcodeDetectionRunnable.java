/*
 * Runs the barcode detector on one frame at a time on its own worker thread. processImage hands a
 * frame over and sets isProcessing until the detector has answered; callers skip frames while it
 * is set. The listener gets the barcodes of the wanted formats (all of them for a null or empty
 * list, or one holding ALL) with their frame, or the failure's message. After stop, frames are
 * ignored and a detection still running reports nothing.
 */
package io.anyline2.camera;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import io.anyline.models.AnylineYuvImage;
import io.anyline.plugin.barcode.BarcodeFormat;
import io.anyline2.Mapper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NativeBarcodeDetectionRunnable implements Runnable {

    public volatile boolean isProcessing = false;

    private final NativeBarcodeResultListener listener;
    private final List<BarcodeFormat> barcodeFormats;
    private final Mapper<Integer, BarcodeFormat> barcodeFormatMapper = NativeBarcodeFormatToAnylineBarcodeFormatMapper.getInstance();
    private final BarcodeScanner scanner = BarcodeScanning.getClient();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private volatile boolean stopped = false;
    private AnylineYuvImage image;

    public NativeBarcodeDetectionRunnable(NativeBarcodeResultListener listener, List<BarcodeFormat> barcodeFormats) {
        this.listener = listener;
        this.barcodeFormats = barcodeFormats;
    }

    public synchronized void processImage(AnylineYuvImage image) {
        if (stopped || isProcessing) return;
        isProcessing = true;
        this.image = image;
        executor.execute(this);
    }

    @Override
    public void run() {
        AnylineYuvImage frame = image;
        InputImage inputImage = InputImage.fromByteArray(frame.getData(), frame.getOriginalWidth(),
                frame.getOriginalHeight(), 0, InputImage.IMAGE_FORMAT_NV21);
        scanner.process(inputImage)
                .addOnSuccessListener(barcodes -> {
                    if (!stopped) listener.onSuccess(frame, wanted(barcodes));
                    isProcessing = false;
                })
                .addOnFailureListener(exception -> {
                    if (!stopped) listener.onFailure(exception.getMessage());
                    isProcessing = false;
                });
    }

    private List<Barcode> wanted(List<Barcode> barcodes) {
        if (barcodeFormats == null || barcodeFormats.isEmpty() || barcodeFormats.contains(BarcodeFormat.ALL)) {
            return barcodes;
        }
        List<Barcode> wanted = new ArrayList<>();
        for (Barcode barcode : barcodes) {
            if (barcodeFormats.contains(barcodeFormatMapper.map(barcode.getFormat()))) {
                wanted.add(barcode);
            }
        }
        return wanted;
    }

    public synchronized void stop() {
        stopped = true;
        executor.shutdown();
    }
}
