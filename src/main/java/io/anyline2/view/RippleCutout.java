/*
 * Draws a rounded-rectangle ripple around the cutout whose opacity, stroke width and outward
 * offset follow a shared FeedbackAnimator's current values.
 */
package io.anyline2.view;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import at.bravalia.anyline.R;

import com.fullstory.instrumentation.FSDraw;

import io.anyline2.viewplugin.CutoutConfig;

final class RippleCutout extends AnylineCutoutBase implements FSDraw {
    private final Paint strokePaint = new Paint();
    private FeedbackAnimator animator;
    private int baseAlpha, rippleOffset, strokeWidth;

    RippleCutout(@NonNull final AnylineFeedbackView view,
                 @NonNull final FeedbackAnimator animator,
                 @NonNull final CutoutConfig cutoutConfig) {
        super(view, cutoutConfig);
        final Resources r = view.getResources();
        this.animator = animator;

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(cutoutConfig.getFeedbackStrokeColor());
        rippleOffset = r.getDimensionPixelOffset(R.dimen.ripple_size_offset);
        strokeWidth = cutoutConfig.strokeWidth;
        // The configured colour's own alpha, so the animated alpha scales it rather than replacing
        // it.
        baseAlpha = strokePaint.getAlpha();
    }

    @Override
    protected final void draw(final @NonNull Canvas canvas) {
        super.draw(canvas);

        if (animator == null) return;
        // Example: a base alpha of 255 and an animator alpha of 0.5 give 127, since the cast
        // truncates.
        strokePaint.setAlpha((int) (baseAlpha * animator.getAlpha()));
        strokePaint.setStrokeWidth(strokeWidth * animator.getScale());

        // The ripple grows by up to rippleOffset pixels on every side as the animator offset goes
        // from 0 to 1; an offset of 0.5 with 20 pixels expands each edge by 10.
        final float offset = rippleOffset * animator.getOffset();
        final RectF rectF = new RectF(cutoutRect.left - offset, cutoutRect.top - offset,
                cutoutRect.right + offset, cutoutRect.bottom + offset);

        canvas.drawRoundRect(rectF, cutoutCornerRadius, cutoutCornerRadius, strokePaint);
    }
}
