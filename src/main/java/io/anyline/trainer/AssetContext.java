/*
 * Holds the parameters of an asset request in a string-keyed map, and toJSONObject turns those
 * keys into field names when it serializes the map for the asset service. Every constructor leads
 * into the private one, which seeds an empty asset version, the library version and the app cache
 * directory for both the token and config caches. The other constructors then add the plugin ID,
 * asset ID, version or stage on top. Getters cast the stored value to the expected type and return
 * null for absent keys.
 */
package io.anyline.trainer;

import android.content.Context;
import android.text.TextUtils;

import io.anyline2.legacy.Version;
import io.anyline.util.VersionUtil;
import io.anyline2.JsonParser;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class AssetContext {

    protected static final String k_assetVersion = "assetVersion";
    protected static final String k_assetId = "assetID";
    protected static final String k_projectID = "projectID";
    protected static final String k_pluginId = "pluginID";
    protected static final String k_apiKey = "apiKey";
    protected static final String k_tokenCacheDirectory = "tokenCacheDirectory";
    protected static final String k_configCacheDirectory = "configCacheDirectory";
    protected static final String k_productName = "product";
    protected static final String k_anylineVersion = "anylineVersion";
    protected static final String k_stage  = "stage";
    /**
     * Values are of mixed types (String, Version or null), which is why the typed getters cast.
     */
    protected Map<String, Object> contextParams;

    private AssetContext(final Context context){
        contextParams = new HashMap<>();
        setParameter(k_assetVersion, Version.EMPTY);
        setParameter(k_anylineVersion, VersionUtil.getAnylineVersion());
        setParameter(AssetContext.k_tokenCacheDirectory, context.getCacheDir().getPath());
        setParameter(AssetContext.k_configCacheDirectory, context.getCacheDir().getPath());
    }

    /**
     * Rejects a null or empty plugin ID with IllegalArgumentException, so every public constructor
     * except the JSON one guarantees a plugin ID.
     */
    protected AssetContext(final Context context, String pluginId){
        this(context);

        if (pluginId == null || pluginId.isEmpty()) {
            throw new IllegalArgumentException("Plugin Id can't be null");
        }

        setParameter(AssetContext.k_pluginId, pluginId);
    }

    public AssetContext(final Context context, String pluginId, String assetId) {
        this(context, pluginId);

        if (TextUtils.isEmpty(pluginId)) {
            throw new IllegalArgumentException("Plugin Id can't be null");
        }

        setParameter(AssetContext.k_assetId, assetId);
    }

    public AssetContext(final Context context, String pluginId, Version assetVersion) {
        // Passes a null stage, so getStage returns null for contexts built this way.
        this(context, pluginId, assetVersion, null);

        if (TextUtils.isEmpty(pluginId)) {
            throw new IllegalArgumentException("Plugin Id can't be null");
        }
    }

    public AssetContext(final Context context, String pluginId, Version assetVersion, String stage) {
        this(context, pluginId);

        if (TextUtils.isEmpty(pluginId)) {
            throw new IllegalArgumentException("Plugin Id can't be null");
        }

        setParameter(AssetContext.k_assetVersion, assetVersion);
        // The stage may be null. AssetController.setupAssetUpdate appends it to the storage folder
        // name only when it is non-empty.
        setParameter(AssetContext.k_stage, stage);
    }


    /**
     * Every key of the JSON object is copied in and overrides the seeded defaults. Values are
     * stored as strings taken from optString, the asset and library versions as the Version their
     * getters return, and no plugin ID is required.
     */
    public AssetContext(final Context context, JSONObject jsonAssetContext) {
        this(context);

        Iterator<String> keys = jsonAssetContext.keys();
        while(keys.hasNext()) {
            String key = keys.next();
            String value = jsonAssetContext.optString(key);
            boolean version = key.equals(k_assetVersion) || key.equals(k_anylineVersion);
            setParameter(key, version ? Version.fromString(value) : value);
        }
    }


    public Version getAnylineVersion() {
        return (Version) contextParams.get(k_anylineVersion);
    }

    public String getAssetId() {
        return (String) contextParams.get(k_assetId);
    }

    public Version getAssetVersion() {
        return (Version) contextParams.get(k_assetVersion);
    }

    public String getConfigCacheDirectory() {
        return (String) contextParams.get(k_configCacheDirectory);
    }

    public Object getParameter(final String key) {
        return contextParams.get(key);
    }

    public String getPluginId() {
        return (String) contextParams.get(k_pluginId);
    }

    public String getStage() {
        return (String) contextParams.get(k_stage);
    }

    public String getTokenCacheDirectory() {
        return (String) contextParams.get(k_tokenCacheDirectory);
    }

    /**
     * Replaces any previous value for the key. A null value is stored as-is and does not remove
     * the key.
     */
    public void setParameter(final String key, Object value) {
        contextParams.remove(key);
        contextParams.put(key, value);
    }

    public JSONObject toJSONObject() {
        return JsonParser.getInstance().createJSONFromMap(contextParams);
    }
}
