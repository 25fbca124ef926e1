/*
 * A list of contour rectangles, read from the engine's JSON array of [x, y, width, height]
 * arrays (the form of a result's visualization contours).
 */
package io.anyline2.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ALContourVector implements ALGeometry {

    public List<ALRect> rects = new ArrayList<>();

    public ALContourVector(JSONArray contours) throws JSONException {
        for (int i = 0; i < contours.length(); i++) {
            JSONArray edges = contours.getJSONArray(i);
            rects.add(new ALRect(edges.getInt(0), edges.getInt(1), edges.getInt(2), edges.getInt(3)));
        }
    }
}
