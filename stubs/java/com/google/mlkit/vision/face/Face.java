/*
 * Stand-in for ML Kit's Face (ML Kit's detectors are Android-native and can't load here): the
 * bounding box of one detected face.
 */
package com.google.mlkit.vision.face;

import android.graphics.Rect;

public class Face {

    private final Rect boundingBox;

    public Face(Rect boundingBox) {
        this.boundingBox = boundingBox;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }
}
