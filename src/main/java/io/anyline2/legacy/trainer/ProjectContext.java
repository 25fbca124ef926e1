/*
 * Asset context for a project, adding project id and API key entries so that AssetController names
 * the asset folder after the project id, plus any stage, when no asset id is set. Each constructor
 * mirrors one in the parent and then stores both values.
 */
package io.anyline2.legacy.trainer;

import android.content.Context;

import io.anyline2.legacy.Version;

import org.json.JSONObject;

public class ProjectContext extends AssetContext {

    /**
     * Project id and API key aren't checked; null values are stored as null entries.
     */
    public ProjectContext(final Context context, String pluginId, String projectId, String apiKey) {
        super(context, pluginId);
        this.setParameter(k_projectID, projectId);
        this.setParameter(k_apiKey, apiKey);
    }

    public String getApiKey() {
        return (String) contextParams.get(k_apiKey);
    }

    public String getProjectId() {
        return (String) contextParams.get(k_projectID);
    }

    public void setApiKey(String apiKey) {
        this.setParameter(k_apiKey, apiKey);
    }

    public void setProjectId(String projectId) {
        this.setParameter(k_projectID, projectId);
    }

    /**
     * A non-empty asset id here takes precedence over the project id when the folder is named.
     */
    public ProjectContext(Context context, String pluginId, String projectId, String apiKey, String assetId) {
        super(context, pluginId, assetId);
        this.setParameter(k_projectID, projectId);
        this.setParameter(k_apiKey, apiKey);
    }

    /**
     * Passes a null stage, so the folder name gets no stage suffix.
     */
    public ProjectContext(final Context context, String pluginId, String projectId, String apiKey, Version assetVersion) {
        this(context, pluginId, projectId, apiKey, assetVersion, null);
    }

    public ProjectContext(final Context context, String pluginId, String projectId, String apiKey, Version assetVersion, String stage) {
        super(context, pluginId, assetVersion, stage);
        this.setParameter(k_projectID, projectId);
        this.setParameter(k_apiKey, apiKey);

    }

    /**
     * Values come in as strings under their JSON keys, so getProjectId only finds a value if the
     * JSON uses the same key name.
     */
    public ProjectContext(final Context context, final JSONObject jsonObject) {
        super(context, jsonObject);
    }
}
