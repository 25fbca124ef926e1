/*
 * A camera frame in NV21 (the Y plane, then interleaved V and U at half resolution) of the
 * original size, of which the target size, from the upper left corner, is the part in use. crop
 * copies a part into a new frame, optionally transposed (rows become columns); rotate copies the
 * target part turned clockwise; getAsBitmap converts the whole frame to ARGB (full-range YUV, as
 * cameras deliver it).
 */
package io.anyline.models;

import android.graphics.Bitmap;

public class AnylineYuvImage {

    private final byte[] data;
    private final int originalWidth;
    private final int originalHeight;
    private final int targetWidth;
    private final int targetHeight;

    public AnylineYuvImage(byte[] data, int originalWidth, int originalHeight, int targetWidth, int targetHeight) {
        this.data = data;
        this.originalWidth = originalWidth;
        this.originalHeight = originalHeight;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
    }

    public byte[] getData() {
        return data;
    }

    public int getOriginalWidth() {
        return originalWidth;
    }

    public int getOriginalHeight() {
        return originalHeight;
    }

    public int getTargetWidth() {
        return targetWidth;
    }

    public int getTargetHeight() {
        return targetHeight;
    }

    /**
     * Chroma comes in 2x2 blocks, so the left and top edges and the size are rounded down to even
     * numbers. Transposed, a 640x480 part becomes a 480x640 frame.
     */
    public AnylineYuvImage crop(int left, int top, int width, int height, boolean transpose) {
        left &= ~1;
        top &= ~1;
        width &= ~1;
        height &= ~1;
        int outWidth = transpose ? height : width;
        int outHeight = transpose ? width : height;
        byte[] out = new byte[outWidth * outHeight * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                out[transpose ? x * outWidth + y : y * outWidth + x] = data[(top + y) * originalWidth + left + x];
            }
        }
        int chroma = originalWidth * originalHeight;
        int outChroma = outWidth * outHeight;
        for (int y = 0; y < height / 2; y++) {
            for (int x = 0; x < width / 2; x++) {
                int from = chroma + (top / 2 + y) * originalWidth + left + x * 2;
                int to = outChroma + (transpose ? x * outWidth + y * 2 : y * outWidth + x * 2);
                out[to] = data[from];
                out[to + 1] = data[from + 1];
            }
        }
        return new AnylineYuvImage(out, outWidth, outHeight, outWidth, outHeight);
    }

    /**
     * Copies the target part turned clockwise by 0, 90, 180 or 270 degrees; turned by 90, a 640x480
     * part becomes a 480x640 frame whose upper right corner is the part's upper left one.
     */
    public AnylineYuvImage rotate(int degrees) {
        int width = targetWidth & ~1;
        int height = targetHeight & ~1;
        int outWidth = degrees % 180 == 0 ? width : height;
        int outHeight = degrees % 180 == 0 ? height : width;
        byte[] out = new byte[outWidth * outHeight * 3 / 2];
        int chroma = originalWidth * originalHeight;
        int outChroma = outWidth * outHeight;
        for (int y = 0; y < outHeight; y++) {
            for (int x = 0; x < outWidth; x++) {
                out[y * outWidth + x] = data[turnedFrom(x, y, width, height, degrees, originalWidth)];
            }
        }
        for (int y = 0; y < outHeight / 2; y++) {
            for (int x = 0; x < outWidth / 2; x++) {
                int from = chroma + 2 * turnedFrom(x, y, width / 2, height / 2, degrees, originalWidth / 2);
                out[outChroma + y * outWidth + x * 2] = data[from];
                out[outChroma + y * outWidth + x * 2 + 1] = data[from + 1];
            }
        }
        return new AnylineYuvImage(out, outWidth, outHeight, outWidth, outHeight);
    }

    /**
     * The index, in rows of the stride, of the point of a width x height part that turning it
     * clockwise by the degrees brings to (x, y).
     */
    private static int turnedFrom(int x, int y, int width, int height, int degrees, int stride) {
        switch (degrees) {
            case 90:
                return (height - 1 - x) * stride + y;
            case 180:
                return (height - 1 - y) * stride + width - 1 - x;
            case 270:
                return x * stride + width - 1 - y;
            default:
                return y * stride + x;
        }
    }

    public Bitmap getAsBitmap() {
        int[] pixels = new int[originalWidth * originalHeight];
        int chroma = originalWidth * originalHeight;
        for (int y = 0; y < originalHeight; y++) {
            for (int x = 0; x < originalWidth; x++) {
                int luma = data[y * originalWidth + x] & 0xff;
                int uv = chroma + (y / 2) * originalWidth + (x & ~1);
                int v = (data[uv] & 0xff) - 128;
                int u = (data[uv + 1] & 0xff) - 128;
                int r = clamp(luma + ((91881 * v) >> 16));
                int g = clamp(luma - ((22554 * u + 46802 * v) >> 16));
                int b = clamp(luma + ((116130 * u) >> 16));
                pixels[y * originalWidth + x] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        return Bitmap.createBitmap(pixels, originalWidth, originalHeight, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
