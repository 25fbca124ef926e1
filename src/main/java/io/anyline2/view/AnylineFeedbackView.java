/*
 * The overlay of the AnimatedRect feedback style: it draws its cutouts (the idle ripple or the
 * line running around the cutout) over the camera preview. ScanView sets the frame size and scale
 * that the cutouts use to place themselves on the view.
 */
package io.anyline2.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AnylineFeedbackView extends View {

    int frameWidth = 0;
    int frameHeight = 0;
    float scale = 1f;

    private final List<AnylineCutoutBase> cutouts = new CopyOnWriteArrayList<>();

    public AnylineFeedbackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    List<AnylineCutoutBase> getCutoutList() {
        return cutouts;
    }

    void addCutout(AnylineCutoutBase cutout) {
        cutouts.add(cutout);
        invalidate();
    }

    void clearCutouts() {
        cutouts.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (AnylineCutoutBase cutout : cutouts) {
            cutout.draw(canvas);
        }
    }
}
