/*
 * Stand-in for the native core's image: width by height pixels as ARGB ints, row by row (the
 * layout of Bitmap.getPixels). release drops the pixels.
 */
package io.anyline2.core;

public class AnylineImage {
    private int[] buffer;
    private final long width;
    private final long height;

    public AnylineImage(int[] buffer, long width, long height) throws AnylineException {
        if (buffer == null || width < 0 || height < 0 || buffer.length < width * height) {
            throw new AnylineException("{\"reason\":\"the buffer does not hold " + width + "x" + height + " pixels\"}");
        }
        this.buffer = buffer;
        this.width = width;
        this.height = height;
    }

    public int[] getBuffer() {
        return buffer;
    }

    public long getWidth() {
        return width;
    }

    public long getHeight() {
        return height;
    }

    public void release() {
        buffer = null;
    }
}
