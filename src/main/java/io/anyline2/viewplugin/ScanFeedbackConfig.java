/*
 * Holds how scan feedback is drawn and signalled, filled from a JSON object whose keys are written
 * inline in the constructor. Each style field is parsed with the string form of its current
 * default as the fallback, so every getter and parser pair must stay inverse for defaults to
 * survive. Parsing lowercases style names, so "Rect" and "rect" both work, and a name outside the
 * listed set raises IllegalArgumentException out of the constructor.
 */
package io.anyline2.viewplugin;

import android.content.Context;

import io.anyline.util.DimensUtil;

import org.json.JSONObject;

public class ScanFeedbackConfig {

    public ScanFeedbackStyle feedbackStyle = ScanFeedbackStyle.Rect;
    /**
     * Hex colour strings, stored without '#' once read from JSON; the default fill has eight
     * digits, the stroke six.
     */
    public String strokeColor = "0099FF";
    public String fillColor = "00000000";
    public int strokeWidth = 2;
    public int cornerRadius = 1;
    public int redrawTimeout = 0;
    public int animationDuration = 75;
    public FeedbackAnimationStyle animationStyle = FeedbackAnimationStyle.None;
    public boolean blinkAnimationOnResult = false;
    public boolean beepOnResult = false;
    public boolean vibrateOnResult = false;


    public enum FeedbackAnimationStyle {
        TraverseSingle,
        TraverseMulti,
        Kitt,
        Blink,
        Resize,
        Pulse,
        PulseRandom,
        None
    }

    /**
     * ContourUnderline and ContourPoint are never produced by parsing: their JSON names map to
     * ContourRect, and if set directly they are written out as "contour_rect".
     */
    public enum ScanFeedbackStyle {
        Rect,
        ContourRect,
        /**
         * Deprecated. Superseded by ContourRect. Will behave exactly the same as ContourRect.
         */
        @Deprecated
        ContourUnderline,
        /**
         * Deprecated. Superseded by ContourRect. Will behave exactly the same as ContourRect.
         */
        @Deprecated
        ContourPoint,
        None,
        AnimatedRect,
    }

    public ScanFeedbackConfig() {

    }

    /**
     * Every key is optional; a missing number or boolean keeps the field default, while a present
     * but unknown style or animation name throws.
     */
    public ScanFeedbackConfig(JSONObject config) {
        feedbackStyle = getScanFeedbackStyle(config.optString("style", getScanFeedbackStyle()));
        strokeColor = config.optString("strokeColor", strokeColor).replaceAll("#", "");
        strokeWidth = config.optInt("strokeWidth", strokeWidth);
        // Stripping '#' keeps the stored colour in the same digit-only form as the defaults.
        fillColor = config.optString("fillColor", fillColor).replaceAll("#", "");
        cornerRadius = config.optInt("cornerRadius", cornerRadius);
        redrawTimeout = config.optInt("redrawTimeout", redrawTimeout);
        animationDuration = config.optInt("animationDuration", animationDuration);
        animationStyle = getAnimationStyle(config.optString("animation", getAnimationStyle()));
        blinkAnimationOnResult = config.optBoolean("blinkAnimationOnResult", blinkAnimationOnResult);
        vibrateOnResult = config.optBoolean("vibrateOnResult", vibrateOnResult);
        beepOnResult = config.optBoolean("beepOnResult", beepOnResult);
    }

    public String getAnimationStyle() {
        switch (this.animationStyle) {
            case TraverseSingle:
                return "traverse_single";
            case TraverseMulti:
                return "traverse_multi";
            case Kitt:
                return "kitt";
            case Blink:
                return "blink";
            case Resize:
                return "resize";
            case Pulse:
                return "pulse";
            case PulseRandom:
                return "pulse_random";
            case None:
                return "none";
        }
        throw new IllegalArgumentException("AnimationStyle " + animationStyle + " is not recognized!");
    }

    /**
     * Lowercases before matching, so "KITT" and "Kitt" both give Kitt; unlike the CutoutConfig
     * parser this is an instance method, though it reads no instance state.
     */
    public FeedbackAnimationStyle getAnimationStyle(String style) {
        switch (style.toLowerCase()) {
            case "traverse_single":
                return FeedbackAnimationStyle.TraverseSingle;
            case "traverse_multi":
                return FeedbackAnimationStyle.TraverseMulti;
            case "kitt":
                return FeedbackAnimationStyle.Kitt;
            case "blink":
                return FeedbackAnimationStyle.Blink;
            case "resize":
                return FeedbackAnimationStyle.Resize;
            case "pulse":
                return FeedbackAnimationStyle.Pulse;
            case "pulse_random":
                return FeedbackAnimationStyle.PulseRandom;
            case "none":
                return FeedbackAnimationStyle.None;
        }
        throw new IllegalArgumentException("AnimationStyle " + style + " is not recognized!");
    }

    /**
     * Both deprecated members fall through to "contour_rect", so writing out and re-reading a
     * config turns them into ContourRect.
     */
    public String getScanFeedbackStyle() {
        switch (this.feedbackStyle) {
            case Rect:
                return "rect";
            case ContourRect:
                return "contour_rect";
            case ContourUnderline:
            case ContourPoint:
                return "contour_rect";
            case None:
                return "none";
            case AnimatedRect:
                return "animated_rect";
        }
        throw new IllegalArgumentException("ScanFeedbackStyle " + feedbackStyle + " is not recognized!");
    }

    /**
     * Three contour names collapse to ContourRect, so parsing is not one-to-one with the enum.
     */
    public ScanFeedbackStyle getScanFeedbackStyle(String style) {
        switch (style.toLowerCase()) {
            case "rect":
                return ScanFeedbackStyle.Rect;
            case "contour_underline":
            case "contour_rect":
            case "contour_point":
                return ScanFeedbackStyle.ContourRect;
            case "none":
                return ScanFeedbackStyle.None;
            case "animated_rect":
                return ScanFeedbackStyle.AnimatedRect;
        }

        throw new IllegalArgumentException("ScanFeedbackStyle " + style + " is not recognized!");
    }

    /**
     * Passes the stored value through DimensUtil.getPixFromDp, divides by the display density and
     * truncates to an int; getStrokeWidthInPix below does the same for the stroke width.
     */
    public int getCornerRadiusInPix(Context context) {
        return (int) (DimensUtil.getPixFromDp(context, this.cornerRadius)
                / context.getResources().getDisplayMetrics().density);
    }

    public int getStrokeWidthInPix(Context context) {
        return (int) (DimensUtil.getPixFromDp(context, this.strokeWidth)
                / context.getResources().getDisplayMetrics().density);
    }

}
