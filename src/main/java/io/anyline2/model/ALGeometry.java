/*
 * Common type of the shapes that visual feedback carries: a rectangle, a square, a list of
 * squares or a list of contours.
 */
package io.anyline2.model;

public interface ALGeometry {
}
