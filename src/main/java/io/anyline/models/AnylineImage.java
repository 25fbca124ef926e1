/*
 * The v1 image wrapper around the public image, made from a Bitmap or from a camera frame. The
 * pixels are copied into the public image, whose receiver releases it (ScanPlugin does after
 * processing), so releasing the wrapper leaves that image usable.
 */
package io.anyline.models;

import android.graphics.Bitmap;

import io.anyline2.core.AnylineException;

public class AnylineImage {

    private final io.anyline2.image.AnylineImage anylineImage;

    public AnylineImage(Bitmap bitmap) {
        try {
            anylineImage = new io.anyline2.image.AnylineImage(bitmap);
        } catch (AnylineException e) {
            throw new IllegalArgumentException(e.reason(), e);
        }
    }

    public AnylineImage(AnylineYuvImage yuvImage) {
        this(yuvImage.getAsBitmap());
    }

    public io.anyline2.image.AnylineImage getAnylineImage() {
        return anylineImage;
    }

    /**
     * Nothing of the wrapper's own to free: the frame's pixels now belong to the public image.
     */
    public void release() {
    }
}
