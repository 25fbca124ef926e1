/*
 * The camera settings a CameraView opens its camera with: the preview and picture sizes it comes
 * closest to, the lens facing and the facings to try when no camera has it, and the zoom, as a
 * ratio or as a focal length in millimetres (used when above 0), each with its upper limit.
 */
package io.anyline.camera;

import java.util.Collections;
import java.util.List;

public class CameraConfig {

    private CameraSize previewSize = new CameraSize(1280, 720);
    private CameraSize highResolutionPictureSize = new CameraSize(1920, 1080);
    private boolean zoomGestureEnabled = false;
    private float zoomRatio = 1f;
    private float maxZoomRatio = 5f;
    private float focalLength = 0f;
    private float maxFocalLength = 0f;
    private LensFacing lensFacing = LensFacing.BACK;
    private List<LensFacing> fallbackLensFacings = Collections.singletonList(LensFacing.FRONT);

    public CameraSize getPreviewSize() {
        return previewSize;
    }

    public void setPreviewSize(CameraSize previewSize) {
        this.previewSize = previewSize;
    }

    public CameraSize getHighResolutionPictureSize() {
        return highResolutionPictureSize;
    }

    public void setHighResolutionPictureSize(CameraSize highResolutionPictureSize) {
        this.highResolutionPictureSize = highResolutionPictureSize;
    }

    public boolean isZoomGestureEnabled() {
        return zoomGestureEnabled;
    }

    public void setZoomGestureEnabled(boolean zoomGestureEnabled) {
        this.zoomGestureEnabled = zoomGestureEnabled;
    }

    public float getZoomRatio() {
        return zoomRatio;
    }

    public void setZoomRatio(float zoomRatio) {
        this.zoomRatio = zoomRatio;
    }

    public float getMaxZoomRatio() {
        return maxZoomRatio;
    }

    public void setMaxZoomRatio(float maxZoomRatio) {
        this.maxZoomRatio = maxZoomRatio;
    }

    public float getFocalLength() {
        return focalLength;
    }

    public void setFocalLength(float focalLength) {
        this.focalLength = focalLength;
    }

    public float getMaxFocalLength() {
        return maxFocalLength;
    }

    public void setMaxFocalLength(float maxFocalLength) {
        this.maxFocalLength = maxFocalLength;
    }

    public LensFacing getLensFacing() {
        return lensFacing;
    }

    public void setLensFacing(LensFacing lensFacing) {
        this.lensFacing = lensFacing;
    }

    public List<LensFacing> getFallbackLensFacings() {
        return fallbackLensFacings;
    }

    public void setFallbackLensFacings(List<LensFacing> fallbackLensFacings) {
        this.fallbackLensFacings = fallbackLensFacings;
    }
}
