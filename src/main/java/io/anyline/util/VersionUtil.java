/*
 * Reads the SDK version name from BuildConfig by reflection and parses it into a Version of up to
 * three integers, leaving absent parts null.
 */
package io.anyline.util;

import at.bravalia.anyline.BuildConfig;

import io.anyline2.legacy.Version;

import java.lang.reflect.Field;

/**
 * class to extract the version object of the anyline SDK version
 */
public class VersionUtil {

    /**
     * Text after the first hyphen is dropped, so "4.2.1-beta" gives 4, 2, 1; a non-numeric piece
     * throws NumberFormatException.
     */
    public static Version getAnylineVersion() {
        return Version.fromString(getAnylineVersionString());
    }

    public static String getAnylineVersionString() {
        String version;
        try {
            Field version_name = BuildConfig.class.getField("VERSION_NAME");
            version = (String) version_name.get(BuildConfig.class);
        } catch (Exception e) {
            version = "16";
        }
        return version;
    }
}
