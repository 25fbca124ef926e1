/*
 * Runs one asset update cycle and relays its progress and outcome to an IAnylineUpdateDelegate.
 * Construction picks a storage root from the context type, registers this object with an
 * AssetController as its IAssetDelegate and starts the update check at once. The controller then
 * calls back here. When an update is available, the current assets are backed up before the
 * download; on error the backup is restored; in every end state the backup is dropped and the
 * outer delegate is told.
 */
package io.anyline.products;

import android.content.Context;

import io.anyline.trainer.AssetContext;
import io.anyline.trainer.AssetController;
import io.anyline.trainer.ProjectContext;
import io.anyline.util.AssetUtil;
import io.anyline2.legacy.products.IAnylineUpdateDelegate;
import io.anyline2.legacy.trainer.IAssetDelegate;

final class ProductAssetUpdater implements IAssetDelegate {

    private final AssetContext assetContext;
    private final IAnylineUpdateDelegate updateDelegate;
    private AssetController assetController;

    public ProductAssetUpdater(final Context context, AssetContext assetContext,
                               IAnylineUpdateDelegate updateDelegate) {
        this.assetContext = assetContext;
        if (assetContext instanceof ProductContext) {
            Product product = ((ProductContext) assetContext).getProduct();
            String productAssetPath = AssetUtil.getRootPathForProduct(context.getApplicationContext(), product);
            assetController = new AssetController(context.getApplicationContext(), productAssetPath);
        }

        if (assetContext instanceof ProjectContext) {
            String productAssetPath = context.getFilesDir().getPath();
            assetController = new AssetController(context.getApplicationContext(), productAssetPath);
        }

        this.updateDelegate = updateDelegate;
        // Setup must come before checkForUpdates, because the check uses the AssetService that
        // setupAssetUpdate creates. Setup also replaces the path chosen above with one derived
        // from the context.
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
    public final void onAssetDownloadProgress(String fileName, float progress) {
        updateDelegate.onUpdateProgress(fileName, progress);
    }

    @Override
    public final void onAssetUpdateAvailable(boolean updateAvailable) {
        if (updateAvailable) {
            // A stale backup is removed first, then the current assets are copied aside only if
            // they exist, so a failed download can be rolled back in onAssetUpdateError.
            assetController.deleteBackup();
            if (assetController.areLocalAssetsAvailable()) {
                assetController.createBackup();
            }

            assetController.updateAssets();
        } else {
            // When there is no update and nothing on disk, the controller is cleared so that it
            // reports itself inactive.
            if (!assetController.areLocalAssetsAvailable()) {
                assetController.resetAssetUpdate();
            }

            updateDelegate.onUpdateFinished();
        }
    }

    @Override
    public final void onAssetUpdateError(String error) {
        assetController.restoreBackup();
        assetController.deleteBackup();

        if (!assetController.areLocalAssetsAvailable()) {
            assetController.resetAssetUpdate();
        }

        updateDelegate.onUpdateError(error);
    }

    @Override
    public final void onAssetUpdateFinished() {
        assetController.deleteBackup();
        updateDelegate.onUpdateFinished();
    }

}
