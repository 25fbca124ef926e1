/*
 * Holds the document and holder fields of data group 1 as plain strings, each null until its
 * setter runs. Nothing here parses, checks or converts a value, so each field keeps the form the
 * caller passes; DG1Parser, for one, yields dates as six MRZ digits and names with filler signs
 * turned into spaces.
 */
package io.anyline.nfc.NFC;

public class DataGroup1 {

    /**
     * Any string is accepted; no check ties it to a known document code.
     */
    private String documentType;
    private String issuingStateCode;
    private String documentNumber;
    /**
     * Kept as text, so comparing it with a date needs parsing by the caller.
     */
    private String dateOfExpiry;
    private String gender;
    private String nationality;
    /**
     * Kept apart from the given names; nothing here joins them.
     */
    private String lastName;
    private String firstName;
    private String dateOfBirth;

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public String getIssuingStateCode() {
        return issuingStateCode;
    }

    public void setIssuingStateCode(String issuingStateCode) {
        this.issuingStateCode = issuingStateCode;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public String getDateOfExpiry() {
        return dateOfExpiry;
    }

    public void setDateOfExpiry(String dateOfExpiry) {
        this.dateOfExpiry = dateOfExpiry;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }
}
