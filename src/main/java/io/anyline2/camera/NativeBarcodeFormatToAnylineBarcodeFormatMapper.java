/*
 * Turns the barcode detector's format codes into BarcodeFormat; codes without a match give
 * UNKNOWN. One shared instance.
 */
package io.anyline2.camera;

import com.google.mlkit.vision.barcode.common.Barcode;

import io.anyline.plugin.barcode.BarcodeFormat;
import io.anyline2.Mapper;

/**
 * NativeBarcodeDetectionRunnable calls map on each detected barcode's format to decide whether
 * that barcode is among the wanted formats. The mapper holds no state, so one instance serves
 * every caller.
 */
public class NativeBarcodeFormatToAnylineBarcodeFormatMapper implements Mapper<Integer, BarcodeFormat> {

    /**
     * The instance is built eagerly when the class initializes, so getInstance never returns null.
     */
    private static final NativeBarcodeFormatToAnylineBarcodeFormatMapper INSTANCE =
            new NativeBarcodeFormatToAnylineBarcodeFormatMapper();

    public static NativeBarcodeFormatToAnylineBarcodeFormatMapper getInstance() {
        return INSTANCE;
    }

    @Override
    public BarcodeFormat map(Integer format) {
        // The switch unboxes the Integer, so a null format throws NullPointerException before any
        // case is tried.
        switch (format) {
            case Barcode.FORMAT_AZTEC: return BarcodeFormat.AZTEC;
            case Barcode.FORMAT_CODABAR: return BarcodeFormat.CODABAR;
            case Barcode.FORMAT_CODE_39: return BarcodeFormat.CODE_39;
            case Barcode.FORMAT_CODE_93: return BarcodeFormat.CODE_93;
            case Barcode.FORMAT_CODE_128: return BarcodeFormat.CODE_128;
            case Barcode.FORMAT_DATA_MATRIX: return BarcodeFormat.DATA_MATRIX;
            case Barcode.FORMAT_EAN_8: return BarcodeFormat.EAN_8;
            case Barcode.FORMAT_EAN_13: return BarcodeFormat.EAN_13;
            case Barcode.FORMAT_ITF: return BarcodeFormat.ITF;
            case Barcode.FORMAT_PDF417: return BarcodeFormat.PDF_417;
            case Barcode.FORMAT_QR_CODE: return BarcodeFormat.QR_CODE;
            case Barcode.FORMAT_UPC_A: return BarcodeFormat.UPC_A;
            case Barcode.FORMAT_UPC_E: return BarcodeFormat.UPC_E;
            // Because this returns UNKNOWN rather than throwing, a format filter with specific
            // entries drops such barcodes unless the filter itself lists UNKNOWN.
            default: return BarcodeFormat.UNKNOWN;
        }
    }
}
