/*
 * Takes the MRZ text from the value of tag 5F1F in a DG1 file and cuts its fields at fixed
 * positions. A 90-character text is read as TD1; any other as two equal lines, the second starting
 * at half the length.
 */
package io.anyline.nfc.Parser;

import io.anyline.nfc.Tools.Tools;

import java.nio.charset.StandardCharsets;

/**
 * Reads the MRZ that DG1 holds (tag 5F1F): TD1 (3 lines of 30), TD2 (2 of 36) or TD3 (2 of 44, passports).
 */
public class DG1Parser {

    private String mrz = "";

    public DG1Parser(byte[] data) {
        byte[] value = new Tools().findValue(data, 0x5F1F);
        if (value != null) {
            mrz = new String(value, StandardCharsets.US_ASCII);
        }
    }

    private boolean isTD1() {
        return mrz.length() == 90;
    }

    /** Start of the second line of a TD2 or TD3 MRZ. */
    private int line2() {
        // TD3 has 88 characters, so line two starts at 44 and the birth date is 57 to 63; TD2's 72
        // give 36.
        return mrz.length() / 2;
    }

    private String field(int start, int end) {
        if (end > mrz.length()) {
            return "";
        }
        // Strips runs of filler on both ends, so 'AB123<<<<' becomes 'AB123'.
        return mrz.substring(start, end).replaceAll("<+$", "").replaceAll("^<+", "");
    }

    public String getDocumentCode() {
        return field(0, 2);
    }

    public String getIssuingStateCode() {
        return field(2, 5);
    }

    public String getDocumentNumber() {
        return isTD1() ? field(5, 14) : field(line2(), line2() + 9);
    }

    public String getNationalityCode() {
        return isTD1() ? field(45, 48) : field(line2() + 10, line2() + 13);
    }

    public String getDateOfBirth() {
        return isTD1() ? field(30, 36) : field(line2() + 13, line2() + 19);
    }

    public String getGender() {
        return isTD1() ? field(37, 38) : field(line2() + 20, line2() + 21);
    }

    public String getDateOfExpiry() {
        return isTD1() ? field(38, 44) : field(line2() + 21, line2() + 27);
    }

    private String names() {
        return isTD1() ? field(60, 90) : field(5, line2());
    }

    public String getSurname() {
        // Names 'DOE<<JOHN<PAUL' give surname 'DOE' and given names 'JOHN PAUL': '<<' splits the
        // two parts, single '<' separate words.
        return names().split("<<")[0].replace('<', ' ');
    }

    public String getGivenNames() {
        String[] names = names().split("<<", 2);
        return names.length < 2 ? "" : names[1].replace('<', ' ').trim();
    }
}
