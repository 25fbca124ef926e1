/*
 * Stand-in for the native core's asset service (libanylineCore is not here). It keeps one asset
 * in the folder it is given and asks the api URL of the core environment (AppEnvironment.getApiUrl,
 * which the system property core.api.url can point at this machine) for its updates, through the
 * NetworkInterface it is given (the three-argument form takes the SDK's network implementation),
 * with the context's apiKey as bearer token when it has one. The asset is named by the context's
 * assetID, else its projectID, else its product, and a stage goes along as ?stage=:
 *   GET {api}/assets/{assetID}/manifest, {api}/projects/{projectID}/assets/manifest or
 *       {api}/products/{product}/assets/manifest   {"assetID", "assetVersion", "files": [names]}
 *   GET the same base + /files/{name}               each listed file
 * An update is available when the manifest's version differs from the local one (asset.info in
 * the folder, else the context's assetVersion). update starts a thread of its own and returns; the
 * thread downloads the listed files into the folder and then writes the manifest as asset.info,
 * which getLocalValue and getFilesJsonString read. Failures and a cancelled update reach the
 * delegate as onAssetUpdateError.
 */
package io.anyline2.core;

import io.anyline2.di.reporting.NetworkInterfaceProvider;
import io.anyline2.legacy.ArgumentException;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AssetService {

    private static final String INFO_FILE = "asset.info";

    private final UnorderedMapStringString context;
    private final String assetPath;
    private final String query;
    private final File folder;
    private final AssetDelegate delegate;
    private final NetworkInterface network;
    private JSONObject manifest;
    private volatile boolean cancelled;

    public AssetService(String contextJson, String path, AssetDelegate delegate) throws ArgumentException {
        this(contextJson, path, delegate, NetworkInterfaceProvider.INSTANCE.provideNetworkInterface());
    }

    public AssetService(String contextJson, String path, AssetDelegate delegate, NetworkInterface network) throws ArgumentException {
        try {
            context = TrainerUtil.parseContext(contextJson);
        } catch (IllegalArgumentException e) {
            throw new ArgumentException(e.getMessage());
        }
        if (isSet(TrainerUtil.k_assetID)) {
            assetPath = "/assets/" + context.get(TrainerUtil.k_assetID);
        } else if (isSet(TrainerUtil.k_projectID)) {
            assetPath = "/projects/" + context.get(TrainerUtil.k_projectID) + "/assets";
        } else if (isSet(TrainerUtil.k_productName)) {
            assetPath = "/products/" + context.get(TrainerUtil.k_productName) + "/assets";
        } else {
            throw new ArgumentException("The asset context names no asset, project or product");
        }
        query = isSet(TrainerUtil.k_stage) ? "?stage=" + context.get(TrainerUtil.k_stage) : "";
        this.folder = new File(path);
        this.delegate = delegate;
        this.network = network;
    }

    public void checkForUpdates() {
        try {
            manifest = new JSONObject(new String(get("/manifest"), StandardCharsets.UTF_8));
            String localVersion = getLocalValue(TrainerUtil.k_assetVersion);
            if (localVersion == null) {
                localVersion = context.get(TrainerUtil.k_assetVersion);
            }
            delegate.onAssetUpdateAvailable(!manifest.getString(TrainerUtil.k_assetVersion).equals(localVersion));
        } catch (IOException | JSONException | IllegalStateException e) {
            delegate.onAssetUpdateError(e.getMessage());
        }
    }

    public void update() {
        new Thread(this::download, "asset-update").start();
    }

    private void download() {
        try {
            if (manifest == null) {
                manifest = new JSONObject(new String(get("/manifest"), StandardCharsets.UTF_8));
            }
            JSONArray files = manifest.getJSONArray("files");
            for (int i = 0; i < files.length(); i++) {
                String name = files.getString(i);
                byte[] data = get("/files/" + name);
                if (cancelled) {
                    throw new IOException("The asset update was cancelled");
                }
                File target = new File(folder, name);
                target.getParentFile().mkdirs();
                Files.write(target.toPath(), data);
                delegate.onAssetDownloadProgress(name, (i + 1f) / files.length());
            }
            folder.mkdirs();
            Files.write(new File(folder, INFO_FILE).toPath(), manifest.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException | JSONException | IllegalStateException e) {
            delegate.onAssetUpdateError(e.getMessage());
            return;
        }
        delegate.onAssetUpdateFinished();
    }

    /**
     * Stops a running update before it writes its next file.
     */
    public void cancel() {
        cancelled = true;
    }

    /**
     * The file names of the local asset as a JSON array, empty while there is none.
     */
    public String getFilesJsonString() {
        JSONObject info = localInfo();
        JSONArray files = info == null ? null : info.optJSONArray("files");
        return files == null ? "[]" : files.toString();
    }

    /**
     * A value of the local asset's info (assetID, assetVersion), or null.
     */
    public String getLocalValue(String key) {
        JSONObject info = localInfo();
        return info == null || info.isNull(key) ? null : info.optString(key);
    }

    /**
     * The local asset's id and version as a JSON object, for the core's event reports.
     */
    public String getReportingValues() {
        JSONObject values = new JSONObject();
        try {
            values.putOpt(TrainerUtil.k_assetID, getLocalValue(TrainerUtil.k_assetID));
            values.putOpt(TrainerUtil.k_assetVersion, getLocalValue(TrainerUtil.k_assetVersion));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return values.toString();
    }

    private boolean isSet(String key) {
        String value = context.get(key);
        return value != null && !value.isEmpty();
    }

    private byte[] get(String path) throws IOException {
        NetworkResult result = network.get(AppEnvironment.getApiUrl() + assetPath + path + query, TrainerUtil.authorization(context));
        if (result.getStatus() != NetworkStatus.Success) {
            throw new IOException("Asset request " + assetPath + path + " failed: " + result.getStatusCode() + " "
                    + new String(result.getData(), StandardCharsets.UTF_8));
        }
        return result.getData();
    }

    private JSONObject localInfo() {
        File info = new File(folder, INFO_FILE);
        try {
            return info.isFile() ? new JSONObject(new String(Files.readAllBytes(info.toPath()), StandardCharsets.UTF_8)) : null;
        } catch (IOException | JSONException e) {
            return null;
        }
    }
}
