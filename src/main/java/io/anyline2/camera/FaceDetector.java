/*
 * Runs ML Kit face detection on a single-threaded executor: startFaceDetection stores the image's
 * bitmap in a shared field and queues one reusable task that reads it as it starts. The task
 * halves the bitmap and detects faces. It picks the face with the largest box, maps that box back
 * to full-size coordinates, crops it from the original bitmap and scales it to 300 by 300 for the
 * result handler. No faces, detection errors and exceptions during setup go to onFailure with a
 * reason string.
 */
package io.anyline2.camera;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetectorOptions;

import io.anyline2.core.AnylineException;
import io.anyline2.di.context.ContextProvider;
import io.anyline2.image.AnylineImage;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * {@code FaceDetector} detects the largest face in an image and returns it cropped and scaled to 300x300 pixels.
 */
public class FaceDetector {

    /**
     * Single threaded executor
     */
    private ExecutorService executor;

    /**
     * Executor task
     */
    private Runnable detectionTask;

    /**
     * Bitmap from the capture image
     */
    private Bitmap sourceBitmap;

    /**
     * Result handler for the detection result
     */
    private FaceDetectionResultHandler resultHandler;

    /**
     * Interface that wraps the detection result for the caller
     */
    public interface FaceDetectionResultHandler {
        /**
         * Called when a face was successfully detected and cropped from a AnylineImage
         *
         * @param image the cropped face
         */
        void onSuccess(AnylineImage image);

        /**
         * Called when no face was detected or the detection failed
         *
         * @param reason (optional) error reason
         */
        void onFailure(String reason);
    }

    /**
     * The handler may be null, in which case every result is dropped, since each call site checks
     * it. The executor and task are built once here and reused by every detection.
     */
    public FaceDetector(FaceDetectionResultHandler resultHandler) {
        executor = Executors.newSingleThreadExecutor();
        this.resultHandler = resultHandler;
        detectionTask =
                new AbstractMlKitDetector(ContextProvider.getInstance()) {
                    @Override
                    public void run() {
                        // The bitmap of this run, kept for its listener, which may run after a
                        // later startFaceDetection has replaced sourceBitmap.
                        final Bitmap original = sourceBitmap;
                        // downscale the image to decrease face detection latency
                        float scale = 0.5f;
                        // Both sides are halved with integer division, e.g. 1000 by 800 becomes
                        // 500 by 400, which matches the 0.5 scale used later to map the box back.
                        final Bitmap bitmap =
                                Bitmap.createScaledBitmap(
                                        original,
                                        original.getWidth() / 2,
                                        original.getHeight() / 2,
                                        true);
                        try {
                            // Fast mode with classification, landmarks and contours turned off,
                            // since only the bounding box is used.
                            FaceDetectorOptions options =
                                    new FaceDetectorOptions.Builder()
                                            .setPerformanceMode(
                                                    FaceDetectorOptions.PERFORMANCE_MODE_FAST)
                                            .setClassificationMode(
                                                    FaceDetectorOptions.CLASSIFICATION_MODE_NONE)
                                            .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_NONE)
                                            .setContourMode(FaceDetectorOptions.CONTOUR_MODE_NONE)
                                            .build();

                            // Rotation 0 is passed, so the bitmap is treated as already upright.
                            InputImage image = InputImage.fromBitmap(bitmap, 0);
                            com.google.mlkit.vision.face.FaceDetector detector = FaceDetection.getClient(options);

                                                // process returns at once and its listeners run
                                                // after run has returned, so the surrounding catch
                                                // only sees errors from setting detection up, not
                                                // from detection itself.
                                                detector.process(image)
                                                        .addOnSuccessListener(faces -> {
                                                            detector.close();
                                                            if (faces.size() > 0) {
                                                                // always retrieve the larger face
                                                                Face detectedFace = selectLargestFace(faces);

                                                                // A face at the edge may have a box reaching past the
                                                                // image; only its part inside the image is cropped.
                                                                Rect box = new Rect(detectedFace.getBoundingBox());
                                                                box.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                                                                // Example: a 1000 by 800 source halved to 500 by 400
                                                                // and a box with left 40, top 30, width 100 and
                                                                // height 120 give faceX 80, faceY 60, faceW 200 and
                                                                // faceH 240 in the original bitmap.
                                                                int faceX = Math.round(box.left / scale); // compensated since the image was previously scaled
                                                                int faceY = Math.round(box.top / scale); // compensated since the image was previously scaled
                                                                int faceW = Math.round(box.width() / scale); // compensated since the image was previously scaled
                                                                int faceH = Math.round(box.height() / scale); // compensated since the image was previously scaled

                                                                try {
                                                                    // The crop comes from the full-size bitmap of this
                                                                    // run, not the halved copy, so the face keeps full
                                                                    // resolution before it is forced to 300 by 300,
                                                                    // whatever its aspect ratio.
                                                                    Bitmap source = Bitmap.createBitmap(original, faceX, faceY, faceW, faceH);
                                                                    final Bitmap cropped = Bitmap.createScaledBitmap(source, 300, 300, true);
                                                                    AnylineImage faceImage = new AnylineImage(cropped);

                                                                    if (resultHandler != null) {
                                                                        resultHandler.onSuccess(faceImage);
                                                                    }
                                                                } catch (AnylineException exception) {
                                                                    // An AnylineException while wrapping the crop is
                                                                    // reported through its reason instead of a success.
                                                                    if (resultHandler != null) {
                                                                        resultHandler.onFailure(exception.reason());
                                                                    }
                                                                }
                                                            } else if (resultHandler != null) {
                                                                // An empty face list is reported as a failure, not
                                                                // as a success without an image.
                                                                resultHandler.onFailure("No faces detected");
                                                            }

                                                        }).addOnFailureListener(exception -> {
                                                            detector.close();
                                                            if (resultHandler != null) {
                                                                resultHandler.onFailure(exception.toString());
                                                            }
                                                        });
                        } catch (Exception exception) {
                            // Catches exceptions thrown synchronously while configuring the
                            // detector or building the input image.
                            if (resultHandler != null) {
                                resultHandler.onFailure(exception.toString());
                            }
                        }
                    }
                };

    }
    /**
     * The task reads sourceBitmap when it starts to run, not when it is queued, so this field is
     * state shared between the caller and the executor thread.
     */
    public void startFaceDetection(AnylineImage image) {
        sourceBitmap = image.getBitmap();
        executor.execute(detectionTask);
    }

    /**
     * Selects the face with the largest bounding box area.
     */
    static Face selectLargestFace(List<Face> faces) {
        // Expects a non-empty list, which the caller in run checks first. Areas are compared with
        // strict greater-than, so among equal areas the earliest face wins. Example: boxes of 100
        // by 80 and 90 by 90 have areas 8000 and 8100, so the second is chosen.
        Face detectedFace = faces.get(0);
        if (faces.size() > 1) {
            int largestFaceHeight = 0;
            int largestFaceWidth = 0;
            int largestFaceIndex = 0;
            for (int x = 0; x < faces.size(); x++) {
                Face face = faces.get(x);
                int currentHeight = face.getBoundingBox().bottom - face.getBoundingBox().top;
                int currentWidth = face.getBoundingBox().right - face.getBoundingBox().left;
                if ((currentHeight * currentWidth) > (largestFaceHeight * largestFaceWidth)) {
                    largestFaceHeight = currentHeight;
                    largestFaceWidth = currentWidth;
                    largestFaceIndex = x;
                }
            }
            detectedFace = faces.get(largestFaceIndex);
        }
        return detectedFace;
    }
}
