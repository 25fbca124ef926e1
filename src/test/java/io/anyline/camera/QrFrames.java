package io.anyline.camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Arrays;

/**
 * Camera frames for the tests: NV21 bytes of a white 640x480 frame showing a 200x200 QR code of
 * the given text at (100, 140), or none for a null text.
 */
public final class QrFrames {

    public static final int WIDTH = 640;
    public static final int HEIGHT = 480;

    public static byte[] nv21(String text) throws Exception {
        byte[] frame = new byte[WIDTH * HEIGHT * 3 / 2];
        Arrays.fill(frame, 0, WIDTH * HEIGHT, (byte) 255);
        Arrays.fill(frame, WIDTH * HEIGHT, frame.length, (byte) 128);
        if (text != null) {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    if (matrix.get(x, y)) frame[(140 + y) * WIDTH + 100 + x] = 0;
                }
            }
        }
        return frame;
    }
}
