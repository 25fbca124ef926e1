/*
 * Pairs the text values of one ID field with an optional date value, mapped by Moshi from the JSON
 * keys textValues and dateValue. @NotNull makes textValues required when validated, and @Valid
 * lets validation descend into both nested objects. Equality and hashing go by value over the two
 * fields, while toString prints textValues first for logging.
 */
package io.anyline.plugin.result;

import com.squareup.moshi.Json;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

public class UniversalIdResultField {
    @Json(name = "textValues")
    @Valid
    @NotNull
    private TextValues textValues;

    /**
     * Optional: a null dateValue is valid and hashes as 0.
     */
    @Json(name = "dateValue")
    @Valid
    private DateValue dateValue;

    public DateValue getDateValue() {
        return dateValue;
    }

    public TextValues getTextValues() {
        return textValues;
    }

    public void setDateValue(DateValue dateValue) {
        this.dateValue = dateValue;
    }

    public void setTextValues(TextValues textValues) {
        this.textValues = textValues;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof UniversalIdResultField)) {
            return false;
        }
        UniversalIdResultField rhs = ((UniversalIdResultField) other);
        // Compares dateValue before textValues; the order does not affect the result of equals,
        // but both fields must match.
        return ((this.dateValue == rhs.dateValue) || ((this.dateValue != null) && this.dateValue.equals(rhs.dateValue)))
                && ((this.textValues == rhs.textValues) || ((this.textValues != null) && this.textValues.equals(rhs.textValues)));
    }

    @Override
    public int hashCode() {
        // The order does matter here: with dateValue hash d and textValues hash t, the result is
        // (1*31+d)*31+t = 961+31d+t, so swapping the two lines changes every hash.
        int result = 1;
        result = ((result * 31) + ((this.dateValue == null) ? 0 : this.dateValue.hashCode()));
        result = ((result * 31) + ((this.textValues == null) ? 0 : this.textValues.hashCode()));
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(UniversalIdResultField.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
        builder.append("textValues");
        builder.append('=');
        // The textValues value is followed by the name dateValue, whose value the last line
        // writes before the closing bracket.
        builder.append(((this.textValues == null) ? "<null>" : this.textValues)).append(',').append("dateValue").append('=');
        // replace the trailing separator with the closing bracket
        builder.append(((this.dateValue == null) ? "<null>" : this.dateValue)).append(',');
        if (builder.charAt(builder.length() - 1) == ',') {
            builder.setCharAt(builder.length() - 1, ']');
        } else {
            builder.append(']');
        }
        return builder.toString();
    }
}
