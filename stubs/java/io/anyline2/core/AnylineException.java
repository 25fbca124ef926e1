/*
 * Stand-in for the native core's scan error: the reason is the core's JSON error text.
 */
package io.anyline2.core;

public class AnylineException extends Exception {
    private final String reason;

    public AnylineException(String reason) {
        super(reason);
        this.reason = reason;
    }

    public String reason() {
        return reason;
    }
}
