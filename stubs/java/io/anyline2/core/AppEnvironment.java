/*
 * Stand-in for the native core's environment: it keeps the environment JSON that the SDK hands
 * over at init, and gives the api URL the core's requests go to: the system property
 * core.api.url when it is set (to point them at this machine), else the JSON's apiUrl.
 */
package io.anyline2.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppEnvironment {
    public static final String API_URL_PROPERTY = "core.api.url";

    private static volatile String jsonString;

    private AppEnvironment() {
    }

    public static void initWithJsonString(String json) {
        jsonString = json;
    }

    public static String getJsonString() {
        return jsonString;
    }

    public static String getApiUrl() {
        String url = System.getProperty(API_URL_PROPERTY);
        if (url == null && jsonString != null) {
            try {
                url = new JSONObject(jsonString).optString("apiUrl", null);
            } catch (JSONException e) {
                url = null;
            }
        }
        if (url == null) {
            throw new IllegalStateException("No api URL: the environment was not set and " + API_URL_PROPERTY + " is not set");
        }
        return url;
    }
}
