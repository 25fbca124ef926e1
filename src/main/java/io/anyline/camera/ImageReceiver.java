/*
 * Holds the latest raw YUV frame, which only package code can set, and returns cropped images of
 * it, either the full target area or a given rectangle, optionally transposed. Both crop getters
 * throw IllegalStateException until a frame is set.
 */
package io.anyline.camera;

import android.graphics.Rect;

import io.anyline.models.AnylineYuvImage;

public class ImageReceiver {
    private AnylineYuvImage rawYuvImage;

    ImageReceiver(){
    }

    final void setRawYuvImage(AnylineYuvImage yuvImage) {
        this.rawYuvImage = yuvImage;
    }

    public AnylineYuvImage getRawYuvImage() {
        return rawYuvImage;
    }

    public AnylineYuvImage getYuvImage(boolean transpose) {
        if (rawYuvImage != null) {
            // A full crop uses the target width and height, not the raw frame size.
            return rawYuvImage.crop(0, 0,
                    rawYuvImage.getTargetWidth(), rawYuvImage.getTargetHeight(), transpose);
        } else {
            throw new IllegalStateException("No yuv image set!");
        }
    }

    public AnylineYuvImage getYuvImage(Rect rect, boolean transpose) {
        if (rawYuvImage != null) {
            return rawYuvImage.crop(rect.left, rect.top, rect.width(), rect.height(), transpose);
        } else {
            throw new IllegalStateException("No yuv image set!");
        }
    }
}
