/*
 * Stand-in for ML Kit's barcode scanning client (ML Kit's detectors are Android-native and can't
 * load here); BarcodeScanning makes it.
 */
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

public interface BarcodeScanner {

    Task<List<Barcode>> process(InputImage image);
}
