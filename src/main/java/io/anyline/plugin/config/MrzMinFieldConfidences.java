/*
 * Stores 23 nullable Integer settings, each bounded to 0..100 by Bean Validation annotations and
 * bound by Moshi to a JSON key of the same name. The class does no work of its own beyond plain
 * getters and setters, so any range checking happens only when a validator is run on an instance.
 * equals and hashCode cover all 23 fields null-safely and must stay in step with each other, while
 * toString prints every field in declaration order after the class name and an identity hash.
 * Adding a field means updating the getter, setter, equals, hashCode and toString together.
 */
package io.anyline.plugin.config;

import com.squareup.moshi.Json;

import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;

/**
 * Every field is a boxed Integer rather than int, so a setting can stay unset as null, and every
 * method below treats null explicitly instead of assuming a default of zero.
 */
public class MrzMinFieldConfidences {

    @DecimalMin("0")
    @DecimalMax("100")
    @Json(name = "surname")
    private Integer surname;
    @DecimalMin("0")
    @DecimalMax("100")
    @Json(name = "givenNames")
    private Integer givenNames;
    @DecimalMin("0")
    @DecimalMax("100")
    @Json(name = "dateOfBirth")
    private Integer dateOfBirth;
    @DecimalMin("0")
    @DecimalMax("100")
    @Json(name = "dateOfExpiry")
    private Integer dateOfExpiry;
    @DecimalMin("0")
    @DecimalMax("100")
    @Json(name = "documentNumber")
    private Integer documentNumber;
    @DecimalMin("0")
    @DecimalMax("100")
    @Json(name = "documentType")
    private Integer documentType;
    @DecimalMin("0")
    @DecimalMax("100")
    @Json(name = "issuingCountryCode")
    private Integer issuingCountryCode;
    @DecimalMin("0")
    @DecimalMax("100")
    @Json(name = "nationalityCountryCode")
    private Integer nationalityCountryCode;
    @DecimalMin("0")
    @DecimalMax("100")
    @Json(name = "sex")
    private Integer sex;
    @DecimalMin("0")
    @DecimalMax("100")
    @Json(name = "personalNumber")
    private Integer personalNumber;
    @DecimalMin("0")
    @DecimalMax("100")
    @Json(name = "optionalData")
    private Integer optionalData;
    /**
     * Like every other field, this one holds an Integer bound to 0..100, whatever its name
     * suggests.
     */
    @DecimalMin("0")
    @DecimalMax("100")
    @Json(name = "mrzString")
    private Integer mrzString;
    @DecimalMin("0")
    @DecimalMax("100")
    @Json(name = "checkDigitDateOfExpiry")
    private Integer checkDigitDateOfExpiry;
    @DecimalMin("0")
    @DecimalMax("100")
    @Json(name = "checkDigitDocumentNumber")
    private Integer checkDigitDocumentNumber;
    @DecimalMin("0")
    @DecimalMax("100")
    @Json(name = "checkDigitPersonalNumber")
    private Integer checkDigitPersonalNumber;
    @DecimalMin("0")
    @DecimalMax("100")
    @Json(name = "checkDigitDateOfBirth")
    private Integer checkDigitDateOfBirth;
    @DecimalMin("0")
    @DecimalMax("100")
    @Json(name = "checkDigitFinal")
    private Integer checkDigitFinal;
    /**
     * The remaining fields follow the same pattern, and toString lists them in exactly this
     * declaration order.
     */
    @DecimalMin("0")
    @DecimalMax("100")
    @Json(name = "vizAddress")
    private Integer vizAddress;
    @DecimalMin("0")
    @DecimalMax("100")
    @Json(name = "vizDateOfIssue")
    private Integer vizDateOfIssue;
    @DecimalMin("0")
    @DecimalMax("100")
    @Json(name = "vizSurname")
    private Integer vizSurname;
    @DecimalMin("0")
    @DecimalMax("100")
    @Json(name = "vizGivenNames")
    private Integer vizGivenNames;
    @DecimalMin("0")
    @DecimalMax("100")
    @Json(name = "vizDateOfBirth")
    private Integer vizDateOfBirth;
    @DecimalMin("0")
    @DecimalMax("100")
    @Json(name = "vizDateOfExpiry")
    private Integer vizDateOfExpiry;

    /**
     * Returns true only when all 23 fields match pairwise; instanceof also rejects null, so rhs is
     * never null after the cast, and a subclass instance can compare equal to a plain one.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MrzMinFieldConfidences)) {
            return false;
        }
        MrzMinFieldConfidences rhs = ((MrzMinFieldConfidences) o);
        // Each clause is true when both sides are the same reference or both null (the == test),
        // and otherwise calls Integer.equals on a non-null left side. == alone is not enough:
        // boxed values outside the default -128..127 cache, which a setter can still store, may be
        // distinct objects with the same number. The clause order differs from the declaration
        // order, which is harmless as long as equals and hashCode cover the same set of fields.
        return ((this.dateOfExpiry == rhs.dateOfExpiry) || ((this.dateOfExpiry != null) && this.dateOfExpiry.equals(rhs.dateOfExpiry)))
                && ((this.nationalityCountryCode == rhs.nationalityCountryCode) || ((this.nationalityCountryCode != null) && this.nationalityCountryCode.equals(rhs.nationalityCountryCode)))
                && ((this.documentType == rhs.documentType) || ((this.documentType != null) && this.documentType.equals(rhs.documentType)))
                && ((this.documentNumber == rhs.documentNumber) || ((this.documentNumber != null) && this.documentNumber.equals(rhs.documentNumber)))
                && ((this.vizAddress == rhs.vizAddress) || ((this.vizAddress != null) && this.vizAddress.equals(rhs.vizAddress)))
                && ((this.givenNames == rhs.givenNames) || ((this.givenNames != null) && this.givenNames.equals(rhs.givenNames)))
                && ((this.sex == rhs.sex) || ((this.sex != null) && this.sex.equals(rhs.sex)))
                && ((this.vizDateOfBirth == rhs.vizDateOfBirth) || ((this.vizDateOfBirth != null) && this.vizDateOfBirth.equals(rhs.vizDateOfBirth)))
                && ((this.checkDigitPersonalNumber == rhs.checkDigitPersonalNumber) || ((this.checkDigitPersonalNumber != null) && this.checkDigitPersonalNumber.equals(rhs.checkDigitPersonalNumber)))
                && ((this.dateOfBirth == rhs.dateOfBirth) || ((this.dateOfBirth != null) && this.dateOfBirth.equals(rhs.dateOfBirth)))
                && ((this.personalNumber == rhs.personalNumber) || ((this.personalNumber != null) && this.personalNumber.equals(rhs.personalNumber)))
                && ((this.checkDigitDateOfBirth == rhs.checkDigitDateOfBirth) || ((this.checkDigitDateOfBirth != null) && this.checkDigitDateOfBirth.equals(rhs.checkDigitDateOfBirth)))
                && ((this.checkDigitDocumentNumber == rhs.checkDigitDocumentNumber) || ((this.checkDigitDocumentNumber != null) && this.checkDigitDocumentNumber.equals(rhs.checkDigitDocumentNumber)))
                && ((this.vizDateOfIssue == rhs.vizDateOfIssue) || ((this.vizDateOfIssue != null) && this.vizDateOfIssue.equals(rhs.vizDateOfIssue)))
                && ((this.vizGivenNames == rhs.vizGivenNames) || ((this.vizGivenNames != null) && this.vizGivenNames.equals(rhs.vizGivenNames)))
                && ((this.vizDateOfExpiry == rhs.vizDateOfExpiry) || ((this.vizDateOfExpiry != null) && this.vizDateOfExpiry.equals(rhs.vizDateOfExpiry)))
                && ((this.checkDigitDateOfExpiry == rhs.checkDigitDateOfExpiry) || ((this.checkDigitDateOfExpiry != null) && this.checkDigitDateOfExpiry.equals(rhs.checkDigitDateOfExpiry)))
                && ((this.vizSurname == rhs.vizSurname) || ((this.vizSurname != null) && this.vizSurname.equals(rhs.vizSurname)))
                && ((this.surname == rhs.surname) || ((this.surname != null) && this.surname.equals(rhs.surname)))
                && ((this.checkDigitFinal == rhs.checkDigitFinal) || ((this.checkDigitFinal != null) && this.checkDigitFinal.equals(rhs.checkDigitFinal)))
                && ((this.issuingCountryCode == rhs.issuingCountryCode) || ((this.issuingCountryCode != null) && this.issuingCountryCode.equals(rhs.issuingCountryCode)))
                && ((this.mrzString == rhs.mrzString) || ((this.mrzString != null) && this.mrzString.equals(rhs.mrzString)))
                && ((this.optionalData == rhs.optionalData) || ((this.optionalData != null) && this.optionalData.equals(rhs.optionalData)));
    }

    /**
     * Getters return the stored Integer as is, possibly null, so a caller that unboxes to int must
     * handle the unset case or get a NullPointerException.
     */
    public Integer getCheckDigitDateOfBirth() {
        return checkDigitDateOfBirth;
    }

    public Integer getCheckDigitDateOfExpiry() {
        return checkDigitDateOfExpiry;
    }

    public Integer getCheckDigitDocumentNumber() {
        return checkDigitDocumentNumber;
    }

    public Integer getCheckDigitFinal() {
        return checkDigitFinal;
    }

    public Integer getCheckDigitPersonalNumber() {
        return checkDigitPersonalNumber;
    }

    public Integer getDateOfBirth() {
        return dateOfBirth;
    }

    public Integer getDateOfExpiry() {
        return dateOfExpiry;
    }

    public Integer getDocumentNumber() {
        return documentNumber;
    }

    public Integer getDocumentType() {
        return documentType;
    }

    public Integer getGivenNames() {
        return givenNames;
    }

    public Integer getIssuingCountryCode() {
        return issuingCountryCode;
    }

    public Integer getMrzString() {
        return mrzString;
    }

    public Integer getNationalityCountryCode() {
        return nationalityCountryCode;
    }

    public Integer getOptionalData() {
        return optionalData;
    }

    public Integer getPersonalNumber() {
        return personalNumber;
    }

    public Integer getSex() {
        return sex;
    }

    public Integer getSurname() {
        return surname;
    }

    public Integer getVizAddress() {
        return vizAddress;
    }

    public Integer getVizDateOfBirth() {
        return vizDateOfBirth;
    }

    public Integer getVizDateOfExpiry() {
        return vizDateOfExpiry;
    }

    public Integer getVizDateOfIssue() {
        return vizDateOfIssue;
    }

    public Integer getVizGivenNames() {
        return vizGivenNames;
    }

    public Integer getVizSurname() {
        return vizSurname;
    }

    /**
     * Mixes the fields in the same order equals compares them, using the multiply-by-31-and-add
     * scheme, so any two objects that equals accepts always produce the same hash.
     */
    @Override
    public int hashCode() {
        // Worked example: Integer.hashCode is the value itself, so a dateOfExpiry of 80 gives
        // 1*31+80 = 111, and a null nationalityCountryCode then gives 111*31+0 = 3441.
        int result = 1;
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
        // A null field contributes 0, yet it still shifts the running total by a factor of 31, so
        // which fields are null affects the result, not just their values.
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
        // int multiplication wraps silently on overflow, so after 23 steps the result can be any
        // int, including a negative one; only consistency with equals matters.
        result = ((result * 31) + ((this.optionalData == null) ? 0 : this.optionalData.hashCode()));
        return result;
    }

    /**
     * Setters store the argument unchecked: null clears the setting, and values outside 0..100 are
     * kept until a validator runs. Because every field feeds hashCode, an instance should not be
     * changed while it is held as a key in a hash-based collection.
     */
    public void setCheckDigitDateOfBirth(Integer checkDigitDateOfBirth) {
        this.checkDigitDateOfBirth = checkDigitDateOfBirth;
    }

    public void setCheckDigitDateOfExpiry(Integer checkDigitDateOfExpiry) {
        this.checkDigitDateOfExpiry = checkDigitDateOfExpiry;
    }

    public void setCheckDigitDocumentNumber(Integer checkDigitDocumentNumber) {
        this.checkDigitDocumentNumber = checkDigitDocumentNumber;
    }

    public void setCheckDigitFinal(Integer checkDigitFinal) {
        this.checkDigitFinal = checkDigitFinal;
    }

    public void setCheckDigitPersonalNumber(Integer checkDigitPersonalNumber) {
        this.checkDigitPersonalNumber = checkDigitPersonalNumber;
    }

    public void setDateOfBirth(Integer dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDateOfExpiry(Integer dateOfExpiry) {
        this.dateOfExpiry = dateOfExpiry;
    }

    public void setDocumentNumber(Integer documentNumber) {
        this.documentNumber = documentNumber;
    }

    public void setDocumentType(Integer documentType) {
        this.documentType = documentType;
    }

    public void setGivenNames(Integer givenNames) {
        this.givenNames = givenNames;
    }

    public void setIssuingCountryCode(Integer issuingCountryCode) {
        this.issuingCountryCode = issuingCountryCode;
    }

    public void setMrzString(Integer mrzString) {
        this.mrzString = mrzString;
    }

    public void setNationalityCountryCode(Integer nationalityCountryCode) {
        this.nationalityCountryCode = nationalityCountryCode;
    }

    public void setOptionalData(Integer optionalData) {
        this.optionalData = optionalData;
    }

    public void setPersonalNumber(Integer personalNumber) {
        this.personalNumber = personalNumber;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setSurname(Integer surname) {
        this.surname = surname;
    }

    public void setVizAddress(Integer vizAddress) {
        this.vizAddress = vizAddress;
    }

    public void setVizDateOfBirth(Integer vizDateOfBirth) {
        this.vizDateOfBirth = vizDateOfBirth;
    }

    public void setVizDateOfExpiry(Integer vizDateOfExpiry) {
        this.vizDateOfExpiry = vizDateOfExpiry;
    }

    public void setVizDateOfIssue(Integer vizDateOfIssue) {
        this.vizDateOfIssue = vizDateOfIssue;
    }

    public void setVizGivenNames(Integer vizGivenNames) {
        this.vizGivenNames = vizGivenNames;
    }

    public void setVizSurname(Integer vizSurname) {
        this.vizSurname = vizSurname;
    }

    /**
     * Produces the class name, '@', the identity hash in hexadecimal and a bracketed list of
     * name=value pairs. Because the identity hash normally differs between instances, two objects
     * that equals accepts usually print different strings.
     */
    @Override
    public String toString() {
        // The class literal is fixed, so a subclass instance is still printed under this class's
        // name.
        StringBuilder builder = new StringBuilder();
        builder.append(MrzMinFieldConfidences.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
        // The first label and '=' are written on their own, because each line below appends one
        // field's value together with the label of the field after it, so no line below writes
        // surname's label.
        builder.append("surname");
        builder.append('=');
        // An unset field is written as the string "<null>", and each value is followed by the
        // separator ',' and the next field's label and '='.
        builder.append(surname == null ? "<null>" : surname).append(',').append("givenNames").append('=');
        builder.append(givenNames == null ? "<null>" : givenNames).append(',').append("dateOfBirth").append('=');
        builder.append(dateOfBirth == null ? "<null>" : dateOfBirth).append(',').append("dateOfExpiry").append('=');
        builder.append(dateOfExpiry == null ? "<null>" : dateOfExpiry).append(',').append("documentNumber").append('=');
        builder.append(documentNumber == null ? "<null>" : documentNumber).append(',').append("documentType").append('=');
        builder.append(documentType == null ? "<null>" : documentType).append(',').append("issuingCountryCode").append('=');
        builder.append(issuingCountryCode == null ? "<null>" : issuingCountryCode).append(',').append("nationalityCountryCode").append('=');
        builder.append(nationalityCountryCode == null ? "<null>" : nationalityCountryCode).append(',').append("sex").append('=');
        builder.append(sex == null ? "<null>" : sex).append(',').append("personalNumber").append('=');
        // The order of these lines must match the chain of labels: each line names the field whose
        // value the next line appends, so inserting a field means editing the neighbouring line as
        // well.
        builder.append(personalNumber == null ? "<null>" : personalNumber).append(',').append("optionalData").append('=');
        builder.append(optionalData == null ? "<null>" : optionalData).append(',').append("mrzString").append('=');
        builder.append(mrzString == null ? "<null>" : mrzString).append(',').append("checkDigitDateOfExpiry").append('=');
        builder.append(checkDigitDateOfExpiry == null ? "<null>" : checkDigitDateOfExpiry).append(',').append("checkDigitDocumentNumber").append('=');
        builder.append(checkDigitDocumentNumber == null ? "<null>" : checkDigitDocumentNumber).append(',').append("checkDigitPersonalNumber").append('=');
        builder.append(checkDigitPersonalNumber == null ? "<null>" : checkDigitPersonalNumber).append(',').append("checkDigitDateOfBirth").append('=');
        builder.append(checkDigitDateOfBirth == null ? "<null>" : checkDigitDateOfBirth).append(',').append("checkDigitFinal").append('=');
        builder.append(checkDigitFinal == null ? "<null>" : checkDigitFinal).append(',').append("vizAddress").append('=');
        builder.append(vizAddress == null ? "<null>" : vizAddress).append(',').append("vizDateOfIssue").append('=');
        builder.append(vizDateOfIssue == null ? "<null>" : vizDateOfIssue).append(',').append("vizSurname").append('=');
        builder.append(vizSurname == null ? "<null>" : vizSurname).append(',').append("vizGivenNames").append('=');
        builder.append(vizGivenNames == null ? "<null>" : vizGivenNames).append(',').append("vizDateOfBirth").append('=');
        // This last line names vizDateOfExpiry, whose value is written separately below with no
        // label after it.
        builder.append(vizDateOfBirth == null ? "<null>" : vizDateOfBirth).append(',').append("vizDateOfExpiry").append('=');
        // A trailing separator is replaced by the closing bracket.
        builder.append(vizDateOfExpiry != null ? vizDateOfExpiry : "<null>").append(',');
        if (builder.charAt(builder.length() - 1) == ',') {
            // Just that one trailing ',' is overwritten with ']', so the text ends at the last
            // value followed by ']' instead of a dangling separator.
            builder.setCharAt(builder.length() - 1, ']');
        } else {
            // Any other last character means the text does not end in ',', so the bracket is
            // appended instead of overwriting a character.
            builder.append(']');
        }
        return builder.toString();
    }
}
