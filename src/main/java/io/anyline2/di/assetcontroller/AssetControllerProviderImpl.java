/*
 * Resolves the AssetController that a scan should read assets from. It reuses the controller the
 * updater has registered for the same plugin id, or builds a new one when there is none. The
 * plugin id and plugin type come from the nested viewPluginConfig.pluginConfig object. A new
 * controller's path is the plugin type's default asset path, or a per-asset folder under the app
 * files directory when an AssetContext is given.
 */
package io.anyline2.di.assetcontroller;

import io.anyline2.core.ScanController;
import io.anyline2.di.anylineupdater.AnylineUpdaterProvider;
import io.anyline2.di.assetutil.AssetUtilProvider;
import io.anyline2.di.context.ContextProvider;
import io.anyline2.di.plugintype.PluginTypeProvider;
import io.anyline2.legacy.trainer.AssetContext;
import io.anyline2.legacy.trainer.AssetController;

import org.json.JSONException;
import org.json.JSONObject;

public class AssetControllerProviderImpl implements AssetControllerProvider {

    /**
     * The three collaborators are fetched from their factories once per instance, so a provider
     * installed later through a Factory setter isn't seen by this object.
     */
    private final AssetUtilProvider assetUtilProvider = AssetUtilProvider.Factory.getInstance();
    private final AnylineUpdaterProvider anylineUpdaterProvider = AnylineUpdaterProvider.Factory.getInstance();
    private final PluginTypeProvider pluginTypeProvider = PluginTypeProvider.Factory.getInstance();

    @Override
    public AssetController provideAssetController(JSONObject viewPluginConfig, AssetContext assetContext) throws JSONException {
        JSONObject pluginConfig = viewPluginConfig.getJSONObject("viewPluginConfig").getJSONObject("pluginConfig");
        String pluginId = pluginConfig.getString("id");

        // A controller registered by an asset update comes first, so scanning uses the same asset
        // location as the updater; null means no registered delegate has this plugin id.
        AssetController assetController = anylineUpdaterProvider.provideAnylineUpdater().getControllerForPluginId(pluginId);
        if (assetController == null) {
            ScanController.PluginType pluginType = pluginTypeProvider.providePluginType(pluginConfig.toString());
            String path = assetUtilProvider.provideAssetUtil().getAssetPathForPlugin(pluginType);
            // With an AssetContext the plugin-type default is discarded and the path becomes files
            // dir plus asset id, e.g. files dir "/data/x/files" and id "abc" give
            // "/data/x/files/abc".
            if (assetContext != null) {
                path = ContextProvider.getInstance().getFilesDir() + "/" + assetContext.getAssetId();
            }
            assetController = new AssetController(ContextProvider.getInstance(), path);
        }

        return assetController;
    }
}
