/*
 * Reads the host app's package name, version name, version code and files directory from the
 * shared ContextProvider context. Both version lookups ask the package manager for the app's own
 * package with no flags. On failure they log through Logger and return "0" instead of throwing, so
 * callers always get a string.
 */
package io.anyline2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import io.anyline2.di.context.ContextProvider;

/**
 * A utility for accessing context information.
 */
public class ContextUtils {

    public static String getAppPackageName() {
        ApplicationInfo applicationInfo = ContextProvider.getInstance().getApplicationInfo();
        return applicationInfo.packageName;
    }

    public static String getAppVersionName() {
        // This default is returned unchanged when the package lookup throws.
        String versionName = "0";
        Context context = ContextProvider.getInstance();
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(getAppPackageName(), 0);
            versionName = "" + packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            Logger.getInstance().logError("ContextUtils", "Error getting applications version name.", nameNotFoundException);
        }
        return versionName;
    }

    public static String getAppBuildNumber() {
        String buildNumber = "0";
        Context context = ContextProvider.getInstance();
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(getAppPackageName(), 0);
            // versionCode is an int; concatenating it with "" turns it into decimal text, so 42
            // becomes "42".
            buildNumber = "" + packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            Logger.getInstance().logError("ContextUtils", "Error getting applications version code.", nameNotFoundException);
        }
        return buildNumber;
    }

    public static String getAbsolutePath() {
        // This is the same files directory that AssetUtilImpl builds module folders under,
        // returned here as an absolute path.
        return ContextProvider.getInstance().getFilesDir().getAbsolutePath();
    }
}
