/*
 * Stand-in for the native core's contour of one recognised symbol: its bounding rectangle.
 */
package at.bravalia.anyline.core;

import io.anyline.opencv.core.Rect;

public class Contour {
    private final Rect rect;

    public Contour(Rect rect) {
        this.rect = rect;
    }

    public Rect getRect() {
        return rect;
    }
}
