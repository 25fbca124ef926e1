/*
 * File helpers for assets: copying files and folders out of the APK assets into the app's
 * storage, copying and deleting asset folders on the device, and the asset folder of a plugin
 * type (from the AssetUtil that AssetUtilProvider gives).
 */
package io.anyline2.legacy.util;

import android.content.Context;

import io.anyline2.core.ScanController;
import io.anyline2.di.assetutil.AssetUtilProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class AssetUtil {

    public static String getAssetPathForPlugin(ScanController.PluginType plugin) {
        return AssetUtilProvider.Factory.getInstance().provideAssetUtil().getAssetPathForPlugin(plugin);
    }

    /**
     * Copies each listed asset folder, with everything below it, into the same path under the
     * app's files directory; a folder that isn't in the assets is skipped.
     */
    public static void copyAllAssetFiles(Context context, String... assetFolders) throws IOException {
        for (String folder : assetFolders) {
            copyAssetTree(context, folder, new File(context.getFilesDir(), folder));
        }
    }

    private static void copyAssetTree(Context context, String assetPath, File target) throws IOException {
        String[] children = context.getAssets().list(assetPath);
        if (children == null || children.length == 0) {
            try (InputStream in = context.getAssets().open(assetPath)) {
                copy(in, target);
            } catch (FileNotFoundException e) {
                // neither a folder nor a file: nothing to copy
            }
            return;
        }
        for (String child : children) {
            copyAssetTree(context, assetPath + "/" + child, new File(target, child));
        }
    }

    /**
     * Copies the asset file at assetPath into targetDir under its file name alone, e.g.
     * "prefix/trained_models/a.any" becomes targetDir/a.any. An existing file is kept unless
     * overwrite is set.
     */
    public static void copyAssetFileWithoutPath(Context context, String assetPath, File targetDir, boolean overwrite) throws IOException {
        File target = new File(targetDir, new File(assetPath).getName());
        if (target.exists() && !overwrite) {
            return;
        }
        try (InputStream in = context.getAssets().open(assetPath)) {
            copy(in, target);
        }
    }

    /**
     * Copies the folder with everything below it into target, replacing files of the same name.
     */
    public static void copyDirectory(File source, File target) throws IOException {
        if (source.isDirectory()) {
            target.mkdirs();
            String[] children = source.list();
            if (children != null) {
                for (String child : children) {
                    copyDirectory(new File(source, child), new File(target, child));
                }
            }
        } else {
            target.getParentFile().mkdirs();
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * Deletes the folder with everything below it; true when it is gone.
     */
    public static boolean deleteDirectory(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDirectory(child);
            }
        }
        return dir.delete() || !dir.exists();
    }

    private static void copy(InputStream in, File target) throws IOException {
        target.getParentFile().mkdirs();
        Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
