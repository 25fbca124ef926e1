/*
 * Stand-in for the native vision library's point: a plain pair of double coordinates.
 */
package io.anyline.opencv.core;

public class Point {
    public double x;
    public double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
