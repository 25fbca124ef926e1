/*
 * Stand-in for an ePassport chip (a device): answers the ICAO Doc 9303 commands that a reader sends over
 * IsoDep. SELECT of the eMRTD application, GET CHALLENGE and EXTERNAL AUTHENTICATE (Basic Access Control
 * keyed by the MRZ values), then, under secure messaging, SELECT and READ BINARY (B0, and B1 with the offset in
 * DO'54' for offsets past 32767) of the files it is given.
 */
package device.nfc;

import io.anyline.nfc.Constants.MrtdConstants;
import io.anyline.nfc.Tools.Tools;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Map;

import javax.crypto.Cipher;

import static io.anyline.nfc.Reader.AbstractReader.computeKeySeed;
import static io.anyline.nfc.Reader.AbstractReader.concat;
import static io.anyline.nfc.Reader.AbstractReader.counter;
import static io.anyline.nfc.Reader.AbstractReader.crypt;
import static io.anyline.nfc.Reader.AbstractReader.deriveKey;
import static io.anyline.nfc.Reader.AbstractReader.mac;
import static io.anyline.nfc.Reader.AbstractReader.pad;
import static io.anyline.nfc.Reader.AbstractReader.unpad;

public class PassportChip {

    private static final byte[] OK = {(byte) 0x90, 0x00};

    private final Map<Short, byte[]> files;
    private final byte[] encKey;
    private final byte[] macKey;
    private final SecureRandom random = new SecureRandom();
    private final Tools tools = new Tools();

    private byte[] challenge;
    private byte[] sessionEncKey;
    private byte[] sessionMacKey;
    private long ssc;
    private byte[] selected;

    public PassportChip(String documentNumber, String dateOfBirth, String dateOfExpiry, Map<Short, byte[]> files) throws GeneralSecurityException {
        byte[] seed = computeKeySeed(documentNumber, dateOfBirth, dateOfExpiry);
        this.encKey = deriveKey(seed, 1);
        this.macKey = deriveKey(seed, 2);
        this.files = files;
    }

    /** Answers one command APDU with its response data and status word. */
    public byte[] transceive(byte[] apdu) {
        try {
            if (apdu[0] == 0x0C) {
                return sessionMacKey == null ? status(0x6982) : secure(apdu);
            }
            // A plain command leaves any secure messaging session and its keys in place in this
            // stub, while a chip following ICAO Doc 9303 ends secure messaging when it receives a
            // plain APDU.
            byte[] data = Arrays.copyOfRange(apdu, 5, 5 + (apdu[4] & 0xFF));
            switch (apdu[1]) {
                case (byte) 0xA4:
                    return Arrays.equals(data, MrtdConstants.AID_MRTD) ? OK : status(0x6A82);
                case (byte) 0x84:
                    challenge = new byte[8];
                    random.nextBytes(challenge);
                    return concat(challenge, OK);
                case (byte) 0x82:
                    return authenticate(data);
                default:
                    return status(0x6D00);
            }
        } catch (GeneralSecurityException | RuntimeException e) {
            return status(0x6F00);
        }
    }

    private byte[] authenticate(byte[] data) throws GeneralSecurityException {
        byte[] eIfd = Arrays.copyOf(data, 32);
        if (challenge == null || data.length != 40 || !Arrays.equals(mac(macKey, eIfd), Arrays.copyOfRange(data, 32, 40))) {
            return status(0x6300);
        }
        byte[] s = crypt(Cipher.DECRYPT_MODE, encKey, eIfd);
        if (!Arrays.equals(Arrays.copyOfRange(s, 8, 16), challenge)) {
            return status(0x6300);
        }
        byte[] keyIc = new byte[16];
        random.nextBytes(keyIc);
        byte[] eIc = crypt(Cipher.ENCRYPT_MODE, encKey, concat(challenge, Arrays.copyOf(s, 8), keyIc));
        byte[] sessionSeed = new byte[16];
        for (int i = 0; i < 16; i++) {
            sessionSeed[i] = (byte) (s[16 + i] ^ keyIc[i]);
        }
        sessionEncKey = deriveKey(sessionSeed, 1);
        sessionMacKey = deriveKey(sessionSeed, 2);
        ssc = ByteBuffer.wrap(concat(Arrays.copyOfRange(challenge, 4, 8), Arrays.copyOfRange(s, 4, 8))).getLong();
        challenge = null;
        return concat(eIc, mac(macKey, eIc), OK);
    }

    private byte[] secure(byte[] apdu) throws GeneralSecurityException {
        ByteArrayOutputStream macInput = new ByteArrayOutputStream();
        ssc++;
        macInput.writeBytes(counter(ssc));
        macInput.writeBytes(pad(Arrays.copyOf(apdu, 4)));
        byte[] data = null;
        byte[] checksum = null;
        int le = 0;
        for (byte[] object : tools.getTlvs(Arrays.copyOfRange(apdu, 5, 5 + (apdu[4] & 0xFF)))) {
            int tag = tools.getTag(object);
            byte[] value = tools.getValue(object);
            if (tag == 0x8E) {
                checksum = value;
            } else {
                macInput.writeBytes(object);
            }
            if (tag == 0x87 || tag == 0x85) {
                data = unpad(crypt(Cipher.DECRYPT_MODE, sessionEncKey, Arrays.copyOfRange(value, tag == 0x87 ? 1 : 0, value.length)));
            } else if (tag == 0x97) {
                le = value[0] & 0xFF;
            }
        }
        if (!Arrays.equals(checksum, mac(sessionMacKey, macInput.toByteArray()))) {
            sessionMacKey = null;
            return status(0x6988);
        }

        byte[] result = new byte[0];
        if (apdu[1] == (byte) 0xA4) {
            selected = files.get((short) (((data[0] & 0xFF) << 8) | (data[1] & 0xFF)));
            if (selected == null) {
                return status(0x6A82);
            }
        } else if (apdu[1] == (byte) 0xB0 || apdu[1] == (byte) 0xB1) {
            boolean odd = apdu[1] == (byte) 0xB1;
            // For B0, bit 8 of P1 is masked off and the rest of P1 becomes the high byte of the
            // offset into the currently selected file, unlike ISO 7816-4, where a set bit 8 means
            // P1 carries a short EF identifier that selects the file to read; this stub never
            // selects by that identifier.
            int offset = odd ? new BigInteger(1, tools.findValue(data, 0x54)).intValue() : ((apdu[2] & 0x7F) << 8) | (apdu[3] & 0xFF);
            if (selected == null || offset > selected.length) {
                return status(selected == null ? 0x6986 : 0x6B00);
            }
            // B1 answers in DO'53', whose tag and length count against Le.
            int max = (le == 0 ? 256 : le) - (odd ? (le == 0 || le > 129 ? 3 : 2) : 0);
            result = Arrays.copyOfRange(selected, offset, Math.min(selected.length, offset + max));
            result = odd ? tools.encodeTlv(0x53, result) : result;
        } else {
            return status(0x6D00);
        }

        ByteArrayOutputStream response = new ByteArrayOutputStream();
        if (result.length > 0) {
            byte[] cryptogram = crypt(Cipher.ENCRYPT_MODE, sessionEncKey, pad(result));
            response.writeBytes((apdu[1] & 1) == 0 ? tools.encodeTlv(0x87, concat(new byte[]{0x01}, cryptogram)) : tools.encodeTlv(0x85, cryptogram));
        }
        response.writeBytes(tools.encodeTlv(0x99, OK));
        ssc++;
        byte[] responseMac = mac(sessionMacKey, concat(counter(ssc), response.toByteArray()));
        response.writeBytes(tools.encodeTlv(0x8E, responseMac));
        response.writeBytes(OK);
        return response.toByteArray();
    }

    private static byte[] status(int sw) {
        return new byte[]{(byte) (sw >> 8), (byte) sw};
    }
}
