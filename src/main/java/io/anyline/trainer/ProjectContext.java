/*
 * Asset context for a project, adding project id and API key entries so that AssetController names
 * the asset folder after the project id, plus any stage, when no asset id is set.
 */
package io.anyline.trainer;

import android.content.Context;

public class ProjectContext extends AssetContext {

    public ProjectContext(final Context context, String pluginId, String projectId, String apiKey) {
        super(context, pluginId);
        this.setParameter(k_projectID, projectId);
        this.setParameter(k_apiKey, apiKey);
    }

    public String getProjectId() {
        return (String) contextParams.get(k_projectID);
    }
}
