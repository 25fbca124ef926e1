/*
 * Runs FaceDetector on a real photo, on a blank image and on a composite of two copies of the
 * photo's face, and checks that it reports either a 300 by 300 face image or a failure reason. The
 * detector's handler and an ID scan plugin all write into one shared queue, and each test drains
 * it with a 60-second wait. The last test swaps in a scan controller provider that keeps the
 * engine callback, so it can hand the engine a result directly and see the face attached to the
 * plugin's result.
 */
package io.anyline2.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import io.anyline2.AnylineSdk;
import io.anyline2.ScanResult;
import io.anyline2.core.LicenseException;
import io.anyline2.core.PluginCallback;
import io.anyline2.di.scancontroller.ScanControllerProvider;
import io.anyline2.di.scancontroller.ScanControllerProviderImpl;
import io.anyline2.image.AnylineImage;
import io.anyline2.plugin.ScanPlugin;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Face detection on a photo of a person, astronaut.png of Debian's python3-skimage, which the
 * build fetches and names in the system property face.photo.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceDetectorTest {

    /**
     * Holds whatever arrives: an AnylineImage or a reason String from the detector, or a
     * ScanResult from the plugin.
     */
    private final BlockingQueue<Object> events = new LinkedBlockingQueue<>();
    /**
     * Set only by the provider in idPluginResultComesWithTheFace; it stays null in the other
     * tests.
     */
    private PluginCallback engineCallback;

    /**
     * The detector reads the context that AnylineSdk.init registers before its licence check,
     * which refuses every key.
     */
    @Before
    public void registerContext() {
        try {
            AnylineSdk.init("any key", RuntimeEnvironment.getApplication());
            fail("the licence check must refuse");
        } catch (LicenseException expected) {
        }
    }

    @After
    public void restoreScanControllerProvider() {
        // Clears the capturing provider that the ID plugin test installs, so it does not carry
        // over into other tests.
        ScanControllerProvider.Factory.setInstance(null);
    }

    private static Bitmap photo() {
        // decodeFile gives null when the property names no readable image, which the assertion
        // reports together with the path.
        Bitmap photo = BitmapFactory.decodeFile(System.getProperty("face.photo"));
        assertNotNull("no photo at " + System.getProperty("face.photo"), photo);
        return photo;
    }

    /**
     * Runs the detector on the bitmap: the face image, or the failure reason.
     */
    private Object detect(Bitmap bitmap) throws Exception {
        new FaceDetector(new FaceDetector.FaceDetectionResultHandler() {
            @Override
            public void onSuccess(AnylineImage image) {
                events.add(image);
            }

            @Override
            public void onFailure(String reason) {
                events.add(reason);
            }
        }).startFaceDetection(new AnylineImage(bitmap));
        // A null here means neither onSuccess nor onFailure ran within 60 seconds.
        Object event = events.poll(60, TimeUnit.SECONDS);
        assertNotNull("the detector reported nothing", event);
        return event;
    }

    private static void assert300By300(Object event) {
        assertTrue("expected a face image, got " + event, event instanceof AnylineImage);
        assertEquals(300, ((AnylineImage) event).getWidth());
        assertEquals(300, ((AnylineImage) event).getHeight());
    }

    @Test
    public void photoGivesItsFaceAt300By300() throws Exception {
        assert300By300(detect(photo()));
    }

    @Test
    public void blankImageHasNoFaces() throws Exception {
        Bitmap blank = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        // The failure reason is compared as an exact string.
        assertEquals("No faces detected", detect(blank));
    }

    /**
     * The photo's face at twice and at 1.2 times its size, each once in the photo's colours and
     * once with red and blue swapped: the face image comes from the larger copy either way.
     */
    @Test
    public void twoFacesGiveTheLargerOne() throws Exception {
        int[] face = new int[210 * 220];
        // Copies the 210 by 220 region whose top left is at (120, 20) in the photo, with a row
        // stride of 210.
        photo().getPixels(face, 0, 210, 120, 20, 210, 220);
        for (boolean largeSwapped : new boolean[]{false, true}) {
            // At scale 2 the face covers 420 by 440 from (0, 0), filling the full height; at 1.2
            // it covers 252 by 264 from (440, 80), ending at x 692 and y 344, so both fit in 700
            // by 440 without overlapping.
            Bitmap two = Bitmap.createBitmap(700, 440, Bitmap.Config.ARGB_8888);
            two.eraseColor(Color.WHITE);
            draw(two, face, 0, 0, 2f, largeSwapped);
            draw(two, face, 440, 80, 1.2f, !largeSwapped);
            Object event = detect(two);
            assert300By300(event);
            // Passing for both values of largeSwapped needs the unswapped face to have no less red
            // than blue and the swapped one less red than blue, so the colour shows which copy the
            // face image came from.
            assertEquals(largeSwapped, redLessThanBlue(((AnylineImage) event).getBitmap()));
        }
    }

    /**
     * The 210 by 220 face scaled (nearest pixel) with its top left at x, y.
     */
    private static void draw(Bitmap target, int[] face, int x, int y, float scale, boolean swapRedBlue) {
        // Rounding sets the drawn size: 220 × 1.2 = 264 rows and 210 × 1.2 = 252 columns.
        for (int row = 0; row < Math.round(220 * scale); row++) {
            for (int column = 0; column < Math.round(210 * scale); column++) {
                // Truncating row / scale picks the nearest source pixel from below; at scale 1.2,
                // row 263 maps to 219.17 and then to 219, the face's last row, so the index stays
                // inside the array.
                int argb = face[(int) (row / scale) * 210 + (int) (column / scale)];
                if (swapRedBlue) {
                    // Color.rgb rebuilds the pixel fully opaque with red and blue exchanged.
                    argb = Color.rgb(Color.blue(argb), Color.green(argb), Color.red(argb));
                }
                target.setPixel(x + column, y + row, argb);
            }
        }
    }

    private static boolean redLessThanBlue(Bitmap bitmap) {
        long red = 0, blue = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                red += Color.red(bitmap.getPixel(x, y));
                blue += Color.blue(bitmap.getPixel(x, y));
            }
        }
        return red < blue;
    }

    /**
     * An ID plugin with face detection on: the engine's result comes with the face of its cutout.
     */
    @Test
    public void idPluginResultComesWithTheFace() throws Exception {
        // Wraps the default ScanControllerProviderImpl and keeps the engine callback it is handed,
        // so the plugin still gets a working controller.
        ScanControllerProvider.Factory.setInstance((config, callback, network, assetContext) -> {
            engineCallback = callback;
            return new ScanControllerProviderImpl().provideScanController(config, callback, network, assetContext);
        });
        ScanPlugin plugin = new ScanPlugin(new JSONObject("{\"viewPluginConfig\":{\"pluginConfig\":{\"id\":\"id\","
                + "\"universalIdConfig\":{\"faceDetectionEnabled\":true}}}}"));
        plugin.resultReceived = events::add;
        plugin.start();

        Bitmap photo = photo();
        int[] pixels = new int[photo.getWidth() * photo.getHeight()];
        photo.getPixels(pixels, 0, photo.getWidth(), 0, 0, photo.getWidth(), photo.getHeight());
        // Calls the engine callback directly with the photo's pixels and a cropRect spanning the
        // whole photo, and an empty universalIdResult.
        engineCallback.onResult(new io.anyline2.core.AnylineImage(pixels, photo.getWidth(), photo.getHeight()),
                "{\"pluginID\":\"id\",\"cropRect\":{\"x\":0,\"y\":0,\"width\":" + photo.getWidth() + ",\"height\":"
                        + photo.getHeight() + "},\"universalIdResult\":{}}");

        Object event = events.poll(60, TimeUnit.SECONDS);
        assertTrue("expected a result, got " + event, event instanceof ScanResult);
        ScanResult result = (ScanResult) event;
        assertNotNull(result.getPluginResult().getUniversalIdResult());
        // The face comes attached to the scan result, not through the detector handler used by the
        // other tests.
        assert300By300(result.getFaceImage());
        plugin.stop();
    }
}
