package example;

import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.os.Looper;
import android.webkit.WebView;

import io.anyline2.model.ALRect;
import io.anyline2.viewplugin.ScanViewPlugin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

/**
 * Hosts ScanExampleActivity under Robolectric, in portrait, on a back camera mounted at 90 degrees
 * whose 640x480 preview frames show the image file named by the system property "image" in the
 * cutout on the screen. Frames go in for up to five seconds or until the screen closes; the engine
 * drops those that come while it is busy.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "port")
public class ScanExampleHost {

    private static final int WIDTH = 640;
    private static final int HEIGHT = 480;

    @Test
    public void scanImage() throws Exception {
        String path = System.getProperty("image");
        if (path == null) throw new IllegalArgumentException("give the image file: -Dimage=FILE");
        BufferedImage image = ImageIO.read(new File(path));
        if (image == null) throw new IllegalArgumentException("not a PNG or JPEG image: " + path);

        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
        ActivityController<ScanExampleActivity> controller = Robolectric.buildActivity(ScanExampleActivity.class).setup();
        ScanExampleActivity activity = controller.get();
        // The page of the scan view's overlay has loaded, as a device's WebView would report.
        for (int i = 0; i < activity.scanView.getCameraView().getChildCount(); i++) {
            if (activity.scanView.getCameraView().getChildAt(i) instanceof WebView webView) {
                shadowOf(webView).performSuccessfulPageLoadClientCallbacks();
            }
        }
        byte[] frame = nv21(image, ((ScanViewPlugin) activity.scanView.getScanViewPlugin()).getROI());
        Camera camera = ReflectionHelpers.getField(activity.scanView.getCameraView().cameraController, "camera");

        long end = System.nanoTime() + Duration.ofSeconds(5).toNanos();
        while (!activity.isFinishing() && System.nanoTime() < end) {
            shadowOf(camera).invokePreviewCallback(frame);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        controller.pause().stop().destroy();
    }

    /**
     * A white frame with the image scaled to 9/10 of the region the plugin reads (the cutout on the
     * frame as the screen shows it, turned 90 degrees clockwise), centred on it, as NV21 in the
     * sensor's orientation: grey luma and neutral chroma.
     */
    private static byte[] nv21(BufferedImage image, ALRect roi) {
        BufferedImage grey = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_BYTE_GRAY);
        Graphics2D g = grey.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, WIDTH, HEIGHT);
        g.translate(0, HEIGHT);
        g.rotate(-Math.PI / 2);
        double scale = 0.9 * Math.min((double) roi.width / image.getWidth(), (double) roi.height / image.getHeight());
        int w = (int) (image.getWidth() * scale);
        int h = (int) (image.getHeight() * scale);
        g.drawImage(image, roi.x + (roi.width - w) / 2, roi.y + (roi.height - h) / 2, w, h, null);
        g.dispose();
        byte[] frame = new byte[WIDTH * HEIGHT * 3 / 2];
        grey.getRaster().getDataElements(0, 0, WIDTH, HEIGHT, frame);
        Arrays.fill(frame, WIDTH * HEIGHT, frame.length, (byte) 128);
        return frame;
    }
}
