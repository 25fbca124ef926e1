/*
 * The barcode formats that configs name (options.nativeBarcodeScanningFormats), as far as native
 * detection reads them; ALL stands for every format, and UNKNOWN is what a detected barcode of
 * another format maps to.
 */
package io.anyline.plugin.barcode;

public enum BarcodeFormat {
    ALL,
    AZTEC,
    CODABAR,
    CODE_39,
    CODE_93,
    CODE_128,
    DATA_MATRIX,
    EAN_8,
    EAN_13,
    ITF,
    PDF_417,
    QR_CODE,
    UPC_A,
    UPC_E,
    UNKNOWN
}
