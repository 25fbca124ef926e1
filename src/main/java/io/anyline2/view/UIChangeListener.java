/*
 * Callbacks through which scan view plugins report UI events: brightness, cutout visibility and
 * changes, visual feedback, plugin start and stop, scan delays and blink animations.
 */
package io.anyline2.view;

import android.util.Pair;

import io.anyline2.viewplugin.ScanViewPlugin;

import java.util.List;

public interface UIChangeListener {

    void onBrightnessUpdate(int brightness);

    void onCutoutVisibility(ScanViewPlugin scanViewPlugin, boolean cutoutShowing);

    void drawVisualFeedback(ScanViewPlugin scanViewPlugin, Object value);

    void onScanViewPluginStart(ScanViewPlugin scanViewPlugin);

    void onScanViewPluginStop(ScanViewPlugin scanViewPlugin);

    void delayScanTime(ScanViewPlugin scanViewPlugin);

    void onBlinkAnimation();

    void onCutoutChanged(List<Pair<ScanViewPlugin, CutoutRect>> cutoutRectPairs);
}
