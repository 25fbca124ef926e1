/*
 * Decides from the brightness of the scanned frames (the engine's "$brightness" info, 0 to 255)
 * whether the scene is too dark or too bright, for the auto flash. A frame darker than the too
 * dark threshold counts as dark, one brighter than the too bright threshold as bright. Once the
 * scene is too dark the torch lights it, so the thresholds no longer tell: the first frame after
 * that becomes the light level, and a frame counts as bright only when it is brighter than that
 * level by more than the light changed threshold. A feedback is reported once, when enough frames
 * in a row agree: the counts say how many, from the unknown or bright state to dark and back.
 */
package io.anyline2.view;

import android.content.Context;

public class BrightnessHelper {

    public enum BrightnessFeedback {
        UNKNOWN,
        TOO_DARK,
        TOO_BRIGHT
    }

    public interface BrightnessFeedbackListener {
        void onBrightnessFeedback(BrightnessFeedback brightnessFeedback);
    }

    private final BrightnessFeedbackListener listener;
    private BrightnessFeedback brightnessFeedback = BrightnessFeedback.UNKNOWN;
    private boolean started = false;
    private boolean lightLevelPending = false;
    private int darkFrames = 0;
    private int brightFrames = 0;

    private int countsForTooDark = 5;
    private int countsForTooDarkToBright = 10;
    private int countsForTooBright = 5;
    private int countsForTooBrightToDark = 5;
    private int lightLevel = 0;
    private int lightLevelTooDarkThreshold = 50;
    private int lightLevelTooBrightThreshold = 150;
    private int lightChangedDiffThreshold = 40;

    public BrightnessHelper(BrightnessFeedbackListener listener) {
        this.listener = listener;
    }

    public BrightnessFeedback getBrightnessFeedback() {
        return brightnessFeedback;
    }

    public void setCountsForAutoFlash(int countsForTooDark, int countsForTooDarkToBright, int countsForTooBright, int countsForTooBrightToDark) {
        this.countsForTooDark = countsForTooDark;
        this.countsForTooDarkToBright = countsForTooDarkToBright;
        this.countsForTooBright = countsForTooBright;
        this.countsForTooBrightToDark = countsForTooBrightToDark;
    }

    public void setLevelsForAutoFlash(int lightLevel, int lightLevelTooDarkThreshold, int lightLevelTooBrightThreshold, int lightChangedDiffThreshold) {
        this.lightLevel = lightLevel;
        this.lightLevelTooDarkThreshold = lightLevelTooDarkThreshold;
        this.lightLevelTooBrightThreshold = lightLevelTooBrightThreshold;
        this.lightChangedDiffThreshold = lightChangedDiffThreshold;
    }

    /**
     * Counting starts over; the last feedback stays, since the torch keeps its state.
     */
    public void start(Context context) {
        darkFrames = 0;
        brightFrames = 0;
        started = true;
    }

    public void stop() {
        started = false;
    }

    /**
     * Ignored while stopped.
     */
    public void updateBrightness(int brightness) {
        if (!started) return;

        boolean dark;
        boolean bright;
        if (brightnessFeedback == BrightnessFeedback.TOO_DARK) {
            if (lightLevelPending) {
                lightLevel = brightness;
                lightLevelPending = false;
            }
            dark = false;
            bright = brightness - lightLevel > lightChangedDiffThreshold;
        } else {
            dark = brightness < lightLevelTooDarkThreshold;
            bright = brightness > lightLevelTooBrightThreshold;
        }
        darkFrames = dark ? darkFrames + 1 : 0;
        brightFrames = bright ? brightFrames + 1 : 0;

        int darkFramesNeeded = brightnessFeedback == BrightnessFeedback.TOO_BRIGHT ? countsForTooBrightToDark : countsForTooDark;
        int brightFramesNeeded = brightnessFeedback == BrightnessFeedback.TOO_DARK ? countsForTooDarkToBright : countsForTooBright;
        if (dark && darkFrames >= darkFramesNeeded) {
            lightLevelPending = true;
            report(BrightnessFeedback.TOO_DARK);
        } else if (bright && brightFrames >= brightFramesNeeded && brightnessFeedback != BrightnessFeedback.TOO_BRIGHT) {
            report(BrightnessFeedback.TOO_BRIGHT);
        }
    }

    private void report(BrightnessFeedback feedback) {
        darkFrames = 0;
        brightFrames = 0;
        brightnessFeedback = feedback;
        if (listener != null) listener.onBrightnessFeedback(feedback);
    }
}
