/*
 * Runs the passport reading path against a PassportChip that receives the IsoDep traffic through
 * ShadowChipIsoDep. setUp encodes DG1 from an MRZ, DG2 with a 40x48 face, and an EF.SOD signed
 * over both, then places a mock ISO-DEP tag. The tests open a session with document number, birth
 * date and expiry date, then read and parse the data groups and the security object. They also
 * check that a wrong birth date leaves nothing readable, that a JPEG 2000 face decodes, and that a
 * DG2 over 32 KB reads back byte for byte.
 */
package io.anyline.nfc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.nfc.Tag;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriter;
import com.github.jaiimageio.jpeg2000.impl.J2KImageWriterSpi;

import device.nfc.PassportChip;

import io.anyline.nfc.Constants.MrtdConstants;
import io.anyline.nfc.Parser.DG1Parser;
import io.anyline.nfc.Parser.DG2Parser;
import io.anyline.nfc.Parser.EFSODParser;
import io.anyline.nfc.Reader.AbstractReader;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

import net.sf.scuba.data.Gender;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.jmrtd.lds.SODFile;
import org.jmrtd.lds.icao.DG1File;
import org.jmrtd.lds.icao.DG2File;
import org.jmrtd.lds.icao.MRZInfo;
import org.jmrtd.lds.iso19794.FaceImageInfo;
import org.jmrtd.lds.iso19794.FaceInfo;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The reading behind NfcDetector's licence check: BAC and secure messaging with the chip stand-in, then the parsers. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowChipIsoDep.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NfcReadingTest {

    /**
     * The three values given to PassportChip and NFCConfig repeat this MRZ's document number,
     * birth date and expiry date, so the parsed DG1 fields can be checked against them.
     */
    private static final String MRZ = "P<UTOERIKSSON<<ANNA<MARIA<<<<<<<<<<<<<<<<<<<L898902C36UTO7408122F1204159ZE184226B<<<<<10";
    /**
     * Start of the signer certificate's validity; the EF.SOD check compares it, in the default
     * date format, with getValidFromString.
     */
    private static final Date NOT_BEFORE = new Date(1600000000000L);

    @Before
    public void setUp() throws Exception {
        byte[] dg1 = new DG1File(new MRZInfo(MRZ)).getEncoded();
        byte[] dg2 = faceGroup(FaceImageInfo.IMAGE_DATA_TYPE_JPEG, new FaceImageInfo.FeaturePoint[0]);
        // The chip is a static field on the shadow, so each test uses this chip unless it sets its
        // own, as the 32 KB test does; files are keyed by file ID.
        ShadowChipIsoDep.chip = new PassportChip("L898902C3", "740812", "120415",
                Map.of(MrtdConstants.FID_DG1, dg1, MrtdConstants.FID_DG2, dg2, MrtdConstants.FID_SOD, securityObject(dg1, dg2)));
        // A mock tag whose one technology is ISO-DEP; TagProvider holds it for the reader, and the
        // shadow routes IsoDep transceive calls to the chip.
        TagProvider.setTag(Tag.createMockTag(new byte[]{1, 2, 3, 4}, new int[]{TagTechnology.ISO_DEP}, new Bundle[]{new Bundle()}, 0L));
    }

    @Test
    public void readsDataGroupsAndSecurityObjectAfterBasicAccessControl() {
        NFCConfig config = new NFCConfig("L898902C3", "740812", "120415");
        AbstractReader reader = config.getAbstractReader();
        // initSession runs Basic Access Control with the three values; the reads below depend on
        // the secure messaging it sets up.
        assertTrue(reader.initSession());

        // DG1 is read through the config; the given names come back with the MRZ filler between
        // them turned into a space.
        DG1Parser dg1 = new DG1Parser(config.readDataGroup1());
        assertEquals("P", dg1.getDocumentCode());
        assertEquals("UTO", dg1.getIssuingStateCode());
        assertEquals("L898902C3", dg1.getDocumentNumber());
        assertEquals("740812", dg1.getDateOfBirth());
        assertEquals("F", dg1.getGender());
        assertEquals("120415", dg1.getDateOfExpiry());
        assertEquals("UTO", dg1.getNationalityCode());
        assertEquals("ERIKSSON", dg1.getSurname());
        assertEquals("ANNA MARIA", dg1.getGivenNames());

        // The algorithms are the ones securityObject passes to SODFile, and the issuer fields are
        // the certificate issuer name split into country, organisation, unit and common name.
        EFSODParser sod = new EFSODParser(config.readSOD());
        assertEquals("SHA256withRSA", sod.getSignatureAlgorithm());
        assertEquals("SHA-256", sod.getLdsHashAlgorithm());
        assertEquals("UT", sod.getIssuerCountry());
        assertEquals("Utopia", sod.getIssuerOrganization());
        assertEquals("Passports", sod.getIssuerOrganizationalUnit());
        assertEquals("CSCA Utopia", sod.getIssuerCertificationAuthority());
        // The expected text is NOT_BEFORE in the default date format, so getValidFromString must
        // format with that same format.
        assertEquals(DateFormat.getDateInstance().format(NOT_BEFORE), sod.getValidFromString());

        // DG2 is read straight from the reader by file ID, and the bitmap keeps the 40x48 size of
        // the encoded face.
        Bitmap face = new DG2Parser(reader.readFile(MrtdConstants.FID_DG2)).getBitmap();
        assertEquals(40, face.getWidth());
        assertEquals(48, face.getHeight());
        TagProvider.closeTag();
    }

    @Test
    public void wrongMrzValuesFailAuthentication() {
        // The birth date is one day off from the chip's, so authentication must fail and DG1 then
        // reads as null.
        NFCConfig config = new NFCConfig("L898902C3", "740813", "120415");
        assertFalse(config.getAbstractReader().initSession());
        assertNull(config.readDataGroup1());
    }

    @Test
    public void decodesJpeg2000FaceThroughTheJp2Decoder() throws Exception {
        // Two feature points at (12, 20) and (28, 20), inside the 40x48 image; the JPEG faces
        // carry none.
        FaceImageInfo.FeaturePoint[] eyes = {new FaceImageInfo.FeaturePoint(1, 12, 1, 12, 20), new FaceImageInfo.FeaturePoint(1, 12, 2, 28, 20)};
        // This DG2 is parsed directly, with no chip; JPEG 2000 data must still decode to a 40x48
        // bitmap.
        Bitmap face = new DG2Parser(faceGroup(FaceImageInfo.IMAGE_DATA_TYPE_JPEG2000, eyes)).getBitmap();
        assertEquals(40, face.getWidth());
        assertEquals(48, face.getHeight());
    }

    @Test
    public void readsDataGroupOver32KilobytesWithOddReadBinary() throws Exception {
        // The photo path comes from the face.photo system property, which the test run must set.
        BufferedImage photo = ImageIO.read(new File(System.getProperty("face.photo")));
        byte[] dg2 = faceGroup(FaceImageInfo.IMAGE_DATA_TYPE_JPEG, new FaceImageInfo.FeaturePoint[0], photo);
        // The offsets past 0x7FFF in a file this large don't fit the 15-bit offset of the plain
        // ISO 7816-4 READ BINARY, so the reader needs another way to reach them.
        assertTrue(dg2.length > 0x8000);
        // This chip holds only DG2 and replaces the one from setUp for this test.
        ShadowChipIsoDep.chip = new PassportChip("L898902C3", "740812", "120415", Map.of(MrtdConstants.FID_DG2, dg2));
        AbstractReader reader = new NFCConfig("L898902C3", "740812", "120415").getAbstractReader();
        assertTrue(reader.initSession());

        byte[] read = reader.readFile(MrtdConstants.FID_DG2);
        // Byte equality shows that the read joined every chunk in order, with nothing lost or
        // repeated.
        assertArrayEquals(dg2, read);
        Bitmap face = new DG2Parser(read).getBitmap();
        // The bitmap size comes from the photo file, which must be 512x512 for the test to pass.
        assertEquals(512, face.getWidth());
        assertEquals(512, face.getHeight());
    }

    /** DG2 with one 40x48 face image, JPEG or JPEG 2000. */
    private static byte[] faceGroup(int imageDataType, FaceImageInfo.FeaturePoint[] featurePoints) throws Exception {
        // A filled oval on the black background; the tests check only the 40x48 size of the
        // result.
        BufferedImage image = new BufferedImage(40, 48, BufferedImage.TYPE_INT_RGB);
        image.getGraphics().fillOval(8, 6, 24, 34);
        return faceGroup(imageDataType, featurePoints, image);
    }

    /** DG2 with one face image, the image given encoded as JPEG or JPEG 2000. */
    private static byte[] faceGroup(int imageDataType, FaceImageInfo.FeaturePoint[] featurePoints, BufferedImage image) throws Exception {
        // JPEG uses the ImageIO writer found by format name; any other type is written with the
        // JPEG 2000 writer, built directly.
        ImageWriter writer = imageDataType == FaceImageInfo.IMAGE_DATA_TYPE_JPEG
                ? ImageIO.getImageWritersByFormatName("jpeg").next() : new J2KImageWriter(new J2KImageWriterSpi());
        ByteArrayOutputStream encoded = new ByteArrayOutputStream();
        // Closing the ImageOutputStream flushes it into the byte array before toByteArray reads
        // it.
        try (ImageOutputStream output = ImageIO.createImageOutputStream(encoded)) {
            writer.setOutput(output);
            writer.write(image);
        }
        byte[] bytes = encoded.toByteArray();
        // The tests read back only the size, the encoded bytes with their length and the data
        // type; gender, colours and the zeroed arrays fill out the record.
        FaceImageInfo faceImage = new FaceImageInfo(Gender.FEMALE, FaceImageInfo.EyeColor.BLUE, 0, FaceImageInfo.HAIR_COLOR_BLONDE, 0,
                new int[3], new int[3], FaceImageInfo.FACE_IMAGE_TYPE_FULL_FRONTAL, FaceImageInfo.IMAGE_COLOR_SPACE_RGB24, 0, 0, 0,
                featurePoints, image.getWidth(), image.getHeight(), new ByteArrayInputStream(bytes), bytes.length, imageDataType);
        // One FaceInfo holding the one face image, encoded as a complete DG2.
        return new DG2File(List.of(new FaceInfo(List.of(faceImage)))).getEncoded();
    }

    /** EF.SOD over the hashes of DG1 and DG2, signed by a document signer certificate made here. */
    private static byte[] securityObject(byte[] dg1, byte[] dg2) throws Exception {
        // One fresh 1024-bit RSA key pair both signs the certificate and signs the security
        // object.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        // Issuer and subject names differ, but the same key signs, so the certificate verifies
        // under its own public key; its issuer parts are what the EFSODParser assertions read
        // back.
        X509Certificate certificate = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(
                new X500Name("C=UT,O=Utopia,OU=Passports,CN=CSCA Utopia"), BigInteger.ONE, NOT_BEFORE, new Date(1900000000000L),
                new X500Name("C=UT,CN=Document Signer"), keys.getPublic()).build(new JcaContentSignerBuilder("SHA256withRSA").build(keys.getPrivate())));
        MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
        // Hashes keyed by data group numbers 1 and 2, taken over exactly the bytes the chip
        // serves.
        Map<Integer, byte[]> hashes = Map.of(1, sha256.digest(dg1), 2, sha256.digest(dg2));
        return new SODFile("SHA-256", "SHA256withRSA", hashes, keys.getPrivate(), certificate).getEncoded();
    }
}
