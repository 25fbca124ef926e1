/*
 * Walks the DER of EF.SOD by child position and tag: the outer wrapper holds a ContentInfo whose
 * explicit content is the SignedData. From it come the security object's hash algorithm, the first
 * signer's signature algorithm and the certificate, whose issuer name is split into attributes. A
 * failure is caught in the constructor, so fields found before it keep their values and the rest
 * stay null or empty.
 */
package io.anyline.nfc.Parser;

import io.anyline.nfc.Tools.Tools;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.Provider;
import java.security.Security;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.DateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the document security object (EF.SOD): a CMS SignedData over the LDS security object, with the
 * document signer certificate. Gives the signature and hash algorithms, the certificate's validity and
 * its issuer's fields.
 */
public class EFSODParser {

    /**
     * When the signer info names only this key algorithm, which carries no hash, the signature
     * name is built from the digest algorithm.
     */
    private static final String RSA_ENCRYPTION = "1.2.840.113549.1.1.1";

    private Tools tools = new Tools();
    private String signatureAlgorithm;
    private String ldsHashAlgorithm;
    private X509Certificate certificate;
    private Map<String, String> issuer = new HashMap<>();

    public EFSODParser(byte[] data) {
        try {
            byte[] contentInfo = tools.getChildren(data).get(0);
            List<byte[]> signedData = tools.getChildren(tools.getChildren(tools.getChildren(contentInfo).get(1)).get(0));

            // The encapsulated content is the third SignedData child; its OCTET STRING holds the
            // security object, whose second child, after the version, is the hash
            // AlgorithmIdentifier.
            byte[] securityObject = tools.findValue(signedData.get(2), 0x04);
            byte[] hashAlgorithm = tools.getChildren(tools.getTlvs(securityObject).get(0)).get(1);
            ldsHashAlgorithm = algorithmName("MessageDigest", tools.getOid(tools.findValue(hashAlgorithm, 0x06)));

            // Signer infos are the last SignedData child. The first one's children are version,
            // signer id, digest algorithm, optional [0] signed attributes and signature algorithm,
            // so the latter is at 4 with attributes and 3 without.
            List<byte[]> signerInfo = tools.getChildren(tools.getChildren(signedData.get(signedData.size() - 1)).get(0));
            String digestAlgorithm = algorithmName("MessageDigest", tools.getOid(tools.findValue(signerInfo.get(2), 0x06)));
            int signatureIndex = tools.getTag(signerInfo.get(3)) == 0xA0 ? 4 : 3;
            String signatureOid = tools.getOid(tools.findValue(signerInfo.get(signatureIndex), 0x06));
            // Digest SHA-256 with plain RSA gives SHA256withRSA.
            signatureAlgorithm = RSA_ENCRYPTION.equals(signatureOid)
                    ? digestAlgorithm.replace("-", "") + "withRSA" : algorithmName("Signature", signatureOid);

            for (byte[] part : signedData) {
                if (tools.getTag(part) == 0xA0) {
                    // Only the first certificate inside the [0] field is decoded.
                    byte[] encoded = tools.getChildren(part).get(0);
                    certificate = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(encoded));
                    readIssuer(certificate.getIssuerX500Principal().getEncoded());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Keeps each attribute of the issuer's name by its object identifier. */
    private void readIssuer(byte[] name) {
        for (byte[] rdn : tools.getChildren(name)) {
            for (byte[] attribute : tools.getChildren(rdn)) {
                List<byte[]> typeAndValue = tools.getChildren(attribute);
                // Each value is read as UTF-8 whatever its string type, and a repeated attribute
                // type keeps its last value.
                issuer.put(tools.getOid(tools.getValue(typeAndValue.get(0))), new String(tools.getValue(typeAndValue.get(1)), StandardCharsets.UTF_8));
            }
        }
    }

    /** The standard name that a security provider gives the algorithm's object identifier, else the identifier. */
    private static String algorithmName(String type, String oid) {
        // Providers are asked in preference order, and the first that lists the identifier wins.
        for (Provider provider : Security.getProviders()) {
            Provider.Service service = provider.getService(type, oid);
            if (service != null) {
                return service.getAlgorithm();
            }
        }
        return oid;
    }

    public String getSignatureAlgorithm() {
        return signatureAlgorithm;
    }

    public String getLdsHashAlgorithm() {
        return ldsHashAlgorithm;
    }

    public String getValidFromString() {
        return certificate == null ? null : DateFormat.getDateInstance().format(certificate.getNotBefore());
    }

    public String getValidUntilString() {
        return certificate == null ? null : DateFormat.getDateInstance().format(certificate.getNotAfter());
    }

    public String getIssuerCountry() {
        return issuer.get("2.5.4.6");
    }

    public String getIssuerCertificationAuthority() {
        return issuer.get("2.5.4.3");
    }

    public String getIssuerOrganization() {
        return issuer.get("2.5.4.10");
    }

    public String getIssuerOrganizationalUnit() {
        return issuer.get("2.5.4.11");
    }
}
