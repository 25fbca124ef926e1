/*
 * Wraps a PluginConfig obtained from the provider and exposes the few values ScanPlugin reads.
 */
package io.anyline2.plugin;

import io.anyline.plugin.config.PluginConfig;
import io.anyline2.di.config.PluginConfigProvider;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the plugin configuration parsed from a JSON object.
 **/
public class ScanPluginConfig {

    private PluginConfig pluginConfig;

    /**
     * An IOException from the provider is rethrown unchecked, so construction fails at runtime
     * rather than with a checked exception.
     */
    public ScanPluginConfig(JSONObject jsonObject) {
        try {
            pluginConfig = PluginConfigProvider.Factory.getInstance().providePluginConfig(jsonObject);
        } catch (IOException exception) {
            throw new RuntimeException(exception);
        }
    }

    public String getId() {
        return pluginConfig.getId();
    }

    public PluginConfig getPluginConfig() {
        return pluginConfig;
    }

    public int getStartScanDelay() {
        return pluginConfig.getStartScanDelay();
    }

    /**
     * When true, ScanPlugin.onResult stops the plugin before delivering the result.
     */
    public boolean shouldCancelOnResult() {
        return pluginConfig.getCancelOnResult();
    }

    /**
     * Serializes back through the same provider that parsed the config.
     */
    public JSONObject toJsonObject() throws JSONException {
        return PluginConfigProvider.Factory.getInstance().toJsonObject(pluginConfig);
    }
}
