/*
 * The part of the frame a result was read from, in pixels: x and y of the top left corner, width
 * and height. ScanResult crops its cutout image by it.
 */
package io.anyline.plugin.result;

import com.squareup.moshi.Json;

/**
 * Holds four boxed coordinates with no range or consistency check, so null, negative or zero sizes
 * are stored as given. Any code that crops by them has to handle those values.
 */
public class CropRect {
    /**
     * The field has no initializer, so a key missing from the JSON leaves it null rather than 0.
     * The same holds for y, width and height.
     */
    @Json(name = "x")
    private Integer x;

    @Json(name = "y")
    private Integer y;

    @Json(name = "width")
    private Integer width;

    @Json(name = "height")
    private Integer height;

    public Integer getX() {
        return x;
    }

    public void setX(Integer x) {
        this.x = x;
    }

    public Integer getY() {
        return y;
    }

    public void setY(Integer y) {
        this.y = y;
    }

    public Integer getWidth() {
        return width;
    }

    /**
     * Stores any Integer; nothing here checks that x plus width stays inside a frame.
     */
    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CropRect)) {
            return false;
        }
        CropRect rhs = ((CropRect) other);
        // Two rectangles are equal only when all four values match, with two nulls counting as
        // equal for a given field.
        return ((this.x == rhs.x) || ((this.x != null) && this.x.equals(rhs.x)))
                && ((this.y == rhs.y) || ((this.y != null) && this.y.equals(rhs.y)))
                && ((this.width == rhs.width) || ((this.width != null) && this.width.equals(rhs.width)))
                && ((this.height == rhs.height) || ((this.height != null) && this.height.equals(rhs.height)));
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Worked example: x=1, y=2, width=3, height=4 gives 1×31+1 = 32, then 32×31+2 = 994, then
        // 994×31+3 = 30817, then 30817×31+4 = 955331. A rectangle with all four null hashes to 31⁴
        // = 923521.
        result = ((result * 31) + ((this.x == null) ? 0 : this.x.hashCode()));
        result = ((result * 31) + ((this.y == null) ? 0 : this.y.hashCode()));
        result = ((result * 31) + ((this.width == null) ? 0 : this.width.hashCode()));
        result = ((result * 31) + ((this.height == null) ? 0 : this.height.hashCode()));
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(CropRect.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
        builder.append("x");
        builder.append('=');
        // For the example rectangle the fields print as [x=1,y=2,width=3,height=4] after the class
        // name and identity hash. A missing value prints as <null>.
        builder.append(((this.x == null) ? "<null>" : this.x)).append(',').append("y").append('=');
        builder.append(((this.y == null) ? "<null>" : this.y)).append(',').append("width").append('=');
        builder.append(((this.width == null) ? "<null>" : this.width)).append(',').append("height").append('=');
        // replace the trailing separator with the closing bracket
        builder.append(((this.height == null) ? "<null>" : this.height)).append(',');
        if (builder.charAt(builder.length() - 1) == ',') {
            builder.setCharAt(builder.length() - 1, ']');
        } else {
            builder.append(']');
        }
        return builder.toString();
    }
}
