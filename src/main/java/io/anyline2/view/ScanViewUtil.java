/*
 * Helpers that turn detected shapes into four-corner outlines and convert point lists from the
 * vision library's double-precision points to Android float points.
 */
package io.anyline2.view;

import android.graphics.PointF;

import at.bravalia.anyline.core.Square;

import io.anyline.opencv.core.Point;
import io.anyline.opencv.core.Rect;

import java.util.ArrayList;
import java.util.List;

public class ScanViewUtil {

    /**
     * Converts a given object from AnylineImage/ViewPlugin to a rectangle (list of Points).
     * The rectangle order is UL/UR/LR/LL
     *
     * @param rect a Rect, a Square or a flat list of x/y integer pairs
     * @return the outline points
     */
    protected static List<Point> objectToOutline(Object rect) {
        // An unrecognised type, or null, falls through every branch and yields an empty list
        // rather than an error.
        List<Point> outline = new ArrayList<>();
        if (rect instanceof Rect) {
            // rect is of type "x,y,w,h" as TLWH
            Rect r = (Rect) rect;
            //UL, UR, LR, LL
            outline.add(new Point(r.x, r.y));
            // Example: x 10, y 20, width 30, height 5 gives (10,20), (40,20), (40,25), (10,25).
            outline.add(new Point(r.x + r.width, r.y));
            outline.add(new Point(r.x + r.width, r.y + r.height));
            outline.add(new Point(r.x, r.y + r.height));

        } else if (rect instanceof Square) {
            Square r = (Square) rect;
            outline.add(r.upLeft());
            outline.add(r.upRight());
            outline.add(r.downRight());
            outline.add(r.downLeft());

        } else if (rect instanceof List) {
            // The list is read as x/y pairs, so an odd length makes the final get(i + 1) throw,
            // and every element must be an Integer or the cast fails.
            for (int i = 0; i < ((List) rect).size(); i += 2) {
                //rectangle order is 1: min x, min y, 2: max x, min y, 3: max x, max y, 4: min x, max y
                outline.add(new Point(((Integer) ((List) rect).get(i)).doubleValue(), ((Integer) ((List) rect).get(i + 1)).doubleValue()));
            }
        }

        return outline;
    }

    protected static List<PointF> openCvPointListToPointFList(List<Point> points) {
        List<PointF> pointFList = new ArrayList<>(points.size());
        for (Point pt : points) {
            // Narrowing double to float can lose precision for very large coordinates.
            pointFList.add(new PointF((float) pt.x, (float) pt.y));
        }
        return pointFList;
    }

}
