/*
 * Stand-in for the native core's result of one request: status, response bytes or error text,
 * and HTTP status code.
 */
package io.anyline2.core;

public class NetworkResult {
    private final NetworkStatus status;
    private final byte[] data;
    private final int statusCode;

    public NetworkResult(NetworkStatus status, byte[] data, int statusCode) {
        this.status = status;
        this.data = data;
        this.statusCode = statusCode;
    }

    public NetworkStatus getStatus() {
        return status;
    }

    public byte[] getData() {
        return data;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
