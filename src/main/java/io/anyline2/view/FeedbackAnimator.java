/*
 * Runs a one-shot feedback animation whose current alpha, offset and scale a view reads while
 * drawing. Each animator writes its field and then posts an invalidate on the given view, so the
 * view redraws from the latest values. start does nothing while a run is in progress, and reset
 * cancels the run and restores the initial values.
 */
package io.anyline2.view;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;

final class FeedbackAnimator {
    private AnimatorSet animatorSet;

    // Animated values, updated by the animators below.
    private float alpha = 0;
    private float offset = 0;
    private float scale = 1;

    public FeedbackAnimator(@NonNull final AnylineFeedbackView view) {
        // Fades alpha in from 0 to 1 over the first 300 ms.
        final ValueAnimator fadeInAnimator = ValueAnimator.ofFloat(0, 1).setDuration(300);
        fadeInAnimator.addUpdateListener(valueAnimator -> {
            alpha = (float) valueAnimator.getAnimatedValue();
            view.postInvalidate();
        });


        // Starts at 600 ms, so alpha holds at 1 from 300 to 600 ms and then fades back to 0 by
        // 1100 ms; this animator and the one above both write the same field.
        final ValueAnimator alphaAnimator = ValueAnimator.ofFloat(1, 0).setDuration(500);
        alphaAnimator.setStartDelay(600);
        alphaAnimator.addUpdateListener(valueAnimator -> {
            alpha = (float) valueAnimator.getAnimatedValue();
            view.postInvalidate();
        });

        // Offset and scale both run from 300 to 1100 ms, so the outward movement and the shrinking
        // happen together.
        final ValueAnimator offsetAnimator = ValueAnimator.ofFloat(0, 1).setDuration(800);
        offsetAnimator.setStartDelay(300);
        offsetAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        offsetAnimator.addUpdateListener(valueAnimator -> {
            offset = (float) valueAnimator.getAnimatedValue();
            view.postInvalidate();
        });

        final ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1, 0.5f).setDuration(800);
        scaleAnimator.setStartDelay(300);
        scaleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimator.addUpdateListener(valueAnimator -> {
            scale = (float) valueAnimator.getAnimatedValue();
            view.postInvalidate();
        });

        // Animates nothing and has no listener; its 1100 ms delay plus 1300 ms duration stretches
        // the whole set to 2400 ms, and isRunning in start reflects that length.
        final ValueAnimator endAnimator = ValueAnimator.ofInt(0, 0).setDuration(1300);
        endAnimator.setStartDelay(1100);

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                fadeInAnimator,
                alphaAnimator,
                offsetAnimator,
                scaleAnimator,
                endAnimator);
    }

    public final float getAlpha() {
        return alpha;
    }

    public final float getOffset() {
        return offset;
    }

    public final float getScale() {
        return scale;
    }

    public final AnimatorSet getAnimatorSet() {
        return animatorSet;
    }

    public final void start() {
        if (!animatorSet.isRunning()) {
            animatorSet.start();
        }
    }

    public final void reset() {
        animatorSet.cancel();
        alpha = 0;
        offset = 0;
        scale = 1;
    }
}
