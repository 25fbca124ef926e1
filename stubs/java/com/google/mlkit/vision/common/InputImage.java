/*
 * Stand-in for ML Kit's InputImage (ML Kit's detectors are Android-native and can't load here):
 * a bitmap with its rotation, or a camera frame's bytes (NV21 or YV12, both of which begin with
 * the luma plane that the barcode scanner stand-in reads) with its size.
 */
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public class InputImage {

    public static final int IMAGE_FORMAT_NV21 = 17;

    final Bitmap bitmap;
    final int rotationDegrees;
    private final ByteBuffer byteBuffer;
    private final int width;
    private final int height;

    private InputImage(Bitmap bitmap, ByteBuffer byteBuffer, int width, int height, int rotationDegrees) {
        this.bitmap = bitmap;
        this.byteBuffer = byteBuffer;
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new InputImage(bitmap, null, bitmap.getWidth(), bitmap.getHeight(), rotationDegrees);
    }

    public static InputImage fromByteArray(byte[] byteArray, int width, int height, int rotationDegrees, int format) {
        return new InputImage(null, ByteBuffer.wrap(byteArray), width, height, rotationDegrees);
    }

    /**
     * The frame's bytes; null for an image made from a bitmap.
     */
    public ByteBuffer getByteBuffer() {
        return byteBuffer;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Bitmap getBitmapInternal() {
        return bitmap;
    }
}
