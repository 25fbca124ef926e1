/*
 * Carries the face image from data group 2, exactly the bitmap it is given.
 */
package io.anyline.nfc.NFC;

import android.graphics.Bitmap;

public class DataGroup2 {

    private Bitmap faceImage;

    public DataGroup2(Bitmap faceImage) {
        this.faceImage = faceImage;
    }

    public Bitmap getFaceImage() {
        return faceImage;
    }
}
