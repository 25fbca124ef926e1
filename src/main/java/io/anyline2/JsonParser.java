/*
 * Converts strings, maps and an AppEnvironment into org.json objects. Each conversion starts from
 * an empty object and catches JSONException, so callers always get an object back, though it may
 * be empty or only partly filled. A replacement parser can be installed with setInstance.
 */
package io.anyline2;

import com.fullstory.FS;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A json parser for various models.
 */
public class JsonParser {

    private static JsonParser instance;

    public static JsonParser getInstance() {
        // Unlike Logger, this method does not store the parser it creates, so each call returns a
        // new parser until setInstance supplies one.
        return instance != null ? instance : new JsonParser();
    }

    public static void setInstance(JsonParser instance) {
        JsonParser.instance = instance;
    }

    public JSONObject createJSONFromString(String jsonString) {
        // This empty object is returned when parsing fails, so invalid text yields an empty object
        // rather than null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public JSONObject createJSONFromMap(Map<String, ?> map) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Keys are copied in the map's iteration order. If one put fails, the keys already
            // copied stay and the rest are skipped.
            for (String key : map.keySet()) {
                jsonObject.put(key, map.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public JSONObject createJSONFromAppEnvironment(AppEnvironment appEnvironment) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("osVersion", appEnvironment.getOsVersion());
            jsonObject.put("deviceType", appEnvironment.getDeviceType());
            jsonObject.put("uuid", appEnvironment.getUuid());
            jsonObject.put("anylineBuildNumber", appEnvironment.getAnylineBuildNumber());
            jsonObject.put("anylineVersionNumber", appEnvironment.getAnylineVersionNumber());
            jsonObject.put("appBuildNumber", appEnvironment.getAppBuildNumber());
            jsonObject.put("appVersionNumber", appEnvironment.getAppVersionNumber());
            jsonObject.put("appBundleId", appEnvironment.getAppBundleId());
            jsonObject.put("platform", appEnvironment.getPlatform());
            jsonObject.put("apiUrl", "https://service.example");
            jsonObject.put("envPath", appEnvironment.getEnvPath());
            // The four cache fields come from this nested object rather than from the environment
            // itself.
            CacheConfig cacheConfig = appEnvironment.getCacheConfig();
            jsonObject.put("cachingEnabled", cacheConfig.getCachingEnabled());
            jsonObject.put("offlineLicenseCachingEnabled", cacheConfig.getOfflineLicenseCachingEnabled());
            jsonObject.put("maxEventAgeInDays", cacheConfig.getMaxEventAgeInDays());
            jsonObject.put("cachePullBatchSize", cacheConfig.getCachePullBatchSize());
        } catch (JSONException e) {
            FS.log_e("JsonParser", "Error serializing AppEnvironment.");
        }
        return jsonObject;
    }

}
