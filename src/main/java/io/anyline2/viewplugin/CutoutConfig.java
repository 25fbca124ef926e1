/*
 * Holds the settings of a scan cutout and fills them from a JSON object, keeping a default for
 * every key that is absent. The JSON constructor turns the strings named by the ATT_ constants
 * into enums, sizes, colours and points. The instance getters turn the stored enums back into
 * those same strings, so the constructor can pass the current value as its own fallback. Colours
 * are kept as hex strings without a leading '#' and become Android colour ints only when a getter
 * such as getOuterColor runs, so a malformed colour string fails there and not during parsing.
 */
package io.anyline2.viewplugin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.Size;

import io.anyline.util.DimensUtil;

import org.json.JSONObject;

public class CutoutConfig {

    public static final String ATT_ALIGNMENT = "alignment";
    public static final String ATT_ANIMATION = "animation";
    public static final String ATT_WIDTH = "width";
    public static final String ATT_CORNER_RADIUS = "cornerRadius";
    public static final String ATT_OUTER_COLOR = "outerColor";
    public static final String ATT_OUTER_ALPHA = "outerAlpha";
    public static final String ATT_STROKE_COLOR = "strokeColor";
    public static final String ATT_STROKE_WIDTH = "strokeWidth";
    public static final String ATT_RATIO_FROM_SIZE = "ratioFromSize";
    public static final String ATT_IMAGE = "image";
    public static final String ATT_MAX_WIDTH_PERCENT = "maxWidthPercent";
    public static final String ATT_MAX_HEIGHT_PERCENT = "maxHeightPercent";
    public static final String ATT_FEEDBACK_STROKE_COLOR = "feedbackStrokeColor";
    public static final String ATT_OFFSET = "offset";
    public static final String ATT_X = "x";
    public static final String ATT_Y = "y";
    public static final String ATT_CROP_PADDING = "cropPadding";
    public static final String ATT_CROP_OFFSET = "cropOffset";
    public static final String ATT_HEIGHT = "height";

    public static final String ATT_BOTTOM_HALF = "bottom_half";
    public static final String ATT_BOTTOM = "bottom";
    public static final String ATT_CENTER = "center";
    public static final String ATT_TOP_HALF = "top_half";
    public static final String ATT_TOP = "top";
    public static final String ATT_ANIMATION_ZOOM = "zoom";
    public static final String ATT_ANIMATION_FADE = "fade";
    public static final String ATT_ANIMATION_NONE = "none";

    public AnimationStyle animation = AnimationStyle.None;
    public CutoutAlignment alignment = CutoutAlignment.Center;
    public int width = 0;
    /**
     * Left as 1:1 by default; a null value means no aspect ratio is set, which getRatio reports as
     * 0.
     */
    public Size ratioFromSize = new Size(1, 1); // can be null
    public int strokeWidth = 2;
    /**
     * Colour fields hold hex digits without '#'; the JSON constructor strips any '#' so the colour
     * getters can prepend exactly one.
     */
    public String strokeColor = "FFFFFF";
    public int cornerRadius = 0;
    public String outerColor = "000000";
    public String feedbackStrokeColor = "FFFFFF";
    /**
     * Read as a percentage: getOuterColorWithAlpha maps 0 to 100 onto an alpha byte of 0 to 255,
     * so the default 0 makes the outer colour fully transparent there.
     */
    public double alphaFactor = 0;
    /**
     * Stays null only with the no-argument constructor; the JSON constructor always stores a
     * string, empty when the key is absent.
     */
    public String image = null;
    public int maxWidthPercent = 100;
    public int maxHeightPercent = 100;
    public Point offset = new Point(0, 0);
    public Point cropPadding = new Point(0, 0);
    public Point cropOffset = new Point(0,0);

    public enum AnimationStyle {
        None,
        Fade,
        Zoom
    }

    public enum CutoutAlignment {
        Top,
        TopHalf,
        Center,
        BottomHalf,
        Bottom
    }

    public CutoutConfig() {
    }

    /**
     * Unknown animation or alignment names raise IllegalArgumentException, and a max percent that
     * is not an integer after removing '%' raises NumberFormatException, a subclass of it; nothing
     * is caught, so one bad key aborts the whole object.
     */
    public CutoutConfig(JSONObject cutoutJSON) throws IllegalArgumentException {
        // The current value's string form is the fallback, so a missing key keeps None instead of
        // failing the parse.
        this.animation = getAnimationStyle(cutoutJSON.optString(ATT_ANIMATION, getAnimationStyle()));
        this.image = cutoutJSON.optString(ATT_IMAGE, "");
        this.width = cutoutJSON.optInt(ATT_WIDTH, this.width);
        this.alignment =  getCutoutAlignment(cutoutJSON.optString(ATT_ALIGNMENT, getCutoutAlignment()));
        JSONObject rfs = cutoutJSON.optJSONObject(ATT_RATIO_FROM_SIZE);
        if (rfs != null) {
            // A ratio object missing one side uses 1 for it, so {"width":4} gives a 4:1 size.
            int rfsWidth = rfs.optInt(ATT_WIDTH, 1);
            int rfsHeight = rfs.optInt(ATT_HEIGHT, 1);
            this.ratioFromSize = new Size(rfsWidth, rfsHeight);
        }
        this.strokeWidth = cutoutJSON.optInt(ATT_STROKE_WIDTH, this.strokeWidth);
        this.strokeColor = cutoutJSON.optString(ATT_STROKE_COLOR, this.strokeColor).replaceAll("#", "");
        this.cornerRadius = cutoutJSON.optInt(ATT_CORNER_RADIUS, this.cornerRadius);
        this.outerColor = cutoutJSON.optString(ATT_OUTER_COLOR, this.outerColor).replaceAll("#", "");

        // Only a positive alpha replaces the default; 0, a negative or a non-numeric value leaves
        // alphaFactor at 0.
        if (cutoutJSON.optDouble(ATT_OUTER_ALPHA, 0) > 0.0) {
            this.alphaFactor = cutoutJSON.optDouble(ATT_OUTER_ALPHA, 0);
        }

        this.feedbackStrokeColor = cutoutJSON.optString(ATT_FEEDBACK_STROKE_COLOR, this.feedbackStrokeColor).replaceAll("#", "");
        // Accepts a number or a string such as "80%": optString turns 80 into "80", the '%' is
        // removed and parseInt gives 80, while "80.5" throws.
        this.maxWidthPercent = Integer.parseInt(cutoutJSON.optString(ATT_MAX_WIDTH_PERCENT, Integer.toString(this.maxWidthPercent)).replaceAll("%", ""));
        this.maxHeightPercent = Integer.parseInt(cutoutJSON.optString(ATT_MAX_HEIGHT_PERCENT, Integer.toString(this.maxHeightPercent)).replaceAll("%", ""));

        JSONObject offset = cutoutJSON.optJSONObject(ATT_OFFSET);
        if (offset != null) {
            // A missing x or y keeps the previous coordinate, so {"y":10} yields (0, 10); the crop
            // padding and crop offset below follow the same rule.
            this.offset = new Point(offset.optInt(ATT_X, this.offset.x), offset.optInt(ATT_Y, this.offset.y));
        }

        JSONObject cropPadding = cutoutJSON.optJSONObject(ATT_CROP_PADDING);
        if (cropPadding != null) {
            this.cropPadding = new Point(cropPadding.optInt(ATT_X, this.cropPadding.x), cropPadding.optInt(ATT_Y, this.cropPadding.y));
        }

        JSONObject cropOffset = cutoutJSON.optJSONObject(ATT_CROP_OFFSET);
        if (cropOffset != null) {
            this.cropOffset = new Point(cropOffset.optInt(ATT_X, this.cropOffset.x), cropOffset.optInt(ATT_Y, this.cropOffset.y));
        }
    }

    /**
     * The null ratio makes getRatio return 0, and a stroke width of 0 hides the border; every
     * other field keeps its default.
     */
    public static CutoutConfig provideFullFrameCutoutConfig() {
        CutoutConfig config = new CutoutConfig();
        // let the cutout span the whole frame
        config.ratioFromSize = null;
        // and as we can't see outside of the picture frame, let's make the stroke invisible
        config.strokeWidth = 0;
        return config;
    }

    public String getAnimationStyle() {
        switch (this.animation) {
            case None:
                return ATT_ANIMATION_NONE;
            case Zoom:
                return ATT_ANIMATION_ZOOM;
            case Fade:
                return ATT_ANIMATION_FADE;
        }

        return "";
    }

    /**
     * Matching is exact and case-sensitive, so "Zoom" throws while "zoom" succeeds.
     */
    public static AnimationStyle getAnimationStyle(String style) throws IllegalArgumentException {
        switch (style) {
            case ATT_ANIMATION_NONE:
                return AnimationStyle.None;
            case ATT_ANIMATION_FADE:
                return AnimationStyle.Fade;
            case ATT_ANIMATION_ZOOM:
                return AnimationStyle.Zoom;
        }
        throw new IllegalArgumentException("AnimationStyle '" + style + "' not recognized!");
    }

    public String getCutoutAlignment() {
        String alignmentStr = "";
        switch (this.alignment) {
            case Bottom:
                alignmentStr = ATT_BOTTOM;
                break;
            case BottomHalf:
                alignmentStr = ATT_BOTTOM_HALF;
                break;
            case Center:
                alignmentStr = ATT_CENTER;
                break;
            case TopHalf:
                alignmentStr = ATT_TOP_HALF;
                break;
            case Top:
                alignmentStr = ATT_TOP;
                break;
        }

        return alignmentStr;
    }

    /**
     * Also case-sensitive; getCutoutAlignment() produces exactly the strings this accepts, so the
     * two round-trip.
     */
    public static CutoutAlignment getCutoutAlignment(String name) throws IllegalArgumentException{
        switch (name) {
            case ATT_BOTTOM:
                return CutoutAlignment.Bottom;
            case ATT_BOTTOM_HALF:
                return CutoutAlignment.BottomHalf;
            case ATT_CENTER:
                return CutoutAlignment.Center;
            case ATT_TOP_HALF:
                return CutoutAlignment.TopHalf;
            case ATT_TOP:
                return CutoutAlignment.Top;
        }
        throw new IllegalArgumentException("CutoutAlignment '" + name + "' not recognized!");
    }


    /**
     * Passes the stored value through DimensUtil.getPixFromDp, divides by the display density and
     * truncates the quotient to an int; the stroke width getter below does the same.
     */
    public int getCornerRadiusInPix(Context context) {
        return (int) (DimensUtil.getPixFromDp(context, this.cornerRadius)
                / context.getResources().getDisplayMetrics().density);
    }

    public int getCutoutStrokeWidthInPix(Context context) {
        return (int) (DimensUtil.getPixFromDp(context, this.strokeWidth)
                / context.getResources().getDisplayMetrics().density);
    }

    /**
     * Color.parseColor throws IllegalArgumentException if the stored hex is not a form it accepts,
     * for example a five-digit string.
     */
    public int getFeedbackStrokeColor() {
        return Color.parseColor("#" + this.feedbackStrokeColor);
    }

    public int getOuterColor() {
        return Color.parseColor("#" + this.outerColor);
    }

    /**
     * With alphaFactor 50 and outerColor "000000", alpha is (int)(50*255/100) = 127 = 0x7F, the
     * RGB part is 0x000000, and the result is "7F000000" in AARRGGBB form without '#'.
     */
    public String getOuterColorWithAlpha() {
        int alpha = (int) (alphaFactor * 255.0 / 100.0);
        // Masking drops the opaque alpha byte that parseColor adds for six-digit colours, so only
        // the computed alpha remains on top.
        int color = (alpha << 24) | (getOuterColor() & 0x00FFFFFF);
        return String.format("%08X", (0xFFFFFFFF & color));
    }

    public float getRatio() {
        if (!isRatioFromSizeDefined()) {
            return 0;
        }

        // A 4x3 size gives about 1.3333; a height of 0 gives an infinite or NaN float and no
        // exception, because the division is done in floating point.
        return (float) this.ratioFromSize.getWidth() / (float) this.ratioFromSize.getHeight();
    }

    public boolean isRatioFromSizeDefined() {
        return this.ratioFromSize != null;
    }
}
