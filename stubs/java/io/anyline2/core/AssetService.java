/*
 * Stand-in for the native core's asset service (libanylineCore is not here). Compile-level for
 * now: it keeps what it is given, and every operation refuses; checking for and downloading
 * asset updates comes with the asset update issue.
 */
package io.anyline2.core;

import io.anyline2.legacy.ArgumentException;

public class AssetService {

    private final String contextJson;
    private final String path;
    private final AssetDelegate delegate;
    private final NetworkInterface network;

    public AssetService(String contextJson, String path, AssetDelegate delegate, NetworkInterface network) throws ArgumentException {
        this.contextJson = contextJson;
        this.path = path;
        this.delegate = delegate;
        this.network = network;
    }

    public void checkForUpdates() {
        throw new UnsupportedOperationException("No asset service in this build");
    }

    public void update() {
        throw new UnsupportedOperationException("No asset service in this build");
    }

    public void cancel() {
        throw new UnsupportedOperationException("No asset service in this build");
    }

    public String getFilesJsonString() {
        throw new UnsupportedOperationException("No asset service in this build");
    }

    public String getLocalValue(String key) {
        throw new UnsupportedOperationException("No asset service in this build");
    }

    public String getReportingValues() {
        throw new UnsupportedOperationException("No asset service in this build");
    }
}
