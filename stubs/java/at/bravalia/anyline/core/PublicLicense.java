/*
 * Stand-in for the native core's v1 licence check: it refuses every key with LicenseKeyInvalid and
 * is never initialised.
 */
package at.bravalia.anyline.core;

public final class PublicLicense {
    private PublicLicense() {
    }

    public static void init(String license, String licensePath, String packageName, String key) throws LicenseException {
        throw new LicenseException(exception_error_codes.LicenseKeyInvalid.swigValue(), exception_error_codes.LicenseKeyInvalid.toString());
    }
}
