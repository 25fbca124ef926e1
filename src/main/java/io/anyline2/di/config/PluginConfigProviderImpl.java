/*
 * Converts between org.json objects and the PluginConfig model by going through a JSON string and
 * letting a Moshi adapter map it in either direction; one Moshi instance serves both methods.
 */
package io.anyline2.di.config;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import io.anyline.plugin.config.PluginConfig;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class PluginConfigProviderImpl implements PluginConfigProvider {

    final Moshi moshi = new Moshi.Builder().build();

    @Override
    public PluginConfig providePluginConfig(JSONObject viewPluginConfig) throws IOException {
        JsonAdapter<PluginConfig> jsonAdapter = moshi.adapter(PluginConfig.class);
        // The whole object passed in is mapped as a PluginConfig, so the caller decides which
        // nesting level it hands over; the IOException that Moshi's fromJson declares is passed on
        // unchanged.
        PluginConfig config = jsonAdapter.fromJson(viewPluginConfig.toString());
        return config;
    }

    @Override
    public JSONObject toJsonObject(PluginConfig config) throws JSONException {
        JsonAdapter<PluginConfig> jsonAdapter = moshi.adapter(PluginConfig.class);
        String json = jsonAdapter.toJson(config);
        // The Moshi output is parsed again by JSONObject, which throws JSONException if the text
        // isn't a JSON object.
        return new JSONObject(json);
    }
}
