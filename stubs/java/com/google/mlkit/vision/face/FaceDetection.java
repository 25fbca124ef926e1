/*
 * Stand-in for ML Kit's FaceDetection (ML Kit's detectors are Android-native and can't load
 * here): its client finds faces for real with OpenIMAJ's Haar cascade face detector on the grey
 * levels of the image's bitmap, taken as upright, and reports their bounding boxes. Faces narrower
 * than a tenth of the image, ML Kit's default smallest face size, are left out.
 */
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;

import org.openimaj.image.FImage;
import org.openimaj.image.processing.face.detection.DetectedFace;
import org.openimaj.image.processing.face.detection.HaarCascadeDetector;
import org.openimaj.math.geometry.shape.Rectangle;

import java.util.ArrayList;
import java.util.List;

public class FaceDetection {

    private static final float MIN_FACE_SIZE = 0.1f;

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return image -> {
            try {
                return Task.forResult(detect(image.getBitmapInternal()));
            } catch (RuntimeException e) {
                return Task.forException(e);
            }
        };
    }

    private static List<Face> detect(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Luminance from 0 to 1 (ITU-R BT.601 weights), row by row.
        float[][] grey = new float[height][width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int argb = pixels[y * width + x];
                grey[y][x] = (0.299f * ((argb >> 16) & 0xff) + 0.587f * ((argb >> 8) & 0xff) + 0.114f * (argb & 0xff)) / 255f;
            }
        }
        HaarCascadeDetector detector = new HaarCascadeDetector(Math.round(width * MIN_FACE_SIZE));
        List<Face> faces = new ArrayList<>();
        for (DetectedFace face : detector.detectFaces(new FImage(grey))) {
            Rectangle box = face.getBounds();
            faces.add(new Face(new Rect(Math.round(box.x), Math.round(box.y),
                    Math.round(box.x + box.width), Math.round(box.y + box.height))));
        }
        return faces;
    }
}
