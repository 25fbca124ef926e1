/*
 * Stand-in for the JPEG 2000 decoder library (not served): decodes with jai-imageio-jpeg2000 into a Bitmap.
 */
package com.gemalto.jp2;

import android.graphics.Bitmap;

import com.github.jaiimageio.jpeg2000.impl.J2KImageReader;
import com.github.jaiimageio.jpeg2000.impl.J2KImageReaderSpi;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

public class JP2Decoder {

    private final byte[] data;

    public JP2Decoder(byte[] data) {
        this.data = data;
    }

    /** The decoded image, or null when the data is no JPEG 2000 image. */
    public Bitmap decode() {
        J2KImageReader reader = new J2KImageReader(new J2KImageReaderSpi());
        try {
            reader.setInput(ImageIO.createImageInputStream(new ByteArrayInputStream(data)));
            BufferedImage image = reader.read(0);
            int width = image.getWidth();
            int height = image.getHeight();
            int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            reader.dispose();
        }
    }
}
