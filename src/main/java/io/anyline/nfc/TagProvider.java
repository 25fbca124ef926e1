/*
 * Keeps one tag for the whole process and makes its IsoDep on first request, so every caller
 * shares one handle. A new tag closes the old handle first, and the next getIsoDep wraps the new
 * tag.
 */
package io.anyline.nfc;

import android.nfc.Tag;
import android.nfc.tech.IsoDep;

import java.io.IOException;

/**
 * Holds the tag that the app hands in from its NFC intent (NfcAdapter.EXTRA_TAG).
 */
public class TagProvider {

    private static Tag tag;
    private static IsoDep isoDep;

    public static void setTag(Tag nfcTag) {
        closeTag();
        tag = nfcTag;
    }

    public static IsoDep getIsoDep() {
        if (isoDep == null && tag != null) {
            isoDep = IsoDep.get(tag);
        }
        return isoDep;
    }

    public static void closeTag() {
        if (isoDep != null) {
            try {
                isoDep.close();
            } catch (IOException e) {
            }
            isoDep = null;
        }
    }
}
