/*
 * Declares how a ScanController is built from a view plugin configuration, a result callback, a
 * network implementation and an optional AssetContext. The accompanying factory holds a lazily
 * created, replaceable singleton: the default implementation is created on the first getInstance
 * call unless setInstance stored another one first.
 */
package io.anyline2.di.scancontroller;

import io.anyline2.core.AnylineException;
import io.anyline2.core.PluginCallback;
import io.anyline2.core.ScanController;
import io.anyline2.legacy.trainer.AssetContext;
import io.anyline2.reporting.NetworkImplementation;

import org.json.JSONException;
import org.json.JSONObject;

public interface ScanControllerProvider {

    /**
     * The implementation reads the nested viewPluginConfig.pluginConfig object, so JSONException
     * surfaces when those keys are missing; assetContext may be null.
     */
    ScanController provideScanController(JSONObject viewPluginConfig,
                                         PluginCallback callback,
                                         NetworkImplementation networkImplementation,
                                         AssetContext assetContext) throws AnylineException, JSONException;

    class Factory {
        private static ScanControllerProvider instance;

        public static ScanControllerProvider getInstance() {
            if (instance == null) {
                instance = new ScanControllerProviderImpl();
            }
            return instance;
        }

        public static void setInstance(ScanControllerProvider provider) {
            instance = provider;
        }
    }
}
