/*
 * Declares the conversion between a JSON view plugin configuration and the PluginConfig model,
 * with a lazily created, replaceable singleton: getInstance builds the default implementation on
 * first use unless setInstance stored another.
 */
package io.anyline2.di.config;

import io.anyline.plugin.config.PluginConfig;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public interface PluginConfigProvider {

    PluginConfig providePluginConfig(JSONObject viewPluginConfig) throws IOException;

    JSONObject toJsonObject(PluginConfig config) throws JSONException;

    class Factory {
        private static PluginConfigProvider instance;

        public static PluginConfigProvider getInstance() {
            if (instance == null) {
                instance = new PluginConfigProviderImpl();
            }
            return instance;
        }

        /**
         * Passing null makes the next getInstance create a fresh default implementation.
         */
        public static void setInstance(PluginConfigProvider provider) {
            instance = provider;
        }
    }
}
