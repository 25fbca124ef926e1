/*
 * Stand-in for ML Kit's FaceDetectorOptions (ML Kit's detectors are Android-native and can't load
 * here): the detection modes a caller chose, with ML Kit's values.
 */
package com.google.mlkit.vision.face;

public class FaceDetectorOptions {

    public static final int PERFORMANCE_MODE_FAST = 1;
    public static final int CLASSIFICATION_MODE_NONE = 1;
    public static final int LANDMARK_MODE_NONE = 1;
    public static final int CONTOUR_MODE_NONE = 1;

    final int performanceMode;
    final int classificationMode;
    final int landmarkMode;
    final int contourMode;

    private FaceDetectorOptions(Builder builder) {
        performanceMode = builder.performanceMode;
        classificationMode = builder.classificationMode;
        landmarkMode = builder.landmarkMode;
        contourMode = builder.contourMode;
    }

    public static class Builder {
        private int performanceMode = PERFORMANCE_MODE_FAST;
        private int classificationMode = CLASSIFICATION_MODE_NONE;
        private int landmarkMode = LANDMARK_MODE_NONE;
        private int contourMode = CONTOUR_MODE_NONE;

        public Builder setPerformanceMode(int mode) {
            performanceMode = mode;
            return this;
        }

        public Builder setClassificationMode(int mode) {
            classificationMode = mode;
            return this;
        }

        public Builder setLandmarkMode(int mode) {
            landmarkMode = mode;
            return this;
        }

        public Builder setContourMode(int mode) {
            contourMode = mode;
            return this;
        }

        public FaceDetectorOptions build() {
            return new FaceDetectorOptions(this);
        }
    }
}
