/*
 * A cutout drawn on the AnimatedRect feedback view: its rectangle on the view, computed when it
 * is made from the view's size and the frame size and scale the view holds, and the plain cutout
 * drawing that the ripple and outline cutouts draw on: the outer colour, with its alpha, over
 * everything outside the rounded rectangle and the stroke around it. Subclasses draw their
 * feedback line with pathPaint (the feedback stroke colour).
 */
package io.anyline2.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import io.anyline.util.DimensUtil;
import io.anyline2.viewplugin.CutoutConfig;

abstract class AnylineCutoutBase {

    protected final RectF cutoutRect;
    protected final float cutoutCornerRadius;
    protected final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final AnylineFeedbackView view;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    AnylineCutoutBase(@NonNull final AnylineFeedbackView view, @NonNull final CutoutConfig cutoutConfig) {
        this.view = view;
        CutoutRect rect = new CutoutRect(view.getContext(), cutoutConfig);
        rect.calcCutOutAndImageCropBounds(view.getWidth(), view.getHeight(), view.frameWidth, view.frameHeight, view.scale);
        cutoutRect = new RectF(rect.rectOnVisibleView);
        cutoutCornerRadius = DimensUtil.getPixFromDp(view.getContext(), cutoutConfig.cornerRadius);

        int strokeWidth = DimensUtil.getPixFromDp(view.getContext(), cutoutConfig.strokeWidth);
        maskPaint.setColor((int) Long.parseLong(cutoutConfig.getOuterColorWithAlpha(), 16));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(Color.parseColor("#" + cutoutConfig.strokeColor));
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeWidth(Math.max(strokeWidth, 1));
        pathPaint.setColor(cutoutConfig.getFeedbackStrokeColor());
    }

    protected void draw(@NonNull final Canvas canvas) {
        Path mask = new Path();
        mask.setFillType(Path.FillType.EVEN_ODD);
        mask.addRect(0, 0, view.getWidth(), view.getHeight(), Path.Direction.CW);
        mask.addRoundRect(cutoutRect, cutoutCornerRadius, cutoutCornerRadius, Path.Direction.CW);
        canvas.drawPath(mask, maskPaint);
        if (strokePaint.getStrokeWidth() > 0) {
            canvas.drawRoundRect(cutoutRect, cutoutCornerRadius, cutoutCornerRadius, strokePaint);
        }
    }
}
