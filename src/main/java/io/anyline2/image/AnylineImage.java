/*
 * The public image type: wraps the core's image, whose buffer holds the pixels as ARGB ints, row
 * by row (the layout of Bitmap.getPixels). It is made from such a buffer and its size, or from a
 * Bitmap, and gives the pixels back as a Bitmap, cropped copies, and the core image that the scan
 * engine reads. release frees the core image.
 */
package io.anyline2.image;

import android.graphics.Bitmap;

import io.anyline.plugin.result.CropRect;
import io.anyline2.core.AnylineException;

public class AnylineImage {

    private final io.anyline2.core.AnylineImage coreImage;

    public AnylineImage(int[] buffer, int width, int height) throws AnylineException {
        coreImage = new io.anyline2.core.AnylineImage(buffer, width, height);
    }

    public AnylineImage(Bitmap bitmap) throws AnylineException {
        this(pixelsOf(bitmap), bitmap.getWidth(), bitmap.getHeight());
    }

    private static int[] pixelsOf(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    public Bitmap getBitmap() {
        return Bitmap.createBitmap(coreImage.getBuffer(), getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
    }

    public int getWidth() {
        return (int) coreImage.getWidth();
    }

    public int getHeight() {
        return (int) coreImage.getHeight();
    }

    /**
     * A new image of the given part, e.g. the part of a frame that a result's cropRect names.
     */
    public AnylineImage crop(CropRect rect) throws AnylineException {
        return new AnylineImage(Bitmap.createBitmap(getBitmap(), rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight()));
    }

    public io.anyline2.core.AnylineImage getCoreImage() {
        return coreImage;
    }

    public void release() {
        coreImage.release();
    }
}
