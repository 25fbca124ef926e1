/*
 * Receives the progress and outcome of an AnylineUpdater update.
 */
package io.anyline2.legacy.products;

public interface IAnylineUpdateDelegate {

    void onUpdateProgress(String progressType, float progress);

    void onUpdateError(String message);

    void onUpdateFinished();
}
