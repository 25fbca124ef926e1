/*
 * Stand-in for the native core's error codes: the two that the licence callers name, each with
 * its number and its name.
 */
package at.bravalia.anyline.core;

public final class exception_error_codes {
    public final static exception_error_codes LicenseKeyInvalid = new exception_error_codes(1, "LicenseKeyInvalid");
    public final static exception_error_codes LicenseNotInitialized = new exception_error_codes(2, "LicenseNotInitialized");

    private final int swigValue;
    private final String swigName;

    private exception_error_codes(int swigValue, String swigName) {
        this.swigValue = swigValue;
        this.swigName = swigName;
    }

    public final int swigValue() {
        return swigValue;
    }

    /**
     * Gives the code's name, such as "LicenseKeyInvalid".
     */
    public String toString() {
        return swigName;
    }
}
