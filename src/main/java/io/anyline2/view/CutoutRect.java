/*
 * Where a view plugin's cutout lies: on the visible view, on the camera preview surface and on
 * the camera frame. The preview shows the frame scaled by the given scale, centred across and, by
 * the alignment, kept at the top (top), the bottom (bottom) or centred (else), as ScanView sets
 * the preview crop gravity; the parts outside the view are cut off.
 *
 * The cutout's width and offset are in frame pixels (the configured width, or the whole view
 * when it is 0), its height follows from the ratio (the whole view's height when there is
 * none), and both are capped at the max width and height percent of the view. It sits centred
 * across and, by the alignment, at the top, centred in the top half, centred, centred in the
 * bottom half or at the bottom of the view, then moved by the offset. The frame's region of
 * interest is the cutout on the frame, grown by the crop padding on each side and moved by the
 * crop offset, within the frame; the crop offsets on the view say where the region starts
 * relative to the cutout's upper left corner, in view pixels.
 */
package io.anyline2.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;

import io.anyline2.viewplugin.CutoutConfig;

public class CutoutRect {

    /**
     * The cutout in view pixels.
     */
    public Rect rectOnVisibleView;
    /**
     * The cutout in pixels of the preview surface, from its upper left corner.
     */
    public Rect rectOnSurface;
    /**
     * The region of interest in frame pixels.
     */
    public Rect rectOnImage;

    private final CutoutConfig cutoutConfig;
    private float cutoutCropOffsetOnViewX = 0;
    private float cutoutCropOffsetOnViewY = 0;

    public CutoutRect(Context context, CutoutConfig cutoutConfig) {
        this.cutoutConfig = cutoutConfig;
    }

    public CutoutConfig getCutoutConfig() {
        return cutoutConfig;
    }

    public float getCutoutCropOffsetOnViewX() {
        return cutoutCropOffsetOnViewX;
    }

    public float getCutoutCropOffsetOnViewY() {
        return cutoutCropOffsetOnViewY;
    }

    public void calcCutOutAndImageCropBounds(int viewWidth, int viewHeight, int imageWidth, int imageHeight, float scale) {
        float maxWidth = viewWidth * cutoutConfig.maxWidthPercent / 100f;
        float maxHeight = viewHeight * cutoutConfig.maxHeightPercent / 100f;
        float ratio = cutoutConfig.getRatio();

        float width = Math.min(cutoutConfig.width > 0 ? cutoutConfig.width * scale : viewWidth, maxWidth);
        float height = ratio > 0 ? width / ratio : maxHeight;
        if (height > maxHeight) {
            height = maxHeight;
            if (ratio > 0) width = height * ratio;
        }

        float left = (viewWidth - width) / 2;
        float top;
        switch (cutoutConfig.alignment) {
            case Top:
                top = 0;
                break;
            case TopHalf:
                top = (viewHeight / 2f - height) / 2;
                break;
            case BottomHalf:
                top = viewHeight / 2f + (viewHeight / 2f - height) / 2;
                break;
            case Bottom:
                top = viewHeight - height;
                break;
            default:
                top = (viewHeight - height) / 2;
                break;
        }
        left += cutoutConfig.offset.x * scale;
        top += cutoutConfig.offset.y * scale;
        rectOnVisibleView = new Rect(Math.round(left), Math.round(top), Math.round(left + width), Math.round(top + height));

        float previewWidth = imageWidth * scale;
        float previewHeight = imageHeight * scale;
        float previewLeft = (viewWidth - previewWidth) / 2;
        float previewTop;
        switch (cutoutConfig.alignment) {
            case Top:
                previewTop = 0;
                break;
            case Bottom:
                previewTop = viewHeight - previewHeight;
                break;
            default:
                previewTop = (viewHeight - previewHeight) / 2;
                break;
        }
        RectF onSurface = new RectF(left - previewLeft, top - previewTop, left - previewLeft + width, top - previewTop + height);
        rectOnSurface = new Rect(Math.round(onSurface.left), Math.round(onSurface.top), Math.round(onSurface.right), Math.round(onSurface.bottom));

        RectF onImage = new RectF(onSurface.left / scale, onSurface.top / scale, onSurface.right / scale, onSurface.bottom / scale);
        rectOnImage = new Rect(
                Math.round(onImage.left - cutoutConfig.cropPadding.x + cutoutConfig.cropOffset.x),
                Math.round(onImage.top - cutoutConfig.cropPadding.y + cutoutConfig.cropOffset.y),
                Math.round(onImage.right + cutoutConfig.cropPadding.x + cutoutConfig.cropOffset.x),
                Math.round(onImage.bottom + cutoutConfig.cropPadding.y + cutoutConfig.cropOffset.y));
        if (!rectOnImage.intersect(0, 0, imageWidth, imageHeight)) {
            rectOnImage.setEmpty();
        }
        cutoutCropOffsetOnViewX = (rectOnImage.left - onImage.left) * scale;
        cutoutCropOffsetOnViewY = (rectOnImage.top - onImage.top) * scale;
    }
}
