/*
 * Saves images to the device's storage.
 */
package io.anyline2.image;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.IOException;

public interface FileStorage {

    /**
     * Returns the path of the written file.
     */
    String saveBitmap(Context context, Bitmap bitmap) throws IOException;
}
