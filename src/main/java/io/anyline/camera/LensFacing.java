/*
 * The side of the device a camera looks to, with the matching android.hardware.Camera facing.
 */
package io.anyline.camera;

import android.hardware.Camera;

public enum LensFacing {
    BACK(Camera.CameraInfo.CAMERA_FACING_BACK),
    FRONT(Camera.CameraInfo.CAMERA_FACING_FRONT);

    final int cameraFacing;

    LensFacing(int cameraFacing) {
        this.cameraFacing = cameraFacing;
    }
}
