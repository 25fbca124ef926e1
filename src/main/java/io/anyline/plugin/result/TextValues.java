/*
 * The text of one ID field in each alphabet it was read in, under the JSON keys latin, arabic and
 * cyrillic; equals, hashCode and toString go over the three in that order.
 */
package io.anyline.plugin.result;

import com.squareup.moshi.Json;

import javax.validation.Valid;

public class TextValues {
    @Valid
    @Json(name = "latin")
    private Latin latin;

    @Valid
    @Json(name = "arabic")
    private Arabic arabic;

    @Valid
    @Json(name = "cyrillic")
    private Cyrillic cyrillic;

    public Latin getLatin() {
        return latin;
    }

    public void setLatin(Latin latin) {
        this.latin = latin;
    }

    public Arabic getArabic() {
        return arabic;
    }

    public void setArabic(Arabic arabic) {
        this.arabic = arabic;
    }

    public Cyrillic getCyrillic() {
        return cyrillic;
    }

    public void setCyrillic(Cyrillic cyrillic) {
        this.cyrillic = cyrillic;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TextValues)) {
            return false;
        }
        TextValues rhs = ((TextValues) other);
        // A field matches when both sides hold the same reference (both null included) or when
        // this side is non-null and its equals agrees. A null on only one side gives false.
        return ((this.latin == rhs.latin) || ((this.latin != null) && this.latin.equals(rhs.latin)))
                && ((this.arabic == rhs.arabic) || ((this.arabic != null) && this.arabic.equals(rhs.arabic)))
                && ((this.cyrillic == rhs.cyrillic) || ((this.cyrillic != null) && this.cyrillic.equals(rhs.cyrillic)));
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the field's hash, or 0 for null. With all three
        // fields null the result is ((1*31)*31)*31 = 29791.
        int result = 1;
        result = ((result * 31) + ((this.latin == null) ? 0 : this.latin.hashCode()));
        result = ((result * 31) + ((this.arabic == null) ? 0 : this.arabic.hashCode()));
        result = ((result * 31) + ((this.cyrillic == null) ? 0 : this.cyrillic.hashCode()));
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The prefix carries the identity hash in hex, so two equal holders still print
        // differently.
        builder.append(TextValues.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
        builder.append("latin");
        builder.append('=');
        // A null field prints as <null>; any other field prints through its own toString.
        builder.append(((this.latin == null) ? "<null>" : this.latin)).append(',').append("arabic").append('=');
        builder.append(((this.arabic == null) ? "<null>" : this.arabic)).append(',').append("cyrillic").append('=');
        // replace the trailing separator with the closing bracket
        builder.append(((this.cyrillic == null) ? "<null>" : this.cyrillic)).append(',');
        if (builder.charAt(builder.length() - 1) == ',') {
            builder.setCharAt(builder.length() - 1, ']');
        } else {
            builder.append(']');
        }
        return builder.toString();
    }
}
