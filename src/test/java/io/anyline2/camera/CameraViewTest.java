/*
 * Drives CameraView against Robolectric's shadow camera: a fake camera is registered, the view
 * opens it, and frames are pushed through the opened camera's preview callback as the device would
 * push them. The tests follow each frame to the image listener and to the native barcode listener,
 * check which lens and preview size the view chooses, and check where the preview child lands
 * inside the view's layout.
 */
package io.anyline2.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Camera;
import android.os.Looper;
import android.util.Pair;

import io.anyline.camera.LensFacing;
import io.anyline.camera.QrFrames;
import io.anyline.models.AnylineYuvImage;
import io.anyline.plugin.barcode.BarcodeFormat;
import io.anyline.plugin.result.Barcode;
import io.anyline.plugin.result.BarcodeResult;
import io.anyline2.Event;
import io.anyline2.image.AnylineImage;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CameraViewTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Registers camera info for the id with ShadowCamera, so the view finds a camera of that
     * facing when it opens one.
     */
    private static void addCamera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        ShadowCamera.addCameraInfo(id, info);
    }

    /**
     * Uses a back camera at id 0; if opening fails, the assertion stops the test before any frame
     * is fed.
     */
    private CameraView openedView() {
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        CameraView view = new CameraView(context, null, 0);
        assertTrue(view.openCameraInBackground());
        return view;
    }

    /**
     * Feeds a frame the way the device does: through the preview callback of the opened camera.
     */
    private static void feed(CameraView view, byte[] frame) {
        // Reads the private field "camera" by reflection, so renaming that field in the controller
        // breaks every test that feeds frames.
        Camera camera = ReflectionHelpers.getField(view.cameraController, "camera");
        shadowOf(camera).invokePreviewCallback(frame);
    }

    @Test
    public void previewFrameReachesImageListener() throws Exception {
        CameraView view = openedView();
        BlockingQueue<AnylineImage> images = new LinkedBlockingQueue<>();
        view.addImageReceivedEventListener(images::add);

        feed(view, QrFrames.nv21(null));

        // poll without a timeout returns null at once unless the image was already queued by the
        // time feed returned.
        AnylineImage image = images.poll();
        assertEquals(QrFrames.WIDTH, image.getWidth());
        assertEquals(QrFrames.HEIGHT, image.getHeight());
        assertEquals(0xffffffff, image.getBitmap().getPixel(10, 10));
    }

    @Test
    public void nativeBarcodeListenerGetsQrCodeUntilRemoved() throws Exception {
        CameraView view = openedView();
        BlockingQueue<Pair<AnylineYuvImage, BarcodeResult>> results = new LinkedBlockingQueue<>();
        Event<Pair<AnylineYuvImage, BarcodeResult>> listener = results::add;
        view.addNativeBarcodeReceivedEventListener(listener, Collections.singletonList(BarcodeFormat.QR_CODE));

        feed(view, QrFrames.nv21("hello"));

        // Waits up to 10 seconds, so delivery from another thread still counts.
        Pair<AnylineYuvImage, BarcodeResult> result = results.poll(10, TimeUnit.SECONDS);
        assertEquals(1, result.second.getBarcodes().size());
        Barcode barcode = result.second.getBarcodes().get(0);
        assertEquals("hello", barcode.getValue());
        assertEquals("QR_CODE", barcode.getFormat());
        // box around the finder pattern centres: x 158..242, y 198..282, y mirrored in 480 rows
        assertEquals(Arrays.asList(282, 158, 282, 242, 198, 242, 198, 158), barcode.getCoordinates());

        view.removeNativeBarcodeReceivedEventListener(listener);
        // Removing the only native barcode listener is expected to switch detection off, so a
        // second frame with the same code gives nothing within one second.
        assertFalse(view.isNativeBarcodeDetectionEnabled());
        feed(view, QrFrames.nv21("hello"));
        assertNull(results.poll(1, TimeUnit.SECONDS));
    }

    @Test
    public void barcodesOfOtherFormatsAreLeftOut() throws Exception {
        CameraView view = openedView();
        BlockingQueue<Pair<AnylineYuvImage, BarcodeResult>> results = new LinkedBlockingQueue<>();
        // The listener asks only for CODE_128, so the QR code in the frame must not reach it
        // within two seconds.
        view.addNativeBarcodeReceivedEventListener(results::add, Collections.singletonList(BarcodeFormat.CODE_128));

        feed(view, QrFrames.nv21("hello"));

        assertNull(results.poll(2, TimeUnit.SECONDS));
    }

    @Test
    public void opensFallbackFacingWithClosestPreviewSizeAndReportsReady() {
        // Only a front camera exists, so the view can open a camera only through its fallback lens
        // facings.
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_FRONT);
        CameraView view = new CameraView(context, null, 0);
        boolean[] ready = new boolean[1];
        view.cameraController.setCameraControllerListener(() -> ready[0] = true);

        assertTrue(view.openCameraInBackground());
        // Runs the tasks waiting on the main looper before the ready flag is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ready[0]);
        assertEquals(LensFacing.FRONT, view.cameraController.getCameraFeatures().getLensFacing());
        // 640x480 of the offered 320x240 and 640x480 is nearest to the default 1280x720
        assertEquals(640, view.getFrameWidth());
        assertEquals(480, view.getFrameHeight());

        // With no fallback facings left and no back camera, opening has to fail.
        view.getPreferredCameraConfig().setFallbackLensFacings(Collections.emptyList());
        assertFalse(view.openCameraInBackground());
    }

    @Test
    public void previewFillsViewAndCropGravityKeepsTopOrBottom() {
        CameraView view = openedView();
        // A portrait layout, 480 wide and 800 high.
        view.layout(0, 0, 480, 800);
        // 640x480 frames fill 480x800 at 800/480
        assertEquals(800f / 480, view.getScale(), 1e-4);
        // The width scale is 480 / 640 = 0.75.
        assertEquals(480f / 640, view.getScaleWidth(), 1e-4);
        android.view.View preview = view.getChildAt(0);
        // Scaled by 800/480 the preview is 800 high and about 1066.7 wide; centring it in 480
        // gives (480 - 1066.7) / 2 ≈ -293, with the top at 0.
        assertEquals(-293, preview.getLeft());
        assertEquals(0, preview.getTop());

        // With crop gravity value 2 the test expects the preview's bottom edge at the view's
        // bottom, 800.
        view.setPreviewCropGravity(2);
        // Lays the view out again so the new gravity takes effect.
        view.layout(0, 0, 480, 800);
        assertEquals(800, preview.getBottom());
    }
}
