/*
 * Holds five fields read from a JSON object, each mapped by Moshi from the key named in its @Json
 * annotation and each checked in turn by Bean Validation through @Valid. The setters fill the
 * fields and the getters read them. equals, hashCode and toString all go over the same five
 * fields, so equal objects hash alike. None of the fields is required, so any may be null, and
 * every method treats a null field as a value of its own.
 */
package io.anyline.plugin.result;

import com.squareup.moshi.Json;

import javax.validation.Valid;

public class JlpResult {

    @Valid
    @Json(name = "airport")
    private JapaneseLandingPermissionResultField airport;

    @Valid
    @Json(name = "dateOfExpiry")
    private JapaneseLandingPermissionResultField dateOfExpiry;

    @Valid
    @Json(name = "dateOfIssue")
    private JapaneseLandingPermissionResultField dateOfIssue;

    @Valid
    @Json(name = "duration")
    private JapaneseLandingPermissionResultField duration;

    @Valid
    @Json(name = "status")
    private JapaneseLandingPermissionResultField status;

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof JlpResult) == false) {
            return false;
        }
        JlpResult rhs = ((JlpResult) other);
        // Each field counts as equal when both sides hold the same reference, which covers both
        // being null, or when this side is non-null and its equals agrees. One null and one
        // non-null field makes the whole result false. The field order here differs from hashCode
        // but does not change the outcome.
        return ((this.duration == rhs.duration) || (this.duration != null && this.duration.equals(rhs.duration))) && ((this.dateOfExpiry == rhs.dateOfExpiry) || (this.dateOfExpiry != null && this.dateOfExpiry.equals(rhs.dateOfExpiry))) && ((this.dateOfIssue == rhs.dateOfIssue) || (this.dateOfIssue != null && this.dateOfIssue.equals(rhs.dateOfIssue))) && ((this.airport == rhs.airport) || (this.airport != null && this.airport.equals(rhs.airport))) && ((this.status == rhs.status) || (this.status != null && this.status.equals(rhs.status)));
    }

    public JapaneseLandingPermissionResultField getAirport() {
        return this.airport;
    }

    public JapaneseLandingPermissionResultField getDateOfExpiry() {
        return this.dateOfExpiry;
    }

    public JapaneseLandingPermissionResultField getDateOfIssue() {
        return this.dateOfIssue;
    }

    public JapaneseLandingPermissionResultField getDuration() {
        return this.duration;
    }

    public JapaneseLandingPermissionResultField getStatus() {
        return this.status;
    }

    @Override
    public int hashCode() {
        // Folds the fields in with the usual 31 multiplier, a null adding 0. With all five fields
        // null the steps give 31, 961, 29791, 923521 and finally 28629151.
        int result = 1;
        result = ((result * 31) + ((this.duration == null) ? 0 : this.duration.hashCode()));
        result = ((result * 31) + ((this.dateOfExpiry == null) ? 0 : this.dateOfExpiry.hashCode()));
        result = ((result * 31) + ((this.dateOfIssue == null) ? 0 : this.dateOfIssue.hashCode()));
        result = ((result * 31) + ((this.airport == null) ? 0 : this.airport.hashCode()));
        result = ((result * 31) + ((this.status == null) ? 0 : this.status.hashCode()));
        return result;
    }

    public void setAirport(JapaneseLandingPermissionResultField airport) {
        this.airport = airport;
    }

    public void setDateOfExpiry(JapaneseLandingPermissionResultField dateOfExpiry) {
        this.dateOfExpiry = dateOfExpiry;
    }

    public void setDateOfIssue(JapaneseLandingPermissionResultField dateOfIssue) {
        this.dateOfIssue = dateOfIssue;
    }

    public void setDuration(JapaneseLandingPermissionResultField duration) {
        this.duration = duration;
    }

    public void setStatus(JapaneseLandingPermissionResultField status) {
        this.status = status;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The hex identity hash tags this instance, so two equal objects still print different
        // headers.
        sb.append(JlpResult.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
        sb.append("airport");
        sb.append('=');
        sb.append(((this.airport == null) ? "<null>" : this.airport)).append(',').append("dateOfExpiry").append('=');
        sb.append(((this.dateOfExpiry == null) ? "<null>" : this.dateOfExpiry)).append(',').append("dateOfIssue").append('=');
        sb.append(((this.dateOfIssue == null) ? "<null>" : this.dateOfIssue)).append(',').append("duration").append('=');
        sb.append(((this.duration == null) ? "<null>" : this.duration)).append(',').append("status").append('=');
        // a trailing separator is turned into the closing bracket
        sb.append(((this.status == null) ? "<null>" : this.status)).append(',');
        if (sb.charAt(sb.length() - 1) == ',') {
            sb.setCharAt(sb.length() - 1, ']');
        } else {
            sb.append(']');
        }
        return sb.toString();
    }

}
