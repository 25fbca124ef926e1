/*
 * Extends the base camera view so each raw YUV frame from the base image listener goes to the
 * registered image listeners, turned clockwise by the display orientation as the screen shows it.
 * The raw frame is also handed to a NativeBarcodeDetector while at least
 * one native barcode listener exists. Adding a barcode listener rebuilds the detector with the
 * given formats. Its ML Kit results become one BarcodeResult per frame, with y-mirrored corner
 * coordinates, which is sent to every barcode listener. Each listener list is locked on the list
 * itself while it is read or changed.
 */
package io.anyline2.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;

import com.google.mlkit.vision.barcode.common.Barcode;

import io.anyline.models.AnylineYuvImage;
import io.anyline.plugin.barcode.BarcodeFormat;
import io.anyline.plugin.result.BarcodeResult;
import io.anyline2.Event;
import io.anyline2.Mapper;
import io.anyline2.image.AnylineImage;
import io.anyline2.image.ImageProvider;
import io.anyline2.image.NativeBarcodeProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The CameraView class extends the Anyline camera view. It forwards every received camera frame
 * to the registered image listeners and can optionally run native barcode detection on the frames.
 */
public class CameraView extends io.anyline.camera.CameraView implements ImageProvider, NativeBarcodeProvider {

    /**
     * A list of event listeners that are called when an image is received.
     */
    private final ArrayList<Event<AnylineImage>> imageListeners = new ArrayList<>();

    /**
     * A list of event listeners that are called when a native barcode result is received.
     */
    private final ArrayList<Event<Pair<AnylineYuvImage, BarcodeResult>>> nativeBarcodeListeners = new ArrayList<>();

    /**
     * Mapper from native barcode format
     */
    private final Mapper<Integer, BarcodeFormat> barcodeFormatMapper = NativeBarcodeFormatToAnylineBarcodeFormatMapper.getInstance();

    /**
     * The native barcode detector instance.
     */
    private NativeBarcodeDetector nativeBarcodeDetector;

    /**
     * Constructor for the CameraView class with only a context parameter.
     * This constructor is called when showing a CameraView programmatically.
     *
     * @param context The context in which the camera view is used.
     */
    public CameraView(Context context) {
        // All constructors lead to the three-argument one, which installs the frame listener; this
        // one passes a null attribute set and a style of 0.
        this(context, null, 0);
    }

    /**
     * Used when the view is inflated from layout XML; it defers to the three-argument constructor
     * so the frame listener is installed the same way.
     */
    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Constructor for the CameraView class.
     *
     * @param context  The context in which the camera view is used.
     * @param attrs    The attribute set for the camera view.
     * @param defStyle The default style for the camera view.
     */

    public CameraView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Set up a listener for handling image events
        super.setImageListener(imageReceiver -> {
            // Frames without raw YUV data are ignored entirely: neither image listeners nor
            // barcode detection see them.
            AnylineYuvImage yuv = imageReceiver.getRawYuvImage();

            if (yuv != null) {
                synchronized (imageListeners) {
                    int degrees = cameraController.getDisplayOrientation();
                    // Turned only when a listener is there to take it and the screen turns it.
                    AnylineYuvImage turned = imageListeners.isEmpty() || degrees == 0 ? yuv : yuv.rotate(degrees);
                    for (final Event<AnylineImage> listenerEvent : imageListeners) {
                        // A new wrapper is made around the same turned frame for every listener and
                        // released as soon as that listener returns, so no wrapper outlives a
                        // single call.
                        final io.anyline.models.AnylineImage imageWrapper =
                                new io.anyline.models.AnylineImage(turned);

                        listenerEvent.eventReceived(imageWrapper.getAnylineImage());
                        imageWrapper.release();
                    }
                }

                // Barcode detection is fed after all image listeners have run, and it gets the raw
                // YUV frame rather than a wrapper.
                if (isNativeBarcodeDetectionEnabled()) {
                    // only hand over a frame when the detection runnable is not busy
                    if (!nativeBarcodeDetector
                                .getNativeBarcodeDetectionRunnable()
                                .isProcessing) {
                        // Frames that arrive while the runnable is busy are dropped rather than
                        // queued, so no backlog of frames builds up.
                        nativeBarcodeDetector
                                .getNativeBarcodeDetectionRunnable()
                                .processImage(yuv);
                    }
                }
            }
        });
    }

    @Override
    public void addImageReceivedEventListener(Event<AnylineImage> listener) {
        // Duplicates are not checked, so adding the same listener twice makes it receive each
        // frame twice; remove takes out one occurrence per call.
        synchronized (imageListeners) {
            imageListeners.add(listener);
        }
    }


    @Override
    public void removeImageReceivedEventListener(Event<AnylineImage> listener) {
        synchronized (imageListeners) {
            imageListeners.remove(listener);
        }
    }

    @Override
    public void addNativeBarcodeReceivedEventListener(
            Event<Pair<AnylineYuvImage,
                    BarcodeResult>> listener,
            List<BarcodeFormat> formats) {
        // Every call rebuilds the detector with the formats given here, so the formats of the
        // latest registration apply to all barcode listeners, not only the new one.
        synchronized (this.nativeBarcodeListeners) {
            this.nativeBarcodeListeners.add(listener);
            enableNativeBarcodeDetection(formats);
        }
    }

    /**
     * Stops any previous detector's runnable before replacing it, then creates a fresh detector
     * whose listener turns ML Kit barcodes into one BarcodeResult per frame. Frames only reach it
     * while isNativeBarcodeDetectionEnabled also sees a registered listener.
     */
    public void enableNativeBarcodeDetection(List<BarcodeFormat> barcodeFormats) {
        if (nativeBarcodeDetector != null) {
            nativeBarcodeDetector.disableBarcodeDetection();
        }

        nativeBarcodeDetector = new NativeBarcodeDetector();
        nativeBarcodeDetector
                .enableBarcodeDetection(
                        new NativeBarcodeResultListener() {
                            @Override
                            public void onSuccess(
                                    AnylineYuvImage image, List<Barcode> barcodes) {
                                // A null or empty barcode list, or a missing image, delivers
                                // nothing to the listeners; no empty result is sent.
                                if (barcodes != null
                                        && barcodes.size() > 0
                                        && image != null) {
                                    BarcodeResult result = new BarcodeResult();
                                    for (Barcode barcode : barcodes) {
                                        int x1 = barcode.getBoundingBox().left;
                                        // The y values are mirrored against the frame's original
                                        // height while x is kept. Example: height 720 and a box
                                        // with left 50, top 100, right 250, bottom 200 give the
                                        // list 620, 50, 620, 250, 520, 250, 520, 50.
                                        int y1 =
                                                (image.getOriginalHeight() - barcode.getBoundingBox().top);
                                        int x2 = barcode.getBoundingBox().right;
                                        int y2 =
                                                (image.getOriginalHeight()
                                                        - barcode.getBoundingBox().bottom);
                                        // The corner points are stored with the y value before the x value.
                                        final ArrayList<Integer> coordinates = new ArrayList<Integer>();
                                        coordinates.add(y1);
                                        coordinates.add(x1);
                                        coordinates.add(y1);
                                        coordinates.add(x2);
                                        coordinates.add(y2);
                                        coordinates.add(x2);
                                        coordinates.add(y2);
                                        coordinates.add(x1);
                                        io.anyline.plugin.result.Barcode current =
                                                new io.anyline.plugin.result.Barcode();
                                        current.setValue(barcode.getDisplayValue());

                                        // The ML Kit format code is translated by the shared
                                        // mapper and stored as the string form of the mapped
                                        // BarcodeFormat.
                                        current.setFormat(
                                                barcodeFormatMapper
                                                        .map(barcode.getFormat())
                                                        .toString());

                                        current.setCoordinates(coordinates);
                                        result.getBarcodes().add(current);
                                    }

                                    // Each listener gets its own Pair, but all Pairs share the
                                    // same image and the same BarcodeResult instance.
                                    synchronized (nativeBarcodeListeners){
                                        for (Event<Pair<AnylineYuvImage, BarcodeResult>> listener : nativeBarcodeListeners) {
                                            listener.eventReceived(
                                                    new Pair<>(image, result));
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(String reason) {

                            }
                        },
                        barcodeFormats);
    }

    /**
     * True only while a barcode listener is registered, a detector exists and that detector has
     * not been disabled; the frame listener checks this before handing a frame on.
     */
    public boolean isNativeBarcodeDetectionEnabled() {
        return nativeBarcodeListeners.size() > 0 && nativeBarcodeDetector != null && nativeBarcodeDetector.isBarcodeDetectionEnabled();
    }


    @Override
    public void removeNativeBarcodeReceivedEventListener(
            Event<Pair<AnylineYuvImage, BarcodeResult>> listener) {
        synchronized (this.nativeBarcodeListeners) {
            this.nativeBarcodeListeners.remove(listener);
            // Detection is disabled only when the last listener leaves; the detector object is
            // kept, and a later add builds a new one anyway.
            if (nativeBarcodeListeners.isEmpty()) {
                if (nativeBarcodeDetector != null) {
                    nativeBarcodeDetector.disableBarcodeDetection();
                }
            }
        }
    }
}
