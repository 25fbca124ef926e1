/*
 * What the opened camera offers: its lens facing, the preview and picture sizes in use, and
 * whether it has a torch and zoom.
 */
package io.anyline.camera;

public class CameraFeatures {

    private final LensFacing lensFacing;
    private final CameraSize previewSize;
    private final CameraSize pictureSize;
    private final boolean torchSupported;
    private final boolean zoomSupported;

    CameraFeatures(LensFacing lensFacing, CameraSize previewSize, CameraSize pictureSize, boolean torchSupported, boolean zoomSupported) {
        this.lensFacing = lensFacing;
        this.previewSize = previewSize;
        this.pictureSize = pictureSize;
        this.torchSupported = torchSupported;
        this.zoomSupported = zoomSupported;
    }

    public LensFacing getLensFacing() {
        return lensFacing;
    }

    public CameraSize getPreviewSize() {
        return previewSize;
    }

    public CameraSize getPictureSize() {
        return pictureSize;
    }

    public boolean isTorchSupported() {
        return torchSupported;
    }

    public boolean isZoomSupported() {
        return zoomSupported;
    }
}
