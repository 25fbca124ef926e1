/*
 * Stand-in for the native core's square: a quadrilateral given by its four corners.
 */
package at.bravalia.anyline.core;

import io.anyline.opencv.core.Point;

/**
 * Holds the four corner points passed to the constructor, in the order up-left, up-right,
 * down-right, down-left, and returns each one unchanged through its own accessor.
 */
public class Square {
    private final Point upLeft;
    private final Point upRight;
    private final Point downRight;
    private final Point downLeft;

    public Square(Point upLeft, Point upRight, Point downRight, Point downLeft) {
        this.upLeft = upLeft;
        this.upRight = upRight;
        this.downRight = downRight;
        this.downLeft = downLeft;
    }

    public Point upLeft() {
        return upLeft;
    }

    public Point upRight() {
        return upRight;
    }

    public Point downRight() {
        return downRight;
    }

    public Point downLeft() {
        return downLeft;
    }
}
