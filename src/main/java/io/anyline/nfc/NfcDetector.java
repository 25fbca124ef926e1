/*
 * Reads a passport chip over NFC on a background thread and reports each part to an
 * NfcDetectionHandler. The constructor rejects any license whose scope lacks NFC rights.
 * startNfcDetection stores the passport number and the two dates, then queues detectionTask on a
 * single-thread executor. The task reads DG1, then SOD, then DG2, parses each one and calls the
 * handler for each group. It then sends one combined NFCResult or a final failure, and closes the
 * tag. cancelDetection replaces the executor so that later runs still have somewhere to go.
 */
package io.anyline.nfc;

import android.content.Context;
import android.graphics.Bitmap;

import at.bravalia.anyline.core.LicenseCheck;
import at.bravalia.anyline.core.LicenseException;
import at.bravalia.anyline.core.exception_error_codes;

import io.anyline.nfc.Constants.MrtdConstants;
import io.anyline.nfc.NFC.DataGroup1;
import io.anyline.nfc.NFC.DataGroup2;
import io.anyline.nfc.NFC.NFCResult;
import io.anyline.nfc.NFC.SOD;
import io.anyline.nfc.Parser.DG1Parser;
import io.anyline.nfc.Parser.DG2Parser;
import io.anyline.nfc.Parser.EFSODParser;
import io.anyline.nfc.Reader.AbstractReader;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class NfcDetector {

    /**
     * startNfcDetection sets these and detectionTask reads them when it runs, so a second call
     * made before a queued task starts replaces the values that task will use.
     */
    private String passportNumber;
    private String dateOfBirth;
    private String dateOfExpiry;
    private NFCResult nfcResult;
    /**
     * These hold the results of the latest scan; detectionTask clears and refills them, and a
     * combined NFCResult needs all three to be non-null.
     */
    private DataGroup1 dataGroup1;
    private SOD sod;
    private DataGroup2 dataGroup2;
    /**
     * This is set only after the license check passes, and its callbacks run on the executor
     * thread, not on the thread that called startNfcDetection.
     */
    private NfcDetectionHandler handler;

    /**
     * The executor has one thread, so queued detections run one at a time in call order;
     * cancelDetection swaps it out.
     */
    private ExecutorService executor;

    private byte[] dg1Bytes = null, sodBytes = null, dg2Bytes = null;


    static {
        // The native libraries load once, when the class is initialized, which is before any
        // constructor runs.
        System.loadLibrary("opencv_java3_al");
        System.loadLibrary("anylineCore");
    }


    public NfcDetector(Context context, NfcDetectionHandler nfcDetectionHandler) throws LicenseException {

        this.executor = Executors.newSingleThreadExecutor();

        // Check that the license scope allows NFC
        try {
            // The outer catch catches any failure here, including the LicenseExceptions thrown
            // inside this block, and rethrows it as LicenseKeyInvalid, so callers only ever see
            // that one code.
            String licenseResultString = LicenseCheck.getInstance().getLicenseString();
            try {
                JSONObject jsonlicense = new JSONObject(licenseResultString);
                if (!jsonlicense.has("scope")) {
                    throw new LicenseException(exception_error_codes.LicenseKeyInvalid.swigValue(), exception_error_codes.LicenseKeyInvalid.toString());
                } else {
                    String scope = String.valueOf(jsonlicense.get("scope"));
                    // The test runs on the scope's string form, so a single value, or a list
                    // rendered as text, passes if ALL, NFC or GENERIC appears anywhere in it.
                    if (!(scope.contains("ALL") || scope.contains("NFC") || scope.contains("GENERIC")))
                        throw new LicenseException(exception_error_codes.LicenseKeyInvalid.swigValue(), exception_error_codes.LicenseKeyInvalid.toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
                throw new LicenseException(exception_error_codes.LicenseKeyInvalid.swigValue(), exception_error_codes.LicenseKeyInvalid.toString());
            }
        } catch (Exception e) {
            throw new LicenseException(exception_error_codes.LicenseKeyInvalid.swigValue(), exception_error_codes.LicenseKeyInvalid.toString());
        }

        handler = nfcDetectionHandler;
    }

    /**
     * Stops the running detection; a fresh executor takes the next startNfcDetection.
     */
    public void cancelDetection() {
        // shutdownNow interrupts the running task and drops any queued ones, and a shut-down
        // executor refuses new work.
        executor.shutdownNow();
        executor = Executors.newSingleThreadExecutor();
    }

    public void startNfcDetection(String PassportNumber, String DateOfBirth, String DateOfExpiry) {

        passportNumber = PassportNumber;
        dateOfBirth = DateOfBirth;
        dateOfExpiry = DateOfExpiry;

        // If any of the three values is null, nothing is queued and the handler gets no callback
        // at all.
        if ((passportNumber != null) && (dateOfBirth != null) && (dateOfExpiry != null)) {
            executor.execute(this.detectionTask);
        }
    }


    private Runnable detectionTask = new Runnable() {
        public void run() {

            // The reader configuration is built from the fields as they are when the task runs,
            // not as they were when it was queued.
            NFCConfig nfcConfig = new NFCConfig(passportNumber, dateOfBirth, dateOfExpiry);

            final AbstractReader reader = nfcConfig.getAbstractReader();

            // Each scan reports only what it reads itself, never the groups of an earlier scan.
            dataGroup1 = null;
            sod = null;
            dataGroup2 = null;

            // With no reader, or a session that fails to open, no group is read and only the final
            // failure below is sent.
            if (reader != null) {

                if (reader.initSession()) {

                    // A missing group does not stop the reads that follow it, so one scan can mix
                    // success and failure callbacks.
                    dg1Bytes = nfcConfig.readDataGroup1();
                    if (dg1Bytes != null) {
                        dataGroup1 = parseDataGroup1(dg1Bytes);
                        handler.onDg1Success(dataGroup1);
                    } else {
                        handler.onNfcFailure("Error obtaining DG1. Please try to rescan");
                    }

                    sodBytes = nfcConfig.readSOD();
                    if (sodBytes != null) {
                        sod = parseSOD(sodBytes);
                        handler.onSODSuccess(sod);
                    } else {
                        handler.onNfcFailure("Error obtaining SOD. Please try to rescan");
                    }

                    // Unlike DG1 and SOD, DG2 is read straight from the reader by file id, and its
                    // image is decoded here rather than in a helper method.
                    dg2Bytes = reader.readFile(MrtdConstants.FID_DG2);
                    if (dg2Bytes != null) {
                        DG2Parser dg2Parser = new DG2Parser(dg2Bytes);
                        Bitmap profilePic = dg2Parser.getBitmap();
                        dataGroup2 = new DataGroup2(profilePic);
                        handler.onDg2Success(profilePic);
                    } else {
                        handler.onNfcFailure("Error obtaining DG2. Please try to rescan");
                    }
                }
            }

            // A scan with any missing group ends here even after that group's own failure
            // callback; for example, a missing SOD produces two onNfcFailure calls.
            if (dataGroup1 != null && dataGroup2 != null && sod != null) {
                nfcResult = new NFCResult(dataGroup1, dataGroup2, sod);
                handler.onNfcSuccess(nfcResult);
            } else {
                handler.onNfcFailure("Authentication failed, please check the passport No. / date of birth / date of expiry");
            }

            // The tag is closed on both the success path and the failure path.
            TagProvider.closeTag();

        }
    };

    /**
     * Copies the DG1 parser fields into a DataGroup1 and turns the two yyMMdd dates into date
     * strings in the device's default locale. A date that fails to parse is stored as an empty
     * string.
     */
    private DataGroup1 parseDataGroup1(byte[] data) {

        DG1Parser parser = new DG1Parser(data);

        DataGroup1 dataGroup1 = new DataGroup1();

        dataGroup1.setDocumentType(parser.getDocumentCode());

        dataGroup1.setIssuingStateCode(parser.getIssuingStateCode());

        dataGroup1.setDocumentNumber(parser.getDocumentNumber());

        // process expiration date

        String dateOfExpiry = parser.getDateOfExpiry();
        SimpleDateFormat yyMMdd = new SimpleDateFormat("yyMMdd");
        // Two-digit expiry years fall in the hundred years starting in 2000, so 301231 becomes the
        // last day of 2030.
        yyMMdd.set2DigitYearStart(new GregorianCalendar(2000, 1, 1).getTime());
        String dateOfExpiryExpected = "";
        try {
            Date date = yyMMdd.parse(dateOfExpiry);
            dateOfExpiryExpected = DateFormat.getDateInstance().format(date);
        } catch (Exception e) {
        }
        dataGroup1.setDateOfExpiry(dateOfExpiryExpected);

        dataGroup1.setGender(parser.getGender());

        dataGroup1.setNationality(parser.getNationalityCode());

        dataGroup1.setLastName(parser.getSurname());

        dataGroup1.setFirstName(parser.getGivenNames());

        // process birthday

        String dateOfBirth = parser.getDateOfBirth();
        SimpleDateFormat yyMMdd2 = new SimpleDateFormat("yyMMdd");
        // Birth years use a hundred-year window starting in 1918, so 850607 becomes 1985 and
        // 050607 becomes 2005.
        yyMMdd2.set2DigitYearStart(new GregorianCalendar(1918, 1, 1).getTime());
        String dob = "";
        try {
            Date date = yyMMdd2.parse(dateOfBirth);
            dob = DateFormat.getDateInstance().format(date);
        } catch (Exception e) {
        }
        dataGroup1.setDateOfBirth(dob);

        return dataGroup1;
    }


    /**
     * Copies the issuer fields, the signature and hash algorithm names, and the validity strings
     * from EFSODParser into a new SOD, without changing them.
     */
    private SOD parseSOD(byte[] data) {

        SOD sod = null;

        EFSODParser efSODParser = new EFSODParser(data);

        String digestEncryptionAlgorithm = efSODParser.getSignatureAlgorithm();

        String validFrom = efSODParser.getValidFromString();

        String validUntil = efSODParser.getValidUntilString();

        String issuer = efSODParser.getIssuerOrganizationalUnit();

        String issuerOrg = efSODParser.getIssuerOrganization();

        String hashAlgorithm = efSODParser.getLdsHashAlgorithm();

        String issuerAuth = efSODParser.getIssuerCertificationAuthority();

        String issuerCountry = efSODParser.getIssuerCountry();

        sod = new SOD();

        sod.setIssuerCountry(issuerCountry);

        sod.setIssuerCertificationAuthority(issuerAuth);

        sod.setIssuerOrganization(issuerOrg);

        sod.setIssuerOrganizationalUnit(issuer);

        sod.setSignatureAlgorithm(digestEncryptionAlgorithm);

        sod.setLdsHashAlgorithm(hashAlgorithm);

        sod.setValidFromString(validFrom);

        sod.setValidUntilString(validUntil);


        return sod;
    }

}
