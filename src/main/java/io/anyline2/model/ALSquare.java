/*
 * A quadrilateral given by its four corners, read from the engine's JSON ("upLeft", "upRight",
 * "downRight", "downLeft", each with "x" and "y") or made from the corners of a rectangle.
 */
package io.anyline2.model;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ALSquare implements ALGeometry {

    private final ALPoint upLeft;
    private final ALPoint upRight;
    private final ALPoint downRight;
    private final ALPoint downLeft;

    public ALSquare(JSONObject json) throws JSONException {
        upLeft = point(json.getJSONObject("upLeft"));
        upRight = point(json.getJSONObject("upRight"));
        downRight = point(json.getJSONObject("downRight"));
        downLeft = point(json.getJSONObject("downLeft"));
    }

    public ALSquare(ALRect rect) {
        upLeft = new ALPoint(rect.x, rect.y);
        upRight = new ALPoint(rect.x + rect.width, rect.y);
        downRight = new ALPoint(rect.x + rect.width, rect.y + rect.height);
        downLeft = new ALPoint(rect.x, rect.y + rect.height);
    }

    private static ALPoint point(JSONObject json) throws JSONException {
        return new ALPoint(json.getInt("x"), json.getInt("y"));
    }

    /**
     * The corners clockwise from the upper left: upLeft, upRight, downRight, downLeft.
     */
    public List<ALPoint> getPoints() {
        return Arrays.asList(upLeft, upRight, downRight, downLeft);
    }
}
