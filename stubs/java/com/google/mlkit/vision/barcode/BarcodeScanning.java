/*
 * Stand-in for ML Kit's BarcodeScanning (ML Kit's detectors are Android-native and can't load
 * here): its client hands the luma plane of a camera frame to ZXing and reports every barcode
 * found, in all formats, with ML Kit's format codes (ZXing formats that ML Kit lacks are
 * FORMAT_UNKNOWN) and the box around ZXing's result points. No barcode gives an empty list; a
 * frame that can't be read fails the task.
 */
package com.google.mlkit.vision.barcode;

import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class BarcodeScanning {

    public static BarcodeScanner getClient() {
        return BarcodeScanning::scan;
    }

    private static Task<List<Barcode>> scan(InputImage image) {
        List<Barcode> barcodes = new ArrayList<>();
        try {
            ByteBuffer buffer = image.getByteBuffer();
            byte[] luma = new byte[image.getWidth() * image.getHeight()];
            buffer.duplicate().get(luma);
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                    luma, image.getWidth(), image.getHeight(), 0, 0, image.getWidth(), image.getHeight(), false)));
            for (Result result : new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(bitmap)) {
                barcodes.add(new Barcode(result.getText(), format(result), boundingBox(result.getResultPoints())));
            }
        } catch (NotFoundException e) {
            // no barcode in the frame
        } catch (RuntimeException e) {
            return Task.forException(e);
        }
        return Task.forResult(barcodes);
    }

    private static int format(Result result) {
        switch (result.getBarcodeFormat()) {
            case AZTEC: return Barcode.FORMAT_AZTEC;
            case CODABAR: return Barcode.FORMAT_CODABAR;
            case CODE_39: return Barcode.FORMAT_CODE_39;
            case CODE_93: return Barcode.FORMAT_CODE_93;
            case CODE_128: return Barcode.FORMAT_CODE_128;
            case DATA_MATRIX: return Barcode.FORMAT_DATA_MATRIX;
            case EAN_8: return Barcode.FORMAT_EAN_8;
            case EAN_13: return Barcode.FORMAT_EAN_13;
            case ITF: return Barcode.FORMAT_ITF;
            case PDF_417: return Barcode.FORMAT_PDF417;
            case QR_CODE: return Barcode.FORMAT_QR_CODE;
            case UPC_A: return Barcode.FORMAT_UPC_A;
            case UPC_E: return Barcode.FORMAT_UPC_E;
            default: return Barcode.FORMAT_UNKNOWN;
        }
    }

    private static Rect boundingBox(ResultPoint[] points) {
        Rect box = null;
        for (ResultPoint point : points) {
            if (point == null) continue;
            int x = Math.round(point.getX());
            int y = Math.round(point.getY());
            if (box == null) {
                box = new Rect(x, y, x, y);
            } else {
                box.union(x, y);
            }
        }
        return box == null ? new Rect() : box;
    }
}
