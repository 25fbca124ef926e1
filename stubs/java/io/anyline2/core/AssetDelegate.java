/*
 * Stand-in for the native core's asset callback base class (libanylineCore is not here): what
 * the asset service reports while it checks for and downloads asset updates.
 */
package io.anyline2.core;

public abstract class AssetDelegate {

    public abstract void onAssetDownloadProgress(String progressType, float progress);

    public abstract void onAssetUpdateAvailable(boolean available);

    public abstract void onAssetUpdateError(String message);

    public abstract void onAssetUpdateFinished();
}
