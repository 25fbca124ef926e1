/*
 * Builds JavaScript source strings that call publish with an event name ("setupCutouts",
 * "setupMask" or "updateFeedback") and an object literal describing cutouts or feedback shapes.
 * Each method returns a StringBuilder holding one or two such calls and runs nothing itself. Pixel
 * coordinates, sizes and points are divided by the display density before they are written, so the
 * values are in density-independent units. The single, serial and parallel setups share the same
 * per-cutout layout and differ only in how many cutouts they emit and which ones are visible.
 */
package io.anyline2.util;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import io.anyline2.viewplugin.CutoutConfig;
import io.anyline2.viewplugin.ScanFeedbackConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * JSUtil is a helper class to build the JavaScript calls that set up cutouts and their feedback.
 */
public class JSUtil {

    /**
     * Emits one visible cutout with its feedback style and its rectangle converted from pixels.
     * Stroke widths and corner radii come from the configs' own pixel getters.
     */
    public static StringBuilder setupConfig(Context context, final String id, CutoutConfig cutoutConfig, ScanFeedbackConfig scanFeedbackConfig, Rect scannableViewRect)
    {
        // The int edge is divided by the float density and rounded; for example, bottom 301 at
        // density 2.0 gives 150.5, which rounds to 151.
        int bottom = Math.round(scannableViewRect.bottom / context.getResources().getDisplayMetrics().density);
        int top = Math.round(scannableViewRect.top / context.getResources().getDisplayMetrics().density);
        int left = Math.round(scannableViewRect.left / context.getResources().getDisplayMetrics().density);
        int right = Math.round(scannableViewRect.right / context.getResources().getDisplayMetrics().density);

        final StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("publish('setupCutouts', [{")
                .append("id:'").append(id).append("',")
                .append("visible:true, ");

        // Any non-null cutout animation style produces animation 'fade'; the style's own value is
        // not written.
        if (cutoutConfig.getAnimationStyle() != null) {
            stringBuilder.append("animation:'fade',");
        }

        stringBuilder.append("scanFeedback:{");
        // For scan feedback, the actual animation style value is written, and only if it is
        // non-null.
        if (scanFeedbackConfig.getAnimationStyle() != null) {
            stringBuilder.append("animation:'").append(scanFeedbackConfig.getAnimationStyle()).append("',");
        }

        // The timeout is always 1000 and the transition duration '0.0s'. Colors and style are
        // written as quoted strings, while sizes and the duration are written bare.
        stringBuilder.append("timeout: " + 1000 + ", ")
                .append("transitionDuration:'0.0s', ")
                .append("strokeWidth:").append(scanFeedbackConfig.getStrokeWidthInPix(context)).append(",")
                .append("cornerRadius:").append(scanFeedbackConfig.getCornerRadiusInPix(context)).append(",")
                .append("duration:").append(scanFeedbackConfig.animationDuration).append(",")
                .append("fillColor:'").append(scanFeedbackConfig.fillColor).append("',")
                .append("strokeColor:'").append(scanFeedbackConfig.strokeColor).append("',")
                .append("feedbackStyle:'").append(scanFeedbackConfig.getScanFeedbackStyle()).append("',},")
                .append("rect:{")
                .append("bottom:").append(bottom).append(",")
                .append("top:").append(top).append(",")
                .append("left:").append(left).append(",")
                .append("right:").append(right).append("},")
                .append("cornerRadius:").append(cutoutConfig.getCornerRadiusInPix(context)).append(",")
                .append("strokeColor: '").append(cutoutConfig.strokeColor).append("',")
                .append("strokeWidth:").append(cutoutConfig.getCutoutStrokeWidthInPix(context)).append(",");

        // feedbackStrokeColor is optional; without it the object ends right after the strokeWidth
        // entry and its comma.
        if (cutoutConfig.feedbackStrokeColor != null) {
            stringBuilder.append("feedbackStrokeColor:'").append(cutoutConfig.feedbackStrokeColor).append("'");
        }

        stringBuilder.append("}]);");

        return stringBuilder;
    }

    /**
     * Emits only the mask's outer color (quoted) and alpha factor (bare number), with no
     * per-cutout data.
     */
    public static StringBuilder setupMask(CutoutConfig cutoutConfig){
        final StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("publish('setupMask', {")
                .append("outerColor:'").append(cutoutConfig.outerColor).append("',")
                .append("outerAlpha:").append(cutoutConfig.alphaFactor)
                .append("});");

        return stringBuilder;
    }

    /**
     * The four lists are read in parallel by index, and cutoutConfigs sets the count, so the other
     * lists need at least as many entries. Only the first cutout starts visible; for three configs
     * visibility is true, false, false.
     */
    public static StringBuilder setupSerialConfig(Context context, ArrayList<String> ids, ArrayList<CutoutConfig> cutoutConfigs, ArrayList<ScanFeedbackConfig> scanFeedbackConfigs, ArrayList<Rect> scannableViewRects) {
        final StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("publish('setupCutouts', [");

        for(int i = 0; i < cutoutConfigs.size(); i++) {
            stringBuilder.append("{");

            String id = ids.get(i);
            stringBuilder.append("id:'").append(id).append("',");
            if (i == 0) {
                stringBuilder.append("visible:true, ");
            } else {
                stringBuilder.append("visible:false, ");
            }

            Rect scannableViewRect = scannableViewRects.get(i);
            int bottom = Math.round(scannableViewRect.bottom / context.getResources().getDisplayMetrics().density);
            int top = Math.round(scannableViewRect.top / context.getResources().getDisplayMetrics().density);
            int left = Math.round(scannableViewRect.left / context.getResources().getDisplayMetrics().density);
            int right = Math.round(scannableViewRect.right / context.getResources().getDisplayMetrics().density);

            final CutoutConfig cutoutConfig = cutoutConfigs.get(i);
            final ScanFeedbackConfig scanFeedbackConfig = scanFeedbackConfigs.get(i);

            if (cutoutConfig.getAnimationStyle() != null) {
                stringBuilder.append("animation:'fade',");
            }

            stringBuilder.append("scanFeedback:{");
            if (scanFeedbackConfig.getAnimationStyle() != null) {
                stringBuilder.append("animation:'").append(scanFeedbackConfig.getAnimationStyle()).append("',");
            }

            stringBuilder.append("timeout: " + 1000 + ", ")
                    .append("transitionDuration:'0.0s', ")
                    .append("strokeWidth:").append(scanFeedbackConfig.getStrokeWidthInPix(context)).append(",")
                    .append("cornerRadius:").append(scanFeedbackConfig.getCornerRadiusInPix(context)).append(",")
                    .append("duration:").append(scanFeedbackConfig.animationDuration).append(",")
                    .append("fillColor:'").append(scanFeedbackConfig.fillColor).append("',")
                    .append("strokeColor:'").append(scanFeedbackConfig.strokeColor).append("',")
                    .append("feedbackStyle:'").append(scanFeedbackConfig.getScanFeedbackStyle()).append("',},")
                    .append("rect:{")
                    .append("bottom:").append(bottom).append(",")
                    .append("top:").append(top).append(",")
                    .append("left:").append(left).append(",")
                    .append("right:").append(right).append("},")
                    .append("cornerRadius:").append(cutoutConfig.getCornerRadiusInPix(context)).append(",")
                    .append("strokeColor: '").append(cutoutConfig.strokeColor).append("',")
                    .append("strokeWidth:").append(cutoutConfig.getCutoutStrokeWidthInPix(context)).append(",");

            // feedbackStrokeColor is optional, as in setupConfig.
            if (cutoutConfig.feedbackStrokeColor != null) {
                stringBuilder.append("feedbackStrokeColor:'").append(cutoutConfig.feedbackStrokeColor).append("'");
            }

            // Every element but the last is closed by "},", and the last is closed by the final
            // "}]);". With two configs this gives "[{...},{...}]);".
            if (i != cutoutConfigs.size() - 1) {
                stringBuilder.append("},");
            }
        }

        stringBuilder.append("}]);");

        return stringBuilder;
    }

    /**
     * Same per-cutout layout as setupSerialConfig, but every cutout is written as visible.
     */
    public static StringBuilder setupParallelConfig(Context context, ArrayList<String> ids, ArrayList<CutoutConfig> cutoutConfigs, ArrayList<ScanFeedbackConfig> scanFeedbackConfigs, ArrayList<Rect> scannableViewRects) {
        final StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("publish('setupCutouts', [");

        for(int i = 0; i < cutoutConfigs.size(); i++) {
            stringBuilder.append("{");

            String id = ids.get(i);
            stringBuilder.append("id:'").append(id).append("',")
                    .append("visible:true, ");

            Rect scannableViewRect = scannableViewRects.get(i);
            int bottom = Math.round(scannableViewRect.bottom / context.getResources().getDisplayMetrics().density);
            int top = Math.round(scannableViewRect.top / context.getResources().getDisplayMetrics().density);
            int left = Math.round(scannableViewRect.left / context.getResources().getDisplayMetrics().density);
            int right = Math.round(scannableViewRect.right / context.getResources().getDisplayMetrics().density);

            final CutoutConfig cutoutConfig = cutoutConfigs.get(i);
            final ScanFeedbackConfig scanFeedbackConfig = scanFeedbackConfigs.get(i);

            if (cutoutConfig.getAnimationStyle() != null) {
                stringBuilder.append("animation:'fade',");
            }

            stringBuilder.append("scanFeedback:{");
            if (scanFeedbackConfig.getAnimationStyle() != null) {
                stringBuilder.append("animation:'").append(scanFeedbackConfig.getAnimationStyle()).append("',");
            }

            stringBuilder.append("timeout: " + 1000 + ", ")
                    .append("transitionDuration:'0.0s', ")
                    .append("strokeWidth:").append(scanFeedbackConfig.getStrokeWidthInPix(context)).append(",")
                    .append("cornerRadius:").append(scanFeedbackConfig.getCornerRadiusInPix(context)).append(",")
                    .append("duration:").append(scanFeedbackConfig.animationDuration).append(",")
                    .append("fillColor:'").append(scanFeedbackConfig.fillColor).append("',")
                    .append("strokeColor:'").append(scanFeedbackConfig.strokeColor).append("',")
                    .append("feedbackStyle:'").append(scanFeedbackConfig.getScanFeedbackStyle()).append("',},")
                    .append("rect:{")
                    .append("bottom:").append(bottom).append(",")
                    .append("top:").append(top).append(",")
                    .append("left:").append(left).append(",")
                    .append("right:").append(right).append("},")
                    .append("cornerRadius:").append(cutoutConfig.getCornerRadiusInPix(context)).append(",")
                    .append("strokeColor: '").append(cutoutConfig.strokeColor).append("',")
                    .append("strokeWidth:").append(cutoutConfig.getCutoutStrokeWidthInPix(context)).append(",");

            if (cutoutConfig.feedbackStrokeColor != null) {
                stringBuilder.append("feedbackStrokeColor:'").append(cutoutConfig.feedbackStrokeColor).append("'");
            }

            // Same separator rule as the serial variant: the last element is closed by the
            // trailing "}]);".
            if (i != cutoutConfigs.size() - 1) {
                stringBuilder.append("},");
            }
        }

        stringBuilder.append("}]);");

        return stringBuilder;
    }

    /**
     * Sets a delay and an inactive stroke color on one cutout. If the delay is NaN or 0, only the
     * id is sent; for example, delay 1.5 adds "inactiveStrokeColor:'99c4c4c4',delay:1.5".
     */
    public static StringBuilder setupDelayTime(double delay, String id) {
        final StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("publish('setupCutouts', [{")
                .append("id:'").append(id).append("',");

        if (!Double.isNaN(delay) && delay != 0) {
            stringBuilder.append("inactiveStrokeColor:'99c4c4c4',")
                    .append("delay:").append(delay);
        }

        stringBuilder.append("}]);");

        return stringBuilder;
    }

    /**
     * Sends only the id and the visibility flag, so the cutout's other settings are left as they
     * were.
     */
    public static StringBuilder updateCutout(final String id, boolean isVisible) {
        final StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("publish('setupCutouts', [{")
                .append("id" + ":" + "'" + id + "',")
                .append("visible: " + isVisible + ",")
                .append("},]);");

        return stringBuilder;
    }

    /**
     * Marks the cutout visible and replaces only its feedback fill and stroke colors.
     */
    public static StringBuilder updateDocumentColorsFeedback(ScanFeedbackConfig scanFeedbackConfig, String id) {
        final StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("publish('setupCutouts', [{")
                .append("id:'").append(id).append("',")
                .append("visible:true, ")
                .append("scanFeedback:{")
                .append("fillColor:'").append(scanFeedbackConfig.fillColor).append("',")
                .append("strokeColor:'").append(scanFeedbackConfig.strokeColor).append("',")
                .append("}},]);");

        return stringBuilder;
    }

    /**
     * Each rectangle becomes x, y, width and height in density-independent units, keyed by the
     * cutout id.
     */
    public static StringBuilder updateFeedback(ArrayList<RectF> feedbackRects, Context context, String id) {

        final StringBuilder stringBuilder = new StringBuilder();

        // A null list yields an empty builder, but an empty list returns null, so callers must
        // handle both.
        if (feedbackRects == null) {
            return stringBuilder;
        }

        stringBuilder.append("publish('updateFeedback', {")
                .append("'" + id + "'" + ": ")
                .append("[ ");

        if (feedbackRects.size() == 0) {
            return null;
        } else {
            for (RectF oneFeedbackRect : feedbackRects) {
                if (feedbackRects.size() >= 1) {
                    // With density 2.0, the rectangle left 10, top 20, right 110, bottom 70
                    // becomes y:10.0, x:5.0, width:50.0, height:25.0.
                    stringBuilder.append("{")
                            .append("y:").append(String.valueOf(oneFeedbackRect.top / context.getResources().getDisplayMetrics().density))
                            .append(", x:").append(String.valueOf(oneFeedbackRect.left / context.getResources().getDisplayMetrics().density))
                            .append(", width:").append(String.valueOf((oneFeedbackRect.right - oneFeedbackRect.left) / context.getResources().getDisplayMetrics().density))
                            .append(", height:").append(String.valueOf((oneFeedbackRect.bottom - oneFeedbackRect.top) / context.getResources().getDisplayMetrics().density))
                            .append("},");
                }
            }

            // Drops the comma after the last rectangle object before the array is closed.
            stringBuilder.setLength(stringBuilder.length() - 1);
        }

        if (feedbackRects.size() != 0) {
            stringBuilder.append("] });");
        }

        return stringBuilder;
    }

    // More than four points are grouped into shapes of four points each;
    // otherwise all points form a single shape.
    public static StringBuilder updateFeedbackShape(List<PointF> feedbackPoints, Context context, String id) {
        final StringBuilder stringBuilder = new StringBuilder();

        // Null or empty input yields an empty builder here, not null as updateFeedback returns for
        // an empty list.
        if (feedbackPoints == null || feedbackPoints.size() == 0) {
            return stringBuilder;
        }

        // Both branches first publish the cutout as visible and then publish the points as one or
        // more shapes under the id.
        if (feedbackPoints.size() > 4) {
            stringBuilder.append("publish('setupCutouts', [{id:'" + id + "',visible:true}]); ")
                    .append("publish('updateFeedback', { ")
                    .append("'" + id + "'" + ":")
                    .append("[");

            for (int i = 0; i < feedbackPoints.size(); i++) {

                // Every fourth index opens a new shape and every fourth point closes it. With
                // eight points, i=0 and i=4 open shapes, and i=3 and i=7 close them.
                if (i % 4 == 0) {
                    stringBuilder.append("{points: [");
                }

                if (feedbackPoints.size() == 0) {
                    stringBuilder.setLength(stringBuilder.length() - 11);
                } else {
                    // Each point is written as [x,y] divided by density and followed by a comma;
                    // at density 2.0 the point (40,60) becomes [20.0,30.0],.
                    stringBuilder.append("[")
                            .append(String.valueOf(feedbackPoints.get(i).x / context.getResources().getDisplayMetrics().density))
                            .append(",")
                            .append(String.valueOf(feedbackPoints.get(i).y / context.getResources().getDisplayMetrics().density).concat("],"));
                    if ((i + 1) % 4 == 0) {
                        stringBuilder.append("]},");
                    }
                }
            }

            // Closes the shape array, the object and the publish call.
            stringBuilder.append("]});");

        } else {
            stringBuilder.append("publish('setupCutouts', [{id:'" + id + "',visible:true}]); ")
                    .append("publish('updateFeedback', { ")
                    .append("'" + id + "'" + ": ")
                    .append("[{ points: [");

            if (feedbackPoints.size() != 0) {

                // With one to four points, all of them form a single shape.
                for (PointF onePoint : feedbackPoints) {
                    stringBuilder.append("[")
                            .append(String.valueOf(onePoint.x / context.getResources().getDisplayMetrics().density))
                            .append(",")
                            .append(String.valueOf(onePoint.y / context.getResources().getDisplayMetrics().density).concat("],"));
                }

                // Removes the comma after the last point before the shape, array and call are
                // closed.
                stringBuilder.setLength(stringBuilder.length() - 1);

                stringBuilder.append("]}]});");
            }
        }

        return stringBuilder;
    }
}
