/*
 * Owns the android.hardware.Camera that a CameraView shows. open picks the first camera of the
 * configured lens facing, else of the fallback facings in their order, and sets the supported
 * preview and picture sizes closest to the configured ones, NV21 frames, continuous focus where
 * offered, the display orientation and the zoom; the listener then hears on the main thread that
 * the camera is ready. The torch and the zoom can be changed while the camera is open.
 */
package io.anyline.camera;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CameraController {

    public interface CameraControllerListener {
        void onCameraReady();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CameraControllerListener listener;
    private Camera camera;
    private CameraFeatures cameraFeatures;
    private CameraSize previewSize;
    private int displayOrientation;
    private float maxZoomRatio;
    private boolean torchOn;

    public void setCameraControllerListener(CameraControllerListener listener) {
        this.listener = listener;
    }

    /**
     * Null until a camera is open.
     */
    public CameraFeatures getCameraFeatures() {
        return cameraFeatures;
    }

    synchronized boolean open(CameraConfig config, int displayRotation, Camera.PreviewCallback previewCallback) {
        release();
        List<LensFacing> facings = new ArrayList<>();
        facings.add(config.getLensFacing());
        facings.addAll(config.getFallbackLensFacings());
        Camera.CameraInfo info = new Camera.CameraInfo();
        int cameraId = -1;
        LensFacing lensFacing = null;
        for (LensFacing facing : facings) {
            for (int id = 0; id < Camera.getNumberOfCameras() && cameraId < 0; id++) {
                Camera.getCameraInfo(id, info);
                if (info.facing == facing.cameraFacing) {
                    cameraId = id;
                    lensFacing = facing;
                }
            }
            if (cameraId >= 0) break;
        }
        if (cameraId < 0) return false;
        try {
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            return false;
        }

        Camera.Parameters parameters = camera.getParameters();
        Camera.Size preview = closest(parameters.getSupportedPreviewSizes(), config.getPreviewSize());
        Camera.Size picture = closest(parameters.getSupportedPictureSizes(), config.getHighResolutionPictureSize());
        parameters.setPreviewSize(preview.width, preview.height);
        parameters.setPictureSize(picture.width, picture.height);
        parameters.setPreviewFormat(ImageFormat.NV21);
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        camera.setParameters(parameters);
        previewSize = new CameraSize(preview.width, preview.height);
        List<String> flashModes = parameters.getSupportedFlashModes();
        cameraFeatures = new CameraFeatures(lensFacing, previewSize, new CameraSize(picture.width, picture.height),
                flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH), parameters.isZoomSupported());

        // the standard rotation from the camera's sensor to the screen, mirrored for front cameras
        int degrees = displayRotation * 90;
        displayOrientation = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? (360 - (info.orientation + degrees) % 360) % 360
                : (info.orientation - degrees + 360) % 360;
        camera.setDisplayOrientation(displayOrientation);
        camera.setPreviewCallback(previewCallback);

        // a focal length is a zoom relative to the camera's own
        float zoomRatio = config.getZoomRatio();
        maxZoomRatio = config.getMaxZoomRatio();
        if (config.getFocalLength() > 0) {
            float cameraFocalLength = parameters.getFocalLength();
            zoomRatio = config.getFocalLength() / cameraFocalLength;
            if (config.getMaxFocalLength() > 0) maxZoomRatio = config.getMaxFocalLength() / cameraFocalLength;
        }
        setZoomRatio(zoomRatio);

        mainHandler.post(() -> {
            if (listener != null) listener.onCameraReady();
        });
        return true;
    }

    private static Camera.Size closest(List<Camera.Size> sizes, CameraSize wanted) {
        Camera.Size best = sizes.get(0);
        for (Camera.Size size : sizes) {
            if (distance(size, wanted) < distance(best, wanted)) best = size;
        }
        return best;
    }

    private static int distance(Camera.Size size, CameraSize wanted) {
        return Math.abs(size.width - wanted.getWidth()) + Math.abs(size.height - wanted.getHeight());
    }

    synchronized void startPreview(SurfaceHolder holder) {
        if (camera == null) return;
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            throw new IllegalStateException("Unable to show the camera preview", e);
        }
    }

    synchronized void stopPreview() {
        if (camera != null) camera.stopPreview();
    }

    synchronized void release() {
        if (camera == null) return;
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
        previewSize = null;
        torchOn = false;
    }

    /**
     * The size of the preview frames; null while no camera is open.
     */
    CameraSize getPreviewSize() {
        return previewSize;
    }

    /**
     * The clockwise turn of the preview on the screen, in degrees.
     */
    public int getDisplayOrientation() {
        return displayOrientation;
    }

    public synchronized void setTorchOn(boolean on) {
        if (camera == null || cameraFeatures == null || !cameraFeatures.isTorchSupported()) return;
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
        torchOn = on;
    }

    public boolean isTorchOn() {
        return torchOn;
    }

    /**
     * Sets the camera's zoom step nearest to the ratio, kept between 1 and the maximum ratio.
     */
    synchronized void setZoomRatio(float ratio) {
        if (camera == null) return;
        Camera.Parameters parameters = camera.getParameters();
        if (!parameters.isZoomSupported()) return;
        float wanted = Math.max(1f, Math.min(ratio, maxZoomRatio)) * 100;
        List<Integer> ratios = parameters.getZoomRatios();
        int best = 0;
        for (int i = 1; i < ratios.size(); i++) {
            if (Math.abs(ratios.get(i) - wanted) < Math.abs(ratios.get(best) - wanted)) best = i;
        }
        parameters.setZoom(best);
        camera.setParameters(parameters);
    }

    synchronized float getZoomRatio() {
        if (camera == null) return 1f;
        Camera.Parameters parameters = camera.getParameters();
        return parameters.isZoomSupported() ? parameters.getZoomRatios().get(parameters.getZoom()) / 100f : 1f;
    }
}
