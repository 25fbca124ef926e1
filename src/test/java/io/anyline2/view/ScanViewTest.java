/*
 * Drives a ScanView end to end under Robolectric. Each test configures it from JSON (inline, from
 * an asset or from a local project server), starts it, and pushes NV21 frames through the shadow
 * camera until a result callback or another condition fires. The checks cover the plugin id, the
 * decoded value and the delivery thread, plus side effects: beep, vibration, torch, web view
 * scripts and cutout geometry. Setup registers a back camera with torch support before the
 * ScanView is built, and two tests call the plugin's cutout math directly with fixed sizes.
 */
package io.anyline2.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.SoundPool;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;

import at.bravalia.anyline.R;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import io.anyline.camera.CameraSize;
import io.anyline.camera.QrFrames;
import io.anyline.modules.LicenseExpirationHelper;
import io.anyline.plugin.result.Barcode;
import io.anyline.util.SoundUtil;
import io.anyline2.AnylineSdk;
import io.anyline2.ScanResult;
import io.anyline2.core.AppEnvironment;
import io.anyline2.core.LicenseException;
import io.anyline2.legacy.trainer.ProjectContext;
import io.anyline2.model.ALRect;
import io.anyline2.viewplugin.ScanViewPlugin;
import io.anyline2.viewplugin.ScanViewPluginConfig;
import io.anyline2.viewplugin.ViewPluginComposite;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;
import java.util.function.BooleanSupplier;

import localapi.LocalApiServer;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

/**
 * An Activity holds a ScanView on Robolectric's camera, whose 640x480 preview frames go in
 * through the preview callback. Landscape keeps the frames' QR code inside the visible part.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class ScanViewTest {

    private Activity activity;
    private ScanView scanView;

    /**
     * Builds a view plugin config that reads only QR codes. viewPluginExtras is spliced in before
     * the last two braces, so it lands inside viewPluginConfig and must be empty or start with a
     * comma. Tests that need top-level members instead replace the leading brace. Example: id "a"
     * with "" gives
     * {"viewPluginConfig":{"pluginConfig":{"id":"a","barcodeConfig":{"barcodeFormats":["QR_CODE"]}}}}.
     */
    private static String qrPlugin(String id, String viewPluginExtras) {
        return "{\"viewPluginConfig\":{\"pluginConfig\":{\"id\":\"" + id + "\",\"barcodeConfig\":{\"barcodeFormats\":[\"QR_CODE\"]}}"
                + viewPluginExtras + "}}";
    }

    /**
     * Scanning begins behind the licence check, which refuses every key; the camera has a torch.
     */
    @Before
    public void openScanView() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        try {
            // Init must throw here; the catch swallows the refusal so setup carries on and builds
            // the scan view anyway.
            AnylineSdk.init("any key", activity);
            fail("the licence check must refuse");
        } catch (LicenseException expected) {
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registers camera id 0 as back-facing so that both Camera.open(0) here and the scan
        // view's own open find a camera.
        ShadowCamera.addCameraInfo(0, info);
        Camera camera = Camera.open(0);
        // Adds torch to the supported flash modes; autoFlashTurnsTheTorchOnAfterDarkFrames expects
        // FLASH_MODE_TORCH to be set later.
        shadowOf(camera.getParameters()).setSupportedFlashModes("off", "torch");
        // Released so the ScanView built next can open the camera itself.
        camera.release();

        scanView = new ScanView(activity);
        activity.setContentView(scanView);
    }

    private void idle() {
        // Runs the main-looper tasks due within the next 50 ms of its clock; results and other
        // posted work reach the test only through this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private void feed(byte[] frame) {
        // The camera is a private field of the controller, read by reflection because the preview
        // callback is registered on that very instance.
        Camera camera = ReflectionHelpers.getField(scanView.getCameraView().cameraController, "camera");
        shadowOf(camera).invokePreviewCallback(frame);
    }

    /**
     * Feeds the frame and runs the main looper until the condition holds; frames that come while
     * the engine is busy are dropped, so it is fed again each round.
     */
    private void feedUntil(byte[] frame, BooleanSupplier condition) throws InterruptedException {
        // 400 rounds with a real 50 ms sleep each give the engine at least about 20 s of wall time
        // before the test fails.
        for (int i = 0; i < 400; i++) {
            feed(frame);
            // The real sleep lets the engine's background thread work, while idle only advances
            // the looper's clock and runs what it has queued.
            Thread.sleep(50);
            idle();
            if (condition.getAsBoolean()) return;
        }
        fail("timed out");
    }

    @Test
    public void qrFrameGivesResultOnMainLooperWithBeep() throws Exception {
        scanView.init(new JSONObject(qrPlugin("qr", ",\"scanFeedbackConfig\":{\"beepOnResult\":true}")));
        idle();
        ScanViewPlugin plugin = (ScanViewPlugin) scanView.getScanViewPlugin();
        List<ScanResult> results = new ArrayList<>();
        List<Thread> threads = new ArrayList<>();
        // Also records the calling thread, so the test can tell main-looper delivery apart from a
        // call on the engine's thread.
        plugin.resultReceived = result -> {
            results.add(result);
            threads.add(Thread.currentThread());
        };
        scanView.start();

        feedUntil(QrFrames.nv21("scan view"), () -> !results.isEmpty());

        assertEquals("qr", results.get(0).getPluginId());
        assertEquals("scan view", results.get(0).getPluginResult().getBarcodeResult().getBarcodes().get(0).getValue());
        assertSame(Looper.getMainLooper().getThread(), threads.get(0));
        // The beep is checked through the SoundPool inside the plugin's SoundUtil, both reached by
        // reflection, against the beep file's path under the cache directory.
        SoundUtil soundUtil = ReflectionHelpers.getField(plugin, "soundUtil");
        SoundPool soundPool = ReflectionHelpers.getField(soundUtil, "soundPool");
        assertTrue(shadowOf(soundPool).wasPathPlayed(new File(activity.getCacheDir(), "anyline/sounds/beep.wav").getPath()));
    }

    @Test
    public void pluginBuiltFromScanViewPluginConfigReadsTheBarcode() throws Exception {
        JSONObject json = new JSONObject(qrPlugin("from-config", ""));
        // Instead of init, the view config is built from the whole JSON and the plugin from its
        // viewPluginConfig member alone, then attached; the test expects both paths to decode
        // alike.
        scanView.setScanViewConfig(new ScanViewConfig(activity, json));
        ScanViewPlugin plugin = new ScanViewPlugin(new ScanViewPluginConfig(json.getJSONObject("viewPluginConfig")));
        scanView.setScanViewPlugin(plugin);
        idle();
        List<ScanResult> results = new ArrayList<>();
        plugin.resultReceived = results::add;
        scanView.start();

        feedUntil(QrFrames.nv21("from config"), () -> !results.isEmpty());

        assertEquals("from config", results.get(0).getPluginResult().getBarcodeResult().getBarcodes().get(0).getValue());
    }

    @Test
    public void vibrateOnResultWithoutBeepVibrates() throws Exception {
        scanView.init(new JSONObject(qrPlugin("qr", ",\"scanFeedbackConfig\":{\"vibrateOnResult\":true}")));
        idle();
        List<ScanResult> results = new ArrayList<>();
        ((ScanViewPlugin) scanView.getScanViewPlugin()).resultReceived = results::add;
        scanView.start();

        feedUntil(QrFrames.nv21("vibrate"), () -> !results.isEmpty());

        // Expects a 200 ms vibration from vibrateOnResult alone, with no beep configured.
        assertEquals(200, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    /**
     * With native barcode scanning formats, a barcode plugin gets its frames' barcodes from the
     * camera view's native detection instead of the engine.
     */
    @Test
    public void nativeBarcodeScanningFormatsGiveTheBarcodeAsResult() throws Exception {
        // The regex puts an options member at the top level, beside viewPluginConfig, where
        // qrPlugin's extras cannot reach.
        scanView.init(new JSONObject(qrPlugin("native", "").replaceFirst("^\\{",
                "{\"options\":{\"nativeBarcodeScanningFormats\":[\"QR_CODE\"]},")));
        idle();
        List<ScanResult> results = new ArrayList<>();
        ((ScanViewPlugin) scanView.getScanViewPlugin()).resultReceived = results::add;
        scanView.start();

        feedUntil(QrFrames.nv21("native"), () -> !results.isEmpty());

        // Checked after the result arrives, so it confirms native detection was on while that
        // frame was read.
        assertTrue(scanView.getCameraView().isNativeBarcodeDetectionEnabled());
        assertEquals("native", results.get(0).getPluginId());
        Barcode barcode = results.get(0).getPluginResult().getBarcodeResult().getBarcodes().get(0);
        assertEquals("native", barcode.getValue());
        assertEquals("QR_CODE", barcode.getFormat());
    }

    /**
     * Portrait on a back camera mounted at 90 degrees, which init opens again: the screen shows the
     * 640x480 frames turned clockwise, so a barcode across the middle of the screen, inside the
     * wide cutout, lies as a tall strip in the camera's frames.
     */
    @Test
    @Config(qualifiers = "port")
    public void portraitBackCameraAt90ReadsTheBarcodeShownInTheCutout() throws Exception {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        // Overrides the setup's info for id 0, adding the 90-degree mount that init's reopen picks
        // up.
        ShadowCamera.addCameraInfo(0, info);
        // The cutout is centred, 3 wide to 1 high, and at most 90% of the view's width; replace
        // switches the format to CODE_128 for the one-dimensional code drawn below.
        scanView.init(new JSONObject(qrPlugin("bar", ",\"cutoutConfig\":{\"alignment\":\"center\","
                + "\"ratioFromSize\":{\"width\":3,\"height\":1},\"maxWidthPercent\":\"90%\"}").replace("QR_CODE", "CODE_128")));
        idle();
        List<ScanResult> results = new ArrayList<>();
        ((ScanViewPlugin) scanView.getScanViewPlugin()).resultReceived = results::add;
        scanView.start();
        byte[] frame = QrFrames.nv21(null);
        // The code is 360 modules wide and 80 high, so on screen it spans x 60 to 419 and y 280 to
        // 359 of the 480x640 portrait picture.
        BitMatrix matrix = new Code128Writer().encode("portrait", BarcodeFormat.CODE_128, 360, 80);
        // Screen point (60 + x, 280 + y) goes to frame row HEIGHT - 1 - (60 + x) and column 280 +
        // y, the turn that undoes the clockwise display. Only luma bytes are written, as 0 for
        // dark modules. Example with WIDTH 640 and HEIGHT 480: module (0, 0) lands at row 419,
        // column 280, byte 419 * 640 + 280 = 268440.
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                // at (60 + x, 280 + y) of the 480x640 frame the screen shows
                if (matrix.get(x, y)) frame[(QrFrames.HEIGHT - 61 - x) * QrFrames.WIDTH + 280 + y] = 0;
            }
        }

        feedUntil(frame, () -> !results.isEmpty());

        assertEquals("portrait", results.get(0).getPluginResult().getBarcodeResult().getBarcodes().get(0).getValue());
    }

    /**
     * Returns the last AnylineWebView among the camera view's direct children, or null when there
     * is none.
     */
    private AnylineWebView webView() {
        AnylineWebView webView = null;
        for (int i = 0; i < scanView.getCameraView().getChildCount(); i++) {
            View child = scanView.getCameraView().getChildAt(i);
            if (child instanceof AnylineWebView) webView = (AnylineWebView) child;
        }
        return webView;
    }

    @Test
    public void webViewGetsSetupCutoutsOfTheConfiguredCutout() throws Exception {
        // Top alignment, a 400 width at 2:1, and a green stroke given with a leading '#'.
        scanView.init(new JSONObject(qrPlugin("qr", ",\"cutoutConfig\":{\"alignment\":\"top\",\"width\":400,"
                + "\"ratioFromSize\":{\"width\":2,\"height\":1},\"strokeColor\":\"#00FF00\"}")));
        idle();
        AnylineWebView webView = webView();
        // After init the web view has only loaded PAGE; it gets no setup script until the
        // simulated page load below.
        assertEquals(AnylineWebView.PAGE, shadowOf(webView).getLastLoadedUrl());

        shadowOf(webView).performSuccessfulPageLoadClientCallbacks();

        // The expected script is built from the plugin's own computed rect, so the test checks
        // what is sent rather than fixed pixel values; top alignment pins the top to 0.
        Rect cutout = ((ScanViewPlugin) scanView.getScanViewPlugin()).getCutoutRect().rectOnVisibleView;
        assertEquals(0, cutout.top);
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("publish('setupCutouts', [{id:'qr',visible:true, "));
        assertTrue(script, script.contains("rect:{bottom:" + cutout.bottom + ",top:0,left:" + cutout.left + ",right:" + cutout.right + "}"));
        // The '#' of the configured colour is gone in the script.
        assertTrue(script, script.contains("strokeColor: '00FF00'"));
        // setupMask comes last, with outer colour 000000 and alpha 0.0.
        assertTrue(script, script.endsWith("publish('setupMask', {outerColor:'000000',outerAlpha:0.0});"));
    }

    @Test
    public void animatedRectStyleAddsFeedbackViewInsteadOfWebView() throws Exception {
        // With animated_rect, the feedback view is a direct child of the scan view, while a web
        // view would sit inside the camera view; both places are checked.
        scanView.init(new JSONObject(qrPlugin("qr", ",\"scanFeedbackConfig\":{\"style\":\"animated_rect\"}")));
        idle();

        boolean feedbackView = false;
        for (int i = 0; i < scanView.getChildCount(); i++) {
            feedbackView |= scanView.getChildAt(i) instanceof AnylineFeedbackView;
        }
        assertTrue(feedbackView);
        for (int i = 0; i < scanView.getCameraView().getChildCount(); i++) {
            assertFalse(scanView.getCameraView().getChildAt(i) instanceof AnylineWebView);
        }
    }

    @Test
    public void initFromAssetPathReadsTheConfig() {
        // Reads qr_scan_view.json from the test assets; the test asserts without idling, so this
        // init builds the plugin before it returns.
        scanView.init("qr_scan_view.json");

        ScanViewPlugin plugin = (ScanViewPlugin) scanView.getScanViewPlugin();
        assertEquals("qr-from-assets", plugin.id());
        // The width of 300 comes from the asset's cutoutConfig.
        assertEquals(300, plugin.scanViewPluginConfig.cutoutConfig.width);
    }

    @Test
    public void sequentialCompositeStartsTheNextChildAfterEachResult() throws Exception {
        // A sequential composite over two QR plugins, first and second, each built by qrPlugin.
        scanView.init(new JSONObject("{\"viewPluginCompositeConfig\":{\"id\":\"both\",\"processingMode\":\"sequential\","
                + "\"viewPlugins\":[" + qrPlugin("first", "") + "," + qrPlugin("second", "") + "]}}"));
        idle();
        ViewPluginComposite composite = (ViewPluginComposite) scanView.getScanViewPlugin();
        List<ScanResult> all = new ArrayList<>();
        // resultsReceived takes a list, and the test expects it to receive both children's results
        // together only once the last child has one.
        composite.resultsReceived = all::addAll;
        scanView.start();
        ScanViewPlugin first = composite.getChildren().get(0);
        ScanViewPlugin second = composite.getChildren().get(1);
        assertFalse(second.isStarted());

        // The first QR result must start the second child and stop the first, while nothing has
        // reached the composite's callback yet.
        feedUntil(QrFrames.nv21("one"), second::isStarted);
        assertFalse(first.isStarted());
        assertTrue(all.isEmpty());

        // The second frame carries different text; the list then holds the results in child order.
        feedUntil(QrFrames.nv21("two"), () -> !all.isEmpty());
        assertEquals("first", all.get(0).getPluginId());
        assertEquals("second", all.get(1).getPluginId());
        idle();
        // The idle above lets the hide script run; after the last result the remaining cutout is
        // published as not visible.
        String script = shadowOf(webView()).getLastEvaluatedJavascript();
        assertEquals("the last cutout hides with the last result", "publish('setupCutouts', [{id:'second',visible: false,},]);", script);
    }

    @Test
    public void cameraConfigOfTheJsonOpensTheCameraWithItsPreviewSize() throws Exception {
        // Before init the camera previews at 640 wide, so the 320x240 asserted below can only come
        // from the JSON's cameraConfig.
        assertEquals(640, scanView.getCameraView().cameraController.getCameraFeatures().getPreviewSize().getWidth());
        scanView.init(new JSONObject(qrPlugin("qr", "").replaceFirst("^\\{",
                "{\"cameraConfig\":{\"preferredPreviewWidth\":320,\"preferredPreviewHeight\":240},")));

        CameraSize previewSize = scanView.getCameraView().cameraController.getCameraFeatures().getPreviewSize();
        assertEquals(320, previewSize.getWidth());
        assertEquals(240, previewSize.getHeight());
    }

    @Test
    public void autoFlashTurnsTheTorchOnAfterDarkFrames() throws Exception {
        // flashConfig is added at the top level with mode auto.
        scanView.init(new JSONObject(qrPlugin("qr", "").replaceFirst("^\\{", "{\"flashConfig\":{\"mode\":\"auto\"},")));
        idle();
        scanView.start();
        // An NV21 frame holds WIDTH * HEIGHT luma bytes, then half as many chroma bytes: 640 * 480
        // * 3 / 2 = 460800.
        byte[] dark = new byte[QrFrames.WIDTH * QrFrames.HEIGHT * 3 / 2];
        // Luma 10 everywhere makes the frame dark; the chroma bytes are set to 128, the neutral
        // value with no colour.
        Arrays.fill(dark, 0, QrFrames.WIDTH * QrFrames.HEIGHT, (byte) 10);
        Arrays.fill(dark, QrFrames.WIDTH * QrFrames.HEIGHT, dark.length, (byte) 128);

        feedUntil(dark, scanView.getCameraView().cameraController::isTorchOn);

        // Besides the torch state, the scan view must report the brightness as too dark.
        assertEquals(BrightnessHelper.BrightnessFeedback.TOO_DARK, scanView.getBrightnessFeedBack());
        Camera camera = ReflectionHelpers.getField(scanView.getCameraView().cameraController, "camera");
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
    }

    /**
     * A 1000x1000 view shows a 2400x2000 frame at scale 0.5, cut off at both sides by 100.
     */
    @Test
    public void cutoutRectOnViewSurfaceAndFrameForTopAndCenter() throws Exception {
        // Top case: the width of 1200 image pixels is 600 on screen at scale 0.5, and 2:1 gives a
        // height of 300. On the 1200-wide surface it is centred at 300 to 900, which is 200 to 800
        // once the 100 cut from the view is taken off. Back on the image that is 600 to 1800 by 0
        // to 600. A padding of 10 widens it to 590 to 1810 and down to 610, while the top stays at
        // 0.
        ScanViewPlugin top = new ScanViewPlugin(new JSONObject(qrPlugin("top", ",\"cutoutConfig\":{\"alignment\":\"top\",\"width\":1200,"
                + "\"ratioFromSize\":{\"width\":2,\"height\":1},\"cropPadding\":{\"x\":10,\"y\":10}}")));
        top.calcCutOutAndImageCropBounds(activity, 1000, 1000, 2400, 2000, 0.5f);
        assertEquals(new Rect(200, 0, 800, 300), top.getCutoutRect().rectOnVisibleView);
        assertEquals(new Rect(300, 0, 900, 300), top.getCutoutRect().rectOnSurface);
        assertEquals(new Rect(590, 0, 1810, 610), top.getCutoutRect().rectOnImage);
        ALRect roi = top.getROI();
        // The ROI is the image rect as x, y, width and height: 1810 - 590 = 1220 and 610 - 0 =
        // 610.
        assertEquals(Arrays.asList(590, 0, 1220, 610), Arrays.asList(roi.x, roi.y, roi.width, roi.height));

        // Centre case: 50% of the 1000 view gives 500 by 250, centred at 250 to 750 and 375 to
        // 625. The surface adds 100 in x. The image doubles that to 700 to 1700 and 750 to 1250,
        // and a padding of 10 and 20 gives 690 to 1710 and 730 to 1270.
        ScanViewPlugin center = new ScanViewPlugin(new JSONObject(qrPlugin("center", ",\"cutoutConfig\":{\"maxWidthPercent\":\"50%\","
                + "\"ratioFromSize\":{\"width\":2,\"height\":1},\"cropPadding\":{\"x\":10,\"y\":20}}")));
        center.calcCutOutAndImageCropBounds(activity, 1000, 1000, 2400, 2000, 0.5f);
        assertEquals(new Rect(250, 375, 750, 625), center.getCutoutRect().rectOnVisibleView);
        assertEquals(new Rect(350, 375, 850, 625), center.getCutoutRect().rectOnSurface);
        assertEquals(new Rect(690, 730, 1710, 1270), center.getCutoutRect().rectOnImage);
        // The crop offsets are the padding on screen, negated: 10 * 0.5 = 5 and 20 * 0.5 = 10.
        assertEquals(-5f, center.getCutoutRect().getCutoutCropOffsetOnViewX(), 0.01f);
        assertEquals(-10f, center.getCutoutRect().getCutoutCropOffsetOnViewY(), 0.01f);
    }

    @Test
    public void projectConfigFromServerAndTimeoutOfASlowServer() throws Exception {
        // try-with-resources closes the server, and finally clears the URL property even when an
        // assertion fails.
        try (LocalApiServer server = new LocalApiServer()) {
            // Points the SDK's API requests at the local server for this test.
            System.setProperty(AppEnvironment.API_URL_PROPERTY, server.getUrl());
            List<Thread> threads = new ArrayList<>();
            // Records the thread of each getContainerView call, so the test can check where views
            // are added.
            ScanView view = new ScanView(activity) {
                @Override
                public ViewGroup getContainerView() {
                    threads.add(Thread.currentThread());
                    return this;
                }
            };
            activity.setContentView(view);
            // viewConfig is stored as a JSON string, not a nested object, and carries a top-level
            // manual flashConfig.
            server.answer("/projects/p1/config", new JSONObject().put("viewConfig", qrPlugin("from-server", "")
                    .replaceFirst("^\\{", "{\"flashConfig\":{\"mode\":\"manual\"},")).toString());
            // Drops the calls made while the view was built and set as content, so only init's
            // calls are checked.
            threads.clear();
            // The last argument bounds the wait for the server's answer.
            view.init(new ProjectContext(activity, "from-server", "p1", "key"), 5);
            assertEquals("from-server", view.getScanViewPlugin().id());
            // Expects a flash view from the manual flash mode, and at least one container lookup
            // during init.
            assertTrue(view.getFlashView() != null && !threads.isEmpty());
            for (Thread thread : threads) {
                assertSame("views are added on the calling thread", Thread.currentThread(), thread);
            }

            // An empty config has no viewConfig; the parse error must come back as the cause of an
            // ExecutionException.
            server.answer("/projects/p1/config", "{}");
            try {
                scanView.init(new ProjectContext(activity, "no-view-config", "p1", "key"), 5);
                fail("a config without a view config must fail");
            } catch (ExecutionException expected) {
                assertTrue(expected.getCause() instanceof JSONException);
            }

            // The server's 3000 delay outlasts the bound of 1 given to init below, so init must
            // throw TimeoutException.
            server.delay(3000);
            try {
                scanView.init(new ProjectContext(activity, "from-server", "p1", "key"), 1);
                fail("a slow server must time out");
            } catch (TimeoutException expected) {
            }
        } finally {
            System.clearProperty(AppEnvironment.API_URL_PROPERTY);
        }
    }

    @Test(expected = RuntimeException.class)
    public void stopBeforeInitThrows() {
        // Stopping a view that was never initialised must throw RuntimeException.
        scanView.stop();
    }

    @Test
    public void expirationDialogShowsTheTextAndOkCallsTheListener() {
        List<Integer> clicks = new ArrayList<>();
        // The listener records which button was pressed.
        LicenseExpirationHelper.showExpirationDialog(activity, (dialog, which) -> clicks.add(which));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.the_anyline_license_has_expired_please_contact_your_supplier), shadowOf(dialog).getMessage());
        // The click is delivered through the main looper, so idle runs before the recorded buttons
        // are checked.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Arrays.asList(DialogInterface.BUTTON_POSITIVE), clicks);
    }
}
