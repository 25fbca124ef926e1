/*
 * Maps the core's region of interest to the public rectangle; no region (the whole frame) stays
 * null.
 */
package io.anyline2;

import io.anyline2.core.ROI;
import io.anyline2.model.ALRect;

public class ROIToALRectMapper implements Mapper<ROI, ALRect> {

    private static final ROIToALRectMapper instance = new ROIToALRectMapper();

    public static ROIToALRectMapper getInstance() {
        return instance;
    }

    @Override
    public ALRect map(ROI roi) {
        return roi == null ? null : new ALRect(roi.getX(), roi.getY(), roi.getWidth(), roi.getHeight());
    }
}
