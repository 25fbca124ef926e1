/*
 * Stand-in for the native core's vector of contours: a list of Contour.
 */
package at.bravalia.anyline.core;

import java.util.ArrayList;
import java.util.Collection;

public class Vector_Contour extends ArrayList<Contour> {
    public Vector_Contour(Collection<Contour> contours) {
        super(contours);
    }
}
