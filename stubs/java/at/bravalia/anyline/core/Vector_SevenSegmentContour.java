/*
 * Stand-in for the native core's vector of seven-segment contours, a feedback kind that the view
 * tells apart by type; the stand-in engine makes none.
 */
package at.bravalia.anyline.core;

public class Vector_SevenSegmentContour {
}
