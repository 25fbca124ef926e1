/*
 * Saves a bitmap as a JPEG under a results folder in the app's external files directory, falling
 * back to the internal files directory, and returns the path it wrote. The file name is "image"
 * followed by the current time in milliseconds.
 */
package io.anyline2.image;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileStorageImpl implements FileStorage {

    @Override
    public String saveBitmap(Context context, Bitmap bitmap) throws IOException {

        final long timeStamp = System.currentTimeMillis();
        String filenameImage = "";
        // getExternalFilesDir returns null when shared storage isn't available, which is why the
        // internal files directory is tried next.
        if (context.getExternalFilesDir(null) != null) {
            filenameImage = context.getExternalFilesDir(null).toString() + "/results/image" + timeStamp;
        } else if (context.getFilesDir() != null) {
            filenameImage = context.getFilesDir().toString() + "/results/image" + timeStamp;
        }
        // Create the directories of the path, then clear the target path itself
        File file = new File(filenameImage);
        // mkdirs also turns the leaf itself into a directory, so it must be deleted before a
        // FileOutputStream can open a file there; a failed delete aborts with IOException.
        file.mkdirs();
        if (file.exists()) {
            if (!file.delete()) {
                throw new IOException("Could not delete already existing file: " + file.getAbsolutePath());
            }
        }

        // save bitmap in file
        boolean success;
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG setting; compress reports failure by returning false,
            // which becomes an IOException once the stream is closed.
            success = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        }
        if (success) {
            return filenameImage;
        } else {
            throw new IOException("Bitmap could not be saved to " + file.getAbsolutePath());
        }
    }
}
