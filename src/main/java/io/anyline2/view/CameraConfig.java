/*
 * The camera section of a ScanView config, with the camera module's defaults for each key it
 * omits: a 1280x720 preview, a 1920x1080 picture, no zoom gesture, zoom ratio 1 up to 5, no focal
 * length, the back camera and the front one as fallback. Keys are named as the getters, e.g.
 * {"preferredPreviewWidth": 1920, "preferredPreviewHeight": 1080, "defaultLensFacing": "front",
 * "fallbackLensFacings": ["back"]}; an unknown lens facing throws IllegalArgumentException.
 */
package io.anyline2.view;

import io.anyline.camera.LensFacing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds camera settings that are read once when the object is built and then only exposed through
 * getters, since the class has no setters. The JSON constructor runs after the field initializers,
 * so each opt call falls back to the value already in its field. The no-argument constructor
 * leaves every field at that initial value.
 */
public class CameraConfig {

    private int preferredPreviewWidth = 1280;
    private int preferredPreviewHeight = 720;
    private int preferredPictureWidth = 1920;
    private int preferredPictureHeight = 1080;
    private boolean zoomGestureEnabled = false;
    private float zoomRatio = 1f;
    private float maxZoomRatio = 5f;
    private float focalLength = 0f;
    private float maxFocalLength = 0f;
    private LensFacing defaultLensFacing = LensFacing.BACK;
    /**
     * The default is a fixed one-element list, so callers can't add to it. A parsed list is a new
     * ArrayList instead.
     */
    private List<LensFacing> fallbackLensFacings = Collections.singletonList(LensFacing.FRONT);

    public CameraConfig() {
    }

    public CameraConfig(JSONObject json) throws JSONException {
        preferredPreviewWidth = json.optInt("preferredPreviewWidth", preferredPreviewWidth);
        preferredPreviewHeight = json.optInt("preferredPreviewHeight", preferredPreviewHeight);
        preferredPictureWidth = json.optInt("preferredPictureWidth", preferredPictureWidth);
        preferredPictureHeight = json.optInt("preferredPictureHeight", preferredPictureHeight);
        zoomGestureEnabled = json.optBoolean("zoomGestureEnabled", zoomGestureEnabled);
        // optDouble gives a double that is narrowed to float, and the float default widens for the
        // call. For example, 1.5 comes back as 1.5f.
        zoomRatio = (float) json.optDouble("zoomRatio", zoomRatio);
        maxZoomRatio = (float) json.optDouble("maxZoomRatio", maxZoomRatio);
        focalLength = (float) json.optDouble("focalLength", focalLength);
        maxFocalLength = (float) json.optDouble("maxFocalLength", maxFocalLength);
        // The default is passed by name so that a missing key goes through the same parsing:
        // "BACK" becomes BACK.
        defaultLensFacing = lensFacing(json.optString("defaultLensFacing", defaultLensFacing.name()));
        // A missing key, or a value that isn't an array, keeps the default list. An empty array
        // gives an empty list, with no fallback.
        JSONArray fallbacks = json.optJSONArray("fallbackLensFacings");
        if (fallbacks != null) {
            fallbackLensFacings = new ArrayList<>();
            for (int i = 0; i < fallbacks.length(); i++) {
                // Every entry goes through lensFacing, so a single unknown name stops the whole
                // constructor.
                fallbackLensFacings.add(lensFacing(fallbacks.getString(i)));
            }
        }
    }

    private static LensFacing lensFacing(String name) {
        // Upper-casing with Locale.ROOT lets "front" match FRONT whatever the device's default
        // locale is.
        return LensFacing.valueOf(name.toUpperCase(Locale.ROOT));
    }

    public int getPreferredPreviewWidth() {
        return preferredPreviewWidth;
    }

    public int getPreferredPreviewHeight() {
        return preferredPreviewHeight;
    }

    public int getPreferredPictureWidth() {
        return preferredPictureWidth;
    }

    public int getPreferredPictureHeight() {
        return preferredPictureHeight;
    }

    public boolean isZoomGestureEnabled() {
        return zoomGestureEnabled;
    }

    public float getZoomRatio() {
        return zoomRatio;
    }

    public float getMaxZoomRatio() {
        return maxZoomRatio;
    }

    public float getFocalLength() {
        return focalLength;
    }

    public float getMaxFocalLength() {
        return maxFocalLength;
    }

    public LensFacing getDefaultLensFacing() {
        return defaultLensFacing;
    }

    public List<LensFacing> getFallbackLensFacings() {
        return fallbackLensFacings;
    }
}
