/*
 * Draws a line covering 30 percent of the cutout's perimeter that travels around the cutout,
 * driven by a shared progress animator. Corners are kept clockwise from the upper left, each
 * paired with the unit direction of the side leaving it. Each draw maps the animator's fraction to
 * a distance along the perimeter and finds the start point on the matching side. It then follows
 * the sides for the line's length, turning at the corners.
 */
package io.anyline2.view;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.fullstory.instrumentation.FSDraw;

import io.anyline2.viewplugin.CutoutConfig;

import java.util.Arrays;
import java.util.List;
import java.util.stream.IntStream;

final class AnimatedOutlineCutout extends AnylineCutoutBase implements FSDraw {
    /**
     * Shared by both loops, so the second loop continues from where the first one stopped.
     */
    private final PointF tempPoint = new PointF();
    private List<PointF> corners;
    private List<Point> directions;

    private ValueAnimator progressAnimator;

    AnimatedOutlineCutout(@NonNull final AnylineFeedbackView view,
                          @NonNull final CutoutConfig cutoutConfig,
                          @NonNull final ValueAnimator progressAnimator) {
        super(view, cutoutConfig);
        this.progressAnimator = progressAnimator;

        corners = Arrays.asList(
                new PointF(cutoutRect.left, cutoutRect.top),
                new PointF(cutoutRect.right, cutoutRect.top),
                new PointF(cutoutRect.right, cutoutRect.bottom),
                new PointF(cutoutRect.left, cutoutRect.bottom));

        directions = Arrays.asList(
                new Point(1, 0),
                new Point(0, 1),
                new Point(-1, 0),
                new Point(0, -1));
    }

    @Override
    protected final void draw(final @NonNull Canvas canvas) {
        super.draw(canvas);

        int startCornerIndex = 0;

        final Path path = new Path();

        final float feedbackLineLength = 0.3f;

        final float perimeter = (cutoutRect.width() + cutoutRect.height()) * 2;
        // Example: width 200 and height 100 give a perimeter of 600, and a fraction of 0.5 gives a
        // distance of 300; the modulo maps a fraction of 1 back to 0.
        final float distance = ((float) progressAnimator.getAnimatedValue() * perimeter) % perimeter;

        float sideLen;
        float lenSum = distance;
        // For a distance of 300, side 0 uses 200 and the remaining 100 fits on side 1, so the
        // start is the lower right corner.
        for (final int i : IntStream.range(0, 4).toArray()) {
            startCornerIndex = i;
            if (i == 0 || i == 2)
                sideLen = cutoutRect.width();
            else if (i == 1 || i == 3)
                sideLen = cutoutRect.height();
            else
                sideLen = 0;

            if (lenSum <= sideLen) {
                tempPoint.x = corners.get(i).x + lenSum * directions.get(i).x;
                tempPoint.y = corners.get(i).y + lenSum * directions.get(i).y;
                path.moveTo(tempPoint.x, tempPoint.y);
                break;
            }
            lenSum -= sideLen;
        }

        lenSum = perimeter * feedbackLineLength;
        float targetSideLen;
        for (final int i : IntStream.range(0, 4).toArray()) {
            //cornerOffset from startCornerIndex to endCornerIndex.
            final int endCornerIndex = (i + startCornerIndex) % 4;
            final int nextCornerIndex = (i + startCornerIndex + 1) % 4;

            targetSideLen = Math.abs(corners.get(nextCornerIndex).x - tempPoint.x) +
                    Math.abs(corners.get(nextCornerIndex).y - tempPoint.y);
            // Continuing the example with 180 to draw, the first side from that corner has length
            // 0 and is passed, then the 200-long bottom side holds the rest, so the line ends 180
            // left of the lower right corner.
            if (!(targetSideLen >= lenSum)) {
                tempPoint.x = corners.get(nextCornerIndex).x;
                tempPoint.y = corners.get(nextCornerIndex).y;
                path.lineTo(tempPoint.x, tempPoint.y);
                lenSum -= targetSideLen;
                continue;
            }

            path.lineTo(tempPoint.x + lenSum * directions.get(endCornerIndex).x,
                    tempPoint.y + lenSum * directions.get(endCornerIndex).y);
            break;
        }

        canvas.drawPath(path, pathPaint);
    }
}
