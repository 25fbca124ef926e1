/*
 * Drives the v1 camera helpers on frames built in memory. NativeBarcodeDetector is fed a QR frame
 * and must report its text and format to the listener. ImageReceiver must refuse requests until it
 * holds a frame, then return the frame's used area whole or as a transposed crop.
 */
package io.anyline.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.Rect;

import com.google.mlkit.vision.barcode.common.Barcode;

import io.anyline.models.AnylineYuvImage;
import io.anyline.plugin.barcode.BarcodeFormat;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The v1 camera helpers: native barcode detection and the image receiver.
 */
@RunWith(RobolectricTestRunner.class)
public class V1CameraTest {

    @Test
    public void v1DetectorReportsBarcodeOfFrame() throws Exception {
        // The listener may be called from the detection thread, so results pass through a blocking
        // queue that the test waits on.
        BlockingQueue<List<Barcode>> found = new LinkedBlockingQueue<>();
        NativeBarcodeDetector detector = new NativeBarcodeDetector();
        detector.enableBarcodeDetection(new NativeBarcodeResultListener() {
            @Override
            public void onSuccess(List<Barcode> barcodes) {
                found.add(barcodes);
            }

            @Override
            public void onFailure(String errorMessage) {
            }
        }, Collections.singletonList(BarcodeFormat.QR_CODE));

        // Both size pairs are 640x480, so the whole frame is in use.
        detector.getNativeBarcodeDetectionThread().processImage(new AnylineYuvImage(
                QrFrames.nv21("v1"), QrFrames.WIDTH, QrFrames.HEIGHT, QrFrames.WIDTH, QrFrames.HEIGHT));

        // poll gives null after 10 seconds without a result, and the size check then fails with a
        // NullPointerException.
        List<Barcode> barcodes = found.poll(10, TimeUnit.SECONDS);
        assertEquals(1, barcodes.size());
        assertEquals("v1", barcodes.get(0).getDisplayValue());
        assertEquals(Barcode.FORMAT_QR_CODE, barcodes.get(0).getFormat());
    }

    @Test
    public void imageReceiverCropsFrameAndThrowsBeforeOne() {
        ImageReceiver receiver = new ImageReceiver();
        // Both overloads throw IllegalStateException until setRawYuvImage has given the receiver a
        // frame.
        assertThrows(IllegalStateException.class, () -> receiver.getYuvImage(false));
        assertThrows(IllegalStateException.class, () -> receiver.getYuvImage(new Rect(0, 0, 2, 2), false));

        // an 8x6 frame whose luma is its pixel index, of which the upper left 6x4 is in use
        byte[] frame = new byte[8 * 6 * 3 / 2];
        for (int i = 0; i < 48; i++) frame[i] = (byte) i;
        receiver.setRawYuvImage(new AnylineYuvImage(frame, 8, 6, 6, 4));

        // Uncropped, the image reports the 6x4 used size; data index 11 is row 1, column 5, and
        // holds 13, the pixel at row 1, column 5 of the 8-wide frame, so rows are cut from the
        // wider frame rows.
        AnylineYuvImage whole = receiver.getYuvImage(false);
        assertEquals(6, whole.getOriginalWidth());
        assertEquals(4, whole.getOriginalHeight());
        assertEquals(8 + 5, whole.getData()[6 + 5]);

        // Rect(2, 2, 6, 4) covers columns 2 to 5 and rows 2 to 3, 4x2 pixels; transposed, the
        // result is 2 wide and 4 tall, so index 2 is row 1, column 0 and index 3 is row 1, column
        // 1.
        AnylineYuvImage part = receiver.getYuvImage(new Rect(2, 2, 6, 4), true);
        assertEquals(2, part.getOriginalWidth());
        assertEquals(4, part.getOriginalHeight());
        // transposed: row 1 is the part's column 1, the frame's (3, 2) then (3, 3)
        assertEquals(2 * 8 + 3, part.getData()[2]);
        assertEquals(3 * 8 + 3, part.getData()[3]);
    }
}
