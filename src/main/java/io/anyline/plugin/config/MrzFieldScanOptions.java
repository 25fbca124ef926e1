/*
 * Holds one scan setting per document field and is bound to JSON by Moshi, which reads and writes
 * each field under the key given in its @Json annotation. The nested enum supplies the four
 * allowed settings and maps each to its lowercase JSON label, both for Moshi and for code that
 * parses labels through fromValue. Getters and setters are bare field access with no checks, so
 * any field may hold null, and null is kept apart from the DEFAULT constant everywhere. equals,
 * hashCode and toString each walk all twenty-three fields, so a field added or removed has to be
 * changed in all three places at once. No method depends on another having been called first.
 */
package io.anyline.plugin.config;

import com.squareup.moshi.Json;

import java.util.HashMap;

/**
 * There is no explicit constructor and no field initializer, so a fresh instance has every field
 * null until a setter or the JSON adapter fills it; a key absent from the JSON leaves its field
 * null rather than DEFAULT.
 */
public class MrzFieldScanOptions {
    /**
     * The JSON key comes from the annotation and not from the Java field name, so a field can be
     * renamed freely while changing the annotation string changes the wire format.
     */
    @Json(name = "surname")
    private MrzScanOption surname;

    @Json(name = "givenNames")
    private MrzScanOption givenNames;

    @Json(name = "dateOfBirth")
    private MrzScanOption dateOfBirth;

    @Json(name = "dateOfExpiry")
    private MrzScanOption dateOfExpiry;

    @Json(name = "documentNumber")
    private MrzScanOption documentNumber;

    @Json(name = "documentType")
    private MrzScanOption documentType;

    @Json(name = "issuingCountryCode")
    private MrzScanOption issuingCountryCode;

    @Json(name = "nationalityCountryCode")
    private MrzScanOption nationalityCountryCode;

    @Json(name = "sex")
    private MrzScanOption sex;

    @Json(name = "personalNumber")
    private MrzScanOption personalNumber;

    @Json(name = "optionalData")
    private MrzScanOption optionalData;

    @Json(name = "mrzString")
    private MrzScanOption mrzString;

    /**
     * The checkDigit fields are separate keys with their own settings; nothing in this class links
     * one to the field it is named after, so each must be set on its own.
     */
    @Json(name = "checkDigitDateOfExpiry")
    private MrzScanOption checkDigitDateOfExpiry;

    @Json(name = "checkDigitDocumentNumber")
    private MrzScanOption checkDigitDocumentNumber;

    @Json(name = "checkDigitPersonalNumber")
    private MrzScanOption checkDigitPersonalNumber;

    @Json(name = "checkDigitDateOfBirth")
    private MrzScanOption checkDigitDateOfBirth;

    @Json(name = "checkDigitFinal")
    private MrzScanOption checkDigitFinal;

    /**
     * The viz-prefixed fields are likewise independent keys, distinct from the unprefixed fields
     * of the same suffix; equals and hashCode treat, say, vizSurname and surname as two unrelated
     * values.
     */
    @Json(name = "vizAddress")
    private MrzScanOption vizAddress;

    @Json(name = "vizDateOfIssue")
    private MrzScanOption vizDateOfIssue;

    @Json(name = "vizSurname")
    private MrzScanOption vizSurname;

    @Json(name = "vizGivenNames")
    private MrzScanOption vizGivenNames;

    @Json(name = "vizDateOfBirth")
    private MrzScanOption vizDateOfBirth;

    @Json(name = "vizDateOfExpiry")
    private MrzScanOption vizDateOfExpiry;

    public enum MrzScanOption {
        @Json(name = "mandatory")
        MANDATORY("mandatory"),
        @Json(name = "optional")
        OPTIONAL("optional"),
        @Json(name = "disabled")
        DISABLED("disabled"),
        @Json(name = "default")
        DEFAULT("default");

        /**
         * Lowercase text exactly as it appears in JSON, for example "mandatory" for MANDATORY; it
         * is also the map key in byLabel.
         */
        private final String label;

        MrzScanOption(String label) {
            this.label = label;
        }

        /**
         * Overriding toString with the label makes string concatenation and the outer class's
         * toString print "optional" instead of the constant name "OPTIONAL".
         */
        @Override
        public String toString() {
            return label;
        }

        /**
         * This declaration must stay above the static block: Java runs static initializers in
         * textual order after the enum constants are built, so the map is already allocated when
         * the loop below fills it, and moving the block above it would hit a null map.
         */
        private static final HashMap<String, MrzScanOption> byLabel = new HashMap<>();

        static {
            // values() returns a new array on each call; it is read only once here, at class
            // initialization.
            // The four labels are distinct, so each put adds a new key; a repeated label would
            // silently replace the earlier constant and leave it unreachable through fromValue.
            for (MrzScanOption type : values()) {
                byLabel.put(type.label, type);
            }
        }

        /**
         * Looks the text up in byLabel, exact and case-sensitive. For example fromValue("default")
         * returns DEFAULT, while "Default", "DEFAULT" or " optional" miss. A null argument also
         * misses, since no null key was ever stored, and so it throws as well.
         */
        public static MrzScanOption fromValue(String value) {
            MrzScanOption r = byLabel.get(value);
            if (r == null) {
                // The exception message is just the rejected input, so a null input yields the
                // message "null".
                throw new IllegalArgumentException(value);
            }
            return r;
        }

        /**
         * Returns the same text as toString; it is the counterpart of fromValue, so
         * fromValue(x.value()) gives back x for every constant.
         */
        public String value() {
            return this.label;
        }
    }

    /**
     * Every getter returns the stored reference unchanged, which is null whenever the value was
     * never set; callers must handle null separately from DEFAULT.
     */
    public MrzScanOption getCheckDigitDateOfBirth() {
        return checkDigitDateOfBirth;
    }

    public MrzScanOption getCheckDigitDateOfExpiry() {
        return checkDigitDateOfExpiry;
    }

    public MrzScanOption getCheckDigitDocumentNumber() {
        return checkDigitDocumentNumber;
    }

    public MrzScanOption getCheckDigitFinal() {
        return checkDigitFinal;
    }

    public MrzScanOption getCheckDigitPersonalNumber() {
        return checkDigitPersonalNumber;
    }

    public MrzScanOption getDateOfBirth() {
        return dateOfBirth;
    }

    public MrzScanOption getDateOfExpiry() {
        return dateOfExpiry;
    }

    public MrzScanOption getDocumentNumber() {
        return documentNumber;
    }

    public MrzScanOption getDocumentType() {
        return documentType;
    }

    public MrzScanOption getGivenNames() {
        return givenNames;
    }

    public MrzScanOption getIssuingCountryCode() {
        return issuingCountryCode;
    }

    public MrzScanOption getMrzString() {
        return mrzString;
    }

    public MrzScanOption getNationalityCountryCode() {
        return nationalityCountryCode;
    }

    public MrzScanOption getOptionalData() {
        return optionalData;
    }

    public MrzScanOption getPersonalNumber() {
        return personalNumber;
    }

    public MrzScanOption getSex() {
        return sex;
    }

    public MrzScanOption getSurname() {
        return surname;
    }

    public MrzScanOption getVizAddress() {
        return vizAddress;
    }

    public MrzScanOption getVizDateOfBirth() {
        return vizDateOfBirth;
    }

    public MrzScanOption getVizDateOfExpiry() {
        return vizDateOfExpiry;
    }

    public MrzScanOption getVizDateOfIssue() {
        return vizDateOfIssue;
    }

    public MrzScanOption getVizGivenNames() {
        return vizGivenNames;
    }

    public MrzScanOption getVizSurname() {
        return vizSurname;
    }

    /**
     * A null argument fails the instanceof test and returns false. Enum constants are singletons,
     * so the == test on each field already decides equality, and the equals call after it only
     * runs when this side is non-null and gives the same answer.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof MrzFieldScanOptions)) {
            return false;
        } else {
            MrzFieldScanOptions rhs = ((MrzFieldScanOptions) obj);
            // All twenty-three fields are joined with &&, so the comparison stops at the first
            // field that differs. Their order differs from the declaration order but has no effect
            // on the result; two instances that both leave a field null count as equal on that
            // field.
            return (((((((((((((((((((((((((this.dateOfExpiry == rhs.dateOfExpiry) ||
                    ((this.dateOfExpiry != null) &&
                            (this.dateOfExpiry.equals(rhs.dateOfExpiry)))) &&
                    ((this.nationalityCountryCode == rhs.nationalityCountryCode) ||
                            ((this.nationalityCountryCode != null) &&
                                    (this.nationalityCountryCode.equals(rhs.nationalityCountryCode))))) &&
                    ((this.documentType == rhs.documentType) ||
                            ((this.documentType != null) &&
                                    (this.documentType.equals(rhs.documentType))))) &&
                    ((this.documentNumber == rhs.documentNumber) ||
                            ((this.documentNumber != null) &&
                                    (this.documentNumber.equals(rhs.documentNumber))))) &&
                    ((this.vizAddress == rhs.vizAddress) ||
                            ((this.vizAddress != null) &&
                                    (this.vizAddress.equals(rhs.vizAddress))))) &&
                    ((this.givenNames == rhs.givenNames) ||
                            ((this.givenNames != null) &&
                                    (this.givenNames.equals(rhs.givenNames))))) &&
                    ((this.sex == rhs.sex) ||
                            ((this.sex != null) &&
                                    (this.sex.equals(rhs.sex))))) &&
                    ((this.vizDateOfBirth == rhs.vizDateOfBirth) ||
                            ((this.vizDateOfBirth != null) &&
                                    (this.vizDateOfBirth.equals(rhs.vizDateOfBirth))))) &&
                    ((this.checkDigitPersonalNumber == rhs.checkDigitPersonalNumber) ||
                            ((this.checkDigitPersonalNumber != null) &&
                                    (this.checkDigitPersonalNumber.equals(rhs.checkDigitPersonalNumber))))) &&
                    ((this.dateOfBirth == rhs.dateOfBirth) ||
                            ((this.dateOfBirth != null) &&
                                    (this.dateOfBirth.equals(rhs.dateOfBirth))))) &&
                    ((this.personalNumber == rhs.personalNumber) ||
                            ((this.personalNumber != null) &&
                                    (this.personalNumber.equals(rhs.personalNumber))))) &&
                    ((this.checkDigitDateOfBirth == rhs.checkDigitDateOfBirth) ||
                            ((this.checkDigitDateOfBirth != null) &&
                                    (this.checkDigitDateOfBirth.equals(rhs.checkDigitDateOfBirth))))) &&
                    ((this.checkDigitDocumentNumber == rhs.checkDigitDocumentNumber) ||
                            ((this.checkDigitDocumentNumber != null) &&
                                    (this.checkDigitDocumentNumber.equals(rhs.checkDigitDocumentNumber))))) &&
                    ((this.vizDateOfIssue == rhs.vizDateOfIssue) ||
                            ((this.vizDateOfIssue != null) &&
                                    (this.vizDateOfIssue.equals(rhs.vizDateOfIssue))))) &&
                    ((this.vizGivenNames == rhs.vizGivenNames) ||
                            ((this.vizGivenNames != null) &&
                                    (this.vizGivenNames.equals(rhs.vizGivenNames))))) &&
                    ((this.vizDateOfExpiry == rhs.vizDateOfExpiry) ||
                            ((this.vizDateOfExpiry != null) &&
                                    (this.vizDateOfExpiry.equals(rhs.vizDateOfExpiry))))) &&
                    ((this.checkDigitDateOfExpiry == rhs.checkDigitDateOfExpiry) ||
                            ((this.checkDigitDateOfExpiry != null) &&
                                    (this.checkDigitDateOfExpiry.equals(rhs.checkDigitDateOfExpiry))))) &&
                    ((this.vizSurname == rhs.vizSurname) ||
                            ((this.vizSurname != null) &&
                                    (this.vizSurname.equals(rhs.vizSurname))))) &&
                    ((this.surname == rhs.surname) ||
                            ((this.surname != null) &&
                                    (this.surname.equals(rhs.surname))))) &&
                    ((this.checkDigitFinal == rhs.checkDigitFinal) ||
                            ((this.checkDigitFinal != null) &&
                                    (this.checkDigitFinal.equals(rhs.checkDigitFinal))))) &&
                    ((this.issuingCountryCode == rhs.issuingCountryCode) ||
                            ((this.issuingCountryCode != null) &&
                                    (this.issuingCountryCode.equals(rhs.issuingCountryCode))))) &&
                    ((this.mrzString == rhs.mrzString) ||
                            ((this.mrzString != null) &&
                                    (this.mrzString.equals(rhs.mrzString))))) &&
                    ((this.optionalData == rhs.optionalData) ||
                            ((this.optionalData != null) &&
                                    (this.optionalData.equals(rhs.optionalData))))));
        }
    }

    /**
     * Combines the same fields that equals compares, so equal instances always hash alike. Enum
     * hashCode is identity-based, so the value can change from one JVM run to the next and should
     * not be stored or sent elsewhere.
     */
    @Override
    public int hashCode() {
        // Starts at 1 and folds in each field as result * 31 + fieldHash, with null counting as 0
        // and int overflow simply wrapping. With only optionalData set, the result is 31 raised to
        // the 23rd power, wrapped to an int, plus optionalData.hashCode(), because optionalData is
        // folded in last and is not multiplied afterwards.
        int result = 1;
        // The fields are folded in the same order in which equals compares them; if that order
        // changes, the hash values change, while equality does not.
        result = ((result * 31) + ((this.dateOfExpiry == null) ? 0 : this.dateOfExpiry.hashCode()));
        result = ((result * 31) + ((this.nationalityCountryCode == null) ? 0 : this.nationalityCountryCode.hashCode()));
        result = ((result * 31) + ((this.documentType == null) ? 0 : this.documentType.hashCode()));
        result = ((result * 31) + ((this.documentNumber == null) ? 0 : this.documentNumber.hashCode()));
        result = ((result * 31) + ((this.vizAddress == null) ? 0 : this.vizAddress.hashCode()));
        result = ((result * 31) + ((this.givenNames == null) ? 0 : this.givenNames.hashCode()));
        result = ((result * 31) + ((this.sex == null) ? 0 : this.sex.hashCode()));
        result = ((result * 31) + ((this.vizDateOfBirth == null) ? 0 : this.vizDateOfBirth.hashCode()));
        result = ((result * 31) + ((this.checkDigitPersonalNumber == null) ? 0 : this.checkDigitPersonalNumber.hashCode()));
        result = ((result * 31) + ((this.dateOfBirth == null) ? 0 : this.dateOfBirth.hashCode()));
        result = ((result * 31) + ((this.personalNumber == null) ? 0 : this.personalNumber.hashCode()));
        result = ((result * 31) + ((this.checkDigitDateOfBirth == null) ? 0 : this.checkDigitDateOfBirth.hashCode()));
        result = ((result * 31) + ((this.checkDigitDocumentNumber == null) ? 0 : this.checkDigitDocumentNumber.hashCode()));
        result = ((result * 31) + ((this.vizDateOfIssue == null) ? 0 : this.vizDateOfIssue.hashCode()));
        result = ((result * 31) + ((this.vizGivenNames == null) ? 0 : this.vizGivenNames.hashCode()));
        result = ((result * 31) + ((this.vizDateOfExpiry == null) ? 0 : this.vizDateOfExpiry.hashCode()));
        result = ((result * 31) + ((this.checkDigitDateOfExpiry == null) ? 0 : this.checkDigitDateOfExpiry.hashCode()));
        result = ((result * 31) + ((this.vizSurname == null) ? 0 : this.vizSurname.hashCode()));
        result = ((result * 31) + ((this.surname == null) ? 0 : this.surname.hashCode()));
        result = ((result * 31) + ((this.checkDigitFinal == null) ? 0 : this.checkDigitFinal.hashCode()));
        result = ((result * 31) + ((this.issuingCountryCode == null) ? 0 : this.issuingCountryCode.hashCode()));
        result = ((result * 31) + ((this.mrzString == null) ? 0 : this.mrzString.hashCode()));
        result = ((result * 31) + ((this.optionalData == null) ? 0 : this.optionalData.hashCode()));
        return result;
    }

    /**
     * Setters take any value, null included, and do no checks; passing null clears the setting
     * back to its unset state, which equals, hashCode and toString then treat as different from
     * DEFAULT.
     */
    public void setCheckDigitDateOfBirth(MrzScanOption checkDigitDateOfBirth) {
        this.checkDigitDateOfBirth = checkDigitDateOfBirth;
    }

    public void setCheckDigitDateOfExpiry(MrzScanOption checkDigitDateOfExpiry) {
        this.checkDigitDateOfExpiry = checkDigitDateOfExpiry;
    }

    public void setCheckDigitDocumentNumber(MrzScanOption checkDigitDocumentNumber) {
        this.checkDigitDocumentNumber = checkDigitDocumentNumber;
    }

    public void setCheckDigitFinal(MrzScanOption checkDigitFinal) {
        this.checkDigitFinal = checkDigitFinal;
    }

    public void setCheckDigitPersonalNumber(MrzScanOption checkDigitPersonalNumber) {
        this.checkDigitPersonalNumber = checkDigitPersonalNumber;
    }

    public void setDateOfBirth(MrzScanOption dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDateOfExpiry(MrzScanOption dateOfExpiry) {
        this.dateOfExpiry = dateOfExpiry;
    }

    public void setDocumentNumber(MrzScanOption documentNumber) {
        this.documentNumber = documentNumber;
    }

    public void setDocumentType(MrzScanOption documentType) {
        this.documentType = documentType;
    }

    public void setGivenNames(MrzScanOption givenNames) {
        this.givenNames = givenNames;
    }

    public void setIssuingCountryCode(MrzScanOption issuingCountryCode) {
        this.issuingCountryCode = issuingCountryCode;
    }

    public void setMrzString(MrzScanOption mrzString) {
        this.mrzString = mrzString;
    }

    public void setNationalityCountryCode(MrzScanOption nationalityCountryCode) {
        this.nationalityCountryCode = nationalityCountryCode;
    }

    public void setOptionalData(MrzScanOption optionalData) {
        this.optionalData = optionalData;
    }

    public void setPersonalNumber(MrzScanOption personalNumber) {
        this.personalNumber = personalNumber;
    }

    public void setSex(MrzScanOption sex) {
        this.sex = sex;
    }

    public void setSurname(MrzScanOption surname) {
        this.surname = surname;
    }

    public void setVizAddress(MrzScanOption vizAddress) {
        this.vizAddress = vizAddress;
    }

    public void setVizDateOfBirth(MrzScanOption vizDateOfBirth) {
        this.vizDateOfBirth = vizDateOfBirth;
    }

    public void setVizDateOfExpiry(MrzScanOption vizDateOfExpiry) {
        this.vizDateOfExpiry = vizDateOfExpiry;
    }

    public void setVizDateOfIssue(MrzScanOption vizDateOfIssue) {
        this.vizDateOfIssue = vizDateOfIssue;
    }

    public void setVizGivenNames(MrzScanOption vizGivenNames) {
        this.vizGivenNames = vizGivenNames;
    }

    public void setVizSurname(MrzScanOption vizSurname) {
        this.vizSurname = vizSurname;
    }

    /**
     * Builds a debug string of the form fully qualified class name, '@', identity hash in hex,
     * then '[' and name=value pairs. The identity hash differs per object, so two instances that
     * are equal still print different strings, and the text cannot be used to compare them.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // identityHashCode is used instead of hashCode, so the prefix tells objects apart even
        // when their field values are equal.
        sb.append(MrzFieldScanOptions.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
        // Fields are listed in declaration order, not in the order used by equals and hashCode.
        sb.append("surname");
        sb.append('=');
        // A null field prints as "<null>"; a non-null one goes through append(Object), which calls
        // the enum's toString and so prints the lowercase label, for example surname=mandatory.
        sb.append(((this.surname == null) ? "<null>" : this.surname));
        sb.append(',');
        sb.append("givenNames");
        sb.append('=');
        sb.append(((this.givenNames == null) ? "<null>" : this.givenNames));
        sb.append(',');
        sb.append("dateOfBirth");
        sb.append('=');
        sb.append(((this.dateOfBirth == null) ? "<null>" : this.dateOfBirth));
        sb.append(',');
        sb.append("dateOfExpiry");
        sb.append('=');
        sb.append(((this.dateOfExpiry == null) ? "<null>" : this.dateOfExpiry));
        sb.append(',');
        sb.append("documentNumber");
        sb.append('=');
        sb.append(((this.documentNumber == null) ? "<null>" : this.documentNumber));
        sb.append(',');
        sb.append("documentType");
        sb.append('=');
        sb.append(((this.documentType == null) ? "<null>" : this.documentType));
        sb.append(',');
        sb.append("issuingCountryCode");
        sb.append('=');
        sb.append(((this.issuingCountryCode == null) ? "<null>" : this.issuingCountryCode));
        sb.append(',');
        sb.append("nationalityCountryCode");
        sb.append('=');
        sb.append(((this.nationalityCountryCode == null) ? "<null>" : this.nationalityCountryCode));
        sb.append(',');
        sb.append("sex");
        sb.append('=');
        sb.append(((this.sex == null) ? "<null>" : this.sex));
        sb.append(',');
        sb.append("personalNumber");
        sb.append('=');
        sb.append(((this.personalNumber == null) ? "<null>" : this.personalNumber));
        sb.append(',');
        sb.append("optionalData");
        sb.append('=');
        sb.append(((this.optionalData == null) ? "<null>" : this.optionalData));
        sb.append(',');
        sb.append("mrzString");
        sb.append('=');
        sb.append(((this.mrzString == null) ? "<null>" : this.mrzString));
        sb.append(',');
        sb.append("checkDigitDateOfExpiry");
        sb.append('=');
        sb.append(((this.checkDigitDateOfExpiry == null) ? "<null>" : this.checkDigitDateOfExpiry));
        sb.append(',');
        sb.append("checkDigitDocumentNumber");
        sb.append('=');
        sb.append(((this.checkDigitDocumentNumber == null) ? "<null>" : this.checkDigitDocumentNumber));
        sb.append(',');
        sb.append("checkDigitPersonalNumber");
        sb.append('=');
        sb.append(((this.checkDigitPersonalNumber == null) ? "<null>" : this.checkDigitPersonalNumber));
        sb.append(',');
        sb.append("checkDigitDateOfBirth");
        sb.append('=');
        sb.append(((this.checkDigitDateOfBirth == null) ? "<null>" : this.checkDigitDateOfBirth));
        sb.append(',');
        sb.append("checkDigitFinal");
        sb.append('=');
        sb.append(((this.checkDigitFinal == null) ? "<null>" : this.checkDigitFinal));
        sb.append(',');
        sb.append("vizAddress");
        sb.append('=');
        sb.append(((this.vizAddress == null) ? "<null>" : this.vizAddress));
        sb.append(',');
        sb.append("vizDateOfIssue");
        sb.append('=');
        sb.append(((this.vizDateOfIssue == null) ? "<null>" : this.vizDateOfIssue));
        sb.append(',');
        sb.append("vizSurname");
        sb.append('=');
        sb.append(((this.vizSurname == null) ? "<null>" : this.vizSurname));
        sb.append(',');
        sb.append("vizGivenNames");
        sb.append('=');
        sb.append(((this.vizGivenNames == null) ? "<null>" : this.vizGivenNames));
        sb.append(',');
        sb.append("vizDateOfBirth");
        sb.append('=');
        sb.append(((this.vizDateOfBirth == null) ? "<null>" : this.vizDateOfBirth));
        sb.append(',');
        sb.append("vizDateOfExpiry");
        sb.append('=');
        sb.append(((this.vizDateOfExpiry == null) ? "<null>" : this.vizDateOfExpiry));
        // Every field entry ends with a comma, so after the last append the final character is
        // always ','.
        sb.append(',');
        // replace the trailing separator with the closing bracket
        if (sb.charAt((sb.length() - 1)) == ',') {
            sb.setCharAt((sb.length() - 1), ']');
        } else {
            sb.append(']');
        }
        // A typical result ends like "...,vizDateOfBirth=<null>,vizDateOfExpiry=optional]", with
        // no trailing comma before the bracket.
        return sb.toString();
    }
}
