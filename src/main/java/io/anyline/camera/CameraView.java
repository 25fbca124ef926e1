/*
 * The base camera view: a ViewGroup that shows the camera preview on a SurfaceView. The preview
 * fills the view at the frames' aspect ratio; the part that overflows is cut off at both sides
 * and, by the preview crop gravity, at the bottom (1, top kept), the top (2, bottom kept) or both
 * (0, centred). openCameraInBackground opens the camera through cameraController with the
 * preferred config (setting another opens an open camera again), and each preview frame (NV21, in the camera's own orientation) goes in an
 * ImageReceiver to the image listener. The frame size it gives is the size the screen shows, turned
 * by the controller's display orientation. Other children fill the whole view. With the zoom gesture
 * enabled, a pinch zooms. The camera is released when the view leaves its window.
 */
package io.anyline.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import io.anyline.models.AnylineYuvImage;

public class CameraView extends ViewGroup {

    public interface ImageListener {
        void onImageReceived(ImageReceiver imageReceiver);
    }

    public final CameraController cameraController = new CameraController();

    private final SurfaceView surfaceView;
    private final ImageReceiver imageReceiver = new ImageReceiver();
    private CameraConfig preferredCameraConfig = new CameraConfig();
    private ImageListener imageListener;
    private ScaleGestureDetector zoomGestureDetector;
    private int previewCropGravity = 0;
    private boolean surfaceReady = false;

    public CameraView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                synchronized (CameraView.this) {
                    surfaceReady = true;
                    cameraController.startPreview(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                synchronized (CameraView.this) {
                    surfaceReady = false;
                    cameraController.stopPreview();
                }
            }
        });
        addView(surfaceView);
    }

    public void setImageListener(ImageListener imageListener) {
        this.imageListener = imageListener;
    }

    public CameraConfig getPreferredCameraConfig() {
        return preferredCameraConfig;
    }

    /**
     * An open camera is opened again with the config at once; otherwise it applies at the next
     * open.
     */
    public void setPreferredCameraConfig(CameraConfig preferredCameraConfig) {
        this.preferredCameraConfig = preferredCameraConfig;
        if (cameraController.getPreviewSize() != null) openCameraInBackground();
    }

    /**
     * Opens the camera, blocking the calling thread; false when no camera of the wanted facings
     * exists or it can't be opened.
     */
    public boolean openCameraInBackground() {
        int displayRotation = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRotation();
        if (!cameraController.open(preferredCameraConfig, displayRotation, (data, camera) -> onPreviewFrame(data))) {
            return false;
        }
        synchronized (this) {
            if (surfaceReady) cameraController.startPreview(surfaceView.getHolder());
        }
        post(this::requestLayout);
        return true;
    }

    private void onPreviewFrame(byte[] data) {
        CameraSize size = cameraController.getPreviewSize();
        if (imageListener == null || size == null) return;
        imageReceiver.setRawYuvImage(new AnylineYuvImage(data, size.getWidth(), size.getHeight(), size.getWidth(), size.getHeight()));
        imageListener.onImageReceived(imageReceiver);
    }

    /**
     * The width of the preview frames as the screen shows them, turned by the display orientation;
     * 0 while no camera is open.
     */
    public int getFrameWidth() {
        CameraSize size = cameraController.getPreviewSize();
        return size == null ? 0 : isPreviewTurned() ? size.getHeight() : size.getWidth();
    }

    public int getFrameHeight() {
        CameraSize size = cameraController.getPreviewSize();
        return size == null ? 0 : isPreviewTurned() ? size.getWidth() : size.getHeight();
    }

    private boolean isPreviewTurned() {
        return cameraController.getDisplayOrientation() % 180 != 0;
    }

    /**
     * View pixels per frame pixel with the preview filling the view; 1 while no camera is open.
     */
    public float getScale() {
        int frameWidth = getFrameWidth();
        int frameHeight = getFrameHeight();
        if (frameWidth == 0 || frameHeight == 0) return 1f;
        return Math.max((float) getWidth() / frameWidth, (float) getHeight() / frameHeight);
    }

    /**
     * View pixels per frame pixel across the view's width; 1 while no camera is open.
     */
    public float getScaleWidth() {
        int frameWidth = getFrameWidth();
        if (frameWidth == 0) return 1f;
        return (float) getWidth() / frameWidth;
    }

    public void setPreviewCropGravity(int previewCropGravity) {
        if (this.previewCropGravity == previewCropGravity) return;
        this.previewCropGravity = previewCropGravity;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != surfaceView) child.layout(0, 0, width, height);
        }
        if (getFrameWidth() == 0) {
            surfaceView.layout(0, 0, width, height);
            return;
        }
        float scale = getScale();
        int previewWidth = Math.round(getFrameWidth() * scale);
        int previewHeight = Math.round(getFrameHeight() * scale);
        int left = (width - previewWidth) / 2;
        int top = previewCropGravity == 1 ? 0 : previewCropGravity == 2 ? height - previewHeight : (height - previewHeight) / 2;
        surfaceView.layout(left, top, left + previewWidth, top + previewHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!preferredCameraConfig.isZoomGestureEnabled()) return super.onTouchEvent(event);
        if (zoomGestureDetector == null) {
            zoomGestureDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    cameraController.setZoomRatio(cameraController.getZoomRatio() * detector.getScaleFactor());
                    return true;
                }
            });
        }
        return zoomGestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        cameraController.release();
        super.onDetachedFromWindow();
    }
}
