/*
 * Holds one confidence per identification result field as a boxed Integer, declared valid from -1
 * to 100 and initialized to -1. Moshi maps each field to the JSON key in its @Json annotation. The
 * javax.validation bounds take effect only when a validator is run on the object, because the
 * setters accept any value or null. equals and hashCode walk the same 23 fields in the same order,
 * so equal objects always hash alike, while toString prints the fields in declaration order.
 */
package io.anyline.plugin.result;

import com.squareup.moshi.Json;

import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;

/**
 * The confidence of certain identification result fields, a value between -1 and 100. Every field
 * starts at -1.
 */
public class FieldConfidences {

	@Json(name = "surname")
	@DecimalMax(value = "100", inclusive = true)
	@DecimalMin(value = "-1", inclusive = true)
	private Integer surname = -1;
	@Json(name = "givenNames")
	@DecimalMax(value = "100", inclusive = true)
	@DecimalMin(value = "-1", inclusive = true)
	private Integer givenNames = -1;
	@Json(name = "dateOfBirth")
	@DecimalMax(value = "100", inclusive = true)
	@DecimalMin(value = "-1", inclusive = true)
	private Integer dateOfBirth = -1;
	@Json(name = "dateOfExpiry")
	@DecimalMax(value = "100", inclusive = true)
	@DecimalMin(value = "-1", inclusive = true)
	private Integer dateOfExpiry = -1;
	@Json(name = "documentNumber")
	@DecimalMax(value = "100", inclusive = true)
	@DecimalMin(value = "-1", inclusive = true)
	private Integer documentNumber = -1;
	@Json(name = "documentType")
	@DecimalMax(value = "100", inclusive = true)
	@DecimalMin(value = "-1", inclusive = true)
	private Integer documentType = -1;
	@Json(name = "issuingCountryCode")
	@DecimalMax(value = "100", inclusive = true)
	@DecimalMin(value = "-1", inclusive = true)
	private Integer issuingCountryCode = -1;
	@Json(name = "nationalityCountryCode")
	@DecimalMax(value = "100", inclusive = true)
	@DecimalMin(value = "-1", inclusive = true)
	private Integer nationalityCountryCode = -1;
	@Json(name = "sex")
	@DecimalMax(value = "100", inclusive = true)
	@DecimalMin(value = "-1", inclusive = true)
	private Integer sex = -1;
	@Json(name = "personalNumber")
	@DecimalMax(value = "100", inclusive = true)
	@DecimalMin(value = "-1", inclusive = true)
	private Integer personalNumber = -1;
	@Json(name = "optionalData")
	@DecimalMax(value = "100", inclusive = true)
	@DecimalMin(value = "-1", inclusive = true)
	private Integer optionalData = -1;
	@Json(name = "mrzString")
	@DecimalMax(value = "100", inclusive = true)
	@DecimalMin(value = "-1", inclusive = true)
	private Integer mrzString = -1;
	/**
	 * The checkDigit fields follow the same pattern. Their place in equals and hashCode differs
	 * from their declaration order, but the two methods agree with each other, which is all the
	 * hash contract needs.
	 */
	@Json(name = "checkDigitDateOfExpiry")
	@DecimalMax(value = "100", inclusive = true)
	@DecimalMin(value = "-1", inclusive = true)
	private Integer checkDigitDateOfExpiry = -1;
	@Json(name = "checkDigitDocumentNumber")
	@DecimalMax(value = "100", inclusive = true)
	@DecimalMin(value = "-1", inclusive = true)
	private Integer checkDigitDocumentNumber = -1;
	@Json(name = "checkDigitPersonalNumber")
	@DecimalMax(value = "100", inclusive = true)
	@DecimalMin(value = "-1", inclusive = true)
	private Integer checkDigitPersonalNumber = -1;
	@Json(name = "checkDigitDateOfBirth")
	@DecimalMax(value = "100", inclusive = true)
	@DecimalMin(value = "-1", inclusive = true)
	private Integer checkDigitDateOfBirth = -1;
	@Json(name = "checkDigitFinal")
	@DecimalMax(value = "100", inclusive = true)
	@DecimalMin(value = "-1", inclusive = true)
	private Integer checkDigitFinal = -1;
	@Json(name = "vizAddress")
	@DecimalMax(value = "100", inclusive = true)
	@DecimalMin(value = "-1", inclusive = true)
	private Integer vizAddress = -1;
	@Json(name = "vizDateOfIssue")
	@DecimalMax(value = "100", inclusive = true)
	@DecimalMin(value = "-1", inclusive = true)
	private Integer vizDateOfIssue = -1;
	@Json(name = "vizSurname")
	@DecimalMax(value = "100", inclusive = true)
	@DecimalMin(value = "-1", inclusive = true)
	private Integer vizSurname = -1;
	@Json(name = "vizGivenNames")
	@DecimalMax(value = "100", inclusive = true)
	@DecimalMin(value = "-1", inclusive = true)
	private Integer vizGivenNames = -1;
	@Json(name = "vizDateOfBirth")
	@DecimalMax(value = "100", inclusive = true)
	@DecimalMin(value = "-1", inclusive = true)
	private Integer vizDateOfBirth = -1;
	/**
	 * This is the last field. Any field added after it must also be added by hand to equals,
	 * hashCode and toString. In toString the new last field must take over the closing branch now
	 * used for vizDateOfExpiry.
	 */
	@Json(name = "vizDateOfExpiry")
	@DecimalMax(value = "100", inclusive = true)
	@DecimalMin(value = "-1", inclusive = true)
	private Integer vizDateOfExpiry = -1;

	/**
	 * Two instances are equal only when all 23 confidences match pairwise. A subclass instance can
	 * pass the instanceof test, so equality is decided by the field values alone.
	 */
	@Override
	public boolean equals(Object other) {
		// A reference to itself returns at once, before any field is read.
		if (other == this)
			return true;
		// instanceof is false for null, so equals(null) returns false here without a
		// NullPointerException.
		if ((other instanceof FieldConfidences) == false)
			return false;
		FieldConfidences rhs = ((FieldConfidences) other);
		// Each clause is a null-safe comparison. == is true when both references are null or the
		// same box, and otherwise Integer.equals compares the int values. A field that is null on
		// one side and -1 on the other therefore makes the result false, and the && chain stops at
		// the first mismatch.
		return (((dateOfExpiry == rhs.dateOfExpiry) || ((dateOfExpiry != null) && dateOfExpiry.equals(rhs.dateOfExpiry)))
				&& ((nationalityCountryCode == rhs.nationalityCountryCode)
						|| ((nationalityCountryCode != null) && nationalityCountryCode.equals(rhs.nationalityCountryCode)))
				&& ((documentType == rhs.documentType) || ((documentType != null) && documentType.equals(rhs.documentType)))
				&& ((documentNumber == rhs.documentNumber)
						|| ((documentNumber != null) && documentNumber.equals(rhs.documentNumber)))
				&& ((vizAddress == rhs.vizAddress) || ((vizAddress != null) && vizAddress.equals(rhs.vizAddress)))
				&& ((givenNames == rhs.givenNames) || ((givenNames != null) && givenNames.equals(rhs.givenNames)))
				&& ((sex == rhs.sex) || ((sex != null) && sex.equals(rhs.sex)))
				&& ((vizDateOfBirth == rhs.vizDateOfBirth)
						|| ((vizDateOfBirth != null) && vizDateOfBirth.equals(rhs.vizDateOfBirth)))
				&& ((checkDigitPersonalNumber == rhs.checkDigitPersonalNumber) || ((checkDigitPersonalNumber != null)
						&& checkDigitPersonalNumber.equals(rhs.checkDigitPersonalNumber)))
				&& ((dateOfBirth == rhs.dateOfBirth) || ((dateOfBirth != null) && dateOfBirth.equals(rhs.dateOfBirth)))
				&& ((personalNumber == rhs.personalNumber)
						|| ((personalNumber != null) && personalNumber.equals(rhs.personalNumber)))
				&& ((checkDigitDateOfBirth == rhs.checkDigitDateOfBirth)
						|| ((checkDigitDateOfBirth != null) && checkDigitDateOfBirth.equals(rhs.checkDigitDateOfBirth)))
				&& ((checkDigitDocumentNumber == rhs.checkDigitDocumentNumber) || ((checkDigitDocumentNumber != null)
						&& checkDigitDocumentNumber.equals(rhs.checkDigitDocumentNumber)))
				&& ((vizDateOfIssue == rhs.vizDateOfIssue)
						|| ((vizDateOfIssue != null) && vizDateOfIssue.equals(rhs.vizDateOfIssue)))
				&& ((vizGivenNames == rhs.vizGivenNames)
						|| ((vizGivenNames != null) && vizGivenNames.equals(rhs.vizGivenNames)))
				&& ((vizDateOfExpiry == rhs.vizDateOfExpiry)
						|| ((vizDateOfExpiry != null) && vizDateOfExpiry.equals(rhs.vizDateOfExpiry)))
				&& ((checkDigitDateOfExpiry == rhs.checkDigitDateOfExpiry)
						|| ((checkDigitDateOfExpiry != null) && checkDigitDateOfExpiry.equals(rhs.checkDigitDateOfExpiry)))
				&& ((vizSurname == rhs.vizSurname) || ((vizSurname != null) && vizSurname.equals(rhs.vizSurname)))
				&& ((surname == rhs.surname) || ((surname != null) && surname.equals(rhs.surname)))
				&& ((checkDigitFinal == rhs.checkDigitFinal)
						|| ((checkDigitFinal != null) && checkDigitFinal.equals(rhs.checkDigitFinal)))
				&& ((issuingCountryCode == rhs.issuingCountryCode)
						|| ((issuingCountryCode != null) && issuingCountryCode.equals(rhs.issuingCountryCode)))
				&& ((mrzString == rhs.mrzString) || ((mrzString != null) && mrzString.equals(rhs.mrzString)))
				&& ((optionalData == rhs.optionalData) || ((optionalData != null) && optionalData.equals(rhs.optionalData))));
	}

	/**
	 * Getters return the stored box as is. It can be null after a setter call or a JSON null, so
	 * unboxing it to int at the caller would throw NullPointerException.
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
	 * Folds each field into a running value with multiplier 31, in the same order equals checks
	 * them, using 0 for null. int overflow simply wraps, which is harmless because only
	 * consistency with equals matters. Integer.hashCode is the int value itself, so for a default
	 * object the first steps give 1*31 + (-1) = 30, then 30*31 + (-1) = 929.
	 */
	@Override
	public int hashCode() {
		int result = 1;
		result = ((result * 31) + ((dateOfExpiry == null) ? 0 : dateOfExpiry.hashCode()));
		result = ((result * 31) + ((nationalityCountryCode == null) ? 0 : nationalityCountryCode.hashCode()));
		result = ((result * 31) + ((documentType == null) ? 0 : documentType.hashCode()));
		result = ((result * 31) + ((documentNumber == null) ? 0 : documentNumber.hashCode()));
		result = ((result * 31) + ((vizAddress == null) ? 0 : vizAddress.hashCode()));
		result = ((result * 31) + ((givenNames == null) ? 0 : givenNames.hashCode()));
		result = ((result * 31) + ((sex == null) ? 0 : sex.hashCode()));
		result = ((result * 31) + ((vizDateOfBirth == null) ? 0 : vizDateOfBirth.hashCode()));
		result = ((result * 31) + ((checkDigitPersonalNumber == null) ? 0 : checkDigitPersonalNumber.hashCode()));
		result = ((result * 31) + ((dateOfBirth == null) ? 0 : dateOfBirth.hashCode()));
		result = ((result * 31) + ((personalNumber == null) ? 0 : personalNumber.hashCode()));
		result = ((result * 31) + ((checkDigitDateOfBirth == null) ? 0 : checkDigitDateOfBirth.hashCode()));
		result = ((result * 31) + ((checkDigitDocumentNumber == null) ? 0 : checkDigitDocumentNumber.hashCode()));
		result = ((result * 31) + ((vizDateOfIssue == null) ? 0 : vizDateOfIssue.hashCode()));
		result = ((result * 31) + ((vizGivenNames == null) ? 0 : vizGivenNames.hashCode()));
		result = ((result * 31) + ((vizDateOfExpiry == null) ? 0 : vizDateOfExpiry.hashCode()));
		result = ((result * 31) + ((checkDigitDateOfExpiry == null) ? 0 : checkDigitDateOfExpiry.hashCode()));
		result = ((result * 31) + ((vizSurname == null) ? 0 : vizSurname.hashCode()));
		result = ((result * 31) + ((surname == null) ? 0 : surname.hashCode()));
		result = ((result * 31) + ((checkDigitFinal == null) ? 0 : checkDigitFinal.hashCode()));
		result = ((result * 31) + ((issuingCountryCode == null) ? 0 : issuingCountryCode.hashCode()));
		result = ((result * 31) + ((mrzString == null) ? 0 : mrzString.hashCode()));
		result = ((result * 31) + ((optionalData == null) ? 0 : optionalData.hashCode()));
		return result;
	}

	/**
	 * Setters store the value as given, with no check against the -1..100 bounds. Out-of-range or
	 * null values surface only when a validator is run.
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
	 * The header uses System.identityHashCode rather than hashCode(), so two instances that are
	 * equal() still print different text.
	 */
	@Override
	public String toString() {
		// Each value is followed by ',' and the next field's name; the trailing ',' becomes ']'
		StringBuilder builder = new StringBuilder();
		builder.append(FieldConfidences.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
		// Only the first name is written on its own. Every later name is appended together with
		// the value that precedes it.
		builder.append("surname");
		builder.append('=');
		// Null fields print the literal text <null>, so a null and a -1 stay distinguishable in
		// the output.
		builder.append(surname == null ? "<null>" : surname).append(',').append("givenNames").append('=');
		builder.append(givenNames == null ? "<null>" : givenNames).append(',').append("dateOfBirth").append('=');
		builder.append(dateOfBirth == null ? "<null>" : dateOfBirth).append(',').append("dateOfExpiry").append('=');
		builder.append(dateOfExpiry == null ? "<null>" : dateOfExpiry).append(',').append("documentNumber").append('=');
		builder.append(documentNumber == null ? "<null>" : documentNumber).append(',').append("documentType").append('=');
		builder.append(documentType == null ? "<null>" : documentType).append(',').append("issuingCountryCode").append('=');
		builder.append(issuingCountryCode == null ? "<null>" : issuingCountryCode).append(',').append("nationalityCountryCode").append('=');
		builder.append(nationalityCountryCode == null ? "<null>" : nationalityCountryCode).append(',').append("sex").append('=');
		builder.append(sex == null ? "<null>" : sex).append(',').append("personalNumber").append('=');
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
		builder.append(vizDateOfBirth == null ? "<null>" : vizDateOfBirth).append(',').append("vizDateOfExpiry").append('=');
		// The last field has no name after it. Its value is followed by ',', and the last
		// character picks the ending: a ',' is overwritten with ']', otherwise ']' is
		// appended, so the text ends in ']' either way. The null test is written the other way
		// round from the lines above but yields the same value.
		builder.append(vizDateOfExpiry != null ? vizDateOfExpiry : "<null>").append(',');
		if (builder.charAt(builder.length() - 1) == ',') {
			builder.setCharAt(builder.length() - 1, ']');
		} else {
			builder.append(']');
		}
		return builder.toString();
	}

}
