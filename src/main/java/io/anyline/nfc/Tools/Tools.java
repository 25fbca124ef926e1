package io.anyline.nfc.Tools;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Byte helpers for the chip's files: big-endian numbers and BER-TLV objects (tag, length, value).
 */
public class Tools {

    public int getIntFrom16bits(byte[] bytes) {
        return ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
    }

    /** The TLV object at offset: {tag, start of the value, end of the value, 1 if constructed}. */
    private int[] readTlv(byte[] data, int offset) {
        int first = data[offset++] & 0xFF;
        int tag = first;
        if ((first & 0x1F) == 0x1F) {
            do {
                tag = (tag << 8) | (data[offset] & 0xFF);
            } while ((data[offset++] & 0x80) != 0);
        }
        int length = data[offset++] & 0xFF;
        if (length > 0x80) {
            int count = length & 0x7F;
            length = 0;
            for (int i = 0; i < count; i++) {
                length = (length << 8) | (data[offset++] & 0xFF);
            }
        }
        return new int[]{tag, offset, offset + length, (first & 0x20) >> 5};
    }

    /** Size of the whole TLV object that data starts with; data may hold only its first bytes. */
    public int getTlvSize(byte[] data) {
        return readTlv(data, 0)[2];
    }

    public int getTag(byte[] tlv) {
        return readTlv(tlv, 0)[0];
    }

    public byte[] getValue(byte[] tlv) {
        int[] object = readTlv(tlv, 0);
        return Arrays.copyOfRange(tlv, object[1], object[2]);
    }

    /** The TLV objects that data holds one after the other. */
    public List<byte[]> getTlvs(byte[] data) {
        List<byte[]> objects = new ArrayList<>();
        for (int offset = 0; offset < data.length; ) {
            int end = readTlv(data, offset)[2];
            objects.add(Arrays.copyOfRange(data, offset, end));
            offset = end;
        }
        return objects;
    }

    /** The TLV objects inside the value of a constructed object. */
    public List<byte[]> getChildren(byte[] tlv) {
        return getTlvs(getValue(tlv));
    }

    /** The value of the first object with the tag, looking into constructed objects depth first. */
    public byte[] findValue(byte[] data, int tag) {
        for (byte[] object : getTlvs(data)) {
            int[] header = readTlv(object, 0);
            byte[] value = Arrays.copyOfRange(object, header[1], header[2]);
            if (header[0] == tag) {
                return value;
            }
            byte[] inner = header[3] == 1 ? findValue(value, tag) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    public byte[] encodeTlv(int tag, byte[] value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (tag > 0xFF) {
            out.write(tag >> 8);
        }
        out.write(tag);
        if (value.length >= 0x100) {
            out.write(0x82);
            out.write(value.length >> 8);
        } else if (value.length >= 0x80) {
            out.write(0x81);
        }
        out.write(value.length);
        out.write(value, 0, value.length);
        return out.toByteArray();
    }

    /** Dotted form of an encoded object identifier. */
    public String getOid(byte[] value) {
        StringBuilder oid = new StringBuilder().append((value[0] & 0xFF) / 40).append('.').append((value[0] & 0xFF) % 40);
        long arc = 0;
        for (int i = 1; i < value.length; i++) {
            arc = (arc << 7) | (value[i] & 0x7F);
            if ((value[i] & 0x80) == 0) {
                oid.append('.').append(arc);
                arc = 0;
            }
        }
        return oid.toString();
    }
}
