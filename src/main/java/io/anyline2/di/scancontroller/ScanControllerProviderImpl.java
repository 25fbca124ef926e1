/*
 * Builds a ScanController by first resolving the AssetController for the plugin, then passing the
 * plugin's JSON config together with that controller's asset and schema paths. Any reporting
 * values the asset controller holds are attached to the new scan controller before it is returned.
 */
package io.anyline2.di.scancontroller;

import io.anyline2.core.AnylineException;
import io.anyline2.core.PluginCallback;
import io.anyline2.core.ScanController;
import io.anyline2.di.assetcontroller.AssetControllerProvider;
import io.anyline2.legacy.trainer.AssetContext;
import io.anyline2.legacy.trainer.AssetController;
import io.anyline2.reporting.NetworkImplementation;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanControllerProviderImpl implements ScanControllerProvider {

    /**
     * Fetched once when this object is created; an AssetControllerProvider installed later through
     * its Factory isn't picked up by this instance.
     */
    private final AssetControllerProvider assetControllerProvider = AssetControllerProvider.Factory.getInstance();
    @Override
    public ScanController provideScanController(JSONObject viewPluginConfig, PluginCallback callback, NetworkImplementation networkImplementation, AssetContext assetContext) throws AnylineException, JSONException {
        // This runs first because the constructor below needs its path and schema path; it also
        // reads viewPluginConfig.pluginConfig, so a malformed config fails here before anything is
        // built.
        AssetController assetController = assetControllerProvider.provideAssetController(viewPluginConfig, assetContext);
        JSONObject pluginConfiguration = viewPluginConfig.getJSONObject("viewPluginConfig").getJSONObject("pluginConfig");
        ScanController scanController = new ScanController(
                pluginConfiguration.toString(),
                assetController.getPath(),
                assetController.getSchemaPath(),
                callback,
                networkImplementation);

        String reportingValues = assetController.getReportingValues();
        // Null means there is nothing to add, so the call is skipped.
        if (reportingValues != null) {
            scanController.addReportingValues(reportingValues);
        }
        return scanController;
    }
}
