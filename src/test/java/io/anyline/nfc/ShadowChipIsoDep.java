package io.anyline.nfc;

import android.nfc.tech.IsoDep;

import device.nfc.PassportChip;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowIsoDep;

/** Hands what the reader sends over IsoDep to the chip stand-in. */
@Implements(IsoDep.class)
public class ShadowChipIsoDep extends ShadowIsoDep {

    static PassportChip chip;

    @Implementation
    @Override
    protected byte[] transceive(byte[] data) {
        return chip.transceive(data);
    }
}
