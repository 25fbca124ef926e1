/*
 * Stand-in for the native core's v1 licence state: no licence is ever initialised here, so the
 * licence string is empty.
 */
package at.bravalia.anyline.core;

public final class LicenseCheck {
    private static final LicenseCheck INSTANCE = new LicenseCheck();

    private LicenseCheck() {
    }

    public static LicenseCheck getInstance() {
        return INSTANCE;
    }

    public String getLicenseString() {
        return "";
    }
}
