/*
 * Stand-in for ML Kit's face detector client (ML Kit's detectors are Android-native and can't
 * load here).
 */
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

public interface FaceDetector {

    Task<List<Face>> process(InputImage image);

    /**
     * Releases the client; the stand-in holds nothing to release.
     */
    default void close() {
    }
}
