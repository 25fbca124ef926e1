/*
 * Declares a pluggable source of natively decoded barcodes that delivers each result, paired with
 * its YUV frame, to events registered with a list of barcode formats. Unlike the other factories,
 * getInstance never creates a default, so it returns null until setInstance is called.
 */
package io.anyline2.image;

import android.util.Pair;

import io.anyline.models.AnylineYuvImage;
import io.anyline.plugin.barcode.BarcodeFormat;
import io.anyline.plugin.result.BarcodeResult;
import io.anyline2.Event;

import java.util.List;

public interface NativeBarcodeProvider {

    void addNativeBarcodeReceivedEventListener(Event<Pair<AnylineYuvImage, BarcodeResult>> event, List<BarcodeFormat> formats);
    void removeNativeBarcodeReceivedEventListener(Event<Pair<AnylineYuvImage, BarcodeResult>> event);

    class Factory {

        private static NativeBarcodeProvider instance;

        public static NativeBarcodeProvider getInstance() {
            return instance;
        }

        public static void setInstance(NativeBarcodeProvider provider) {
            instance = provider;
        }
    }
}
