/*
 * Runs ScanPlugin with a QR barcode config on generated frames and checks which callback each
 * frame triggers: a result for a frame with a code, a skipped run for a blank frame, and nothing
 * for frames before start or after stop. Every callback writes into one queue, with a prefix
 * marking skipped runs and errors, so a test can tell the kind of event from the single item it
 * polls. The tests also check that the region of interest reads back as set, and that building an
 * OCR plugin copies its model and command files out of the assets.
 */
package io.anyline2.plugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import io.anyline.plugin.result.CropRect;
import io.anyline2.AnylineSdk;
import io.anyline2.ScanResult;
import io.anyline2.core.LicenseException;
import io.anyline2.image.AnylineImage;
import io.anyline2.model.ALRect;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScanPluginTest {

    /**
     * Restricts the barcode plugin to QR_CODE.
     */
    private static final String BARCODE_CONFIG =
            "{\"viewPluginConfig\":{\"pluginConfig\":{\"id\":\"qr\",\"barcodeConfig\":{\"barcodeFormats\":[\"QR_CODE\"]}}}}";

    private final Context context = RuntimeEnvironment.getApplication();
    private final BlockingQueue<Object> events = new LinkedBlockingQueue<>();

    /**
     * The scan plugin reads the context that AnylineSdk.init registers before its licence check,
     * which refuses every key.
     */
    @Before
    public void registerContext() {
        try {
            AnylineSdk.init("any key", context);
            fail("the licence check must refuse");
        } catch (LicenseException expected) {
        }
    }

    private ScanPlugin barcodePlugin() throws Exception {
        ScanPlugin plugin = new ScanPlugin(new JSONObject(BARCODE_CONFIG));
        plugin.resultReceived = events::add;
        // The prefixes keep skipped runs and errors apart from results in the shared queue.
        plugin.runSkippedReceived = json -> events.add("skipped " + json);
        plugin.errorReceived = json -> events.add("error " + json);
        return plugin;
    }

    /**
     * A white 300x300 frame with a QR code of the given text in its middle.
     */
    public static Bitmap frame(String text) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        if (text != null) {
            // A 160 by 160 matrix placed at (70, 70) covers 70 to 229 on both axes, centred in 300
            // with a margin of 70 on each side.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 160, 160);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    // Set modules are drawn black, and every other module is painted white again.
                    bitmap.setPixel(70 + x, 70 + y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
        }
        return bitmap;
    }

    @Test
    public void frameWithQrCodeGivesScanResult() throws Exception {
        ScanPlugin plugin = barcodePlugin();
        // The region runs from x 40 to 259 and from y 50 to 259, so it contains the whole code;
        // the cutout is expected at 220 by 210 with the crop starting at x 40.
        plugin.setRegionOfInterest(new ALRect(40, 50, 220, 210));
        plugin.start();
        plugin.processImage(new AnylineImage(frame("scan me")));

        Object event = events.poll(20, TimeUnit.SECONDS);
        assertTrue("expected a result, got " + event, event instanceof ScanResult);
        ScanResult result = (ScanResult) event;
        assertEquals("qr", result.getPluginId());
        assertEquals("scan me", result.getPluginResult().getBarcodeResult().getBarcodes().get(0).getValue());
        CropRect cropRect = result.getPluginResult().getCropRect();
        assertEquals(220, result.getCutoutImage().getWidth());
        assertEquals(210, result.getCutoutImage().getHeight());
        assertEquals(40, (int) cropRect.getX());
        plugin.stop();
    }

    @Test
    public void blankFrameIsSkipped() throws Exception {
        ScanPlugin plugin = barcodePlugin();
        plugin.start();
        plugin.processImage(new AnylineImage(frame(null)));

        Object event = events.poll(20, TimeUnit.SECONDS);
        // String.valueOf turns a timed-out null into "null", so the assertion fails with a message
        // instead of a NullPointerException.
        assertTrue("expected run skipped, got " + event, String.valueOf(event).startsWith("skipped "));
        plugin.stop();
    }

    @Test
    public void framesBeforeStartAndAfterStopGiveNothing() throws Exception {
        ScanPlugin plugin = barcodePlugin();
        // Scan info also goes to the queue, so any event at all fails the test.
        plugin.scanInfoReceived = events::add;
        plugin.processImage(new AnylineImage(frame("too early")));
        plugin.start();
        plugin.stop();
        plugin.processImage(new AnylineImage(frame("too late")));

        // One second of silence is taken as proof that neither frame was processed.
        assertNull(events.poll(1, TimeUnit.SECONDS));
    }

    @Test
    public void regionOfInterestReadsBackAsSet() throws Exception {
        ScanPlugin plugin = barcodePlugin();
        plugin.setRegionOfInterest(new ALRect(12, 34, 56, 78));

        ALRect roi = plugin.getRegionOfInterest();
        assertArrayEquals(new int[]{12, 34, 56, 78}, new int[]{roi.x, roi.y, roi.width, roi.height});
    }

    /**
     * OCR models (".any") go to the plugin's asset folder under trained_models, other files such
     * as the command file to the folder itself.
     */
    @Test
    public void ocrConfigCopiesItsModelsFromAssets() throws Exception {
        // Only the constructor runs, and the files are expected to be in place as soon as it
        // returns.
        new ScanPlugin(new JSONObject("{\"viewPluginConfig\":{\"pluginConfig\":{\"id\":\"ocr\","
                + "\"ocrConfig\":{\"models\":[\"sample.any\"],\"customCmdFile\":\"sample.ale\"}}}}"));

        // The OCR plugin's asset folder under filesDir.
        File folder = new File(context.getFilesDir(), "anyline/module_anyline_ocr");
        assertEquals("model\n", new String(Files.readAllBytes(new File(folder, "trained_models/sample.any").toPath())));
        assertEquals("commands\n", new String(Files.readAllBytes(new File(folder, "sample.ale").toPath())));
    }
}
