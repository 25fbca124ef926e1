/*
 * Builds the scan view's camera and flash settings from a JSON object, keeping the default
 * instances for any section the JSON omits.
 */
package io.anyline2.view;

import android.content.Context;

import org.json.JSONObject;

public class ScanViewConfig {

    public CameraConfig cameraConfig = new CameraConfig();

    public FlashConfig flashConfig = new FlashConfig();


    public ScanViewConfig(Context context, JSONObject json) {
        try {
            if (json.has("cameraConfig")) {
                cameraConfig = new CameraConfig(json.getJSONObject("cameraConfig"));
            }
            if (json.has("flashConfig")) {
                flashConfig = new FlashConfig(context, json.getJSONObject("flashConfig"));
            }
        } catch (Exception e) {
            // A parse failure in either section surfaces as this single exception, and the
            // underlying cause is not attached.
            throw new IllegalArgumentException("Unable to create a new ScanViewConfig");
        }
    }
}
