package io.anyline.nfc.Parser;

import android.graphics.Bitmap;

import io.anyline.nfc.Tools.Tools;

/**
 * Finds the first facial record (ISO/IEC 19794-5, tag 5F2E or 7F2E) in DG2 and decodes its image.
 */
public class DG2Parser {

    private Bitmap bitmap;

    public DG2Parser(byte[] data) {
        Tools tools = new Tools();
        byte[] record = tools.findValue(data, 0x5F2E);
        if (record == null) {
            record = tools.findValue(data, 0x7F2E);
        }
        bitmap = new Iso19794Parser(record).getBitmap();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
