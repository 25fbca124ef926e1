/*
 * Thrown when the asset service is given an asset context it can't use.
 */
package io.anyline2.legacy;

public class ArgumentException extends Exception {

    public ArgumentException(String message) {
        super(message);
    }
}
