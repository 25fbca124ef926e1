/*
 * Declares how the AssetController for a plugin is found or built from a view plugin
 * configuration and an optional AssetContext. The factory creates the default implementation on
 * the first getInstance call unless setInstance stored another one first.
 */
package io.anyline2.di.assetcontroller;

import io.anyline2.legacy.trainer.AssetContext;
import io.anyline2.legacy.trainer.AssetController;

import org.json.JSONException;
import org.json.JSONObject;

public interface AssetControllerProvider {

    AssetController provideAssetController(JSONObject viewPluginConfig, AssetContext assetContext) throws JSONException;

    class Factory {
        private static AssetControllerProvider instance;

        public static AssetControllerProvider getInstance() {
            if (instance == null) {
                instance = new AssetControllerProviderImpl();
            }
            return instance;
        }

        public static void setInstance(AssetControllerProvider provider) {
            instance = provider;
        }
    }
}
