/*
 * Checks that init with an arbitrary key under Robolectric throws a LicenseException with the
 * LicenseKeyInvalid code, compared by swigValue, and the reason "LicenseKeyInvalid".
 */
package io.anyline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import at.bravalia.anyline.core.LicenseException;
import at.bravalia.anyline.core.exception_error_codes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnylineSDKTest {

    @Test
    public void initRefusesAnyKeyAsInvalid() {
        try {
            AnylineSDK.init("any-key", RuntimeEnvironment.getApplication());
            // fail throws an AssertionError, which the catch below does not take, so a passing
            // check fails the test.
            fail("the licence check passed");
        } catch (LicenseException e) {
            assertEquals(exception_error_codes.LicenseKeyInvalid.swigValue(), e.errorCode());
            assertEquals("LicenseKeyInvalid", e.reason());
        }
    }
}
