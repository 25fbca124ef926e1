/*
 * The flash button over the camera preview: it fills the ScanView and holds one image button at
 * the configured alignment, which shows whether the torch is on and switches it on a tap. In auto
 * mode the brightness of the frames switches the torch too, through setFlashOnIfAuto. The torch
 * is reached through the camera controller, which the ScanView hands in once its camera is ready.
 */
package io.anyline2.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import io.anyline.camera.CameraController;
import io.anyline.util.DimensUtil;

public class FlashView extends FrameLayout {

    private final FlashConfig flashConfig;
    private final ImageButton button;
    private CameraController cameraController;
    private boolean autoModeEnabled = false;

    public FlashView(Context context, FlashConfig flashConfig) {
        super(context);
        this.flashConfig = flashConfig;

        button = new ImageButton(context);
        button.setBackgroundColor(0x00000000);
        button.setContentDescription("Flash");
        button.setOnClickListener(v -> setTorchOn(cameraController != null && !cameraController.isTorchOn()));
        int size = DimensUtil.getPixFromDp(context, 48);
        int margin = DimensUtil.getPixFromDp(context, 16);
        LayoutParams params = new LayoutParams(size, size, gravity(flashConfig.getAlignment()));
        params.setMargins(margin, margin, margin, margin);
        addView(button, params);
        updateImage();
    }

    private static int gravity(FlashConfig.FlashAlignment alignment) {
        switch (alignment) {
            case TOP:
                return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            case TOP_LEFT:
                return Gravity.TOP | Gravity.LEFT;
            case TOP_RIGHT:
                return Gravity.TOP | Gravity.RIGHT;
            case BOTTOM:
                return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            case BOTTOM_LEFT:
                return Gravity.BOTTOM | Gravity.LEFT;
            default:
                return Gravity.BOTTOM | Gravity.RIGHT;
        }
    }

    public void setCameraController(CameraController cameraController) {
        this.cameraController = cameraController;
        updateImage();
    }

    public void setAutoModeEnabled(boolean autoModeEnabled) {
        this.autoModeEnabled = autoModeEnabled;
    }

    /**
     * Ignored unless auto mode is on.
     */
    public void setFlashOnIfAuto(boolean on) {
        if (autoModeEnabled) setTorchOn(on);
    }

    private void setTorchOn(boolean on) {
        if (cameraController == null) return;
        cameraController.setTorchOn(on);
        updateImage();
    }

    private void updateImage() {
        boolean on = cameraController != null && cameraController.isTorchOn();
        button.setImageResource(on ? flashConfig.getImageOn() : flashConfig.getImageOff());
    }
}
