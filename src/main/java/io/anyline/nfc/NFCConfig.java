/*
 * Builds a chip reader from the current tag and the MRZ values and reads data group 1 or the
 * security object through it.
 */
package io.anyline.nfc;

import android.nfc.tech.IsoDep;

import io.anyline.nfc.Constants.MrtdConstants;
import io.anyline.nfc.Reader.AbstractReader;

public class NFCConfig {

    private AbstractReader reader;

    public NFCConfig(String passportNumber, String dateOfBirth, String dateOfExpiry) {
        IsoDep isoDep = TagProvider.getIsoDep();
        // Without a tag the reader stays null. With one, readFile returns null until initSession
        // on the reader has succeeded.
        if (isoDep != null) {
            reader = new AbstractReader(isoDep, passportNumber, dateOfBirth, dateOfExpiry);
        }
    }

    public AbstractReader getAbstractReader() {
        return reader;
    }

    public byte[] readDataGroup1() {
        return reader.readFile(MrtdConstants.FID_DG1);
    }

    public byte[] readSOD() {
        return reader.readFile(MrtdConstants.FID_SOD);
    }
}
