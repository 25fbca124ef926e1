/*
 * Reads a view plugin's JSON into a cutout, feedback options and the required "pluginConfig"; a
 * missing cutout falls back to full frame and missing feedback keeps the default. Any failure
 * becomes an IllegalArgumentException with no cause attached.
 */
package io.anyline2.viewplugin;

import io.anyline2.plugin.ScanPluginConfig;

import org.json.JSONObject;

public class ScanViewPluginConfig {

    public CutoutConfig cutoutConfig;
    public ScanFeedbackConfig scanFeedbackConfig = new ScanFeedbackConfig();
    public float scale = 1.0f;
    public ScanPluginConfig scanPluginConfig;
    private JSONObject jsonObject;

    public ScanViewPluginConfig(JSONObject jsonObject) {
        this.cutoutConfig = new CutoutConfig();
        this.jsonObject = jsonObject;
        try {
            if (jsonObject.has("cutoutConfig")) {
                this.cutoutConfig = new CutoutConfig(jsonObject.getJSONObject("cutoutConfig"));
            } else {
                this.cutoutConfig = CutoutConfig.provideFullFrameCutoutConfig();
            }
            if (jsonObject.has("scanFeedbackConfig")) {
                this.scanFeedbackConfig = new ScanFeedbackConfig(jsonObject.getJSONObject("scanFeedbackConfig"));
            }
            // Plugin
            this.scanPluginConfig = new ScanPluginConfig(jsonObject.getJSONObject("pluginConfig"));
        } catch (Exception ex) {
            throw new IllegalArgumentException("Unable to create a new ScanViewPluginConfig");
        }
    }

    /**
     * Returns the JSON that was passed in, so later changes to the public fields are not reflected
     * in it.
     */
    public JSONObject toJsonObject() {
        return this.jsonObject;
    }
}
