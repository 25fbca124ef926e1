/*
 * Stand-in for the native core's v2 licence check: init refuses every key with LicenseKeyInvalid,
 * so it is never initialised: no licence string, no popup, no watermark.
 */
package io.anyline2.core;

import at.bravalia.anyline.core.exception_error_codes;

public final class LicenseCheck {
    private static final LicenseCheck INSTANCE = new LicenseCheck();

    private LicenseCheck() {
    }

    public static LicenseCheck getInstance() {
        return INSTANCE;
    }

    public void init(String license, String licensePath, String packageName, String platform, NetworkInterface network, String key) throws LicenseException {
        throw new LicenseException(exception_error_codes.LicenseKeyInvalid.swigValue(), exception_error_codes.LicenseKeyInvalid.toString());
    }

    public boolean isInitialized() {
        return false;
    }

    public String getLicenseString() {
        return "";
    }

    public boolean showPopup() {
        return false;
    }

    public boolean showWatermark() {
        return false;
    }
}
