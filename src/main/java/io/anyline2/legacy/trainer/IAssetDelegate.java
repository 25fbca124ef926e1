/*
 * Receives the progress and outcome of an AssetController's asset update.
 */
package io.anyline2.legacy.trainer;

public interface IAssetDelegate {

    void onAssetDownloadProgress(String progressType, float progress);

    void onAssetUpdateAvailable(boolean available);

    void onAssetUpdateError(String message);

    void onAssetUpdateFinished();
}
