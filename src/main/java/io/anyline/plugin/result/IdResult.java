/*
 * Holds 105 UniversalIdResultField slots as a mutable value object that is bound to JSON. When
 * Moshi parses this type, it fills each slot from the JSON key given in that slot's @Json
 * annotation. @Valid lets a javax.validation Validator descend into every non-null slot. Every
 * slot starts null and stays null when its key is absent, and the getters and setters only read or
 * replace the stored reference. equals, hashCode and toString each walk all 105 slots, so adding
 * or removing a slot means updating all three along with its getter and setter.
 */
package io.anyline.plugin.result;

import com.squareup.moshi.Json;

import javax.validation.Valid;

/**
 * No constructor is declared, so the implicit public no-argument one creates an instance with all
 * 105 slots null. Slots are then filled one at a time, either by JSON binding or by the setters
 * below. Every slot has the same type, so the class imposes no structure beyond the key names, and
 * any slot may be null when it is read.
 */
public class IdResult {

    /**
     * This is the first slot in both equals and hashCode, so its hash is multiplied by 31 another
     * 104 times before hashCode returns. toString prints it much further down, right after
     * initials.
     */
    @Valid
    @Json(name = "initialsAndDateOfBirth")
    private UniversalIdResultField initialsAndDateOfBirth;

    @Valid
    @Json(name = "occupation")
    private UniversalIdResultField occupation;

    /**
     * This slot is kept apart from dateOfExpiry, dateOfExpiryObject, vizDateOfExpiry and
     * vizDateOfExpiryObject. equals compares each of them independently, so two results that agree
     * on one of these but differ on another are unequal.
     */
    @Valid
    @Json(name = "formattedDateOfExpiry")
    private UniversalIdResultField formattedDateOfExpiry;

    /**
     * This is the fourth slot in hashCode order. If the three slots before it are null, the
     * running total before it is 31 cubed, 29791. This slot's hash is then added to 31 times that,
     * which is 923521.
     */
    @Valid
    @Json(name = "vizDateOfBirth")
    private UniversalIdResultField vizDateOfBirth;

    /**
     * This slot is declared, hashed and compared fifth, but toString prints it near the very end,
     * after vizDateOfBirthObject. The three whole-object methods do not share one field order.
     */
    @Valid
    @Json(name = "vizDateOfExpiry")
    private UniversalIdResultField vizDateOfExpiry;

    /**
     * Like every slot, this one has no initializer. A fresh instance, or a parse whose JSON lacks
     * the municipalityNumber key, leaves it null, and its getter then returns null.
     */
    @Valid
    @Json(name = "municipalityNumber")
    private UniversalIdResultField municipalityNumber;

    /**
     * toString prints this slot before face, even though face sorts first by name. Keep that in
     * mind when matching log output against field names.
     */
    @Valid
    @Json(name = "familyRelation")
    private UniversalIdResultField familyRelation;

    /**
     * No other slot is derived from this one, and it is derived from none. The class reads and
     * writes it only through its own getter and setter and the three whole-object methods, which
     * holds for every slot.
     */
    @Valid
    @Json(name = "voterId")
    private UniversalIdResultField voterId;

    /**
     * state, stateNumber and status are three unrelated slots with their own JSON keys. equals,
     * hashCode and toString handle each of them separately, and setting one never changes the
     * others.
     */
    @Valid
    @Json(name = "state")
    private UniversalIdResultField state;

    @Valid
    @Json(name = "height")
    private UniversalIdResultField height;

    /**
     * Several slots end in Object, such as dateOfBirthObject, dateOfExpiryObject and
     * vizDateOfIssueObject. Each is still typed UniversalIdResultField like the rest, and nothing
     * in this class parses, converts or fills them from their counterparts.
     */
    @Valid
    @Json(name = "vizDateOfBirthObject")
    private UniversalIdResultField vizDateOfBirthObject;

    /**
     * nationalityCountryCode, nationality and issuingCountryCode are separate slots. No code here
     * keeps them consistent with one another, so any combination of set and null is possible.
     */
    @Valid
    @Json(name = "nationalityCountryCode")
    private UniversalIdResultField nationalityCountryCode;

    /**
     * This slot is declared before additionalInformation1 and additionalInformation2, and hashCode
     * follows declaration order. The numbered slots are therefore hashed in the order 3, 1, 2,
     * while toString prints them 1, 2, 3.
     */
    @Valid
    @Json(name = "additionalInformation3")
    private UniversalIdResultField additionalInformation3;

    @Valid
    @Json(name = "additionalInformation1")
    private UniversalIdResultField additionalInformation1;

    @Valid
    @Json(name = "additionalInformation2")
    private UniversalIdResultField additionalInformation2;

    @Valid
    @Json(name = "documentVersionsDefinition")
    private UniversalIdResultField documentVersionsDefinition;

    /**
     * toString prints vizSurname before vizGivenNames. That is the reverse of the name order that
     * most of the output follows.
     */
    @Valid
    @Json(name = "vizGivenNames")
    private UniversalIdResultField vizGivenNames;

    @Valid
    @Json(name = "airport")
    private UniversalIdResultField airport;

    /**
     * This is the nineteenth slot in hashCode. Moving this field's line in hashCode would change
     * the value returned for the same data, because each position carries a different power of 31.
     */
    @Valid
    @Json(name = "dateOfBirthObject")
    private UniversalIdResultField dateOfBirthObject;

    @Valid
    @Json(name = "headOfFamily")
    private UniversalIdResultField headOfFamily;

    @Valid
    @Json(name = "vizDateOfIssueObject")
    private UniversalIdResultField vizDateOfIssueObject;

    @Valid
    @Json(name = "nationality")
    private UniversalIdResultField nationality;

    @Valid
    @Json(name = "firstIssued")
    private UniversalIdResultField firstIssued;

    @Valid
    @Json(name = "mothersName")
    private UniversalIdResultField mothersName;

    /**
     * licenseClass and licenseType are separate slots. Either one, both or neither may be set, and
     * nothing in this class ties one to the other.
     */
    @Valid
    @Json(name = "licenseClass")
    private UniversalIdResultField licenseClass;

    @Valid
    @Json(name = "divisionNumber")
    private UniversalIdResultField divisionNumber;

    @Valid
    @Json(name = "conditions")
    private UniversalIdResultField conditions;

    @Valid
    @Json(name = "cardAccessNumber")
    private UniversalIdResultField cardAccessNumber;

    @Valid
    @Json(name = "status")
    private UniversalIdResultField status;

    /**
     * lastName, surname, vizSurname and fullName are four independent slots. equals requires all
     * four to match, so two results that differ only in fullName are unequal.
     */
    @Valid
    @Json(name = "lastName")
    private UniversalIdResultField lastName;

    @Valid
    @Json(name = "signature")
    private UniversalIdResultField signature;

    /**
     * This is one of several check-digit slots, along with allCheckDigitsValid. The class only
     * stores what it is given and computes no check digit itself.
     */
    @Valid
    @Json(name = "checkDigitPersonalNumber")
    private UniversalIdResultField checkDigitPersonalNumber;

    @Valid
    @Json(name = "degreeOfDisability")
    private UniversalIdResultField degreeOfDisability;

    @Valid
    @Json(name = "maidenName")
    private UniversalIdResultField maidenName;

    @Valid
    @Json(name = "bloodType")
    private UniversalIdResultField bloodType;

    @Valid
    @Json(name = "checkDigitDateOfBirth")
    private UniversalIdResultField checkDigitDateOfBirth;

    @Valid
    @Json(name = "eyes")
    private UniversalIdResultField eyes;

    @Valid
    @Json(name = "checkDigitDateOfExpiry")
    private UniversalIdResultField checkDigitDateOfExpiry;

    /**
     * audit is compared like any other slot. Two results that differ only here are unequal, and
     * their hashes usually differ.
     */
    @Valid
    @Json(name = "audit")
    private UniversalIdResultField audit;

    @Valid
    @Json(name = "surname")
    private UniversalIdResultField surname;

    @Valid
    @Json(name = "placeOfBirth")
    private UniversalIdResultField placeOfBirth;

    @Valid
    @Json(name = "address")
    private UniversalIdResultField address;

    @Valid
    @Json(name = "sex")
    private UniversalIdResultField sex;

    @Valid
    @Json(name = "documentTypeDefinition")
    private UniversalIdResultField documentTypeDefinition;

    /**
     * This is the 45th slot in hashCode, between documentTypeDefinition and mirrorNumber. Sixty
     * slots follow it, so its hash is weighted by 31 to the 60th power, wrapped to 32 bits.
     */
    @Valid
    @Json(name = "dateOfBirth")
    private UniversalIdResultField dateOfBirth;

    @Valid
    @Json(name = "mirrorNumber")
    private UniversalIdResultField mirrorNumber;

    @Valid
    @Json(name = "vizDateOfIssue")
    private UniversalIdResultField vizDateOfIssue;

    @Valid
    @Json(name = "religion")
    private UniversalIdResultField religion;

    /**
     * toString embeds this slot's own toString output in full. The printed text of a result
     * therefore depends on how UniversalIdResultField renders the object stored here.
     */
    @Valid
    @Json(name = "face")
    private UniversalIdResultField face;

    @Valid
    @Json(name = "documentDiscriminator")
    private UniversalIdResultField documentDiscriminator;

    /**
     * mrz and mrzString are separate slots, each compared, hashed and printed on its own. Setting
     * one leaves the other as it was.
     */
    @Valid
    @Json(name = "mrz")
    private UniversalIdResultField mrz;

    @Valid
    @Json(name = "dateOfExpiryObject")
    private UniversalIdResultField dateOfExpiryObject;

    @Valid
    @Json(name = "formattedDateOfBirth")
    private UniversalIdResultField formattedDateOfBirth;

    @Valid
    @Json(name = "issuingCountryCode")
    private UniversalIdResultField issuingCountryCode;

    @Valid
    @Json(name = "country")
    private UniversalIdResultField country;

    @Valid
    @Json(name = "cityNumber")
    private UniversalIdResultField cityNumber;

    @Valid
    @Json(name = "fathersName")
    private UniversalIdResultField fathersName;

    /**
     * This is the 58th slot in hashCode. The 47 slots after it weight its hash by 31 to the 47th
     * power, so any change here moves the final hash unless the wrapped product happens to cancel
     * out.
     */
    @Valid
    @Json(name = "documentNumber")
    private UniversalIdResultField documentNumber;

    @Valid
    @Json(name = "dateOfRegistration")
    private UniversalIdResultField dateOfRegistration;

    @Valid
    @Json(name = "office")
    private UniversalIdResultField office;

    @Valid
    @Json(name = "workPermitNumber")
    private UniversalIdResultField workPermitNumber;

    @Valid
    @Json(name = "parish")
    private UniversalIdResultField parish;

    @Valid
    @Json(name = "familyNumber")
    private UniversalIdResultField familyNumber;

    @Valid
    @Json(name = "employer")
    private UniversalIdResultField employer;

    /**
     * A non-null slot is compared with equals, not identity. Replacing barcode with a different
     * object that UniversalIdResultField considers equal keeps equals true and leaves hashCode
     * unchanged.
     */
    @Valid
    @Json(name = "barcode")
    private UniversalIdResultField barcode;

    @Valid
    @Json(name = "documentCategoryDefinition")
    private UniversalIdResultField documentCategoryDefinition;

    /**
     * The unnumbered slot is hashed 67th, long after additionalInformation1 to 3. toString prints
     * it first of all 105 entries.
     */
    @Valid
    @Json(name = "additionalInformation")
    private UniversalIdResultField additionalInformation;

    @Valid
    @Json(name = "dateOfExpiry")
    private UniversalIdResultField dateOfExpiry;

    @Valid
    @Json(name = "initials")
    private UniversalIdResultField initials;

    @Valid
    @Json(name = "givenNames")
    private UniversalIdResultField givenNames;

    @Valid
    @Json(name = "restrictions")
    private UniversalIdResultField restrictions;

    @Valid
    @Json(name = "weight")
    private UniversalIdResultField weight;

    /**
     * Despite its name, this slot is an ordinary UniversalIdResultField like the others. It plays
     * no part in how equals treats duplicate objects.
     */
    @Valid
    @Json(name = "duplicate")
    private UniversalIdResultField duplicate;

    @Valid
    @Json(name = "personalNumber")
    private UniversalIdResultField personalNumber;

    @Valid
    @Json(name = "checkDigitDocumentNumber")
    private UniversalIdResultField checkDigitDocumentNumber;

    /**
     * firstName, givenNames, vizGivenNames and parentsFirstName are distinct slots, and equals
     * checks each of them. Setting one of them never fills the others.
     */
    @Valid
    @Json(name = "firstName")
    private UniversalIdResultField firstName;

    @Valid
    @Json(name = "vizSurname")
    private UniversalIdResultField vizSurname;

    @Valid
    @Json(name = "previousType")
    private UniversalIdResultField previousType;

    @Valid
    @Json(name = "authority")
    private UniversalIdResultField authority;

    @Valid
    @Json(name = "stateNumber")
    private UniversalIdResultField stateNumber;

    @Valid
    @Json(name = "mrzString")
    private UniversalIdResultField mrzString;

    @Valid
    @Json(name = "optionalData")
    private UniversalIdResultField optionalData;

    @Valid
    @Json(name = "militaryRank")
    private UniversalIdResultField militaryRank;

    /**
     * documentType and documentTypeDefinition are separate slots, hashed 84th and 44th. A change
     * to one never affects the other.
     */
    @Valid
    @Json(name = "documentType")
    private UniversalIdResultField documentType;

    @Valid
    @Json(name = "socialSecurityNumber")
    private UniversalIdResultField socialSecurityNumber;

    @Valid
    @Json(name = "vizAddress")
    private UniversalIdResultField vizAddress;

    @Valid
    @Json(name = "hologram")
    private UniversalIdResultField hologram;

    @Valid
    @Json(name = "documentRegionDefinition")
    private UniversalIdResultField documentRegionDefinition;

    @Valid
    @Json(name = "pseudonym")
    private UniversalIdResultField pseudonym;

    @Valid
    @Json(name = "duration")
    private UniversalIdResultField duration;

    @Valid
    @Json(name = "licenseType")
    private UniversalIdResultField licenseType;

    @Valid
    @Json(name = "hair")
    private UniversalIdResultField hair;

    @Valid
    @Json(name = "vizDateOfExpiryObject")
    private UniversalIdResultField vizDateOfExpiryObject;

    @Valid
    @Json(name = "documentSideDefinition")
    private UniversalIdResultField documentSideDefinition;

    @Valid
    @Json(name = "placeAndDateOfBirth")
    private UniversalIdResultField placeAndDateOfBirth;

    @Valid
    @Json(name = "parentsFirstName")
    private UniversalIdResultField parentsFirstName;

    @Valid
    @Json(name = "fullName")
    private UniversalIdResultField fullName;

    @Valid
    @Json(name = "dateOfIssue")
    private UniversalIdResultField dateOfIssue;

    @Valid
    @Json(name = "educationalInstitution")
    private UniversalIdResultField educationalInstitution;

    /**
     * This slot is typed UniversalIdResultField rather than boolean, so it can be null. A caller
     * has to handle null before reading any value from it.
     */
    @Valid
    @Json(name = "allCheckDigitsValid")
    private UniversalIdResultField allCheckDigitsValid;

    @Valid
    @Json(name = "endorsements")
    private UniversalIdResultField endorsements;

    @Valid
    @Json(name = "formattedDateOfIssue")
    private UniversalIdResultField formattedDateOfIssue;

    @Valid
    @Json(name = "folio")
    private UniversalIdResultField folio;

    @Valid
    @Json(name = "checkDigitFinal")
    private UniversalIdResultField checkDigitFinal;

    /**
     * age is declared last, compared last in equals and hashed last with weight 1. toString,
     * however, prints it fifth, just before address.
     */
    @Valid
    @Json(name = "age")
    private UniversalIdResultField age;

    @Override
    public boolean equals(Object o) {
        // The identity shortcut returns true at once when an object is compared with itself,
        // without walking the 105 slots.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without a separate null
        // check. The test also accepts any subclass of IdResult, which is then compared on these
        // slots alone.
        if (!(o instanceof IdResult)) {
            // A non-IdResult argument is never equal, whatever its contents, so the slot chain
            // below is reached only for IdResult instances.
            return false;
        } else {
            // The cast cannot fail, because the instanceof test above already passed.
            IdResult idResult = (IdResult) o;
            // Each clause is true when both slots hold the same reference, which covers both being
            // null, or when this slot is non-null and its equals accepts the other's. A null slot
            // here facing a non-null slot there makes the clause false. The && chain stops at the
            // first slot that differs, so clause order affects only speed, not the answer. This
            // method and hashCode both cover all 105 slots.
            return (this.initialsAndDateOfBirth == idResult.initialsAndDateOfBirth || this.initialsAndDateOfBirth != null && this.initialsAndDateOfBirth.equals(idResult.initialsAndDateOfBirth))
                    && (this.occupation == idResult.occupation || this.occupation != null && this.occupation.equals(idResult.occupation))
                    && (this.formattedDateOfExpiry == idResult.formattedDateOfExpiry || this.formattedDateOfExpiry != null && this.formattedDateOfExpiry.equals(idResult.formattedDateOfExpiry))
                    && (this.vizDateOfBirth == idResult.vizDateOfBirth || this.vizDateOfBirth != null && this.vizDateOfBirth.equals(idResult.vizDateOfBirth))
                    && (this.vizDateOfExpiry == idResult.vizDateOfExpiry || this.vizDateOfExpiry != null && this.vizDateOfExpiry.equals(idResult.vizDateOfExpiry))
                    && (this.municipalityNumber == idResult.municipalityNumber || this.municipalityNumber != null && this.municipalityNumber.equals(idResult.municipalityNumber))
                    && (this.familyRelation == idResult.familyRelation || this.familyRelation != null && this.familyRelation.equals(idResult.familyRelation))
                    && (this.voterId == idResult.voterId || this.voterId != null && this.voterId.equals(idResult.voterId))
                    && (this.state == idResult.state || this.state != null && this.state.equals(idResult.state))
                    && (this.height == idResult.height || this.height != null && this.height.equals(idResult.height))
                    && (this.vizDateOfBirthObject == idResult.vizDateOfBirthObject || this.vizDateOfBirthObject != null && this.vizDateOfBirthObject.equals(idResult.vizDateOfBirthObject))
                    && (this.nationalityCountryCode == idResult.nationalityCountryCode || this.nationalityCountryCode != null && this.nationalityCountryCode.equals(idResult.nationalityCountryCode))
                    && (this.additionalInformation3 == idResult.additionalInformation3 || this.additionalInformation3 != null && this.additionalInformation3.equals(idResult.additionalInformation3))
                    && (this.additionalInformation1 == idResult.additionalInformation1 || this.additionalInformation1 != null && this.additionalInformation1.equals(idResult.additionalInformation1))
                    && (this.additionalInformation2 == idResult.additionalInformation2 || this.additionalInformation2 != null && this.additionalInformation2.equals(idResult.additionalInformation2))
                    && (this.documentVersionsDefinition == idResult.documentVersionsDefinition || this.documentVersionsDefinition != null && this.documentVersionsDefinition.equals(idResult.documentVersionsDefinition))
                    && (this.vizGivenNames == idResult.vizGivenNames || this.vizGivenNames != null && this.vizGivenNames.equals(idResult.vizGivenNames))
                    && (this.airport == idResult.airport || this.airport != null && this.airport.equals(idResult.airport))
                    && (this.dateOfBirthObject == idResult.dateOfBirthObject || this.dateOfBirthObject != null && this.dateOfBirthObject.equals(idResult.dateOfBirthObject))
                    && (this.headOfFamily == idResult.headOfFamily || this.headOfFamily != null && this.headOfFamily.equals(idResult.headOfFamily))
                    && (this.vizDateOfIssueObject == idResult.vizDateOfIssueObject || this.vizDateOfIssueObject != null && this.vizDateOfIssueObject.equals(idResult.vizDateOfIssueObject))
                    && (this.nationality == idResult.nationality || this.nationality != null && this.nationality.equals(idResult.nationality))
                    && (this.firstIssued == idResult.firstIssued || this.firstIssued != null && this.firstIssued.equals(idResult.firstIssued))
                    && (this.mothersName == idResult.mothersName || this.mothersName != null && this.mothersName.equals(idResult.mothersName))
                    && (this.licenseClass == idResult.licenseClass || this.licenseClass != null && this.licenseClass.equals(idResult.licenseClass))
                    && (this.divisionNumber == idResult.divisionNumber || this.divisionNumber != null && this.divisionNumber.equals(idResult.divisionNumber))
                    && (this.conditions == idResult.conditions || this.conditions != null && this.conditions.equals(idResult.conditions))
                    && (this.cardAccessNumber == idResult.cardAccessNumber || this.cardAccessNumber != null && this.cardAccessNumber.equals(idResult.cardAccessNumber))
                    && (this.status == idResult.status || this.status != null && this.status.equals(idResult.status))
                    && (this.lastName == idResult.lastName || this.lastName != null && this.lastName.equals(idResult.lastName))
                    && (this.signature == idResult.signature || this.signature != null && this.signature.equals(idResult.signature))
                    && (this.checkDigitPersonalNumber == idResult.checkDigitPersonalNumber || this.checkDigitPersonalNumber != null && this.checkDigitPersonalNumber.equals(idResult.checkDigitPersonalNumber))
                    && (this.degreeOfDisability == idResult.degreeOfDisability || this.degreeOfDisability != null && this.degreeOfDisability.equals(idResult.degreeOfDisability))
                    && (this.maidenName == idResult.maidenName || this.maidenName != null && this.maidenName.equals(idResult.maidenName))
                    && (this.bloodType == idResult.bloodType || this.bloodType != null && this.bloodType.equals(idResult.bloodType))
                    && (this.checkDigitDateOfBirth == idResult.checkDigitDateOfBirth || this.checkDigitDateOfBirth != null && this.checkDigitDateOfBirth.equals(idResult.checkDigitDateOfBirth))
                    && (this.eyes == idResult.eyes || this.eyes != null && this.eyes.equals(idResult.eyes))
                    && (this.checkDigitDateOfExpiry == idResult.checkDigitDateOfExpiry || this.checkDigitDateOfExpiry != null && this.checkDigitDateOfExpiry.equals(idResult.checkDigitDateOfExpiry))
                    && (this.audit == idResult.audit || this.audit != null && this.audit.equals(idResult.audit))
                    && (this.surname == idResult.surname || this.surname != null && this.surname.equals(idResult.surname))
                    && (this.placeOfBirth == idResult.placeOfBirth || this.placeOfBirth != null && this.placeOfBirth.equals(idResult.placeOfBirth))
                    && (this.address == idResult.address || this.address != null && this.address.equals(idResult.address))
                    && (this.sex == idResult.sex || this.sex != null && this.sex.equals(idResult.sex))
                    && (this.documentTypeDefinition == idResult.documentTypeDefinition || this.documentTypeDefinition != null && this.documentTypeDefinition.equals(idResult.documentTypeDefinition))
                    && (this.dateOfBirth == idResult.dateOfBirth || this.dateOfBirth != null && this.dateOfBirth.equals(idResult.dateOfBirth))
                    && (this.mirrorNumber == idResult.mirrorNumber || this.mirrorNumber != null && this.mirrorNumber.equals(idResult.mirrorNumber))
                    && (this.vizDateOfIssue == idResult.vizDateOfIssue || this.vizDateOfIssue != null && this.vizDateOfIssue.equals(idResult.vizDateOfIssue))
                    && (this.religion == idResult.religion || this.religion != null && this.religion.equals(idResult.religion))
                    && (this.face == idResult.face || this.face != null && this.face.equals(idResult.face))
                    && (this.documentDiscriminator == idResult.documentDiscriminator || this.documentDiscriminator != null && this.documentDiscriminator.equals(idResult.documentDiscriminator))
                    && (this.mrz == idResult.mrz || this.mrz != null && this.mrz.equals(idResult.mrz))
                    && (this.dateOfExpiryObject == idResult.dateOfExpiryObject || this.dateOfExpiryObject != null && this.dateOfExpiryObject.equals(idResult.dateOfExpiryObject))
                    && (this.formattedDateOfBirth == idResult.formattedDateOfBirth || this.formattedDateOfBirth != null && this.formattedDateOfBirth.equals(idResult.formattedDateOfBirth))
                    && (this.issuingCountryCode == idResult.issuingCountryCode || this.issuingCountryCode != null && this.issuingCountryCode.equals(idResult.issuingCountryCode))
                    && (this.country == idResult.country || this.country != null && this.country.equals(idResult.country))
                    && (this.cityNumber == idResult.cityNumber || this.cityNumber != null && this.cityNumber.equals(idResult.cityNumber))
                    && (this.fathersName == idResult.fathersName || this.fathersName != null && this.fathersName.equals(idResult.fathersName))
                    && (this.documentNumber == idResult.documentNumber || this.documentNumber != null && this.documentNumber.equals(idResult.documentNumber))
                    && (this.dateOfRegistration == idResult.dateOfRegistration || this.dateOfRegistration != null && this.dateOfRegistration.equals(idResult.dateOfRegistration))
                    && (this.office == idResult.office || this.office != null && this.office.equals(idResult.office))
                    && (this.workPermitNumber == idResult.workPermitNumber || this.workPermitNumber != null && this.workPermitNumber.equals(idResult.workPermitNumber))
                    && (this.parish == idResult.parish || this.parish != null && this.parish.equals(idResult.parish))
                    && (this.familyNumber == idResult.familyNumber || this.familyNumber != null && this.familyNumber.equals(idResult.familyNumber))
                    && (this.employer == idResult.employer || this.employer != null && this.employer.equals(idResult.employer))
                    && (this.barcode == idResult.barcode || this.barcode != null && this.barcode.equals(idResult.barcode))
                    && (this.documentCategoryDefinition == idResult.documentCategoryDefinition || this.documentCategoryDefinition != null && this.documentCategoryDefinition.equals(idResult.documentCategoryDefinition))
                    && (this.additionalInformation == idResult.additionalInformation || this.additionalInformation != null && this.additionalInformation.equals(idResult.additionalInformation))
                    && (this.dateOfExpiry == idResult.dateOfExpiry || this.dateOfExpiry != null && this.dateOfExpiry.equals(idResult.dateOfExpiry))
                    && (this.initials == idResult.initials || this.initials != null && this.initials.equals(idResult.initials))
                    && (this.givenNames == idResult.givenNames || this.givenNames != null && this.givenNames.equals(idResult.givenNames))
                    && (this.restrictions == idResult.restrictions || this.restrictions != null && this.restrictions.equals(idResult.restrictions))
                    && (this.weight == idResult.weight || this.weight != null && this.weight.equals(idResult.weight))
                    && (this.duplicate == idResult.duplicate || this.duplicate != null && this.duplicate.equals(idResult.duplicate))
                    && (this.personalNumber == idResult.personalNumber || this.personalNumber != null && this.personalNumber.equals(idResult.personalNumber))
                    && (this.checkDigitDocumentNumber == idResult.checkDigitDocumentNumber || this.checkDigitDocumentNumber != null && this.checkDigitDocumentNumber.equals(idResult.checkDigitDocumentNumber))
                    && (this.firstName == idResult.firstName || this.firstName != null && this.firstName.equals(idResult.firstName))
                    && (this.vizSurname == idResult.vizSurname || this.vizSurname != null && this.vizSurname.equals(idResult.vizSurname))
                    && (this.previousType == idResult.previousType || this.previousType != null && this.previousType.equals(idResult.previousType))
                    && (this.authority == idResult.authority || this.authority != null && this.authority.equals(idResult.authority))
                    && (this.stateNumber == idResult.stateNumber || this.stateNumber != null && this.stateNumber.equals(idResult.stateNumber))
                    && (this.mrzString == idResult.mrzString || this.mrzString != null && this.mrzString.equals(idResult.mrzString))
                    && (this.optionalData == idResult.optionalData || this.optionalData != null && this.optionalData.equals(idResult.optionalData))
                    && (this.militaryRank == idResult.militaryRank || this.militaryRank != null && this.militaryRank.equals(idResult.militaryRank))
                    && (this.documentType == idResult.documentType || this.documentType != null && this.documentType.equals(idResult.documentType))
                    && (this.socialSecurityNumber == idResult.socialSecurityNumber || this.socialSecurityNumber != null && this.socialSecurityNumber.equals(idResult.socialSecurityNumber))
                    && (this.vizAddress == idResult.vizAddress || this.vizAddress != null && this.vizAddress.equals(idResult.vizAddress))
                    && (this.hologram == idResult.hologram || this.hologram != null && this.hologram.equals(idResult.hologram))
                    && (this.documentRegionDefinition == idResult.documentRegionDefinition || this.documentRegionDefinition != null && this.documentRegionDefinition.equals(idResult.documentRegionDefinition))
                    && (this.pseudonym == idResult.pseudonym || this.pseudonym != null && this.pseudonym.equals(idResult.pseudonym))
                    && (this.duration == idResult.duration || this.duration != null && this.duration.equals(idResult.duration))
                    && (this.licenseType == idResult.licenseType || this.licenseType != null && this.licenseType.equals(idResult.licenseType))
                    && (this.hair == idResult.hair || this.hair != null && this.hair.equals(idResult.hair))
                    && (this.vizDateOfExpiryObject == idResult.vizDateOfExpiryObject || this.vizDateOfExpiryObject != null && this.vizDateOfExpiryObject.equals(idResult.vizDateOfExpiryObject))
                    && (this.documentSideDefinition == idResult.documentSideDefinition || this.documentSideDefinition != null && this.documentSideDefinition.equals(idResult.documentSideDefinition))
                    && (this.placeAndDateOfBirth == idResult.placeAndDateOfBirth || this.placeAndDateOfBirth != null && this.placeAndDateOfBirth.equals(idResult.placeAndDateOfBirth))
                    && (this.parentsFirstName == idResult.parentsFirstName || this.parentsFirstName != null && this.parentsFirstName.equals(idResult.parentsFirstName))
                    && (this.fullName == idResult.fullName || this.fullName != null && this.fullName.equals(idResult.fullName))
                    && (this.dateOfIssue == idResult.dateOfIssue || this.dateOfIssue != null && this.dateOfIssue.equals(idResult.dateOfIssue))
                    && (this.educationalInstitution == idResult.educationalInstitution || this.educationalInstitution != null && this.educationalInstitution.equals(idResult.educationalInstitution))
                    && (this.allCheckDigitsValid == idResult.allCheckDigitsValid || this.allCheckDigitsValid != null && this.allCheckDigitsValid.equals(idResult.allCheckDigitsValid))
                    && (this.endorsements == idResult.endorsements || this.endorsements != null && this.endorsements.equals(idResult.endorsements))
                    && (this.formattedDateOfIssue == idResult.formattedDateOfIssue || this.formattedDateOfIssue != null && this.formattedDateOfIssue.equals(idResult.formattedDateOfIssue))
                    && (this.folio == idResult.folio || this.folio != null && this.folio.equals(idResult.folio))
                    && (this.checkDigitFinal == idResult.checkDigitFinal || this.checkDigitFinal != null && this.checkDigitFinal.equals(idResult.checkDigitFinal))
                    && (this.age == idResult.age || this.age != null && this.age.equals(idResult.age));
        }
    }

    @Override
    public int hashCode() {
        // Seeding with 1 keeps an all-null result from hashing to 0. Each of the 105 steps then
        // multiplies by 31 and adds 0, giving 31 to the 105th power wrapped to 32 bits. Because 31
        // is odd, that value is odd and so never zero.
        int result = 1;
        // A null slot adds 0 instead of having its hashCode called, so a partly filled result
        // hashes without throwing. The int multiplication can overflow, and Java wraps it
        // silently, so no overflow check is needed.
        result = 31 * result + (this.initialsAndDateOfBirth == null ? 0 : this.initialsAndDateOfBirth.hashCode());
        // For the first two slots: starting from 1, the total is 31 + h1 after
        // initialsAndDateOfBirth and 961 + 31*h1 + h2 after occupation. Here h1 and h2 are those
        // slots' hashes, or 0 when null.
        result = 31 * result + (this.occupation == null ? 0 : this.occupation.hashCode());
        // Every earlier total is multiplied by 31 again. Swapping the values held in occupation
        // and formattedDateOfExpiry therefore normally changes the hash, even though the same two
        // field hashes are involved.
        result = 31 * result + (this.formattedDateOfExpiry == null ? 0 : this.formattedDateOfExpiry.hashCode());
        result = 31 * result + (this.vizDateOfBirth == null ? 0 : this.vizDateOfBirth.hashCode());
        result = 31 * result + (this.vizDateOfExpiry == null ? 0 : this.vizDateOfExpiry.hashCode());
        result = 31 * result + (this.municipalityNumber == null ? 0 : this.municipalityNumber.hashCode());
        result = 31 * result + (this.familyRelation == null ? 0 : this.familyRelation.hashCode());
        result = 31 * result + (this.voterId == null ? 0 : this.voterId.hashCode());
        result = 31 * result + (this.state == null ? 0 : this.state.hashCode());
        result = 31 * result + (this.height == null ? 0 : this.height.hashCode());
        result = 31 * result + (this.vizDateOfBirthObject == null ? 0 : this.vizDateOfBirthObject.hashCode());
        result = 31 * result + (this.nationalityCountryCode == null ? 0 : this.nationalityCountryCode.hashCode());
        // The three numbered slots are hashed in declaration order 3, 1, 2. Reordering these lines
        // would change the hash for the same data, though equal objects would still hash alike.
        result = 31 * result + (this.additionalInformation3 == null ? 0 : this.additionalInformation3.hashCode());
        result = 31 * result + (this.additionalInformation1 == null ? 0 : this.additionalInformation1.hashCode());
        result = 31 * result + (this.additionalInformation2 == null ? 0 : this.additionalInformation2.hashCode());
        result = 31 * result + (this.documentVersionsDefinition == null ? 0 : this.documentVersionsDefinition.hashCode());
        result = 31 * result + (this.vizGivenNames == null ? 0 : this.vizGivenNames.hashCode());
        result = 31 * result + (this.airport == null ? 0 : this.airport.hashCode());
        result = 31 * result + (this.dateOfBirthObject == null ? 0 : this.dateOfBirthObject.hashCode());
        result = 31 * result + (this.headOfFamily == null ? 0 : this.headOfFamily.hashCode());
        result = 31 * result + (this.vizDateOfIssueObject == null ? 0 : this.vizDateOfIssueObject.hashCode());
        result = 31 * result + (this.nationality == null ? 0 : this.nationality.hashCode());
        result = 31 * result + (this.firstIssued == null ? 0 : this.firstIssued.hashCode());
        result = 31 * result + (this.mothersName == null ? 0 : this.mothersName.hashCode());
        result = 31 * result + (this.licenseClass == null ? 0 : this.licenseClass.hashCode());
        result = 31 * result + (this.divisionNumber == null ? 0 : this.divisionNumber.hashCode());
        result = 31 * result + (this.conditions == null ? 0 : this.conditions.hashCode());
        result = 31 * result + (this.cardAccessNumber == null ? 0 : this.cardAccessNumber.hashCode());
        result = 31 * result + (this.status == null ? 0 : this.status.hashCode());
        result = 31 * result + (this.lastName == null ? 0 : this.lastName.hashCode());
        result = 31 * result + (this.signature == null ? 0 : this.signature.hashCode());
        result = 31 * result + (this.checkDigitPersonalNumber == null ? 0 : this.checkDigitPersonalNumber.hashCode());
        result = 31 * result + (this.degreeOfDisability == null ? 0 : this.degreeOfDisability.hashCode());
        result = 31 * result + (this.maidenName == null ? 0 : this.maidenName.hashCode());
        result = 31 * result + (this.bloodType == null ? 0 : this.bloodType.hashCode());
        result = 31 * result + (this.checkDigitDateOfBirth == null ? 0 : this.checkDigitDateOfBirth.hashCode());
        result = 31 * result + (this.eyes == null ? 0 : this.eyes.hashCode());
        result = 31 * result + (this.checkDigitDateOfExpiry == null ? 0 : this.checkDigitDateOfExpiry.hashCode());
        result = 31 * result + (this.audit == null ? 0 : this.audit.hashCode());
        result = 31 * result + (this.surname == null ? 0 : this.surname.hashCode());
        result = 31 * result + (this.placeOfBirth == null ? 0 : this.placeOfBirth.hashCode());
        result = 31 * result + (this.address == null ? 0 : this.address.hashCode());
        result = 31 * result + (this.sex == null ? 0 : this.sex.hashCode());
        // documentTypeDefinition is the 44th slot. The 61 steps after it multiply its hash by 31
        // to the 61st power, wrapped to 32 bits.
        result = 31 * result + (this.documentTypeDefinition == null ? 0 : this.documentTypeDefinition.hashCode());
        result = 31 * result + (this.dateOfBirth == null ? 0 : this.dateOfBirth.hashCode());
        result = 31 * result + (this.mirrorNumber == null ? 0 : this.mirrorNumber.hashCode());
        result = 31 * result + (this.vizDateOfIssue == null ? 0 : this.vizDateOfIssue.hashCode());
        result = 31 * result + (this.religion == null ? 0 : this.religion.hashCode());
        result = 31 * result + (this.face == null ? 0 : this.face.hashCode());
        result = 31 * result + (this.documentDiscriminator == null ? 0 : this.documentDiscriminator.hashCode());
        result = 31 * result + (this.mrz == null ? 0 : this.mrz.hashCode());
        result = 31 * result + (this.dateOfExpiryObject == null ? 0 : this.dateOfExpiryObject.hashCode());
        result = 31 * result + (this.formattedDateOfBirth == null ? 0 : this.formattedDateOfBirth.hashCode());
        result = 31 * result + (this.issuingCountryCode == null ? 0 : this.issuingCountryCode.hashCode());
        result = 31 * result + (this.country == null ? 0 : this.country.hashCode());
        result = 31 * result + (this.cityNumber == null ? 0 : this.cityNumber.hashCode());
        result = 31 * result + (this.fathersName == null ? 0 : this.fathersName.hashCode());
        result = 31 * result + (this.documentNumber == null ? 0 : this.documentNumber.hashCode());
        result = 31 * result + (this.dateOfRegistration == null ? 0 : this.dateOfRegistration.hashCode());
        result = 31 * result + (this.office == null ? 0 : this.office.hashCode());
        result = 31 * result + (this.workPermitNumber == null ? 0 : this.workPermitNumber.hashCode());
        result = 31 * result + (this.parish == null ? 0 : this.parish.hashCode());
        result = 31 * result + (this.familyNumber == null ? 0 : this.familyNumber.hashCode());
        result = 31 * result + (this.employer == null ? 0 : this.employer.hashCode());
        result = 31 * result + (this.barcode == null ? 0 : this.barcode.hashCode());
        result = 31 * result + (this.documentCategoryDefinition == null ? 0 : this.documentCategoryDefinition.hashCode());
        // The unnumbered additionalInformation comes in 67th, far from its numbered siblings,
        // because hashCode follows field declaration order rather than name order.
        result = 31 * result + (this.additionalInformation == null ? 0 : this.additionalInformation.hashCode());
        result = 31 * result + (this.dateOfExpiry == null ? 0 : this.dateOfExpiry.hashCode());
        result = 31 * result + (this.initials == null ? 0 : this.initials.hashCode());
        result = 31 * result + (this.givenNames == null ? 0 : this.givenNames.hashCode());
        result = 31 * result + (this.restrictions == null ? 0 : this.restrictions.hashCode());
        result = 31 * result + (this.weight == null ? 0 : this.weight.hashCode());
        result = 31 * result + (this.duplicate == null ? 0 : this.duplicate.hashCode());
        result = 31 * result + (this.personalNumber == null ? 0 : this.personalNumber.hashCode());
        result = 31 * result + (this.checkDigitDocumentNumber == null ? 0 : this.checkDigitDocumentNumber.hashCode());
        result = 31 * result + (this.firstName == null ? 0 : this.firstName.hashCode());
        result = 31 * result + (this.vizSurname == null ? 0 : this.vizSurname.hashCode());
        result = 31 * result + (this.previousType == null ? 0 : this.previousType.hashCode());
        result = 31 * result + (this.authority == null ? 0 : this.authority.hashCode());
        result = 31 * result + (this.stateNumber == null ? 0 : this.stateNumber.hashCode());
        result = 31 * result + (this.mrzString == null ? 0 : this.mrzString.hashCode());
        result = 31 * result + (this.optionalData == null ? 0 : this.optionalData.hashCode());
        result = 31 * result + (this.militaryRank == null ? 0 : this.militaryRank.hashCode());
        // equals and hashCode must keep covering the same slots. A slot hashed here but left out
        // of equals would let two equal objects get different hashes and break HashMap and HashSet
        // lookups.
        result = 31 * result + (this.documentType == null ? 0 : this.documentType.hashCode());
        result = 31 * result + (this.socialSecurityNumber == null ? 0 : this.socialSecurityNumber.hashCode());
        result = 31 * result + (this.vizAddress == null ? 0 : this.vizAddress.hashCode());
        result = 31 * result + (this.hologram == null ? 0 : this.hologram.hashCode());
        result = 31 * result + (this.documentRegionDefinition == null ? 0 : this.documentRegionDefinition.hashCode());
        result = 31 * result + (this.pseudonym == null ? 0 : this.pseudonym.hashCode());
        result = 31 * result + (this.duration == null ? 0 : this.duration.hashCode());
        result = 31 * result + (this.licenseType == null ? 0 : this.licenseType.hashCode());
        result = 31 * result + (this.hair == null ? 0 : this.hair.hashCode());
        result = 31 * result + (this.vizDateOfExpiryObject == null ? 0 : this.vizDateOfExpiryObject.hashCode());
        result = 31 * result + (this.documentSideDefinition == null ? 0 : this.documentSideDefinition.hashCode());
        result = 31 * result + (this.placeAndDateOfBirth == null ? 0 : this.placeAndDateOfBirth.hashCode());
        result = 31 * result + (this.parentsFirstName == null ? 0 : this.parentsFirstName.hashCode());
        result = 31 * result + (this.fullName == null ? 0 : this.fullName.hashCode());
        result = 31 * result + (this.dateOfIssue == null ? 0 : this.dateOfIssue.hashCode());
        result = 31 * result + (this.educationalInstitution == null ? 0 : this.educationalInstitution.hashCode());
        // With all other slots fixed, a change in allCheckDigitsValid shifts the result by the
        // change in its hash times 31 to the 5th power, 28629151, because five slots follow it.
        result = 31 * result + (this.allCheckDigitsValid == null ? 0 : this.allCheckDigitsValid.hashCode());
        result = 31 * result + (this.endorsements == null ? 0 : this.endorsements.hashCode());
        result = 31 * result + (this.formattedDateOfIssue == null ? 0 : this.formattedDateOfIssue.hashCode());
        result = 31 * result + (this.folio == null ? 0 : this.folio.hashCode());
        // checkDigitFinal is second to last, so its hash enters the result with weight 31.
        result = 31 * result + (this.checkDigitFinal == null ? 0 : this.checkDigitFinal.hashCode());
        // age is added with weight 1. Two results that differ only in age have hashes that differ
        // by exactly the difference of their age hashes, modulo 2 to the 32nd.
        result = 31 * result + (this.age == null ? 0 : this.age.hashCode());
        // Equal results hash alike only while UniversalIdResultField keeps its own equals and
        // hashCode consistent, because both methods here defer to it for every non-null slot.
        return result;
    }

    /**
     * Gets the additionalInformation of the field.
     *
     * @return the additionalInformation of the field.
     */
    public UniversalIdResultField getAdditionalInformation() {
        // Getters are listed by name, unlike the fields, and each returns the stored reference
        // with no copy. If UniversalIdResultField is mutable, changes made through the returned
        // object show up in this result's equals, hashCode and toString.
        return additionalInformation;
    }

    /**
     * Gets the additionalInformation1 of the field.
     *
     * @return the additionalInformation1 of the field.
     */
    public UniversalIdResultField getAdditionalInformation1() {
        // This may return null. The numbered slot is independent of the unnumbered
        // additionalInformation and of the other numbered ones.
        return additionalInformation1;
    }

    /**
     * Gets the additionalInformation2 of the field.
     *
     * @return the additionalInformation2 of the field.
     */
    public UniversalIdResultField getAdditionalInformation2() {
        return additionalInformation2;
    }

    /**
     * Gets the additionalInformation3 of the field.
     *
     * @return the additionalInformation3 of the field.
     */
    public UniversalIdResultField getAdditionalInformation3() {
        return additionalInformation3;
    }

    /**
     * Gets the address of the field.
     *
     * @return the address of the field.
     */
    public UniversalIdResultField getAddress() {
        // This returns null until a JSON address key is bound or setAddress runs. Reading it never
        // changes the result.
        return address;
    }

    /**
     * Gets the age of the field.
     *
     * @return the age of the field.
     */
    public UniversalIdResultField getAge() {
        // This returns null until JSON supplies age or setAge runs. Nothing in this class computes
        // age from dateOfBirth or any other slot.
        return age;
    }

    /**
     * Gets the airport of the field.
     *
     * @return the airport of the field.
     */
    public UniversalIdResultField getAirport() {
        return airport;
    }

    /**
     * Gets the allCheckDigitsValid of the field.
     *
     * @return the allCheckDigitsValid of the field.
     */
    public UniversalIdResultField getAllCheckDigitsValid() {
        // A null return means the slot was never filled or was cleared. It has to be handled
        // before any value is read from it.
        return allCheckDigitsValid;
    }

    /**
     * Gets the audit of the field.
     *
     * @return the audit of the field.
     */
    public UniversalIdResultField getAudit() {
        // Calling this has no side effects, so it can be called any number of times, in any order
        // with the other getters.
        return audit;
    }

    /**
     * Gets the authority of the field.
     *
     * @return the authority of the field.
     */
    public UniversalIdResultField getAuthority() {
        return authority;
    }

    /**
     * Gets the barcode of the field.
     *
     * @return the barcode of the field.
     */
    public UniversalIdResultField getBarcode() {
        // The fields are neither volatile nor guarded by locks. A result shared between threads
        // needs outside coordination for a reader to see values written by another thread's
        // setter.
        return barcode;
    }

    /**
     * Gets the bloodType of the field.
     *
     * @return the bloodType of the field.
     */
    public UniversalIdResultField getBloodType() {
        return bloodType;
    }

    /**
     * Gets the cardAccessNumber of the field.
     *
     * @return the cardAccessNumber of the field.
     */
    public UniversalIdResultField getCardAccessNumber() {
        return cardAccessNumber;
    }

    /**
     * Gets the checkDigitDateOfBirth of the field.
     *
     * @return the checkDigitDateOfBirth of the field.
     */
    public UniversalIdResultField getCheckDigitDateOfBirth() {
        // This returns just the dateOfBirth check-digit slot. allCheckDigitsValid is a separate
        // slot and is not updated from this one.
        return checkDigitDateOfBirth;
    }

    /**
     * Gets the checkDigitDateOfExpiry of the field.
     *
     * @return the checkDigitDateOfExpiry of the field.
     */
    public UniversalIdResultField getCheckDigitDateOfExpiry() {
        return checkDigitDateOfExpiry;
    }

    /**
     * Gets the checkDigitDocumentNumber of the field.
     *
     * @return the checkDigitDocumentNumber of the field.
     */
    public UniversalIdResultField getCheckDigitDocumentNumber() {
        return checkDigitDocumentNumber;
    }

    /**
     * Gets the checkDigitFinal of the field.
     *
     * @return the checkDigitFinal of the field.
     */
    public UniversalIdResultField getCheckDigitFinal() {
        // The value is whatever was bound or set. No check-digit arithmetic happens anywhere in
        // this class.
        return checkDigitFinal;
    }

    /**
     * Gets the checkDigitPersonalNumber of the field.
     *
     * @return the checkDigitPersonalNumber of the field.
     */
    public UniversalIdResultField getCheckDigitPersonalNumber() {
        return checkDigitPersonalNumber;
    }

    /**
     * Gets the cityNumber of the field.
     *
     * @return the cityNumber of the field.
     */
    public UniversalIdResultField getCityNumber() {
        return cityNumber;
    }

    /**
     * Gets the conditions of the field.
     *
     * @return the conditions of the field.
     */
    public UniversalIdResultField getConditions() {
        return conditions;
    }

    /**
     * Gets the country of the field.
     *
     * @return the country of the field.
     */
    public UniversalIdResultField getCountry() {
        // This returns the country slot only. issuingCountryCode and nationalityCountryCode have
        // their own getters and may hold different values or be null.
        return country;
    }

    /**
     * Gets the dateOfBirth of the field.
     *
     * @return the dateOfBirth of the field.
     */
    public UniversalIdResultField getDateOfBirth() {
        // This returns the dateOfBirth slot as stored. The birth-date variants, such as
        // dateOfBirthObject, formattedDateOfBirth and vizDateOfBirth, each need their own getter
        // call.
        return dateOfBirth;
    }

    /**
     * Gets the dateOfBirthObject of the field.
     *
     * @return the dateOfBirthObject of the field.
     */
    public UniversalIdResultField getDateOfBirthObject() {
        return dateOfBirthObject;
    }

    /**
     * Gets the dateOfExpiry of the field.
     *
     * @return the dateOfExpiry of the field.
     */
    public UniversalIdResultField getDateOfExpiry() {
        return dateOfExpiry;
    }

    /**
     * Gets the dateOfExpiryObject of the field.
     *
     * @return the dateOfExpiryObject of the field.
     */
    public UniversalIdResultField getDateOfExpiryObject() {
        return dateOfExpiryObject;
    }

    /**
     * Gets the dateOfIssue of the field.
     *
     * @return the dateOfIssue of the field.
     */
    public UniversalIdResultField getDateOfIssue() {
        return dateOfIssue;
    }

    /**
     * Gets the dateOfRegistration of the field.
     *
     * @return the dateOfRegistration of the field.
     */
    public UniversalIdResultField getDateOfRegistration() {
        return dateOfRegistration;
    }

    /**
     * Gets the degreeOfDisability of the field.
     *
     * @return the degreeOfDisability of the field.
     */
    public UniversalIdResultField getDegreeOfDisability() {
        return degreeOfDisability;
    }

    /**
     * Gets the divisionNumber of the field.
     *
     * @return the divisionNumber of the field.
     */
    public UniversalIdResultField getDivisionNumber() {
        return divisionNumber;
    }

    /**
     * Gets the documentCategoryDefinition of the field.
     *
     * @return the documentCategoryDefinition of the field.
     */
    public UniversalIdResultField getDocumentCategoryDefinition() {
        return documentCategoryDefinition;
    }

    /**
     * Gets the documentDiscriminator of the field.
     *
     * @return the documentDiscriminator of the field.
     */
    public UniversalIdResultField getDocumentDiscriminator() {
        // The getter returns this slot without consulting any other, including the document-type
        // and document-side slots.
        return documentDiscriminator;
    }

    /**
     * Gets the documentNumber of the field.
     *
     * @return the documentNumber of the field.
     */
    public UniversalIdResultField getDocumentNumber() {
        return documentNumber;
    }

    /**
     * Gets the documentRegionDefinition of the field.
     *
     * @return the documentRegionDefinition of the field.
     */
    public UniversalIdResultField getDocumentRegionDefinition() {
        return documentRegionDefinition;
    }

    /**
     * Gets the documentSideDefinition of the field.
     *
     * @return the documentSideDefinition of the field.
     */
    public UniversalIdResultField getDocumentSideDefinition() {
        return documentSideDefinition;
    }

    /**
     * Gets the documentType of the field.
     *
     * @return the documentType of the field.
     */
    public UniversalIdResultField getDocumentType() {
        // This returns documentType itself, not documentTypeDefinition. The two slots are read
        // through different getters.
        return documentType;
    }

    /**
     * Gets the documentTypeDefinition of the field.
     *
     * @return the documentTypeDefinition of the field.
     */
    public UniversalIdResultField getDocumentTypeDefinition() {
        return documentTypeDefinition;
    }

    /**
     * Gets the documentVersionsDefinition of the field.
     *
     * @return the documentVersionsDefinition of the field.
     */
    public UniversalIdResultField getDocumentVersionsDefinition() {
        return documentVersionsDefinition;
    }

    /**
     * Gets the duplicate of the field.
     *
     * @return the duplicate of the field.
     */
    public UniversalIdResultField getDuplicate() {
        return duplicate;
    }

    /**
     * Gets the duration of the field.
     *
     * @return the duration of the field.
     */
    public UniversalIdResultField getDuration() {
        return duration;
    }

    /**
     * Gets the educationalInstitution of the field.
     *
     * @return the educationalInstitution of the field.
     */
    public UniversalIdResultField getEducationalInstitution() {
        return educationalInstitution;
    }

    /**
     * Gets the employer of the field.
     *
     * @return the employer of the field.
     */
    public UniversalIdResultField getEmployer() {
        return employer;
    }

    /**
     * Gets the endorsements of the field.
     *
     * @return the endorsements of the field.
     */
    public UniversalIdResultField getEndorsements() {
        return endorsements;
    }

    /**
     * Gets the eyes of the field.
     *
     * @return the eyes of the field.
     */
    public UniversalIdResultField getEyes() {
        return eyes;
    }

    /**
     * Gets the face of the field.
     *
     * @return the face of the field.
     */
    public UniversalIdResultField getFace() {
        // This returns the same object that toString would print for face. A null here prints as
        // <null> there.
        return face;
    }

    /**
     * Gets the familyNumber of the field.
     *
     * @return the familyNumber of the field.
     */
    public UniversalIdResultField getFamilyNumber() {
        return familyNumber;
    }

    /**
     * Gets the familyRelation of the field.
     *
     * @return the familyRelation of the field.
     */
    public UniversalIdResultField getFamilyRelation() {
        return familyRelation;
    }

    /**
     * Gets the fathersName of the field.
     *
     * @return the fathersName of the field.
     */
    public UniversalIdResultField getFathersName() {
        return fathersName;
    }

    /**
     * Gets the firstIssued of the field.
     *
     * @return the firstIssued of the field.
     */
    public UniversalIdResultField getFirstIssued() {
        return firstIssued;
    }

    /**
     * Gets the firstName of the field.
     *
     * @return the firstName of the field.
     */
    public UniversalIdResultField getFirstName() {
        // Only the firstName slot is returned. A caller wanting given names must call
        // getGivenNames or getVizGivenNames separately.
        return firstName;
    }

    /**
     * Gets the folio of the field.
     *
     * @return the folio of the field.
     */
    public UniversalIdResultField getFolio() {
        return folio;
    }

    /**
     * Gets the formattedDateOfBirth of the field.
     *
     * @return the formattedDateOfBirth of the field.
     */
    public UniversalIdResultField getFormattedDateOfBirth() {
        return formattedDateOfBirth;
    }

    /**
     * Gets the formattedDateOfExpiry of the field.
     *
     * @return the formattedDateOfExpiry of the field.
     */
    public UniversalIdResultField getFormattedDateOfExpiry() {
        return formattedDateOfExpiry;
    }

    /**
     * Gets the formattedDateOfIssue of the field.
     *
     * @return the formattedDateOfIssue of the field.
     */
    public UniversalIdResultField getFormattedDateOfIssue() {
        return formattedDateOfIssue;
    }

    /**
     * Gets the fullName of the field.
     *
     * @return the fullName of the field.
     */
    public UniversalIdResultField getFullName() {
        // This returns fullName as stored. It is not assembled from the first-name and last-name
        // slots.
        return fullName;
    }

    /**
     * Gets the givenNames of the field.
     *
     * @return the givenNames of the field.
     */
    public UniversalIdResultField getGivenNames() {
        return givenNames;
    }

    /**
     * Gets the hair of the field.
     *
     * @return the hair of the field.
     */
    public UniversalIdResultField getHair() {
        return hair;
    }

    /**
     * Gets the headOfFamily of the field.
     *
     * @return the headOfFamily of the field.
     */
    public UniversalIdResultField getHeadOfFamily() {
        return headOfFamily;
    }

    /**
     * Gets the height of the field.
     *
     * @return the height of the field.
     */
    public UniversalIdResultField getHeight() {
        // Like every getter, this returns a UniversalIdResultField rather than a number, even for
        // a slot named height.
        return height;
    }

    /**
     * Gets the hologram of the field.
     *
     * @return the hologram of the field.
     */
    public UniversalIdResultField getHologram() {
        return hologram;
    }

    /**
     * Gets the initials of the field.
     *
     * @return the initials of the field.
     */
    public UniversalIdResultField getInitials() {
        return initials;
    }

    /**
     * Gets the initialsAndDateOfBirth of the field.
     *
     * @return the initialsAndDateOfBirth of the field.
     */
    public UniversalIdResultField getInitialsAndDateOfBirth() {
        return initialsAndDateOfBirth;
    }

    /**
     * Gets the issuingCountryCode of the field.
     *
     * @return the issuingCountryCode of the field.
     */
    public UniversalIdResultField getIssuingCountryCode() {
        // The result can be null even when nationalityCountryCode is set, because the two slots
        // are bound from separate JSON keys.
        return issuingCountryCode;
    }

    /**
     * Gets the lastName of the field.
     *
     * @return the lastName of the field.
     */
    public UniversalIdResultField getLastName() {
        return lastName;
    }

    /**
     * Gets the licenseClass of the field.
     *
     * @return the licenseClass of the field.
     */
    public UniversalIdResultField getLicenseClass() {
        return licenseClass;
    }

    /**
     * Gets the licenseType of the field.
     *
     * @return the licenseType of the field.
     */
    public UniversalIdResultField getLicenseType() {
        return licenseType;
    }

    /**
     * Gets the maidenName of the field.
     *
     * @return the maidenName of the field.
     */
    public UniversalIdResultField getMaidenName() {
        return maidenName;
    }

    /**
     * Gets the militaryRank of the field.
     *
     * @return the militaryRank of the field.
     */
    public UniversalIdResultField getMilitaryRank() {
        return militaryRank;
    }

    /**
     * Gets the mirrorNumber of the field.
     *
     * @return the mirrorNumber of the field.
     */
    public UniversalIdResultField getMirrorNumber() {
        return mirrorNumber;
    }

    /**
     * Gets the mothersName of the field.
     *
     * @return the mothersName of the field.
     */
    public UniversalIdResultField getMothersName() {
        return mothersName;
    }

    /**
     * Gets the mrz of the field.
     *
     * @return the mrz of the field.
     */
    public UniversalIdResultField getMrz() {
        // This returns the mrz slot. mrzString is read through getMrzString and may differ or be
        // null.
        return mrz;
    }

    /**
     * Gets the mrzString of the field.
     *
     * @return the mrzString of the field.
     */
    public UniversalIdResultField getMrzString() {
        // This is independent of getMrz. Both read straight from their own fields with no fallback
        // between them.
        return mrzString;
    }

    /**
     * Gets the municipalityNumber of the field.
     *
     * @return the municipalityNumber of the field.
     */
    public UniversalIdResultField getMunicipalityNumber() {
        return municipalityNumber;
    }

    /**
     * Gets the nationality of the field.
     *
     * @return the nationality of the field.
     */
    public UniversalIdResultField getNationality() {
        return nationality;
    }

    /**
     * Gets the nationalityCountryCode of the field.
     *
     * @return the nationalityCountryCode of the field.
     */
    public UniversalIdResultField getNationalityCountryCode() {
        return nationalityCountryCode;
    }

    /**
     * Gets the occupation of the field.
     *
     * @return the occupation of the field.
     */
    public UniversalIdResultField getOccupation() {
        return occupation;
    }

    /**
     * Gets the office of the field.
     *
     * @return the office of the field.
     */
    public UniversalIdResultField getOffice() {
        return office;
    }

    /**
     * Gets the optionalData of the field.
     *
     * @return the optionalData of the field.
     */
    public UniversalIdResultField getOptionalData() {
        return optionalData;
    }

    /**
     * Gets the parentsFirstName of the field.
     *
     * @return the parentsFirstName of the field.
     */
    public UniversalIdResultField getParentsFirstName() {
        return parentsFirstName;
    }

    /**
     * Gets the parish of the field.
     *
     * @return the parish of the field.
     */
    public UniversalIdResultField getParish() {
        return parish;
    }

    /**
     * Gets the personalNumber of the field.
     *
     * @return the personalNumber of the field.
     */
    public UniversalIdResultField getPersonalNumber() {
        // No fallback is taken to checkDigitPersonalNumber or to any other slot when this one is
        // null.
        return personalNumber;
    }

    /**
     * Gets the placeAndDateOfBirth of the field.
     *
     * @return the placeAndDateOfBirth of the field.
     */
    public UniversalIdResultField getPlaceAndDateOfBirth() {
        return placeAndDateOfBirth;
    }

    /**
     * Gets the placeOfBirth of the field.
     *
     * @return the placeOfBirth of the field.
     */
    public UniversalIdResultField getPlaceOfBirth() {
        return placeOfBirth;
    }

    /**
     * Gets the previousType of the field.
     *
     * @return the previousType of the field.
     */
    public UniversalIdResultField getPreviousType() {
        return previousType;
    }

    /**
     * Gets the pseudonym of the field.
     *
     * @return the pseudonym of the field.
     */
    public UniversalIdResultField getPseudonym() {
        return pseudonym;
    }

    /**
     * Gets the religion of the field.
     *
     * @return the religion of the field.
     */
    public UniversalIdResultField getReligion() {
        return religion;
    }

    /**
     * Gets the restrictions of the field.
     *
     * @return the restrictions of the field.
     */
    public UniversalIdResultField getRestrictions() {
        return restrictions;
    }

    /**
     * Gets the sex of the field.
     *
     * @return the sex of the field.
     */
    public UniversalIdResultField getSex() {
        // This returns the stored reference directly. It is null when the JSON lacked the sex key.
        return sex;
    }

    /**
     * Gets the signature of the field.
     *
     * @return the signature of the field.
     */
    public UniversalIdResultField getSignature() {
        return signature;
    }

    /**
     * Gets the socialSecurityNumber of the field.
     *
     * @return the socialSecurityNumber of the field.
     */
    public UniversalIdResultField getSocialSecurityNumber() {
        return socialSecurityNumber;
    }

    /**
     * Gets the state of the field.
     *
     * @return the state of the field.
     */
    public UniversalIdResultField getState() {
        // This returns state only. stateNumber and status are separate fields with their own
        // getters.
        return state;
    }

    /**
     * Gets the stateNumber of the field.
     *
     * @return the stateNumber of the field.
     */
    public UniversalIdResultField getStateNumber() {
        return stateNumber;
    }

    /**
     * Gets the status of the field.
     *
     * @return the status of the field.
     */
    public UniversalIdResultField getStatus() {
        return status;
    }

    /**
     * Gets the surname of the field.
     *
     * @return the surname of the field.
     */
    public UniversalIdResultField getSurname() {
        // This returns surname, not lastName or vizSurname. Each of those three has its own getter
        // and may hold a different value.
        return surname;
    }

    /**
     * Gets the vizAddress of the field.
     *
     * @return the vizAddress of the field.
     */
    public UniversalIdResultField getVizAddress() {
        return vizAddress;
    }

    /**
     * Gets the vizDateOfBirth of the field.
     *
     * @return the vizDateOfBirth of the field.
     */
    public UniversalIdResultField getVizDateOfBirth() {
        return vizDateOfBirth;
    }

    /**
     * Gets the vizDateOfBirthObject of the field.
     *
     * @return the vizDateOfBirthObject of the field.
     */
    public UniversalIdResultField getVizDateOfBirthObject() {
        return vizDateOfBirthObject;
    }

    /**
     * Gets the vizDateOfExpiry of the field.
     *
     * @return the vizDateOfExpiry of the field.
     */
    public UniversalIdResultField getVizDateOfExpiry() {
        return vizDateOfExpiry;
    }

    /**
     * Gets the vizDateOfExpiryObject of the field.
     *
     * @return the vizDateOfExpiryObject of the field.
     */
    public UniversalIdResultField getVizDateOfExpiryObject() {
        return vizDateOfExpiryObject;
    }

    /**
     * Gets the vizDateOfIssue of the field.
     *
     * @return the vizDateOfIssue of the field.
     */
    public UniversalIdResultField getVizDateOfIssue() {
        // This returns the vizDateOfIssue slot only. vizDateOfIssueObject, dateOfIssue and
        // formattedDateOfIssue are read separately.
        return vizDateOfIssue;
    }

    /**
     * Gets the vizDateOfIssueObject of the field.
     *
     * @return the vizDateOfIssueObject of the field.
     */
    public UniversalIdResultField getVizDateOfIssueObject() {
        return vizDateOfIssueObject;
    }

    /**
     * Gets the vizGivenNames of the field.
     *
     * @return the vizGivenNames of the field.
     */
    public UniversalIdResultField getVizGivenNames() {
        return vizGivenNames;
    }

    /**
     * Gets the vizSurname of the field.
     *
     * @return the vizSurname of the field.
     */
    public UniversalIdResultField getVizSurname() {
        return vizSurname;
    }

    /**
     * Gets the voterId of the field.
     *
     * @return the voterId of the field.
     */
    public UniversalIdResultField getVoterId() {
        return voterId;
    }

    /**
     * Gets the weight of the field.
     *
     * @return the weight of the field.
     */
    public UniversalIdResultField getWeight() {
        return weight;
    }

    /**
     * Gets the workPermitNumber of the field.
     *
     * @return the workPermitNumber of the field.
     */
    public UniversalIdResultField getWorkPermitNumber() {
        // This is the last of the 105 getters, one per slot. None of them computes or combines
        // values.
        return workPermitNumber;
    }

    /**
     * Sets the additionalInformation of the field.
     *
     * @param additionalInformation the additionalInformation of the field.
     */
    public void setAdditionalInformation(UniversalIdResultField additionalInformation) {
        // Setters are listed by name and store the argument as given, with no null check, no copy
        // and no validation. The @Valid rules take effect only if a Validator is run over the
        // object later.
        this.additionalInformation=additionalInformation;
    }

    /**
     * Sets the additionalInformation1 of the field.
     *
     * @param additionalInformation1 the additionalInformation1 of the field.
     */
    public void setAdditionalInformation1(UniversalIdResultField additionalInformation1) {
        this.additionalInformation1=additionalInformation1;
    }

    /**
     * Sets the additionalInformation2 of the field.
     *
     * @param additionalInformation2 the additionalInformation2 of the field.
     */
    public void setAdditionalInformation2(UniversalIdResultField additionalInformation2) {
        this.additionalInformation2=additionalInformation2;
    }

    /**
     * Sets the additionalInformation3 of the field.
     *
     * @param additionalInformation3 the additionalInformation3 of the field.
     */
    public void setAdditionalInformation3(UniversalIdResultField additionalInformation3) {
        this.additionalInformation3=additionalInformation3;
    }

    /**
     * Sets the address of the field.
     *
     * @param address the address of the field.
     */
    public void setAddress(UniversalIdResultField address) {
        // Passing null clears the slot. equals will then match it only against another null slot,
        // and toString prints <null> for it.
        this.address=address;
    }

    /**
     * Sets the age of the field.
     *
     * @param age the age of the field.
     */
    public void setAge(UniversalIdResultField age) {
        // Changing any slot changes hashCode. Calling a setter while the instance is a HashMap key
        // or a HashSet member makes later lookups miss it.
        this.age=age;
    }

    /**
     * Sets the airport of the field.
     *
     * @param airport the airport of the field.
     */
    public void setAirport(UniversalIdResultField airport) {
        this.airport=airport;
    }

    /**
     * Sets the allCheckDigitsValid of the field.
     *
     * @param allCheckDigitsValid the allCheckDigitsValid of the field.
     */
    public void setAllCheckDigitsValid(UniversalIdResultField allCheckDigitsValid) {
        // The argument is stored as is. Nothing here checks it against the individual check-digit
        // slots.
        this.allCheckDigitsValid=allCheckDigitsValid;
    }

    /**
     * Sets the audit of the field.
     *
     * @param audit the audit of the field.
     */
    public void setAudit(UniversalIdResultField audit) {
        this.audit=audit;
    }

    /**
     * Sets the authority of the field.
     *
     * @param authority the authority of the field.
     */
    public void setAuthority(UniversalIdResultField authority) {
        this.authority=authority;
    }

    /**
     * Sets the barcode of the field.
     *
     * @param barcode the barcode of the field.
     */
    public void setBarcode(UniversalIdResultField barcode) {
        // The object passed in is kept by reference. If UniversalIdResultField is mutable, later
        // changes the caller makes to it are seen by this result.
        this.barcode=barcode;
    }

    /**
     * Sets the bloodType of the field.
     *
     * @param bloodType the bloodType of the field.
     */
    public void setBloodType(UniversalIdResultField bloodType) {
        this.bloodType=bloodType;
    }

    /**
     * Sets the cardAccessNumber of the field.
     *
     * @param cardAccessNumber the cardAccessNumber of the field.
     */
    public void setCardAccessNumber(UniversalIdResultField cardAccessNumber) {
        this.cardAccessNumber=cardAccessNumber;
    }

    /**
     * Sets the checkDigitDateOfBirth of the field.
     *
     * @param checkDigitDateOfBirth the checkDigitDateOfBirth of the field.
     */
    public void setCheckDigitDateOfBirth(UniversalIdResultField checkDigitDateOfBirth) {
        this.checkDigitDateOfBirth=checkDigitDateOfBirth;
    }

    /**
     * Sets the checkDigitDateOfExpiry of the field.
     *
     * @param checkDigitDateOfExpiry the checkDigitDateOfExpiry of the field.
     */
    public void setCheckDigitDateOfExpiry(UniversalIdResultField checkDigitDateOfExpiry) {
        this.checkDigitDateOfExpiry=checkDigitDateOfExpiry;
    }

    /**
     * Sets the checkDigitDocumentNumber of the field.
     *
     * @param checkDigitDocumentNumber the checkDigitDocumentNumber of the field.
     */
    public void setCheckDigitDocumentNumber(UniversalIdResultField checkDigitDocumentNumber) {
        this.checkDigitDocumentNumber=checkDigitDocumentNumber;
    }

    /**
     * Sets the checkDigitFinal of the field.
     *
     * @param checkDigitFinal the checkDigitFinal of the field.
     */
    public void setCheckDigitFinal(UniversalIdResultField checkDigitFinal) {
        this.checkDigitFinal=checkDigitFinal;
    }

    /**
     * Sets the checkDigitPersonalNumber of the field.
     *
     * @param checkDigitPersonalNumber the checkDigitPersonalNumber of the field.
     */
    public void setCheckDigitPersonalNumber(UniversalIdResultField checkDigitPersonalNumber) {
        this.checkDigitPersonalNumber=checkDigitPersonalNumber;
    }

    /**
     * Sets the cityNumber of the field.
     *
     * @param cityNumber the cityNumber of the field.
     */
    public void setCityNumber(UniversalIdResultField cityNumber) {
        this.cityNumber=cityNumber;
    }

    /**
     * Sets the conditions of the field.
     *
     * @param conditions the conditions of the field.
     */
    public void setConditions(UniversalIdResultField conditions) {
        this.conditions=conditions;
    }

    /**
     * Sets the country of the field.
     *
     * @param country the country of the field.
     */
    public void setCountry(UniversalIdResultField country) {
        // Setting country does not touch issuingCountryCode or nationalityCountryCode. Each must
        // be set with its own call.
        this.country=country;
    }

    /**
     * Sets the dateOfBirth of the field.
     *
     * @param dateOfBirth the dateOfBirth of the field.
     */
    public void setDateOfBirth(UniversalIdResultField dateOfBirth) {
        // This does not touch dateOfBirthObject, formattedDateOfBirth, vizDateOfBirth or
        // initialsAndDateOfBirth. Each of them needs its own setter call.
        this.dateOfBirth=dateOfBirth;
    }

    /**
     * Sets the dateOfBirthObject of the field.
     *
     * @param dateOfBirthObject the dateOfBirthObject of the field.
     */
    public void setDateOfBirthObject(UniversalIdResultField dateOfBirthObject) {
        this.dateOfBirthObject=dateOfBirthObject;
    }

    /**
     * Sets the dateOfExpiry of the field.
     *
     * @param dateOfExpiry the dateOfExpiry of the field.
     */
    public void setDateOfExpiry(UniversalIdResultField dateOfExpiry) {
        this.dateOfExpiry=dateOfExpiry;
    }

    /**
     * Sets the dateOfExpiryObject of the field.
     *
     * @param dateOfExpiryObject the dateOfExpiryObject of the field.
     */
    public void setDateOfExpiryObject(UniversalIdResultField dateOfExpiryObject) {
        this.dateOfExpiryObject=dateOfExpiryObject;
    }

    /**
     * Sets the dateOfIssue of the field.
     *
     * @param dateOfIssue the dateOfIssue of the field.
     */
    public void setDateOfIssue(UniversalIdResultField dateOfIssue) {
        this.dateOfIssue=dateOfIssue;
    }

    /**
     * Sets the dateOfRegistration of the field.
     *
     * @param dateOfRegistration the dateOfRegistration of the field.
     */
    public void setDateOfRegistration(UniversalIdResultField dateOfRegistration) {
        this.dateOfRegistration=dateOfRegistration;
    }

    /**
     * Sets the degreeOfDisability of the field.
     *
     * @param degreeOfDisability the degreeOfDisability of the field.
     */
    public void setDegreeOfDisability(UniversalIdResultField degreeOfDisability) {
        this.degreeOfDisability=degreeOfDisability;
    }

    /**
     * Sets the divisionNumber of the field.
     *
     * @param divisionNumber the divisionNumber of the field.
     */
    public void setDivisionNumber(UniversalIdResultField divisionNumber) {
        this.divisionNumber=divisionNumber;
    }

    /**
     * Sets the documentCategoryDefinition of the field.
     *
     * @param documentCategoryDefinition the documentCategoryDefinition of the field.
     */
    public void setDocumentCategoryDefinition(UniversalIdResultField documentCategoryDefinition) {
        this.documentCategoryDefinition=documentCategoryDefinition;
    }

    /**
     * Sets the documentDiscriminator of the field.
     *
     * @param documentDiscriminator the documentDiscriminator of the field.
     */
    public void setDocumentDiscriminator(UniversalIdResultField documentDiscriminator) {
        this.documentDiscriminator=documentDiscriminator;
    }

    /**
     * Sets the documentNumber of the field.
     *
     * @param documentNumber the documentNumber of the field.
     */
    public void setDocumentNumber(UniversalIdResultField documentNumber) {
        // This replaces only documentNumber. checkDigitDocumentNumber keeps whatever value it
        // already had.
        this.documentNumber=documentNumber;
    }

    /**
     * Sets the documentRegionDefinition of the field.
     *
     * @param documentRegionDefinition the documentRegionDefinition of the field.
     */
    public void setDocumentRegionDefinition(UniversalIdResultField documentRegionDefinition) {
        this.documentRegionDefinition=documentRegionDefinition;
    }

    /**
     * Sets the documentSideDefinition of the field.
     *
     * @param documentSideDefinition the documentSideDefinition of the field.
     */
    public void setDocumentSideDefinition(UniversalIdResultField documentSideDefinition) {
        this.documentSideDefinition=documentSideDefinition;
    }

    /**
     * Sets the documentType of the field.
     *
     * @param documentType the documentType of the field.
     */
    public void setDocumentType(UniversalIdResultField documentType) {
        // This sets documentType only. documentTypeDefinition is left unchanged.
        this.documentType=documentType;
    }

    /**
     * Sets the documentTypeDefinition of the field.
     *
     * @param documentTypeDefinition the documentTypeDefinition of the field.
     */
    public void setDocumentTypeDefinition(UniversalIdResultField documentTypeDefinition) {
        this.documentTypeDefinition=documentTypeDefinition;
    }

    /**
     * Sets the documentVersionsDefinition of the field.
     *
     * @param documentVersionsDefinition the documentVersionsDefinition of the field.
     */
    public void setDocumentVersionsDefinition(UniversalIdResultField documentVersionsDefinition) {
        this.documentVersionsDefinition=documentVersionsDefinition;
    }

    /**
     * Sets the duplicate of the field.
     *
     * @param duplicate the duplicate of the field.
     */
    public void setDuplicate(UniversalIdResultField duplicate) {
        this.duplicate=duplicate;
    }

    /**
     * Sets the duration of the field.
     *
     * @param duration the duration of the field.
     */
    public void setDuration(UniversalIdResultField duration) {
        this.duration=duration;
    }

    /**
     * Sets the educationalInstitution of the field.
     *
     * @param educationalInstitution the educationalInstitution of the field.
     */
    public void setEducationalInstitution(UniversalIdResultField educationalInstitution) {
        this.educationalInstitution=educationalInstitution;
    }

    /**
     * Sets the employer of the field.
     *
     * @param employer the employer of the field.
     */
    public void setEmployer(UniversalIdResultField employer) {
        this.employer=employer;
    }

    /**
     * Sets the endorsements of the field.
     *
     * @param endorsements the endorsements of the field.
     */
    public void setEndorsements(UniversalIdResultField endorsements) {
        this.endorsements=endorsements;
    }

    /**
     * Sets the eyes of the field.
     *
     * @param eyes the eyes of the field.
     */
    public void setEyes(UniversalIdResultField eyes) {
        this.eyes=eyes;
    }

    /**
     * Sets the face of the field.
     *
     * @param face the face of the field.
     */
    public void setFace(UniversalIdResultField face) {
        // Whatever is passed in is later printed by toString through the object's own toString, so
        // the caller decides how face appears in log text.
        this.face=face;
    }

    /**
     * Sets the familyNumber of the field.
     *
     * @param familyNumber the familyNumber of the field.
     */
    public void setFamilyNumber(UniversalIdResultField familyNumber) {
        this.familyNumber=familyNumber;
    }

    /**
     * Sets the familyRelation of the field.
     *
     * @param familyRelation the familyRelation of the field.
     */
    public void setFamilyRelation(UniversalIdResultField familyRelation) {
        this.familyRelation=familyRelation;
    }

    /**
     * Sets the fathersName of the field.
     *
     * @param fathersName the fathersName of the field.
     */
    public void setFathersName(UniversalIdResultField fathersName) {
        this.fathersName=fathersName;
    }

    /**
     * Sets the firstIssued of the field.
     *
     * @param firstIssued the firstIssued of the field.
     */
    public void setFirstIssued(UniversalIdResultField firstIssued) {
        this.firstIssued=firstIssued;
    }

    /**
     * Sets the firstName of the field.
     *
     * @param firstName the firstName of the field.
     */
    public void setFirstName(UniversalIdResultField firstName) {
        // This updates firstName alone. givenNames, vizGivenNames and fullName are not derived
        // from it.
        this.firstName=firstName;
    }

    /**
     * Sets the folio of the field.
     *
     * @param folio the folio of the field.
     */
    public void setFolio(UniversalIdResultField folio) {
        this.folio=folio;
    }

    /**
     * Sets the formattedDateOfBirth of the field.
     *
     * @param formattedDateOfBirth the formattedDateOfBirth of the field.
     */
    public void setFormattedDateOfBirth(UniversalIdResultField formattedDateOfBirth) {
        this.formattedDateOfBirth=formattedDateOfBirth;
    }

    /**
     * Sets the formattedDateOfExpiry of the field.
     *
     * @param formattedDateOfExpiry the formattedDateOfExpiry of the field.
     */
    public void setFormattedDateOfExpiry(UniversalIdResultField formattedDateOfExpiry) {
        this.formattedDateOfExpiry=formattedDateOfExpiry;
    }

    /**
     * Sets the formattedDateOfIssue of the field.
     *
     * @param formattedDateOfIssue the formattedDateOfIssue of the field.
     */
    public void setFormattedDateOfIssue(UniversalIdResultField formattedDateOfIssue) {
        this.formattedDateOfIssue=formattedDateOfIssue;
    }

    /**
     * Sets the fullName of the field.
     *
     * @param fullName the fullName of the field.
     */
    public void setFullName(UniversalIdResultField fullName) {
        // No other name slot is split from or rebuilt out of the value stored here.
        this.fullName=fullName;
    }

    /**
     * Sets the givenNames of the field.
     *
     * @param givenNames the givenNames of the field.
     */
    public void setGivenNames(UniversalIdResultField givenNames) {
        this.givenNames=givenNames;
    }

    /**
     * Sets the hair of the field.
     *
     * @param hair the hair of the field.
     */
    public void setHair(UniversalIdResultField hair) {
        this.hair=hair;
    }

    /**
     * Sets the headOfFamily of the field.
     *
     * @param headOfFamily the headOfFamily of the field.
     */
    public void setHeadOfFamily(UniversalIdResultField headOfFamily) {
        this.headOfFamily=headOfFamily;
    }

    /**
     * Sets the height of the field.
     *
     * @param height the height of the field.
     */
    public void setHeight(UniversalIdResultField height) {
        // This stores the object without interpreting it. Any range or format rules live in
        // UniversalIdResultField and are enforced only by a Validator run.
        this.height=height;
    }

    /**
     * Sets the hologram of the field.
     *
     * @param hologram the hologram of the field.
     */
    public void setHologram(UniversalIdResultField hologram) {
        this.hologram=hologram;
    }

    /**
     * Sets the initials of the field.
     *
     * @param initials the initials of the field.
     */
    public void setInitials(UniversalIdResultField initials) {
        this.initials=initials;
    }

    /**
     * Sets the initialsAndDateOfBirth of the field.
     *
     * @param initialsAndDateOfBirth the initialsAndDateOfBirth of the field.
     */
    public void setInitialsAndDateOfBirth(UniversalIdResultField initialsAndDateOfBirth) {
        // This replaces the combined slot only. initials and dateOfBirth keep their own values.
        this.initialsAndDateOfBirth=initialsAndDateOfBirth;
    }

    /**
     * Sets the issuingCountryCode of the field.
     *
     * @param issuingCountryCode the issuingCountryCode of the field.
     */
    public void setIssuingCountryCode(UniversalIdResultField issuingCountryCode) {
        this.issuingCountryCode=issuingCountryCode;
    }

    /**
     * Sets the lastName of the field.
     *
     * @param lastName the lastName of the field.
     */
    public void setLastName(UniversalIdResultField lastName) {
        this.lastName=lastName;
    }

    /**
     * Sets the licenseClass of the field.
     *
     * @param licenseClass the licenseClass of the field.
     */
    public void setLicenseClass(UniversalIdResultField licenseClass) {
        this.licenseClass=licenseClass;
    }

    /**
     * Sets the licenseType of the field.
     *
     * @param licenseType the licenseType of the field.
     */
    public void setLicenseType(UniversalIdResultField licenseType) {
        this.licenseType=licenseType;
    }

    /**
     * Sets the maidenName of the field.
     *
     * @param maidenName the maidenName of the field.
     */
    public void setMaidenName(UniversalIdResultField maidenName) {
        this.maidenName=maidenName;
    }

    /**
     * Sets the militaryRank of the field.
     *
     * @param militaryRank the militaryRank of the field.
     */
    public void setMilitaryRank(UniversalIdResultField militaryRank) {
        this.militaryRank=militaryRank;
    }

    /**
     * Sets the mirrorNumber of the field.
     *
     * @param mirrorNumber the mirrorNumber of the field.
     */
    public void setMirrorNumber(UniversalIdResultField mirrorNumber) {
        this.mirrorNumber=mirrorNumber;
    }

    /**
     * Sets the mothersName of the field.
     *
     * @param mothersName the mothersName of the field.
     */
    public void setMothersName(UniversalIdResultField mothersName) {
        this.mothersName=mothersName;
    }

    /**
     * Sets the mrz of the field.
     *
     * @param mrz the mrz of the field.
     */
    public void setMrz(UniversalIdResultField mrz) {
        // This sets mrz alone. mrzString is unaffected, and the two can disagree.
        this.mrz=mrz;
    }

    /**
     * Sets the mrzString of the field.
     *
     * @param mrzString the mrzString of the field.
     */
    public void setMrzString(UniversalIdResultField mrzString) {
        this.mrzString=mrzString;
    }

    /**
     * Sets the municipalityNumber of the field.
     *
     * @param municipalityNumber the municipalityNumber of the field.
     */
    public void setMunicipalityNumber(UniversalIdResultField municipalityNumber) {
        this.municipalityNumber=municipalityNumber;
    }

    /**
     * Sets the nationality of the field.
     *
     * @param nationality the nationality of the field.
     */
    public void setNationality(UniversalIdResultField nationality) {
        this.nationality=nationality;
    }

    /**
     * Sets the nationalityCountryCode of the field.
     *
     * @param nationalityCountryCode the nationalityCountryCode of the field.
     */
    public void setNationalityCountryCode(UniversalIdResultField nationalityCountryCode) {
        this.nationalityCountryCode=nationalityCountryCode;
    }

    /**
     * Sets the occupation of the field.
     *
     * @param occupation the occupation of the field.
     */
    public void setOccupation(UniversalIdResultField occupation) {
        this.occupation=occupation;
    }

    /**
     * Sets the office of the field.
     *
     * @param office the office of the field.
     */
    public void setOffice(UniversalIdResultField office) {
        this.office=office;
    }

    /**
     * Sets the optionalData of the field.
     *
     * @param optionalData the optionalData of the field.
     */
    public void setOptionalData(UniversalIdResultField optionalData) {
        this.optionalData=optionalData;
    }

    /**
     * Sets the parentsFirstName of the field.
     *
     * @param parentsFirstName the parentsFirstName of the field.
     */
    public void setParentsFirstName(UniversalIdResultField parentsFirstName) {
        this.parentsFirstName=parentsFirstName;
    }

    /**
     * Sets the parish of the field.
     *
     * @param parish the parish of the field.
     */
    public void setParish(UniversalIdResultField parish) {
        this.parish=parish;
    }

    /**
     * Sets the personalNumber of the field.
     *
     * @param personalNumber the personalNumber of the field.
     */
    public void setPersonalNumber(UniversalIdResultField personalNumber) {
        // This does not update checkDigitPersonalNumber, which stays at its previous value.
        this.personalNumber=personalNumber;
    }

    /**
     * Sets the placeAndDateOfBirth of the field.
     *
     * @param placeAndDateOfBirth the placeAndDateOfBirth of the field.
     */
    public void setPlaceAndDateOfBirth(UniversalIdResultField placeAndDateOfBirth) {
        this.placeAndDateOfBirth=placeAndDateOfBirth;
    }

    /**
     * Sets the placeOfBirth of the field.
     *
     * @param placeOfBirth the placeOfBirth of the field.
     */
    public void setPlaceOfBirth(UniversalIdResultField placeOfBirth) {
        this.placeOfBirth=placeOfBirth;
    }

    /**
     * Sets the previousType of the field.
     *
     * @param previousType the previousType of the field.
     */
    public void setPreviousType(UniversalIdResultField previousType) {
        this.previousType=previousType;
    }

    /**
     * Sets the pseudonym of the field.
     *
     * @param pseudonym the pseudonym of the field.
     */
    public void setPseudonym(UniversalIdResultField pseudonym) {
        this.pseudonym=pseudonym;
    }

    /**
     * Sets the religion of the field.
     *
     * @param religion the religion of the field.
     */
    public void setReligion(UniversalIdResultField religion) {
        this.religion=religion;
    }

    /**
     * Sets the restrictions of the field.
     *
     * @param restrictions the restrictions of the field.
     */
    public void setRestrictions(UniversalIdResultField restrictions) {
        this.restrictions=restrictions;
    }

    /**
     * Sets the sex of the field.
     *
     * @param sex the sex of the field.
     */
    public void setSex(UniversalIdResultField sex) {
        // A later call simply overwrites the earlier value. No history of earlier values is kept.
        this.sex=sex;
    }

    /**
     * Sets the signature of the field.
     *
     * @param signature the signature of the field.
     */
    public void setSignature(UniversalIdResultField signature) {
        this.signature=signature;
    }

    /**
     * Sets the socialSecurityNumber of the field.
     *
     * @param socialSecurityNumber the socialSecurityNumber of the field.
     */
    public void setSocialSecurityNumber(UniversalIdResultField socialSecurityNumber) {
        this.socialSecurityNumber=socialSecurityNumber;
    }

    /**
     * Sets the state of the field.
     *
     * @param state the state of the field.
     */
    public void setState(UniversalIdResultField state) {
        // Setting state leaves stateNumber and status untouched.
        this.state=state;
    }

    /**
     * Sets the stateNumber of the field.
     *
     * @param stateNumber the stateNumber of the field.
     */
    public void setStateNumber(UniversalIdResultField stateNumber) {
        this.stateNumber=stateNumber;
    }

    /**
     * Sets the status of the field.
     *
     * @param status the status of the field.
     */
    public void setStatus(UniversalIdResultField status) {
        this.status=status;
    }

    /**
     * Sets the surname of the field.
     *
     * @param surname the surname of the field.
     */
    public void setSurname(UniversalIdResultField surname) {
        // This sets surname only. lastName and vizSurname keep their values, and equals compares
        // all three.
        this.surname=surname;
    }

    /**
     * Sets the vizAddress of the field.
     *
     * @param vizAddress the vizAddress of the field.
     */
    public void setVizAddress(UniversalIdResultField vizAddress) {
        this.vizAddress=vizAddress;
    }

    /**
     * Sets the vizDateOfBirth of the field.
     *
     * @param vizDateOfBirth the vizDateOfBirth of the field.
     */
    public void setVizDateOfBirth(UniversalIdResultField vizDateOfBirth) {
        this.vizDateOfBirth=vizDateOfBirth;
    }

    /**
     * Sets the vizDateOfBirthObject of the field.
     *
     * @param vizDateOfBirthObject the vizDateOfBirthObject of the field.
     */
    public void setVizDateOfBirthObject(UniversalIdResultField vizDateOfBirthObject) {
        this.vizDateOfBirthObject=vizDateOfBirthObject;
    }

    /**
     * Sets the vizDateOfExpiry of the field.
     *
     * @param vizDateOfExpiry the vizDateOfExpiry of the field.
     */
    public void setVizDateOfExpiry(UniversalIdResultField vizDateOfExpiry) {
        this.vizDateOfExpiry=vizDateOfExpiry;
    }

    /**
     * Sets the vizDateOfExpiryObject of the field.
     *
     * @param vizDateOfExpiryObject the vizDateOfExpiryObject of the field.
     */
    public void setVizDateOfExpiryObject(UniversalIdResultField vizDateOfExpiryObject) {
        this.vizDateOfExpiryObject=vizDateOfExpiryObject;
    }

    /**
     * Sets the vizDateOfIssue of the field.
     *
     * @param vizDateOfIssue the vizDateOfIssue of the field.
     */
    public void setVizDateOfIssue(UniversalIdResultField vizDateOfIssue) {
        // This replaces vizDateOfIssue without updating vizDateOfIssueObject or
        // formattedDateOfIssue.
        this.vizDateOfIssue=vizDateOfIssue;
    }

    /**
     * Sets the vizDateOfIssueObject of the field.
     *
     * @param vizDateOfIssueObject the vizDateOfIssueObject of the field.
     */
    public void setVizDateOfIssueObject(UniversalIdResultField vizDateOfIssueObject) {
        this.vizDateOfIssueObject=vizDateOfIssueObject;
    }

    /**
     * Sets the vizGivenNames of the field.
     *
     * @param vizGivenNames the vizGivenNames of the field.
     */
    public void setVizGivenNames(UniversalIdResultField vizGivenNames) {
        this.vizGivenNames=vizGivenNames;
    }

    /**
     * Sets the vizSurname of the field.
     *
     * @param vizSurname the vizSurname of the field.
     */
    public void setVizSurname(UniversalIdResultField vizSurname) {
        this.vizSurname=vizSurname;
    }

    /**
     * Sets the voterId of the field.
     *
     * @param voterId the voterId of the field.
     */
    public void setVoterId(UniversalIdResultField voterId) {
        this.voterId=voterId;
    }

    /**
     * Sets the weight of the field.
     *
     * @param weight the weight of the field.
     */
    public void setWeight(UniversalIdResultField weight) {
        this.weight=weight;
    }

    /**
     * Sets the workPermitNumber of the field.
     *
     * @param workPermitNumber the workPermitNumber of the field.
     */
    public void setWorkPermitNumber(UniversalIdResultField workPermitNumber) {
        // This is the last setter, one per slot. Like the others, it accepts null and performs no
        // checks.
        this.workPermitNumber=workPermitNumber;
    }




    @Override
    public String toString() {
        // One builder collects all 105 entries. It grows as needed, so the length of the nested
        // values' text is not limited here.
        StringBuilder sb = new StringBuilder();
        // The prefix uses System.identityHashCode, not hashCode, so two equal results still print
        // different prefixes. For example, an identity hash of 255 appears as ff. The bracket
        // opened here is closed at the end of the method.
        sb.append(IdResult.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
        // Entries start with the unnumbered additionalInformation. The print order is close to
        // alphabetical and does not follow the declaration order used by equals and hashCode.
        sb.append("additionalInformation");
        sb.append('=');
        // A null slot prints the literal text <null>. A non-null one goes through
        // StringBuilder.append(Object), which uses that object's own toString.
        sb.append(((this.additionalInformation == null) ? "<null>" : this.additionalInformation));
        // A comma follows every entry, including the last. The step after the list turns that
        // final comma into the closing bracket, so no entry needs a first-or-last check.
        sb.append(',');
        sb.append("additionalInformation1");
        sb.append('=');
        sb.append(((this.additionalInformation1 == null) ? "<null>" : this.additionalInformation1));
        sb.append(',');
        sb.append("additionalInformation2");
        sb.append('=');
        sb.append(((this.additionalInformation2 == null) ? "<null>" : this.additionalInformation2));
        sb.append(',');
        sb.append("additionalInformation3");
        sb.append('=');
        sb.append(((this.additionalInformation3 == null) ? "<null>" : this.additionalInformation3));
        sb.append(',');
        // age prints fifth, before address, although equals and hashCode handle it last.
        sb.append("age");
        sb.append('=');
        sb.append(((this.age == null) ? "<null>" : this.age));
        sb.append(',');
        sb.append("address");
        sb.append('=');
        sb.append(((this.address == null) ? "<null>" : this.address));
        sb.append(',');
        sb.append("airport");
        sb.append('=');
        sb.append(((this.airport == null) ? "<null>" : this.airport));
        sb.append(',');
        sb.append("allCheckDigitsValid");
        sb.append('=');
        sb.append(((this.allCheckDigitsValid == null) ? "<null>" : this.allCheckDigitsValid));
        sb.append(',');
        sb.append("audit");
        sb.append('=');
        sb.append(((this.audit == null) ? "<null>" : this.audit));
        sb.append(',');
        sb.append("authority");
        sb.append('=');
        sb.append(((this.authority == null) ? "<null>" : this.authority));
        sb.append(',');
        sb.append("barcode");
        sb.append('=');
        sb.append(((this.barcode == null) ? "<null>" : this.barcode));
        sb.append(',');
        sb.append("bloodType");
        sb.append('=');
        sb.append(((this.bloodType == null) ? "<null>" : this.bloodType));
        sb.append(',');
        sb.append("cardAccessNumber");
        sb.append('=');
        sb.append(((this.cardAccessNumber == null) ? "<null>" : this.cardAccessNumber));
        sb.append(',');
        // The check-digit entries print in the order DateOfExpiry, DocumentNumber, PersonalNumber,
        // DateOfBirth, then Final, which is not alphabetical. Code that parses this text should
        // not assume sorted names.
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
        sb.append("cityNumber");
        sb.append('=');
        sb.append(((this.cityNumber == null) ? "<null>" : this.cityNumber));
        sb.append(',');
        sb.append("conditions");
        sb.append('=');
        sb.append(((this.conditions == null) ? "<null>" : this.conditions));
        sb.append(',');
        sb.append("country");
        sb.append('=');
        sb.append(((this.country == null) ? "<null>" : this.country));
        sb.append(',');
        sb.append("dateOfBirth");
        sb.append('=');
        sb.append(((this.dateOfBirth == null) ? "<null>" : this.dateOfBirth));
        sb.append(',');
        sb.append("dateOfBirthObject");
        sb.append('=');
        sb.append(((this.dateOfBirthObject == null) ? "<null>" : this.dateOfBirthObject));
        sb.append(',');
        sb.append("dateOfExpiry");
        sb.append('=');
        sb.append(((this.dateOfExpiry == null) ? "<null>" : this.dateOfExpiry));
        sb.append(',');
        sb.append("dateOfExpiryObject");
        sb.append('=');
        sb.append(((this.dateOfExpiryObject == null) ? "<null>" : this.dateOfExpiryObject));
        sb.append(',');
        sb.append("dateOfIssue");
        sb.append('=');
        sb.append(((this.dateOfIssue == null) ? "<null>" : this.dateOfIssue));
        sb.append(',');
        sb.append("dateOfRegistration");
        sb.append('=');
        sb.append(((this.dateOfRegistration == null) ? "<null>" : this.dateOfRegistration));
        sb.append(',');
        sb.append("degreeOfDisability");
        sb.append('=');
        sb.append(((this.degreeOfDisability == null) ? "<null>" : this.degreeOfDisability));
        sb.append(',');
        sb.append("divisionNumber");
        sb.append('=');
        sb.append(((this.divisionNumber == null) ? "<null>" : this.divisionNumber));
        sb.append(',');
        sb.append("documentCategoryDefinition");
        sb.append('=');
        sb.append(((this.documentCategoryDefinition == null) ? "<null>" : this.documentCategoryDefinition));
        sb.append(',');
        sb.append("documentDiscriminator");
        sb.append('=');
        sb.append(((this.documentDiscriminator == null) ? "<null>" : this.documentDiscriminator));
        sb.append(',');
        sb.append("documentNumber");
        sb.append('=');
        sb.append(((this.documentNumber == null) ? "<null>" : this.documentNumber));
        sb.append(',');
        sb.append("documentRegionDefinition");
        sb.append('=');
        sb.append(((this.documentRegionDefinition == null) ? "<null>" : this.documentRegionDefinition));
        sb.append(',');
        sb.append("documentSideDefinition");
        sb.append('=');
        sb.append(((this.documentSideDefinition == null) ? "<null>" : this.documentSideDefinition));
        sb.append(',');
        sb.append("documentType");
        sb.append('=');
        sb.append(((this.documentType == null) ? "<null>" : this.documentType));
        sb.append(',');
        sb.append("documentTypeDefinition");
        sb.append('=');
        sb.append(((this.documentTypeDefinition == null) ? "<null>" : this.documentTypeDefinition));
        sb.append(',');
        sb.append("documentVersionsDefinition");
        sb.append('=');
        sb.append(((this.documentVersionsDefinition == null) ? "<null>" : this.documentVersionsDefinition));
        sb.append(',');
        sb.append("duplicate");
        sb.append('=');
        sb.append(((this.duplicate == null) ? "<null>" : this.duplicate));
        sb.append(',');
        sb.append("duration");
        sb.append('=');
        sb.append(((this.duration == null) ? "<null>" : this.duration));
        sb.append(',');
        sb.append("educationalInstitution");
        sb.append('=');
        sb.append(((this.educationalInstitution == null) ? "<null>" : this.educationalInstitution));
        sb.append(',');
        sb.append("employer");
        sb.append('=');
        sb.append(((this.employer == null) ? "<null>" : this.employer));
        sb.append(',');
        sb.append("endorsements");
        sb.append('=');
        sb.append(((this.endorsements == null) ? "<null>" : this.endorsements));
        sb.append(',');
        sb.append("eyes");
        sb.append('=');
        sb.append(((this.eyes == null) ? "<null>" : this.eyes));
        sb.append(',');
        sb.append("familyNumber");
        sb.append('=');
        sb.append(((this.familyNumber == null) ? "<null>" : this.familyNumber));
        sb.append(',');
        // familyRelation prints before face, even though face sorts first by name.
        sb.append("familyRelation");
        sb.append('=');
        sb.append(((this.familyRelation == null) ? "<null>" : this.familyRelation));
        sb.append(',');
        sb.append("face");
        sb.append('=');
        sb.append(((this.face == null) ? "<null>" : this.face));
        sb.append(',');
        sb.append("fathersName");
        sb.append('=');
        sb.append(((this.fathersName == null) ? "<null>" : this.fathersName));
        sb.append(',');
        sb.append("firstIssued");
        sb.append('=');
        sb.append(((this.firstIssued == null) ? "<null>" : this.firstIssued));
        sb.append(',');
        sb.append("firstName");
        sb.append('=');
        sb.append(((this.firstName == null) ? "<null>" : this.firstName));
        sb.append(',');
        // fullName prints before folio, out of name order.
        sb.append("fullName");
        sb.append('=');
        sb.append(((this.fullName == null) ? "<null>" : this.fullName));
        sb.append(',');
        sb.append("folio");
        sb.append('=');
        sb.append(((this.folio == null) ? "<null>" : this.folio));
        sb.append(',');
        sb.append("formattedDateOfBirth");
        sb.append('=');
        sb.append(((this.formattedDateOfBirth == null) ? "<null>" : this.formattedDateOfBirth));
        sb.append(',');
        sb.append("formattedDateOfExpiry");
        sb.append('=');
        sb.append(((this.formattedDateOfExpiry == null) ? "<null>" : this.formattedDateOfExpiry));
        sb.append(',');
        sb.append("formattedDateOfIssue");
        sb.append('=');
        sb.append(((this.formattedDateOfIssue == null) ? "<null>" : this.formattedDateOfIssue));
        sb.append(',');
        sb.append("givenNames");
        sb.append('=');
        sb.append(((this.givenNames == null) ? "<null>" : this.givenNames));
        sb.append(',');
        sb.append("hair");
        sb.append('=');
        sb.append(((this.hair == null) ? "<null>" : this.hair));
        sb.append(',');
        sb.append("headOfFamily");
        sb.append('=');
        sb.append(((this.headOfFamily == null) ? "<null>" : this.headOfFamily));
        sb.append(',');
        sb.append("height");
        sb.append('=');
        sb.append(((this.height == null) ? "<null>" : this.height));
        sb.append(',');
        sb.append("hologram");
        sb.append('=');
        sb.append(((this.hologram == null) ? "<null>" : this.hologram));
        sb.append(',');
        sb.append("initials");
        sb.append('=');
        sb.append(((this.initials == null) ? "<null>" : this.initials));
        sb.append(',');
        sb.append("initialsAndDateOfBirth");
        sb.append('=');
        sb.append(((this.initialsAndDateOfBirth == null) ? "<null>" : this.initialsAndDateOfBirth));
        sb.append(',');
        sb.append("issuingCountryCode");
        sb.append('=');
        sb.append(((this.issuingCountryCode == null) ? "<null>" : this.issuingCountryCode));
        sb.append(',');
        sb.append("lastName");
        sb.append('=');
        sb.append(((this.lastName == null) ? "<null>" : this.lastName));
        sb.append(',');
        sb.append("licenseClass");
        sb.append('=');
        sb.append(((this.licenseClass == null) ? "<null>" : this.licenseClass));
        sb.append(',');
        sb.append("licenseType");
        sb.append('=');
        sb.append(((this.licenseType == null) ? "<null>" : this.licenseType));
        sb.append(',');
        sb.append("maidenName");
        sb.append('=');
        sb.append(((this.maidenName == null) ? "<null>" : this.maidenName));
        sb.append(',');
        sb.append("militaryRank");
        sb.append('=');
        sb.append(((this.militaryRank == null) ? "<null>" : this.militaryRank));
        sb.append(',');
        sb.append("mirrorNumber");
        sb.append('=');
        sb.append(((this.mirrorNumber == null) ? "<null>" : this.mirrorNumber));
        sb.append(',');
        sb.append("mothersName");
        sb.append('=');
        sb.append(((this.mothersName == null) ? "<null>" : this.mothersName));
        sb.append(',');
        sb.append("mrz");
        sb.append('=');
        sb.append(((this.mrz == null) ? "<null>" : this.mrz));
        sb.append(',');
        sb.append("mrzString");
        sb.append('=');
        sb.append(((this.mrzString == null) ? "<null>" : this.mrzString));
        sb.append(',');
        sb.append("municipalityNumber");
        sb.append('=');
        sb.append(((this.municipalityNumber == null) ? "<null>" : this.municipalityNumber));
        sb.append(',');
        sb.append("nationality");
        sb.append('=');
        sb.append(((this.nationality == null) ? "<null>" : this.nationality));
        sb.append(',');
        sb.append("nationalityCountryCode");
        sb.append('=');
        sb.append(((this.nationalityCountryCode == null) ? "<null>" : this.nationalityCountryCode));
        sb.append(',');
        sb.append("occupation");
        sb.append('=');
        sb.append(((this.occupation == null) ? "<null>" : this.occupation));
        sb.append(',');
        // optionalData prints before office, again out of name order.
        sb.append("optionalData");
        sb.append('=');
        sb.append(((this.optionalData == null) ? "<null>" : this.optionalData));
        sb.append(',');
        sb.append("office");
        sb.append('=');
        sb.append(((this.office == null) ? "<null>" : this.office));
        sb.append(',');
        sb.append("parentsFirstName");
        sb.append('=');
        sb.append(((this.parentsFirstName == null) ? "<null>" : this.parentsFirstName));
        sb.append(',');
        sb.append("parish");
        sb.append('=');
        sb.append(((this.parish == null) ? "<null>" : this.parish));
        sb.append(',');
        sb.append("personalNumber");
        sb.append('=');
        sb.append(((this.personalNumber == null) ? "<null>" : this.personalNumber));
        sb.append(',');
        sb.append("placeAndDateOfBirth");
        sb.append('=');
        sb.append(((this.placeAndDateOfBirth == null) ? "<null>" : this.placeAndDateOfBirth));
        sb.append(',');
        sb.append("placeOfBirth");
        sb.append('=');
        sb.append(((this.placeOfBirth == null) ? "<null>" : this.placeOfBirth));
        sb.append(',');
        sb.append("previousType");
        sb.append('=');
        sb.append(((this.previousType == null) ? "<null>" : this.previousType));
        sb.append(',');
        sb.append("pseudonym");
        sb.append('=');
        sb.append(((this.pseudonym == null) ? "<null>" : this.pseudonym));
        sb.append(',');
        sb.append("religion");
        sb.append('=');
        sb.append(((this.religion == null) ? "<null>" : this.religion));
        sb.append(',');
        sb.append("restrictions");
        sb.append('=');
        sb.append(((this.restrictions == null) ? "<null>" : this.restrictions));
        sb.append(',');
        sb.append("sex");
        sb.append('=');
        sb.append(((this.sex == null) ? "<null>" : this.sex));
        sb.append(',');
        sb.append("signature");
        sb.append('=');
        sb.append(((this.signature == null) ? "<null>" : this.signature));
        sb.append(',');
        sb.append("socialSecurityNumber");
        sb.append('=');
        sb.append(((this.socialSecurityNumber == null) ? "<null>" : this.socialSecurityNumber));
        sb.append(',');
        sb.append("state");
        sb.append('=');
        sb.append(((this.state == null) ? "<null>" : this.state));
        sb.append(',');
        sb.append("stateNumber");
        sb.append('=');
        sb.append(((this.stateNumber == null) ? "<null>" : this.stateNumber));
        sb.append(',');
        sb.append("status");
        sb.append('=');
        sb.append(((this.status == null) ? "<null>" : this.status));
        sb.append(',');
        sb.append("surname");
        sb.append('=');
        sb.append(((this.surname == null) ? "<null>" : this.surname));
        sb.append(',');
        sb.append("vizAddress");
        sb.append('=');
        sb.append(((this.vizAddress == null) ? "<null>" : this.vizAddress));
        sb.append(',');
        // The viz entries are grouped rather than sorted. They print as vizAddress,
        // vizDateOfIssue, vizDateOfIssueObject, vizSurname, vizGivenNames, and then the birth and
        // expiry pairs.
        sb.append("vizDateOfIssue");
        sb.append('=');
        sb.append(((this.vizDateOfIssue == null) ? "<null>" : this.vizDateOfIssue));
        sb.append(',');
        sb.append("vizDateOfIssueObject");
        sb.append('=');
        sb.append(((this.vizDateOfIssueObject == null) ? "<null>" : this.vizDateOfIssueObject));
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
        sb.append("vizDateOfBirthObject");
        sb.append('=');
        sb.append(((this.vizDateOfBirthObject == null) ? "<null>" : this.vizDateOfBirthObject));
        sb.append(',');
        sb.append("vizDateOfExpiry");
        sb.append('=');
        sb.append(((this.vizDateOfExpiry == null) ? "<null>" : this.vizDateOfExpiry));
        sb.append(',');
        sb.append("vizDateOfExpiryObject");
        sb.append('=');
        sb.append(((this.vizDateOfExpiryObject == null) ? "<null>" : this.vizDateOfExpiryObject));
        sb.append(',');
        sb.append("voterId");
        sb.append('=');
        sb.append(((this.voterId == null) ? "<null>" : this.voterId));
        sb.append(',');
        sb.append("weight");
        sb.append('=');
        sb.append(((this.weight == null) ? "<null>" : this.weight));
        sb.append(',');
        sb.append("workPermitNumber");
        sb.append('=');
        sb.append(((this.workPermitNumber == null) ? "<null>" : this.workPermitNumber));
        // The final entry, workPermitNumber, gets a trailing comma like all the others, and the
        // check below replaces it.
        sb.append(',');
        // replace the trailing separator with the closing bracket
        if (sb.charAt((sb.length()- 1)) == ',') {
            // setCharAt overwrites the comma in place. An all-null result therefore ends with
            // workPermitNumber=<null>] rather than a comma before the bracket.
            sb.setCharAt((sb.length()- 1), ']');
        } else {
            sb.append(']');
        }
        // For a result with every slot null, the text is the class name, '@', the hex identity
        // hash, and then 105 name=<null> entries joined by commas inside brackets.
        return sb.toString();
    }

}
