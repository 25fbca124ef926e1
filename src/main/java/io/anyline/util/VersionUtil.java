/*
 * Reads the SDK version name from BuildConfig by reflection and parses it into a Version of up to
 * three integers, leaving absent parts null.
 */
package io.anyline.util;

import at.bravalia.anyline.BuildConfig;

import io.anyline2.legacy.Version;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/**
 * class to extract the version object of the anyline SDK version
 */
public class VersionUtil {

    public static Version getAnylineVersion() {
        String version = getAnylineVersionString();
        List<String> versionNumbers;
        if (version.contains("-")) {
            // Text after the first hyphen is dropped, so "4.2.1-beta" gives 4, 2, 1; a non-numeric
            // piece makes parseInt throw.
            versionNumbers = Arrays.asList(version.substring(0, version.indexOf("-")).split("\\."));
        } else {
            versionNumbers = Arrays.asList(version.split("\\."));
        }

        Integer major = versionNumbers.size() > 0 ? Integer.valueOf(Integer.parseInt(versionNumbers.get(0))) : null;
        Integer minor = versionNumbers.size() > 1 ? Integer.valueOf(Integer.parseInt(versionNumbers.get(1))) : null;
        Integer build = versionNumbers.size() > 2 ? Integer.valueOf(Integer.parseInt(versionNumbers.get(2))) : null;

        return new Version(major, minor, build);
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
