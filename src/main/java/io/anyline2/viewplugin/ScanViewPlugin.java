/*
 * Hosts one scan plugin behind a view layer: camera frames and native barcode hits come in through
 * provider listeners, go to the ScanPlugin, and its callbacks come back as events. Internal events
 * (beep, blink, brightness, cutout visibility, visual feedback) fire on the callback thread and
 * drive the UIChangeListener. Public events that consumers set are always posted to the main
 * looper. Build the object first, then compute the cutout so the ROI is set, then subscribe to
 * providers and call start; stop and dispose undo this. The two AtomicLong fields track seconds
 * between feedback callbacks and are reset on start, on result and when a skipped run finds the
 * total too high.
 */
package io.anyline2.viewplugin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.fullstory.FS;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import io.anyline.models.AnylineYuvImage;
import io.anyline.plugin.barcode.BarcodeFormat;
import io.anyline.plugin.result.BarcodeResult;
import io.anyline.plugin.result.CropRect;
import io.anyline.plugin.result.PluginResult;
import io.anyline2.Event;
import io.anyline2.ScanResult;
import io.anyline2.core.AnylineException;
import io.anyline2.image.AnylineImage;
import io.anyline2.image.ImageProvider;
import io.anyline2.image.NativeBarcodeProvider;
import io.anyline2.legacy.trainer.AssetContext;
import io.anyline2.model.ALContourVector;
import io.anyline2.model.ALGeometry;
import io.anyline2.model.ALPoint;
import io.anyline2.model.ALRect;
import io.anyline2.model.ALSquare;
import io.anyline2.model.ALSquareVector;
import io.anyline2.plugin.ScanPlugin;
import io.anyline2.view.CutoutRect;
import io.anyline2.view.UIChangeListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScanViewPlugin extends ViewPluginBase {
    /**
     * Cached at init so id() still answers after dispose sets scanPlugin to null.
     */
    private String scanPluginId = null;

    public ScanPlugin scanPlugin;

    protected CutoutRect cutoutRect;

    public ScanViewPluginConfig scanViewPluginConfig;

    private UIChangeListener uiChangeListener = null;

    // handler to execute code on main thread
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Registered with an ImageProvider; each frame goes to the scan plugin, and an
     * AnylineException is logged rather than thrown back into the provider.
     */
    private Event<AnylineImage> imageReceivedEvent = new Event<AnylineImage>() {
        @Override
        public void eventReceived(AnylineImage img) {
            try {
                // scanPlugin might be already destroyed or not yet init
                if (scanPlugin != null) {
                    scanPlugin.processImage(img);
                } else {
                    // Nothing else will process this frame, so it is released here instead of
                    // being dropped.
                    img.release();
                }
            } catch (AnylineException e) {
                FS.log_e(ScanViewPlugin.class.getSimpleName(), e.getMessage());
            }
        }
    };

    /**
     * Turns a native barcode hit into the same JSON PluginResult the core would produce and passes
     * it to the scan plugin as a finished result.
     */
    private Event<Pair<AnylineYuvImage, BarcodeResult>> nativeBarcodeReceivedEvent = new Event<Pair<AnylineYuvImage, BarcodeResult>>() {
        @Override
        public void eventReceived(Pair<AnylineYuvImage, BarcodeResult> pair) {
            Bitmap convertedBitmap = pair.first.getAsBitmap();
            io.anyline.models.AnylineImage anylineImage = new io.anyline.models.AnylineImage(convertedBitmap);
            AnylineImage image = anylineImage.getAnylineImage();
            // The crop covers the whole converted frame, e.g. a 1280x720 bitmap gives x=0, y=0,
            // width 1280, height 720.
            CropRect cropRect = new CropRect();
            cropRect.setX(0);
            cropRect.setY(0);
            cropRect.setWidth(image.getWidth());
            cropRect.setHeight(image.getHeight());
            PluginResult result = new PluginResult();
            result.setPluginID(id());
            result.setBarcodeResult(pair.second);
            result.setCropRect(cropRect);
            Moshi moshi = new Moshi.Builder().build();
            JsonAdapter<PluginResult> jsonAdapter = moshi.adapter(PluginResult.class);
            String json = jsonAdapter.toJson(result);
            // The frame is converted before this check, so a disposed plugin still pays for the
            // conversion and then drops the result.
            if (scanPlugin != null) {
                scanPlugin.onResult(anylineImage.getAnylineImage().getCoreImage(), json);
            }
        }
    };
    /**
     * Sum of whole-second gaps between visual feedback callbacks; cleared on start, on result and
     * by the run-skipped check.
     */
    private AtomicLong accumulatedSeconds = new AtomicLong(0);
    /**
     * Epoch second of the previous feedback callback, 0 meaning none yet, so the first callback
     * adds nothing to the sum.
     */
    private AtomicLong lastFeedbackTime = new AtomicLong(0);

    public ScanViewPlugin(JSONObject config) throws AnylineException, JSONException {
        this(config, null);
    }

    /**
     * Only the "viewPluginConfig" object of the given JSON feeds the view config, while the whole
     * JSON goes to the ScanPlugin.
     */
    public ScanViewPlugin(JSONObject config, AssetContext assetContext) throws AnylineException, JSONException {
        JSONObject viewPluginConfig = config.optJSONObject("viewPluginConfig");
        scanViewPluginConfig = new ScanViewPluginConfig(viewPluginConfig);
        initScanPlugin(config, assetContext);
    }

    /**
     * Any failure, including one from ScanPlugin creation, is wrapped so the caller sees one
     * exception with the cause attached.
     */
    public ScanViewPlugin(ScanViewPluginConfig config) throws Exception {
        try {
            scanViewPluginConfig = config;
            initScanPlugin(new JSONObject().put("viewPluginConfig", config.toJsonObject()), null);
        } catch (Exception ex) {
            throw new Exception("Unable to create a ScanViewPlugin with ScanViewPluginConfig", ex);
        }
    }

    /**
     * The order matters: the plugin must exist before its callbacks are wired, and the internal
     * events are set last so the callbacks find them filled.
     */
    private void initScanPlugin(JSONObject config, AssetContext assetContext) throws AnylineException, JSONException {
        scanPlugin = new ScanPlugin(config, assetContext);
        scanPluginId = scanPlugin.getId();
        setupScanPluginCallbacks();
        setupViewEvents();
    }

    private void setupScanPluginCallbacks() {
        if (scanPlugin != null) {
            scanPlugin.visualFeedbackReceived = (config) -> {
                try {
                    long lastFeedbackTimeValue = lastFeedbackTime.get();
                    // Whole-second arithmetic: last=100 and now=103 adds 3; a gap under one second
                    // can add 0.
                    long seconds = lastFeedbackTimeValue != 0 ? System.currentTimeMillis() / 1000 - lastFeedbackTimeValue : 0;
                    accumulatedSeconds.addAndGet(seconds);
                    lastFeedbackTime.set(System.currentTimeMillis() / 1000);

                    // propagate only if visualFeedbackReceivedEvent is listening
                    ALGeometry geometry = null;
                    // Which geometry is built depends on the configured feedback style; styles
                    // other than Rect and the contour ones produce nothing.
                    switch (scanViewPluginConfig.scanFeedbackConfig.feedbackStyle) {
                        case Rect:
                            // The keys are checked in order, so "squares" overrides "square",
                            // which overrides "rect", when a config carries more than one.
                            if (config.has("rect")) {
                                geometry = new ALRect(config.getJSONObject("rect"));
                            }
                            if (config.has("square")) {
                                geometry = new ALSquare(config.getJSONObject("square"));
                            }
                            if (config.has("squares")) {
                                geometry = new ALSquareVector(new ArrayList<>());
                                JSONArray array = config.getJSONArray("squares");
                                for (int i = 0; i < array.length(); i++) {
                                    ALSquare square = new ALSquare(array.getJSONObject(i));
                                    ((ALSquareVector) geometry).squares.add(square);
                                }
                            }
                            break;
                        case ContourUnderline:
                        case ContourRect:
                        case ContourPoint:
                            if (config.has("contours")) {
                                geometry = new ALContourVector(config.getJSONArray("contours"));
                            }
                            break;
                        default:
                            break;
                    }
                    if (geometry != null) {
                        if (visualFeedbackReceivedEvent != null) {
                            visualFeedbackReceivedEvent.eventReceived(new Pair<>(this, geometry));
                        }
                    }
                } catch (Exception e) {
                    // A parse failure throws out of the callback, so the main-thread post below is
                    // skipped for that config.
                    throw new UnsupportedOperationException("Unable to propagate visual feedback", e);
                }
                // The raw feedback JSON goes out to consumers even when no geometry was built.
                mainHandler.post(() -> {
                    if (visualFeedbackReceived != null) {
                        visualFeedbackReceived.eventReceived(config);
                    }
                });
            };

            scanPlugin.scanInfoReceived = (config) -> {
                // Only info named "$brightness" reaches the brightness event, with a value of 0
                // when the key is missing; it runs on the callback thread, unlike the main-thread
                // post below.
                if (config.optString("name").equals("$brightness")) {
                    if (brightnessUpdatedEvent != null) {
                        // event exist, so emit
                        brightnessUpdatedEvent.eventReceived(config.optInt("value", 0));
                    }
                }
                mainHandler.post(() -> {
                    if (scanInfoReceived != null) {
                        // event exist, so emit
                        scanInfoReceived.eventReceived(config);
                    }
                });
            };

            scanPlugin.runSkippedReceived = (config) -> {
                // reset the accumulated feedback time once it exceeds the limit
                if (accumulatedSeconds.get() > 9000L) {
                    accumulatedSeconds.set(0);
                    lastFeedbackTime.set(0);
                }
                // propagate only if runSkippedReceived is listening
                mainHandler.post(() -> {
                    if (runSkippedReceived != null) {
                        runSkippedReceived.eventReceived(config);
                    }
                });
            };

            scanPlugin.resultReceived = (result) -> {
                handleResult(result);
            };
        }
    }

    /**
     * Beep and vibration, blink and the public result are posted to the main looper in that order, so listeners
     * see feedback before the result; feedback timing is reset for the next scan.
     */
    private void handleResult(ScanResult result) {
        if (scanViewPluginConfig.scanFeedbackConfig.beepOnResult || scanViewPluginConfig.scanFeedbackConfig.vibrateOnResult) {
            mainHandler.post(() -> {
                if (resultBeepTriggeredEvent != null) {
                    resultBeepTriggeredEvent.eventReceived(result);
                }
            });
        }
        if (scanViewPluginConfig.scanFeedbackConfig.blinkAnimationOnResult) {
            mainHandler.post(() -> {
                if (resultBlinkTriggeredEvent != null) {
                    resultBlinkTriggeredEvent.eventReceived(result);
                }
            });
        }
        accumulatedSeconds.set(0);
        lastFeedbackTime.set(0);

        mainHandler.post(() -> {
            if (resultReceived != null) {
                resultReceived.eventReceived(result);
            }
        });
    }

    private void setupViewEvents() {
        // Posted by handleResult when beepOnResult or vibrateOnResult is set; each flag acts alone.
        resultBeepTriggeredEvent = (result) -> {
            if (scanViewPluginConfig.scanFeedbackConfig.beepOnResult) {
                playBeepSound();
            }
            if (scanViewPluginConfig.scanFeedbackConfig.vibrateOnResult) {
                vibrate();
            }
        };
        resultBlinkTriggeredEvent = (result) -> {
            if (uiChangeListener != null) {
                uiChangeListener.onBlinkAnimation();
            }
        };
        brightnessUpdatedEvent = (brightness) -> {
            if (uiChangeListener != null) {
                uiChangeListener.onBrightnessUpdate(brightness);
            }
        };
        // Receives the ids whose cutout should show; start passes this plugin's id and stop passes
        // an empty list, which hides it.
        cutoutVisibilityChangedEvent = (visiblePluginIds) -> {
            if (uiChangeListener != null) {
                boolean visible = false;
                if (visiblePluginIds.contains(id())) {
                    visible = true;
                }
                uiChangeListener.onCutoutVisibility(this, visible);
            }
        };
        // Flattens any supported geometry into corner points relative to the ROI origin, as an x,
        // y, x, y list; other geometry types draw nothing.
        visualFeedbackReceivedEvent = (feedback) -> {
            if (uiChangeListener != null) {
                ScanViewPlugin scanViewPlugin = feedback.first;
                ALRect roi = scanViewPlugin.getROI();
                ArrayList<ALPoint> results = new ArrayList<>();
                if (feedback.second instanceof ALRect) {
                    results.addAll(new ALSquare((ALRect) feedback.second).getPoints());
                } else if (feedback.second instanceof ALSquare) {
                    results.addAll(((ALSquare) feedback.second).getPoints());
                } else if (feedback.second instanceof ALContourVector) {
                    ALContourVector contourVector = (ALContourVector) feedback.second;
                    for (ALRect rect : contourVector.rects) {
                        results.addAll(new ALSquare(rect).getPoints());
                    }
                } else if (feedback.second instanceof ALSquareVector) {
                    ALSquareVector squareVector = (ALSquareVector) feedback.second;
                    for (ALSquare square : squareVector.squares) {
                        results.addAll(square.getPoints());
                    }
                } else {
                    return;
                }
                ArrayList<Integer> convertedPoints = new ArrayList<>();

                for (int i = 0; i < results.size(); i++) {
                    ALPoint point = results.get(i);
                    // E.g. a point at (150, 220) with the ROI at (100, 200) becomes 50, 20.
                    convertedPoints.add(point.x - roi.x);
                    convertedPoints.add(point.y - roi.y);
                }

                uiChangeListener.drawVisualFeedback(this, convertedPoints);
            }
        };
    }

    /**
     * Must run after construction and before scanning, since it is what sets the plugin's region
     * of interest from the cutout's rectangle on the image.
     */
    public void calcCutOutAndImageCropBounds(Context context, int screenWidth, int screenHeight, int imageWidth, int imageHeight, float baseScale) {
        cutoutRect = new CutoutRect(context, scanViewPluginConfig.cutoutConfig);
        cutoutRect.calcCutOutAndImageCropBounds(screenWidth, screenHeight, imageWidth, imageHeight, baseScale);
        setROI(new ALRect(new RectF(cutoutRect.rectOnImage)));
    }

    @Override
    public List<ScanViewPlugin> children() {
        return this.getActiveScanViewPlugin();
    }

    /**
     * Events are set to null first so late callbacks become no-ops; unsubscribe from providers
     * before this, since afterward the listener reference is null.
     */
    @Override
    public void dispose() {
        brightnessUpdatedEvent = null;
        cutoutVisibilityChangedEvent = null;
        resultBeepTriggeredEvent = null;
        resultBlinkTriggeredEvent = null;
        visualFeedbackReceivedEvent = null;
        if (uiChangeListener != null) {
            uiChangeListener = null;
        }
        if (imageReceivedEvent != null) {
            imageReceivedEvent = null;
        }
        if (scanPlugin != null) {
            // The plugin is stopped only if it is still started, then dropped; id() keeps working
            // through the cached id.
            if (scanPlugin.isStarted()) {
                scanPlugin.stop();
            }
            scanPlugin = null;
        }
    }

    @Override
    public List<ScanViewPlugin> getActiveScanViewPlugin() {
        return Collections.singletonList(this);
    }

    @Override
    public boolean isScanPluginRunning() {
        if (scanPlugin != null) {
            return scanPlugin.isRunning();
        }
        return false;
    }

    public void setROI(ALRect roi) {
        if (scanPlugin != null) {
            scanPlugin.setRegionOfInterest(roi);
        }
    }

    @Override
    public String id() {
        return scanPluginId;
    }

    @Override
    public boolean isStarted() {
        if (scanPlugin != null) {
            return scanPlugin.isStarted();
        }
        return false;
    }

    @Override
    public void setUIChangeListener(UIChangeListener listener) {
        this.uiChangeListener = listener;
    }

    /**
     * Timing is reset before starting so gaps from an earlier session are not counted.
     */
    @Override
    public void start() {
        accumulatedSeconds.set(0);
        lastFeedbackTime.set(0);
        if (this.uiChangeListener != null) {
            this.uiChangeListener.delayScanTime(this);
        }
        if (cutoutVisibilityChangedEvent != null) {
            // inform about cutout visibility
            cutoutVisibilityChangedEvent.eventReceived(Arrays.asList(id()));
        }
        if (scanPlugin != null) {
            scanPlugin.start();
        }
        if (uiChangeListener != null) {
            uiChangeListener.onScanViewPluginStart(this);
        }
    }

    @Override
    public void stop() {
        if (cutoutVisibilityChangedEvent != null) {
            // inform all about unset cutout visibility
            cutoutVisibilityChangedEvent.eventReceived(Collections.emptyList());
        }
        if (scanPlugin != null) {
            scanPlugin.stop();
        }
        if (uiChangeListener != null) {
            uiChangeListener.onScanViewPluginStop(this);
        }
    }

    @Override
    public void subscribeToImageProvider(ImageProvider provider) {
        provider.addImageReceivedEventListener(imageReceivedEvent);
    }

    @Override
    public void unsubscribeFromImageProvider(ImageProvider provider) {
        provider.removeImageReceivedEventListener(imageReceivedEvent);
    }

    @Override
    public void subscribeToNativeBarcodeProvider(NativeBarcodeProvider provider, List<BarcodeFormat> barcodeFormatList) {
        provider.addNativeBarcodeReceivedEventListener(nativeBarcodeReceivedEvent, barcodeFormatList);
    }

    @Override
    public void unsubscribeFromNativeBarcodeProvider(NativeBarcodeProvider provider) {
        provider.removeNativeBarcodeReceivedEventListener(nativeBarcodeReceivedEvent);
    }

    public CutoutRect getCutoutRect() {
        return cutoutRect;
    }

    /**
     * Returns null once the plugin is disposed or before creation.
     */
    public ALRect getROI() {
        if (scanPlugin != null) {
            return scanPlugin.getRegionOfInterest();
        }
        return null;
    }

}
