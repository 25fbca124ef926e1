/*
 * Holds a summary of the document security object as strings: parts of the signer certificate's
 * issuer name, the algorithm names and the certificate's validity. Each stays null until set, and
 * nothing here parses or checks a value.
 */
package io.anyline.nfc.NFC;

public class SOD {

    /**
     * The four issuer fields match, in EFSODParser, the country, common name, organization and
     * organizational unit attributes.
     */
    private String issuerCountry;
    private String issuerCertificationAuthority;
    private String issuerOrganization;
    private String issuerOrganizationalUnit;
    /**
     * EFSODParser yields a provider's algorithm name such as SHA256withRSA, or the dotted
     * identifier when no provider knows it.
     */
    private String signatureAlgorithm;
    private String ldsHashAlgorithm;
    /**
     * EFSODParser formats both validity strings in the default locale's date style, so they suit
     * display rather than date comparison.
     */
    private String validFromString;
    private String validUntilString;

    public String getIssuerCountry() {
        return issuerCountry;
    }

    public void setIssuerCountry(String issuerCountry) {
        this.issuerCountry = issuerCountry;
    }

    public String getIssuerCertificationAuthority() {
        return issuerCertificationAuthority;
    }

    public void setIssuerCertificationAuthority(String issuerCertificationAuthority) {
        this.issuerCertificationAuthority = issuerCertificationAuthority;
    }

    public String getIssuerOrganization() {
        return issuerOrganization;
    }

    public void setIssuerOrganization(String issuerOrganization) {
        this.issuerOrganization = issuerOrganization;
    }

    public String getIssuerOrganizationalUnit() {
        return issuerOrganizationalUnit;
    }

    public void setIssuerOrganizationalUnit(String issuerOrganizationalUnit) {
        this.issuerOrganizationalUnit = issuerOrganizationalUnit;
    }

    public String getSignatureAlgorithm() {
        return signatureAlgorithm;
    }

    public void setSignatureAlgorithm(String signatureAlgorithm) {
        this.signatureAlgorithm = signatureAlgorithm;
    }

    public String getLdsHashAlgorithm() {
        return ldsHashAlgorithm;
    }

    public void setLdsHashAlgorithm(String ldsHashAlgorithm) {
        this.ldsHashAlgorithm = ldsHashAlgorithm;
    }

    public String getValidFromString() {
        return validFromString;
    }

    public void setValidFromString(String validFromString) {
        this.validFromString = validFromString;
    }

    public String getValidUntilString() {
        return validUntilString;
    }

    public void setValidUntilString(String validUntilString) {
        this.validUntilString = validUntilString;
    }
}
