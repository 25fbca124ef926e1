/*
 * Stand-in for the native core's licence error: an error code from exception_error_codes and its
 * reason.
 */
package at.bravalia.anyline.core;

public class LicenseException extends Exception {
    private final int errorCode;
    private final String reason;

    public LicenseException(int errorCode, String reason) {
        super(reason);
        this.errorCode = errorCode;
        this.reason = reason;
    }

    public int errorCode() {
        return errorCode;
    }

    public String reason() {
        return reason;
    }
}
