/*
 * Maps the public rectangle to the core's region of interest.
 */
package io.anyline2;

import io.anyline2.core.ROI;
import io.anyline2.model.ALRect;

public class ALRectToROIMapper implements Mapper<ALRect, ROI> {

    private static final ALRectToROIMapper instance = new ALRectToROIMapper();

    public static ALRectToROIMapper getInstance() {
        return instance;
    }

    @Override
    public ROI map(ALRect rect) {
        return new ROI(rect.x, rect.y, rect.width, rect.height);
    }
}
