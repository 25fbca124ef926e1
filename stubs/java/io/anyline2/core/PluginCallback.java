/*
 * Stand-in for the native core's plugin callback: the scan engine reports through it, each
 * report but the result as JSON text.
 */
package io.anyline2.core;

public interface PluginCallback {
    void onError(String errorMessage);

    void onInfo(String jsonResult);

    void onResult(AnylineImage image, String result);

    void onRunSkipped(String jsonResult);

    void onVisualFeedback(String jsonResult);
}
