/*
 * Callbacks for each part read from the chip, for the whole result and for a failure with its
 * message.
 */
package io.anyline.nfc;

import android.graphics.Bitmap;

import io.anyline.nfc.NFC.DataGroup1;
import io.anyline.nfc.NFC.NFCResult;
import io.anyline.nfc.NFC.SOD;

public interface NfcDetectionHandler {

    void onDg1Success(DataGroup1 dataGroup1);

    void onSODSuccess(SOD sod);

    void onDg2Success(Bitmap faceImage);

    void onNfcSuccess(NFCResult nfcResult);

    void onNfcFailure(String error);
}
