/*
 * An axis-aligned rectangle in image pixel coordinates: the region of interest, or a visual
 * feedback rectangle read from the engine's JSON ({"x", "y", "width", "height"}).
 */
package io.anyline2.model;

import android.graphics.RectF;

import org.json.JSONException;
import org.json.JSONObject;

public class ALRect implements ALGeometry {

    public int x;
    public int y;
    public int width;
    public int height;

    public ALRect(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public ALRect(JSONObject json) throws JSONException {
        this(json.getInt("x"), json.getInt("y"), json.getInt("width"), json.getInt("height"));
    }

    /**
     * Rounds the float edges to whole pixels.
     */
    public ALRect(RectF rect) {
        this(Math.round(rect.left), Math.round(rect.top), Math.round(rect.width()), Math.round(rect.height()));
    }
}
