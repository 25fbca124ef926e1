/*
 * Turns a JSON plugin configuration into a running scan pipeline and passes the scan controller's
 * callbacks on to public event fields. The constructor reads the nested pluginConfig, builds a
 * ScanPluginConfig and a PluginCallback that sends every controller callback to this class's on*
 * methods. It then gets a ScanController and runs configure, which needs the controller to exist.
 * start creates a single-thread executor. processImage queues frames on it, processFrame runs them
 * one at a time through the controller, and stop cancels the controller and shuts the executor
 * down. started and executor are guarded by lock, and running tells frames to skip while one is in
 * flight.
 */
package io.anyline2.plugin;

import android.content.Context;

import com.fullstory.FS;

import io.anyline.plugin.config.OcrConfig;
import io.anyline2.ALRectToROIMapper;
import io.anyline2.AnylineSdk;
import io.anyline2.Event;
import io.anyline2.Mapper;
import io.anyline2.ROIToALRectMapper;
import io.anyline2.ScanResult;
import io.anyline2.camera.FaceDetector;
import io.anyline2.core.AnylineException;
import io.anyline2.core.AnylineImage;
import io.anyline2.core.PluginCallback;
import io.anyline2.core.ROI;
import io.anyline2.core.ScanController;
import io.anyline2.di.assetcontroller.AssetControllerProvider;
import io.anyline2.di.context.ContextProvider;
import io.anyline2.di.reporting.NetworkInterfaceProvider;
import io.anyline2.di.scancontroller.ScanControllerProvider;
import io.anyline2.image.ImageProvider;
import io.anyline2.legacy.trainer.AssetContext;
import io.anyline2.legacy.util.AssetUtil;
import io.anyline2.model.ALRect;
import io.anyline2.reporting.NetworkImplementation;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps a scan controller built from a plugin configuration and forwards its
 * callbacks to the public events.
 **/
public class ScanPlugin {

    /**
     * Convert between the public ALRect and the core ROI in both directions; only the
     * region-of-interest getter and setter use them.
     */
    private final Mapper<ALRect, ROI> alRectToRoiMapper = ALRectToROIMapper.getInstance();
    private final Mapper<ROI, ALRect> roiToAlRectMapper = ROIToALRectMapper.getInstance();

    private String pluginId;
    private PluginCallback pluginCallback;
    /**
     * Guards started and executor so that start, stop and isStarted see a consistent pair across
     * threads.
     */
    private Object lock = new Object();
    private boolean started;
    /**
     * Written by the executor thread in processFrame and read on the caller's thread in
     * processImage, hence volatile.
     */
    private volatile boolean running;
    /**
     * Null while stopped; created by start and shut down and cleared by stop.
     */
    private ExecutorService executor = null;
    /**
     * When null, configure copies OCR models from the app's packaged assets; when set, no copying
     * happens.
     */
    private AssetContext assetContext;
    private ImageProvider imageProvider;
    private NetworkImplementation networkImplementation;
    private ScanController scanController;
    private ScanPluginConfig scanPluginConfig;
    /**
     * Set only by configure, and only for ID plugins; false for every other type.
     */
    private boolean faceDetectionEnabled = false;


    /**
     * Passes a null asset context, so OCR plugins copy their model files in configure.
     */
    public ScanPlugin(JSONObject config) throws AnylineException, JSONException {
        this(config, null);
    }

    /**
     * The config must contain viewPluginConfig.pluginConfig; if either key is missing,
     * getJSONObject throws JSONException before anything else is built.
     */
    public ScanPlugin(JSONObject config, AssetContext assetContext) throws AnylineException, JSONException {
        this.assetContext = assetContext;

        JSONObject jsonConfig = config.getJSONObject("viewPluginConfig").getJSONObject("pluginConfig");
        this.scanPluginConfig = new ScanPluginConfig(jsonConfig);
        this.pluginId = scanPluginConfig.getId();
        // The scan controller calls this callback, so every controller event goes through the
        // public on* methods below and then to the matching event field.
        this.pluginCallback = new PluginCallback() {
            @Override
            public void onError(String errorMessage) {
                ScanPlugin.this.onError(errorMessage);
            }

            @Override
            public void onInfo(String jsonResult) {
                ScanPlugin.this.onInfo(jsonResult);
            }

            @Override
            public void onResult(AnylineImage image, String result) {
                ScanPlugin.this.onResult(image, result);
            }

            @Override
            public void onRunSkipped(String jsonResult) {
                ScanPlugin.this.onRunSkipped(jsonResult);
            }

            @Override
            public void onVisualFeedback(String jsonResult) {
                ScanPlugin.this.onVisualFeedback(jsonResult);
            }
        };

        networkImplementation = NetworkInterfaceProvider.INSTANCE.provideNetworkInterface();
        // The scan controller gets the whole config, not just the pluginConfig part, plus the
        // callback built above.
        scanController = ScanControllerProvider.Factory.getInstance().provideScanController(config, pluginCallback, networkImplementation, assetContext);

        this.imageProvider = ImageProvider.Factory.getInstance();

        // Must come after scanController is assigned, because configure calls getType, which reads
        // the controller.
        configure(config);
    }

    private void configure(JSONObject config) throws JSONException {
        if (getType() == ScanController.PluginType.OCR) {
            // Copying happens only when no asset context was supplied.
            if (assetContext == null) {
                Context context = ContextProvider.getInstance();

                OcrConfig ocrPluginConfig = scanPluginConfig.getPluginConfig().getOcrConfig();
                if (ocrPluginConfig != null) {

                    // Copies every listed OCR model; an empty model list copies nothing.
                    if (!ocrPluginConfig.getModels().isEmpty()) {
                        for (int i = 0; i < ocrPluginConfig.getModels().size(); ++i) {

                            copyAsset(
                                    context,
                                    config,
                                    ocrPluginConfig.getModels().get(i)
                            );
                        }
                    }

                    // A custom command file is copied only if it is both non-null and non-empty.
                    if (ocrPluginConfig.getCustomCmdFile() != null && !ocrPluginConfig.getCustomCmdFile().isEmpty()) {
                        copyAsset(
                                context,
                                config,
                                ocrPluginConfig.getCustomCmdFile()
                        );
                    }
                }
            }
        } else if (getType() == ScanController.PluginType.ID) {
            // A universal ID config takes precedence over an MRZ config; with neither, face
            // detection stays off.
            boolean showFace;
            if (this.scanPluginConfig.getPluginConfig().getUniversalIdConfig() != null) {
                showFace = this.scanPluginConfig.getPluginConfig().getUniversalIdConfig().getFaceDetectionEnabled();
            } else if (this.scanPluginConfig.getPluginConfig().getMrzConfig() != null) {
                showFace = this.scanPluginConfig.getPluginConfig().getMrzConfig().getFaceDetectionEnabled();
            } else {
                showFace = false;
            }
            faceDetectionEnabled = showFace;
        }
    }

    /**
     * The target folder comes from the asset controller's path. For ".any" files,
     * "/trained_models" is appended unless the name already starts with it. For example, base "m"
     * and "a.any" gives "m/trained_models", but "trained_models/a.any" stays "m". An IOException
     * while copying is rethrown unchecked, so it escapes the constructor as a RuntimeException.
     */
    private static void copyAsset(final Context context, final JSONObject config, final String assetName) throws JSONException {
        String basePath = AssetControllerProvider.Factory.getInstance().provideAssetController(config, null).getPath();
        if (assetName.endsWith(".any")) {
            basePath = basePath + (assetName.startsWith("trained_models") ? "" : "/trained_models");
        }

        new File(context.getFilesDir(), basePath);

        String pathPrefix = AnylineSdk.INSTANCE.getAssetPathPrefix();
        // A non-empty prefix gets a slash: prefix "p" with "a.any" gives "p/a.any", and an empty
        // prefix gives just "a.any".
        pathPrefix = pathPrefix.isEmpty() ? "" : pathPrefix + "/";
        String assetPath = pathPrefix + assetName;

        try {
            AssetUtil.copyAssetFileWithoutPath(context, assetPath, new File(basePath), false);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void finalize() {
        scanController = null;
        errorReceived = null;
        resultReceived = null;
        scanInfoReceived = null;
        visualFeedbackReceived = null;
    }

    public String getId() {
        return pluginId;
    }


    public ImageProvider getImageProvider() {
        return imageProvider;
    }

    /**
     * Reads the controller's current ROI and maps it into the public rectangle type.
     */
    public ALRect getRegionOfInterest() {
        return roiToAlRectMapper.map(scanController.getROI());
    }

    public ScanPluginConfig getScanPluginConfig() {
        return scanPluginConfig;
    }


    /**
     * The plugin type comes from the controller, not from scanPluginConfig.
     */
    public ScanController.PluginType getType() {
        return scanController.getPluginType();
    }

    public boolean isFaceDetectionEnabled() {
        return faceDetectionEnabled;
    }

    public boolean isRunning() {
        return running;
    }


    public boolean isStarted() {
        synchronized (lock) {
            return started;
        }
    }

    /**
     * Malformed JSON becomes an empty object so the listener still fires; with no listener set,
     * the error is dropped.
     */
    public void onError(String errorJson) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(errorJson);
        } catch (JSONException e) {
            jsonObject = new JSONObject();
        }

        if (errorReceived != null)
            errorReceived.eventReceived(jsonObject);
    }

    /**
     * Uses the same empty-object fallback as onError and reports to scanInfoReceived.
     */
    public void onInfo(String infoJson) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(infoJson);
        } catch (JSONException e) {
            jsonObject = new JSONObject();
        }

        if (scanInfoReceived != null)
            scanInfoReceived.eventReceived(jsonObject);
    }

    /**
     * Results that arrive after stop are ignored. The result is converted only when a result
     * listener is set. With cancelOnResult the plugin stops before delivering, so frames still
     * queued are released without processing. If building the public image throws
     * AnylineException, the error is logged and no result is delivered.
     */
    public void onResult(final AnylineImage image, final String result) {
        if (!isStarted()) {
            return;
        }

        if (resultReceived != null) {
            if (scanPluginConfig.shouldCancelOnResult()) {
                stop();
            }

            try {
                // The core image's width and height are cast to int for the public image type.
                io.anyline2.image.AnylineImage pubImage = new io.anyline2.image.AnylineImage(image.getBuffer(), (int) image.getWidth(), (int) image.getHeight());

                final ScanResult scanResultModel = new ScanResult(pubImage, result);

                // With face detection on, the result is delivered from the detector's callback,
                // with the face attached on success and without it on failure. If starting the
                // detector throws, the result is delivered directly without a face.
                if (isFaceDetectionEnabled()) {
                    try {
                        FaceDetector faceDetector = new FaceDetector(new FaceDetector.FaceDetectionResultHandler() {
                            @Override
                            public void onFailure(String message) {
                                resultReceived.eventReceived(scanResultModel);
                            }

                            @Override
                            public void onSuccess(io.anyline2.image.AnylineImage faceImage) {
                                scanResultModel.setFaceImage(faceImage);
                                resultReceived.eventReceived(scanResultModel);
                            }
                        });
                        faceDetector.startFaceDetection(scanResultModel.getCutoutImage());
                    } catch (Exception e) {
                        resultReceived.eventReceived(scanResultModel);
                    }
                } else {
                    resultReceived.eventReceived(scanResultModel);
                }

            } catch (AnylineException e) {
                FS.log_e(ScanPlugin.class.getSimpleName(), e.getMessage());
            }
        }
    }

    /**
     * Same parsing fallback as onError, reported to runSkippedReceived.
     */
    public void onRunSkipped(String runSkippedJson) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(runSkippedJson);
        } catch (JSONException e) {
            jsonObject = new JSONObject();
        }

        if (runSkippedReceived != null)
            runSkippedReceived.eventReceived(jsonObject);
    }

    /**
     * Same parsing fallback as onError, reported to visualFeedbackReceived.
     */
    public void onVisualFeedback(String infoJson) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(infoJson);
        } catch (JSONException e) {
            jsonObject = new JSONObject();
        }

        if (visualFeedbackReceived != null)
            visualFeedbackReceived.eventReceived(jsonObject);
    }

    /**
     * Takes ownership of the image: it is either released here or handed to processFrame, which
     * always releases it. The executor is read into a local first, so a concurrent stop that nulls
     * the field cannot leave a null between the check and the execute call; one that shuts it down
     * there makes it reject the frame, which is then released here.
     */
    public void processImage(final io.anyline2.image.AnylineImage image) throws AnylineException {
        boolean processImage = isStarted() && !isRunning();
        ExecutorService executor = this.executor;

        // Frames are dropped, not queued, while stopped or while an earlier frame is still being
        // processed.
        if (!processImage || executor == null) {
            image.release();
            return;
        }

        try {
            executor.execute(() -> processFrame(image));
        } catch (RejectedExecutionException e) {
            image.release();
        }
    }

    public void setImageProvider(final ImageProvider imageProvider) {
        this.imageProvider = imageProvider;
    }

    /**
     * Maps the public rectangle to a core ROI and applies it directly to the controller.
     */
    public void setRegionOfInterest(final ALRect rect) {
        ROI roi = alRectToRoiMapper.map(rect);
        scanController.setROI(roi);
    }

    /**
     * Calling start again while started does nothing. An existing executor is reused, otherwise a
     * new single-thread one is made so frames run one at a time.
     */
    public void start() {
        synchronized (lock) {
            if (!started) {

                if (executor == null) {
                    executor = Executors.newSingleThreadExecutor();
                }

                started = true;
            }
        }
    }

    /**
     * shutdownNow interrupts the running task and hands back the queued frames, which run here
     * only to release their images, since the plugin is stopped. Nulling the executor makes the
     * next start create a fresh one.
     */
    public void stop() {
        synchronized (lock) {
            if (started) {
                started = false;

                scanController.cancel();
                if (executor != null) {
                    executor.shutdownNow().forEach(Runnable::run);
                }

                executor = null;
            }
        }
    }

    /**
     * Rechecks the state because stop or another frame may have changed it while this task waited
     * in the queue. running is set for the call so processImage rejects new frames. Controller
     * errors go through pluginCallback to onError and then errorReceived. The image is released on
     * every path.
     */
    private void processFrame(final io.anyline2.image.AnylineImage image) {
        boolean processImage = isStarted() && !isRunning();

        if (processImage) {
            try {
                running = true;
                scanController.process(image.getCoreImage(), true);
            } catch (AnylineException e) {
                pluginCallback.onError(e.reason());
            } finally {
                running = false;
            }
        }

        image.release();
    }

    /**
     * Public listener slots; a null slot means the matching callback is silently dropped.
     */
    public Event<JSONObject> errorReceived;
    public Event<ScanResult> resultReceived;
    public Event<JSONObject> scanInfoReceived;
    public Event<JSONObject> visualFeedbackReceived;
    public Event<JSONObject> runSkippedReceived;

}
