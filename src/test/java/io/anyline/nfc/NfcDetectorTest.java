/*
 * Checks that building an NfcDetector without a valid licence throws a LicenseException with the
 * LicenseKeyInvalid code, compared by swigValue.
 */
package io.anyline.nfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import at.bravalia.anyline.core.LicenseException;
import at.bravalia.anyline.core.exception_error_codes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NfcDetectorTest {

    @Test
    public void refusedLicenceScopeStopsTheDetector() {
        try {
            new NfcDetector(RuntimeEnvironment.getApplication(), null);
            // The AssertionError from fail passes the catch, so reaching this line fails the test.
            fail("the licence scope check passed");
        } catch (LicenseException e) {
            assertEquals(exception_error_codes.LicenseKeyInvalid.swigValue(), e.errorCode());
        }
    }
}
