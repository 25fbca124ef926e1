/*
 * The web overlay of ScanView: a WebView showing the bundled page assets/anyline/web/cutouts.html,
 * which draws the cutouts, the mask around them and the scan feedback. Each method sends the
 * publish calls that JSUtil builds to the page. Feedback comes in frame pixels relative to the
 * plugin's region of interest; it is placed on the view from the cutout's rectangle on the view,
 * the crop offsets and the scales, and the page gets it in dp as JSUtil writes it.
 */
package io.anyline2.view;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.webkit.WebView;

import at.bravalia.anyline.core.Contour;
import at.bravalia.anyline.core.Vector_Contour;

import io.anyline2.util.JSUtil;
import io.anyline2.viewplugin.CutoutConfig;
import io.anyline2.viewplugin.ScanFeedbackConfig;
import io.anyline2.viewplugin.ScanViewPlugin;
import io.anyline2.viewplugin.ViewPluginBase;
import io.anyline2.viewplugin.ViewPluginComposite;

import java.util.ArrayList;
import java.util.List;

public class AnylineWebView extends WebView {

    static final String PAGE = "file:///android_asset/anyline/web/cutouts.html";

    public AnylineWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        loadUrl(PAGE);
    }

    /**
     * Scripts run on the main thread; a call from another thread is posted there.
     */
    private void run(CharSequence script) {
        if (script == null || script.length() == 0) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script.toString(), null);
        } else {
            post(() -> evaluateJavascript(script.toString(), null));
        }
    }

    /**
     * Sets up the cutouts of the plugin's children that have one, and the mask from the first
     * child's cutout config: a sequential composite shows only its first cutout at the start.
     */
    void initConfig(ViewPluginBase viewPlugin) {
        ArrayList<String> ids = new ArrayList<>();
        ArrayList<CutoutConfig> cutoutConfigs = new ArrayList<>();
        ArrayList<ScanFeedbackConfig> feedbackConfigs = new ArrayList<>();
        ArrayList<Rect> rects = new ArrayList<>();
        for (ScanViewPlugin plugin : viewPlugin.children()) {
            if (plugin.getCutoutRect() == null) continue;
            ids.add(plugin.id());
            cutoutConfigs.add(plugin.scanViewPluginConfig.cutoutConfig);
            feedbackConfigs.add(plugin.scanViewPluginConfig.scanFeedbackConfig);
            rects.add(plugin.getCutoutRect().rectOnVisibleView);
        }
        if (ids.isEmpty()) return;

        StringBuilder script;
        if (!(viewPlugin instanceof ViewPluginComposite)) {
            script = JSUtil.setupConfig(getContext(), ids.get(0), cutoutConfigs.get(0), feedbackConfigs.get(0), rects.get(0));
        } else if (((ViewPluginComposite) viewPlugin).getProcessingMode() == ViewPluginComposite.ProcessingMode.Sequential) {
            script = JSUtil.setupSerialConfig(getContext(), ids, cutoutConfigs, feedbackConfigs, rects);
        } else {
            script = JSUtil.setupParallelConfig(getContext(), ids, cutoutConfigs, feedbackConfigs, rects);
        }
        run(script.append(JSUtil.setupMask(cutoutConfigs.get(0))));
    }

    void updateCutouts(String id, boolean isVisible) {
        run(JSUtil.updateCutout(id, isVisible));
    }

    void setScanDelayTime(double delay, String id) {
        run(JSUtil.setupDelayTime(delay, id));
    }

    /**
     * Shows the points, already in view pixels, as one shape per four points.
     */
    void drawDocument(List<PointF> points, String id) {
        run(JSUtil.updateFeedbackShape(points, getContext(), id));
    }

    /**
     * Shows each contour's rectangle; seven-segment contours carry no rectangles here. Feedback
     * colours, when given, replace the cutout's own first.
     */
    void updateContours(Object contours, float pluginScale, float cameraScale, String id, ScanFeedbackConfig colors,
                        float cropOffsetX, float cropOffsetY, Rect cutoutOnView) {
        if (!(contours instanceof Vector_Contour)) return;
        ArrayList<RectF> rects = new ArrayList<>();
        for (Contour contour : (Vector_Contour) contours) {
            io.anyline.opencv.core.Rect r = contour.getRect();
            PointF topLeft = toView(r.x, r.y, cameraScale * pluginScale, cropOffsetX, cropOffsetY, cutoutOnView);
            PointF bottomRight = toView(r.x + r.width, r.y + r.height, cameraScale * pluginScale, cropOffsetX, cropOffsetY, cutoutOnView);
            rects.add(new RectF(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y));
        }
        sendFeedback(colors, id, JSUtil.updateFeedback(rects, getContext(), id));
    }

    /**
     * Shows the outline points, and the rectangles when given. The Rect style draws the points as
     * shapes of four, ContourRect as the rectangles around each four.
     */
    void drawFeedback(List<PointF> points, ArrayList<RectF> rects, float scale, float pluginScale, ScanFeedbackConfig colors,
                      String id, float cropOffsetX, float cropOffsetY, ScanFeedbackConfig.ScanFeedbackStyle style, Rect cutoutOnView) {
        List<PointF> onView = new ArrayList<>();
        for (PointF point : points) {
            onView.add(toView(point.x, point.y, scale * pluginScale, cropOffsetX, cropOffsetY, cutoutOnView));
        }
        StringBuilder script = new StringBuilder();
        if (style == ScanFeedbackConfig.ScanFeedbackStyle.ContourRect) {
            ArrayList<RectF> boxes = new ArrayList<>();
            for (int i = 0; i + 3 < onView.size(); i += 4) {
                RectF box = new RectF(onView.get(i).x, onView.get(i).y, onView.get(i).x, onView.get(i).y);
                for (int j = i + 1; j < i + 4; j++) box.union(onView.get(j).x, onView.get(j).y);
                boxes.add(box);
            }
            if (!boxes.isEmpty()) script.append(JSUtil.updateFeedback(boxes, getContext(), id));
        } else {
            script.append(JSUtil.updateFeedbackShape(onView, getContext(), id));
        }
        if (rects != null && !rects.isEmpty()) script.append(JSUtil.updateFeedback(rects, getContext(), id));
        sendFeedback(colors, id, script);
    }

    private void sendFeedback(ScanFeedbackConfig colors, String id, StringBuilder feedback) {
        if (feedback == null || feedback.length() == 0) return;
        StringBuilder script = new StringBuilder();
        if (colors != null) script.append(JSUtil.updateDocumentColorsFeedback(colors, id));
        run(script.append(feedback));
    }

    private static PointF toView(float x, float y, float scale, float cropOffsetX, float cropOffsetY, Rect cutoutOnView) {
        return new PointF(cutoutOnView.left + cropOffsetX + x * scale, cutoutOnView.top + cropOffsetY + y * scale);
    }
}
