/*
 * The fields of a vehicle registration certificate result, under
 * VehicleRegistrationCertificateResult's result key. Moshi maps no keys into it, so a parsed object
 * is empty; equals and hashCode treat all instances alike and toString prints the class with an
 * empty field list.
 */
package io.anyline.plugin.result;

public class VrcResult {
    @Override
    public boolean equals(Object other) {
        return other == this || other instanceof VrcResult;
    }

    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(VrcResult.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
        builder.append(']');
        return builder.toString();
    }
}
