package io.anyline.nfc.Constants;

/**
 * Identifiers of the eMRTD application and its files (ICAO Doc 9303).
 */
public class MrtdConstants {

    public static final byte[] AID_MRTD = {(byte) 0xA0, 0x00, 0x00, 0x02, 0x47, 0x10, 0x01};

    public static final short FID_DG1 = 0x0101;
    public static final short FID_DG2 = 0x0102;
    public static final short FID_SOD = 0x011D;
}
