/*
 * Runs Basic Access Control against an eMRTD chip, then reads files under secure messaging.
 * initSession leaves session keys and the send sequence counter in fields; readFile sends SELECT
 * and READ BINARY through transmitSecure, which wraps each command, checks each answer with those
 * keys and steps the counter. The static helpers supply key derivation, 3DES, the retail MAC and
 * padding.
 */
package io.anyline.nfc.Reader;

import android.nfc.tech.IsoDep;

import io.anyline.nfc.Constants.MrtdConstants;
import io.anyline.nfc.Tools.Tools;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reads the files of an eMRTD chip over IsoDep: Basic Access Control from the MRZ values, then
 * secure messaging with 3DES session keys (ICAO Doc 9303 part 11).
 */
public class AbstractReader {

    /**
     * 223 bytes pad to 224 encrypted bytes, so each protected answer with its wrappers and MAC
     * fits a 256-byte short response.
     */
    private static final int CHUNK = 0xDF;

    private IsoDep isoDep;
    private String documentNumber;
    private String dateOfBirth;
    private String dateOfExpiry;
    private Tools tools = new Tools();

    private byte[] sessionEncKey;
    private byte[] sessionMacKey;
    /**
     * Shared by every secure command; it rises by one for each command and again for its answer,
     * so commands must reach the chip in the order sent.
     */
    private long ssc;

    public AbstractReader(IsoDep isoDep, String documentNumber, String dateOfBirth, String dateOfExpiry) {
        this.isoDep = isoDep;
        this.documentNumber = documentNumber;
        this.dateOfBirth = dateOfBirth;
        this.dateOfExpiry = dateOfExpiry;
    }

    /** Selects the eMRTD application and runs Basic Access Control; true when the chip accepts the MRZ values. */
    public boolean initSession() {
        try {
            if (!isoDep.isConnected()) {
                isoDep.connect();
            }
            byte[] aid = MrtdConstants.AID_MRTD;
            // SELECT by application identifier with P2 0C, which asks for no response data.
            checkStatus(isoDep.transceive(concat(new byte[]{0x00, (byte) 0xA4, 0x04, 0x0C, (byte) aid.length}, aid)));
            byte[] rndIc = checkStatus(isoDep.transceive(new byte[]{0x00, (byte) 0x84, 0x00, 0x00, 0x08}));

            byte[] seed = computeKeySeed(documentNumber, dateOfBirth, dateOfExpiry);
            byte[] encKey = deriveKey(seed, 1);
            byte[] macKey = deriveKey(seed, 2);
            SecureRandom random = new SecureRandom();
            byte[] rndIfd = new byte[8];
            byte[] keyIfd = new byte[16];
            random.nextBytes(rndIfd);
            random.nextBytes(keyIfd);

            // The 32-byte cryptogram is the terminal's random, the chip's challenge and the
            // terminal's key half, in that order.
            byte[] eIfd = crypt(Cipher.ENCRYPT_MODE, encKey, concat(rndIfd, rndIc, keyIfd));
            // EXTERNAL AUTHENTICATE: Lc 0x28 is 40 bytes, the cryptogram plus its 8-byte MAC, and
            // the trailing Le asks for 40 back.
            byte[] command = concat(new byte[]{0x00, (byte) 0x82, 0x00, 0x00, 0x28}, eIfd, mac(macKey, eIfd), new byte[]{0x28});
            byte[] response = checkStatus(isoDep.transceive(command));
            if (response.length != 40 || !Arrays.equals(mac(macKey, Arrays.copyOf(response, 32)), Arrays.copyOfRange(response, 32, 40))) {
                return false;
            }
            byte[] r = crypt(Cipher.DECRYPT_MODE, encKey, Arrays.copyOf(response, 32));
            // The decrypted answer is the chip's challenge, the terminal's random and the chip's
            // key half; both echoes must match.
            if (!Arrays.equals(Arrays.copyOf(r, 8), rndIc) || !Arrays.equals(Arrays.copyOfRange(r, 8, 16), rndIfd)) {
                return false;
            }
            byte[] sessionSeed = new byte[16];
            for (int i = 0; i < 16; i++) {
                sessionSeed[i] = (byte) (keyIfd[i] ^ r[16 + i]);
            }
            sessionEncKey = deriveKey(sessionSeed, 1);
            sessionMacKey = deriveKey(sessionSeed, 2);
            // The counter starts as the last four bytes of the chip's challenge followed by the
            // last four of the terminal's random, read big-endian.
            ssc = ByteBuffer.wrap(concat(Arrays.copyOfRange(rndIc, 4, 8), Arrays.copyOfRange(rndIfd, 4, 8))).getLong();
            return true;
        } catch (IOException | GeneralSecurityException e) {
            // A status other than 9000 arrives here as IOException, so it also gives false.
            return false;
        }
    }

    /** Reads a whole file by its id under secure messaging; null when it fails. */
    public byte[] readFile(short fileId) {
        if (sessionMacKey == null) {
            return null;
        }
        try {
            transmitSecure(0xA4, 0x02, 0x0C, new byte[]{(byte) (fileId >> 8), (byte) fileId}, -1);
            // Five bytes cover the file's tag and length: header 61 82 01 F4 gives 4 + 500 = 504
            // bytes, read from offset 0 again in chunks of 223, 223 and 58.
            byte[] header = transmitSecure(0xB0, 0, 0, null, 5);
            int size = tools.getTlvSize(header);
            ByteArrayOutputStream file = new ByteArrayOutputStream();
            while (file.size() < size) {
                int offset = file.size();
                int length = Math.min(CHUNK, size - offset);
                byte[] chunk;
                // Up to 0x7FFF the offset fits in P1's low seven bits and P2.
                if (offset <= 0x7FFF) {
                    chunk = transmitSecure(0xB0, offset >> 8, offset & 0xFF, null, length);
                } else {
                    // From 0x8000 on, P1 would name a short file identifier: READ BINARY B1 takes the offset in DO'54'
                    // and answers in DO'53', whose tag and length Le counts too.
                    byte[] position = tools.encodeTlv(0x54, Arrays.copyOfRange(ByteBuffer.allocate(4).putInt(offset).array(), offset > 0xFFFF ? 1 : 2, 4));
                    // At offset 0x8000 the DO'54' value is 80 00; a 223-byte chunk asks for 226,
                    // as DO'53' adds its tag and two length bytes.
                    chunk = tools.getValue(transmitSecure(0xB1, 0, 0, position, length + (length < 0x80 ? 2 : 3)));
                }
                if (chunk.length == 0) {
                    // Without this an empty answer would repeat the same request forever.
                    return null;
                }
                file.write(chunk);
            }
            return file.toByteArray();
        } catch (IOException | GeneralSecurityException | RuntimeException e) {
            return null;
        }
    }

    /** Sends a command protected by secure messaging and returns the decrypted response data. */
    private byte[] transmitSecure(int ins, int p1, int p2, byte[] data, int le) throws IOException, GeneralSecurityException {
        byte[] header = {0x0C, (byte) ins, (byte) p1, (byte) p2};
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (data != null) {
            byte[] cryptogram = crypt(Cipher.ENCRYPT_MODE, sessionEncKey, pad(data));
            // Even instructions carry data in DO'87', led by the padding indicator 01; odd ones
            // such as B1 use DO'85' without it.
            body.write((ins & 1) == 0 ? tools.encodeTlv(0x87, concat(new byte[]{0x01}, cryptogram)) : tools.encodeTlv(0x85, cryptogram));
        }
        if (le >= 0) {
            body.write(tools.encodeTlv(0x97, new byte[]{(byte) le}));
        }
        ssc++;
        // The MAC covers the counter, the padded header and the objects so far, so the counter
        // must be stepped first.
        body.write(tools.encodeTlv(0x8E, mac(sessionMacKey, concat(counter(ssc), pad(header), body.toByteArray()))));
        byte[] response = checkStatus(isoDep.transceive(concat(header, new byte[]{(byte) body.size()}, body.toByteArray(), new byte[]{0x00})));

        ssc++;
        ByteArrayOutputStream macInput = new ByteArrayOutputStream();
        macInput.write(counter(ssc));
        byte[] checksum = null;
        byte[] encrypted = null;
        // The answer's MAC covers the counter and every object but DO'8E', in the order received.
        for (byte[] object : tools.getTlvs(response)) {
            int tag = tools.getTag(object);
            byte[] value = tools.getValue(object);
            if (tag == 0x8E) {
                checksum = value;
            } else {
                macInput.write(object);
            }
            if (tag == 0x87 || tag == 0x85) {
                encrypted = Arrays.copyOfRange(value, tag == 0x87 ? 1 : 0, value.length);
            }
        }
        // An answer without DO'8E' leaves checksum null and fails this test too.
        if (!Arrays.equals(checksum, mac(sessionMacKey, macInput.toByteArray()))) {
            throw new GeneralSecurityException("Wrong secure messaging checksum");
        }
        // Answers without data, such as to SELECT, give an empty array.
        return encrypted == null ? new byte[0] : unpad(crypt(Cipher.DECRYPT_MODE, sessionEncKey, encrypted));
    }

    /** Returns the response data without its status word, which must be 9000. */
    private static byte[] checkStatus(byte[] response) throws IOException {
        int length = response.length - 2;
        if (length < 0 || response[length] != (byte) 0x90 || response[length + 1] != 0x00) {
            throw new IOException("Chip refused the command");
        }
        return Arrays.copyOf(response, length);
    }

    /** The BAC key seed: SHA-1 over number, birth date and expiry date, each with its check digit. */
    public static byte[] computeKeySeed(String documentNumber, String dateOfBirth, String dateOfExpiry) throws GeneralSecurityException {
        StringBuilder number = new StringBuilder(documentNumber);
        // Numbers shorter than nine characters are filled with '<'; longer ones stay whole, so
        // 'AB123' becomes 'AB123<<<<'.
        while (number.length() < 9) {
            number.append('<');
        }
        String mrzInfo = withCheckDigit(number.toString()) + withCheckDigit(dateOfBirth) + withCheckDigit(dateOfExpiry);
        return Arrays.copyOf(MessageDigest.getInstance("SHA-1").digest(mrzInfo.getBytes(StandardCharsets.US_ASCII)), 16);
    }

    private static String withCheckDigit(String field) {
        int[] weights = {7, 3, 1};
        int sum = 0;
        for (int i = 0; i < field.length(); i++) {
            char c = field.charAt(i);
            // Digits count as themselves, A to Z as 10 to 35, anything else as 0; with weights 7,
            // 3, 1, 'AB123<<<<' sums to 70+33+1+14+9 = 127, check digit 7.
            int value = c >= '0' && c <= '9' ? c - '0' : c >= 'A' && c <= 'Z' ? c - 'A' + 10 : 0;
            sum += value * weights[i % 3];
        }
        return field + (sum % 10);
    }

    /** A 16-byte 3DES key from a key seed: counter 1 for encryption, 2 for the MAC. */
    public static byte[] deriveKey(byte[] seed, int counter) throws GeneralSecurityException {
        // Hashes the seed followed by the counter as four big-endian bytes and keeps the first 16
        // of SHA-1's 20 bytes.
        return Arrays.copyOf(MessageDigest.getInstance("SHA-1").digest(concat(seed, new byte[]{0, 0, 0, (byte) counter})), 16);
    }

    /** 3DES in CBC mode with a zero IV; the 16-byte key is used as K1 K2 K1. */
    public static byte[] crypt(int mode, byte[] key, byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("DESede/CBC/NoPadding");
        // The first 8 key bytes are appended as the third key; with NoPadding the data must
        // already be a multiple of 8 bytes.
        cipher.init(mode, new SecretKeySpec(concat(key, Arrays.copyOf(key, 8)), "DESede"), new IvParameterSpec(new byte[8]));
        return cipher.doFinal(data);
    }

    /** The retail MAC (ISO 9797-1 algorithm 3) over the padded data. */
    public static byte[] mac(byte[] key, byte[] data) throws GeneralSecurityException {
        byte[] padded = pad(data);
        int last = padded.length - 8;
        byte[] block = new byte[8];
        // All blocks but the last go through single DES in CBC, the first key half used three
        // times; when the data fits one block, the chain value stays zero.
        if (last > 0) {
            byte[] singleKey = concat(Arrays.copyOf(key, 8), Arrays.copyOf(key, 8));
            block = Arrays.copyOfRange(crypt(Cipher.ENCRYPT_MODE, singleKey, Arrays.copyOf(padded, last)), last - 8, last);
        }
        for (int i = 0; i < 8; i++) {
            block[i] ^= padded[last + i];
        }
        return crypt(Cipher.ENCRYPT_MODE, key, block);
    }

    /** ISO 9797-1 padding method 2: 0x80, then zeros up to a multiple of 8 bytes. */
    public static byte[] pad(byte[] data) {
        byte[] padded = Arrays.copyOf(data, (data.length / 8 + 1) * 8);
        // Padding is always added: 5 bytes grow to 8, and 8 bytes grow to 16.
        padded[data.length] = (byte) 0x80;
        return padded;
    }

    public static byte[] unpad(byte[] data) {
        // Takes the last non-zero byte as the 0x80 marker and drops it with the zeros after it, so
        // the input needs that padding.
        int end = data.length - 1;
        while (end > 0 && data[end] == 0) {
            end--;
        }
        return Arrays.copyOf(data, end);
    }

    public static byte[] counter(long ssc) {
        return ByteBuffer.allocate(8).putLong(ssc).array();
    }

    public static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }
}
