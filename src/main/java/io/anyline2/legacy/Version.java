/*
 * Holds a dotted version as up to three string parts, where a null or negative number leaves that
 * part unset. toString prints each part only while every part before it is present. equals and
 * hashCode both compare all three parts, so they stay consistent. EMPTY is built from -1s and
 * therefore has every part unset.
 */
package io.anyline2.legacy;

import java.util.Objects;
import java.util.StringJoiner;

@SuppressWarnings({"unused", "RedundantSuppression"})
public class Version {

    private String major;
    private String minor;
    private String patch;

    // EMPTY is public, static and not final, and Version has setters, so a change to EMPTY's parts
    // is seen by every code path that uses it.
    public static Version EMPTY = new Version(-1, -1, -1);

    // Standard (X.?.?) .. Short (X)
    public Version(Integer major) {
        this(major, null, null);
    }

    // Short (X.Y)
    public Version(Integer major, Integer minor) {
        this(major, minor, null);
    }

    // Standard (X.Y.Z)
    public Version(Integer major, Integer minor, Integer patch) {

        // Only values of 0 or more are stored, as decimal strings; e.g. new Version(3, null, -1)
        // stores major "3" and leaves minor and patch null.
        if ( major != null && major > -1) {
            this.major = String.valueOf(major);
        }

        if ( minor != null && minor > -1) {
            this.minor = String.valueOf(minor);
        }

        if ( patch != null && patch > -1) {
            this.patch = String.valueOf(patch);
        }
    }

    /**
     * Reads the form toString writes, "X", "X.Y" or "X.Y.Z", dropping text after a hyphen, as in
     * the SDK's version name; the empty string gives a version with every part unset, equal to
     * EMPTY.
     */
    public static Version fromString(String version) {
        String[] parts = version.split("-")[0].split("\\.");
        Integer[] numbers = new Integer[3];
        for (int i = 0; i < Math.min(parts.length, 3); i++) {
            numbers[i] = parts[i].isEmpty() ? null : Integer.valueOf(parts[i]);
        }
        return new Version(numbers[0], numbers[1], numbers[2]);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        // Requires an exact class match, so a subclass instance never equals a plain Version.
        if (getClass() != obj.getClass()) return false;

        Version other = (Version) obj;
        return Objects.equals(major, other.major) &&
                Objects.equals(minor, other.minor) &&
                Objects.equals(patch, other.patch);
    }

    public String getMajor() {
        return major;
    }

    public String getMinor() {
        return minor;
    }

    public String getPatch() {
        return patch;
    }

    @Override
    public int hashCode() {
        return Objects.hash(major, minor, patch);
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public void setMinor(String minor) {
        this.minor = minor;
    }

    public void setPatch(String patch) {
        this.patch = patch;
    }

    @Override
    public String toString() {

        StringJoiner joiner = new StringJoiner(".");

        // The nesting means a missing part hides every part after it: major "2", minor null and
        // patch "5" print "2", not "2.5". Empty strings set through the setters count as missing
        // too.
        if (major != null && !major.isEmpty()) {
            joiner.add(major);

            if (minor != null && !minor.isEmpty()) {
                joiner.add(minor);

                if (patch != null && !patch.isEmpty()) {
                    joiner.add(patch);
                }
            }
        }

        return joiner.toString();
    }
}
