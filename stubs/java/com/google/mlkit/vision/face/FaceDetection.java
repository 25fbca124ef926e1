/*
 * Stand-in for ML Kit's FaceDetection (ML Kit's detectors are Android-native and can't load
 * here). Compile-level only for now: the client fails every image; finding faces comes with the
 * face detection issue.
 */
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;

public class FaceDetection {

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return image -> Task.forException(new UnsupportedOperationException("No face detector in this build"));
    }
}
