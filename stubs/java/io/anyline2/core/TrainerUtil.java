/*
 * Stand-in for the native core's trainer client (libanylineCore is not here): the key names of
 * an asset context, the context parsed from its JSON, the project config download and the
 * corrected-result report. Both requests go through the NetworkInterface they are given, to the
 * api URL of the core environment (AppEnvironment.getApiUrl, which the system property
 * core.api.url can point at this machine), with the context's apiKey as bearer token when it
 * has one:
 *   GET  {api}/projects/{projectID}/config   the project config JSON
 *   POST {api}/corrected-results            {"blobKey", "projectID", "pluginID", "correctedResult"}
 */
package io.anyline2.core;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class TrainerUtil {

    public static final String k_apiKey = "apiKey";
    public static final String k_projectID = "projectID";
    public static final String k_productName = "product";
    public static final String k_stage = "stage";
    public static final String k_assetVersion = "assetVersion";
    public static final String k_assetID = "assetID";
    public static final String k_anylineVersion = "anylineVersion";
    public static final String k_tokenCacheDirectory = "tokenCacheDirectory";
    public static final String k_configCacheDirectory = "configCacheDirectory";

    private static final String k_pluginID = "pluginID";

    /**
     * The context's values as text under their keys; JSON nulls are left out.
     */
    public static UnorderedMapStringString parseContext(String contextJson) {
        UnorderedMapStringString context = new UnorderedMapStringString();
        try {
            JSONObject json = new JSONObject(contextJson);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (!json.isNull(key)) {
                    context.put(key, json.getString(key));
                }
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid context JSON: " + e.getMessage(), e);
        }
        return context;
    }

    /**
     * The project's config JSON text; a failed request throws IllegalStateException with its
     * status code and reason.
     */
    public static String getProjectConfig(UnorderedMapStringString context, NetworkInterface network) {
        String projectId = context.get(k_projectID);
        if (projectId == null || projectId.isEmpty()) {
            throw new IllegalArgumentException("The context has no " + k_projectID);
        }
        String url = AppEnvironment.getApiUrl() + "/projects/" + projectId + "/config";
        NetworkResult result = network.get(url, authorization(context));
        String text = new String(result.getData(), StandardCharsets.UTF_8);
        if (result.getStatus() != NetworkStatus.Success) {
            throw new IllegalStateException("Project config request failed: " + result.getStatusCode() + " " + text);
        }
        return text;
    }

    /**
     * Posts the corrected result (a JSON object of corrected values) for the scan of blobKey and
     * returns the request's result.
     */
    public static NetworkResult reportCorrectedResult(String contextJson, String blobKey, String correctedResultJson, NetworkInterface network) {
        UnorderedMapStringString context = parseContext(contextJson);
        JSONObject payload = new JSONObject();
        try {
            payload.put("blobKey", blobKey);
            payload.put(k_projectID, context.get(k_projectID));
            payload.put(k_pluginID, context.get(k_pluginID));
            payload.put("correctedResult", new JSONObject(correctedResultJson));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid corrected result JSON: " + e.getMessage(), e);
        }
        return network.post(AppEnvironment.getApiUrl() + "/corrected-results", payload.toString(), authorization(context));
    }

    private static UnorderedMapStringString authorization(UnorderedMapStringString context) {
        UnorderedMapStringString headers = new UnorderedMapStringString();
        String apiKey = context.get(k_apiKey);
        if (apiKey != null && !apiKey.isEmpty()) {
            headers.put("Authorization", "Bearer " + apiKey);
        }
        return headers;
    }
}
