/*
 * Reports what the device's camera offers, once per app install: the features go as an event
 * file into the cached events folder, which AnylineSdk.exportCachedEvents hands on. The report is
 * due while that file doesn't exist.
 */
package io.anyline.reporter;

import android.content.Context;
import android.util.Log;

import io.anyline.camera.CameraFeatures;
import io.anyline.camera.CameraSize;
import io.anyline2.CachedEventsUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportingService {

    private static final String CAMERA_FEATURES_FILE = "camera_features.json";
    private static ReportingService instance;

    private final Context context;

    private ReportingService(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ReportingService getInstance(Context context) {
        if (instance == null) instance = new ReportingService(context);
        return instance;
    }

    public boolean isCameraFeatureReportingRequired() {
        File folder = CachedEventsUtils.Companion.getCachedEventsFolder(context);
        return folder == null || !new File(folder, CAMERA_FEATURES_FILE).exists();
    }

    /**
     * Nothing is written for a camera that isn't open (null features); a failure is logged.
     */
    public void reportCameraFeatures(CameraFeatures features) {
        if (features == null) return;
        try {
            JSONObject event = new JSONObject()
                    .put("event", "cameraFeatures")
                    .put("timestamp", System.currentTimeMillis())
                    .put("lensFacing", features.getLensFacing().name())
                    .put("previewSize", size(features.getPreviewSize()))
                    .put("pictureSize", size(features.getPictureSize()))
                    .put("torchSupported", features.isTorchSupported())
                    .put("zoomSupported", features.isZoomSupported());
            File folder = CachedEventsUtils.Companion.getOrCreateCachedEventsFolder(context);
            Files.write(new File(folder, CAMERA_FEATURES_FILE).toPath(), event.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            Log.e(ReportingService.class.getSimpleName(), "Unable to report the camera features", e);
        }
    }

    private static String size(CameraSize size) {
        return size.getWidth() + "x" + size.getHeight();
    }
}
