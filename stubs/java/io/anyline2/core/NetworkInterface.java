/*
 * Stand-in for the native core's network callback: the core makes its requests through an
 * implementation that the SDK hands in.
 */
package io.anyline2.core;

public abstract class NetworkInterface {
    public abstract NetworkResult get(String url, UnorderedMapStringString headers);

    public abstract NetworkResult get(String url);

    public abstract NetworkResult post(String url, String payload, UnorderedMapStringString headers);

    public abstract NetworkResult post(String url, String payload);
}
