/*
 * Checks that FileStorageImpl.saveBitmap writes the bitmap as a JPEG: the file must start with the
 * marker bytes 0xFF 0xD8 and decode back to the original 64 by 48 size.
 */
package io.anyline2.image;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.FileInputStream;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileStorageImplTest {

    @Test
    public void saveBitmapWritesJpeg() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);

        // saveBitmap returns the path it wrote to, which the test then opens directly.
        String path = new FileStorageImpl().saveBitmap(context, bitmap);

        try (InputStream in = new FileInputStream(path)) {
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        Bitmap decoded = BitmapFactory.decodeFile(path);
        assertEquals(64, decoded.getWidth());
        assertEquals(48, decoded.getHeight());
    }
}
