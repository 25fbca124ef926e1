/*
 * Runs one asset update. It picks an AssetController for the context type, starts the update
 * check, and turns the controller's IAssetDelegate callbacks into backup handling plus progress,
 * finish and error calls on the outer IAnylineUpdateDelegate. The order is: check for updates;
 * when an update is available, back up the local assets and download; on finish, drop the backup;
 * on error, restore the backup before reporting.
 */
package io.anyline2.legacy.products;

import android.content.Context;

import io.anyline2.core.ScanController;
import io.anyline2.legacy.trainer.AssetContext;
import io.anyline2.legacy.trainer.AssetController;
import io.anyline2.legacy.trainer.IAssetDelegate;
import io.anyline2.legacy.trainer.ProjectContext;
import io.anyline2.legacy.util.AssetUtil;

final class AssetUpdateDelegate implements IAssetDelegate {

    private final AssetContext assetContext;
    /**
     * Not final, because it is assigned in one of the two context-type branches below.
     */
    private AssetController assetController;

    private final IAnylineUpdateDelegate updateDelegate;

    public AssetUpdateDelegate(Context applicationContext, AssetContext assetContext, IAnylineUpdateDelegate updateDelegate, ScanController.PluginType plugin) {
        this.assetContext = assetContext;

        // A ProductContext uses the plugin type's default asset path, while a ProjectContext uses
        // the app files directory.
        if (assetContext instanceof ProductContext) {
            ((ProductContext) assetContext).getProduct();
            final String path = AssetUtil.getAssetPathForPlugin(plugin);
            assetController = new AssetController(applicationContext.getApplicationContext(), path);
        }
        if (assetContext instanceof ProjectContext) {
            String path = applicationContext.getFilesDir().getPath();
            assetController = new AssetController(applicationContext.getApplicationContext(), path);
        }

        this.updateDelegate = updateDelegate;

        // Setup must come before checkForUpdates, because the check reports back through this
        // object's callbacks; updateDelegate is assigned above so those callbacks can forward at
        // once.
        assetController.setupAssetUpdate(assetContext, this);
        assetController.checkForUpdates();
    }

    public final AssetContext getAssetContext() {
        return assetContext;
    }
    public final AssetController getAssetController() {
        return assetController;
    }

    @Override
    public final void onAssetDownloadProgress(String progressType, float progress) {
        updateDelegate.onUpdateProgress(progressType, progress);
    }

    @Override
    public final void onAssetUpdateAvailable(boolean succeeded) {
        // On success any stale backup is removed first, then the current local assets are copied
        // aside so that a failed download can restore them.
        if(succeeded) {
            assetController.deleteBackup();

            // if local assets are available in assetType.version folder
            // copy local assets into asset update folder
            if (assetController.areLocalAssetsAvailable()) {
                assetController.createBackup();
            }

            // download new assets into asset type version folder
            assetController.updateAssets();
        }
        else {
            // only reset asset update if there aren't local assets available
            if(!assetController.areLocalAssetsAvailable()) {
                assetController.resetAssetUpdate();
            }
            updateDelegate.onUpdateFinished();
        }
    }

    @Override
    public final void onAssetUpdateError(String message) {
        // if there was an error restore backup
        assetController.restoreBackup();
        // The backup is deleted only after it has been restored; the update state is then reset
        // only when no local assets remain, and the error is forwarded last.
        assetController.deleteBackup();

        if (!assetController.areLocalAssetsAvailable()) {
            assetController.resetAssetUpdate();
        }

        updateDelegate.onUpdateError(message);
    }

    @Override
    public final void onAssetUpdateFinished() {
        // Once the new assets are in place the backup is no longer needed, so it is removed before
        // the outer delegate is told.
        assetController.deleteBackup();
        updateDelegate.onUpdateFinished();
    }

}
