/*
 * Holds one recognised date result: numeric year, month and day, plus the raw text, a formatted
 * text and a confidence score. Moshi reads each field from the JSON key of the same name, and the
 * Bean Validation annotations mark every field as required, with ranges on month, day and
 * confidence. The object is a mutable holder whose setters replace fields directly. equals and
 * hashCode cover all six fields, so they stay consistent, while toString prints the fields in
 * their declared order.
 */
package io.anyline.plugin.result;

import com.squareup.moshi.Json;

import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.NotNull;

public class DateValue {

    /**
     * Year must be non-null but has no range, unlike month and day.
     */
    @Json(name = "year")
    @NotNull
    private Integer year;
    @Json(name = "month")
    @DecimalMax("12")
    @DecimalMin("1")
    @NotNull
    private Integer month;
    /**
     * The day range 1 to 31 is checked on its own, without regard to the month.
     */
    @Json(name = "day")
    @DecimalMax("31")
    @DecimalMin("1")
    @NotNull
    private Integer day;
    @Json(name = "text")
    @NotNull
    private String text;
    @Json(name = "formattedText")
    @NotNull
    private String formattedText;
    /**
     * Defaults to -1, the lowest value the range allows, so an object built without a confidence
     * carries -1 rather than null.
     */
    @Json(name = "confidence")
    @DecimalMax("100")
    @DecimalMin("-1")
    @NotNull
    private Integer confidence = -1;

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof DateValue) == false) {
            return false;
        }
        DateValue rhs = ((DateValue) other);
        // Compares formattedText, text, month, year, day and confidence in turn; each matches when
        // both are the same reference (including both null) or equals returns true, and the first
        // mismatch ends the check.
        return (((((((this.formattedText == rhs.formattedText)||((this.formattedText!= null)&&this.formattedText.equals(rhs.formattedText)))&&((this.text == rhs.text)||((this.text!= null)&&this.text.equals(rhs.text))))&&((this.month == rhs.month)||((this.month!= null)&&this.month.equals(rhs.month))))&&((this.year == rhs.year)||((this.year!= null)&&this.year.equals(rhs.year))))&&((this.day == rhs.day)||((this.day!= null)&&this.day.equals(rhs.day))))&&((this.confidence == rhs.confidence)||((this.confidence!= null)&&this.confidence.equals(rhs.confidence))));
    }

    public Integer getConfidence() {
        return confidence;
    }

    public Integer getDay() {
        return day;
    }

    public String getFormattedText() {
        return formattedText;
    }

    public Integer getMonth() {
        return month;
    }

    public String getText() {
        return text;
    }

    public Integer getYear() {
        return year;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order equals checks them, not the declaration order, using
        // 0 for null. With every field null except confidence -1, five steps give 31^5 = 28629151,
        // and the last gives 28629151*31 - 1 = 887503680.
        int result = 1;
        result = ((result* 31)+((this.formattedText == null)? 0 :this.formattedText.hashCode()));
        result = ((result* 31)+((this.text == null)? 0 :this.text.hashCode()));
        result = ((result* 31)+((this.month == null)? 0 :this.month.hashCode()));
        result = ((result* 31)+((this.year == null)? 0 :this.year.hashCode()));
        result = ((result* 31)+((this.day == null)? 0 :this.day.hashCode()));
        result = ((result* 31)+((this.confidence == null)? 0 :this.confidence.hashCode()));
        return result;
    }

    public void setConfidence(Integer confidence) {
        this.confidence = confidence;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public void setFormattedText(String formattedText) {
        this.formattedText = formattedText;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The prefix is the class name, '@' and the identity hash in hex, so equal objects still
        // print differently.
        builder.append(DateValue.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
        // Each field is written as name=value followed by a comma, with "<null>" standing in for a
        // missing value.
        builder.append("year").append('=');
        builder.append(this.year == null ? "<null>" : this.year).append(',');
        builder.append("month").append('=');
        builder.append(this.month == null ? "<null>" : this.month).append(',');
        builder.append("day").append('=');
        builder.append(this.day == null ? "<null>" : this.day).append(',');
        builder.append("text").append('=');
        builder.append(this.text == null ? "<null>" : this.text).append(',');
        builder.append("formattedText").append('=');
        builder.append(this.formattedText == null ? "<null>" : this.formattedText).append(',');
        builder.append("confidence").append('=');
        builder.append(this.confidence == null ? "<null>" : this.confidence).append(',');
        // The last field always ends with a comma, so that comma is replaced by ']', giving for
        // example "...[year=2020,month=5,day=3,text=...,formattedText=...,confidence=-1]".
        if (builder.charAt((builder.length()- 1))== ',') {
            builder.setCharAt((builder.length()- 1), ']');
        } else {
            builder.append(']');
        }
        return builder.toString();
    }

}
