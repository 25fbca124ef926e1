/*
 * Holds the settings that describe one asset for the update service, kept in a string-keyed map of
 * mixed values that typed getters read back and that can be turned into a JSON object. Every
 * constructor first runs the private one, which stores an empty asset version, the library version
 * and the app cache directory for both the token and config caches. Later setParameter calls then
 * add keys or overwrite those defaults. AssetController sends the JSON built from this map to the
 * asset service and reads the asset id, stage and subclass type to name the asset folder.
 */
package io.anyline2.legacy.trainer;

import android.content.Context;
import android.text.TextUtils;

import io.anyline.util.VersionUtil;
import io.anyline2.JsonParser;
import io.anyline2.core.TrainerUtil;
import io.anyline2.legacy.Version;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class AssetContext {

    protected final static String k_pluginId = "pluginID";
    protected final static String k_apiKey = TrainerUtil.k_apiKey;
    protected final static String k_projectID = TrainerUtil.k_projectID;
    protected final static String k_productName = TrainerUtil.k_productName;
    protected final static String k_stage = TrainerUtil.k_stage;
    protected final static String k_assetVersion = TrainerUtil.k_assetVersion;
    protected final static String k_assetId = TrainerUtil.k_assetID;
    protected final static String k_anylineVersion = TrainerUtil.k_anylineVersion;
    protected final static String k_tokenCacheDirectory = TrainerUtil.k_tokenCacheDirectory;
    protected final static String k_configCacheDirectory = TrainerUtil.k_configCacheDirectory;

    /**
     * Subclasses add their own keys here; values are of mixed types, so each getter casts and
     * assumes its key was stored with that type.
     */
    protected Map<String, Object> contextParams = new HashMap<>();

    /**
     * Defaults every instance carries before other keys are set; both cache directories start as
     * the same app cache path.
     */
    private AssetContext(Context context) {
        this.setParameter(k_assetVersion, Version.EMPTY);
        this.setParameter(k_anylineVersion, VersionUtil.getAnylineVersion());
        this.setParameter(k_tokenCacheDirectory, context.getCacheDir().getPath());
        this.setParameter(k_configCacheDirectory, context.getCacheDir().getPath());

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

    /**
     * Returns null for a key that was never set; any key can be read, including keys copied from
     * JSON.
     */
    public Object getParameter(final String name) {
        return contextParams.get(name);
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
     * Overwrites any earlier value for the key; passing null still leaves the key present, mapped
     * to null.
     */
    public void setParameter(final String key, Object value) {
        contextParams.remove(key);
        contextParams.put(key, value);
    }

    public JSONObject toJSONObject() {
        return JsonParser.getInstance().createJSONFromMap(contextParams);
    }

    /**
     * Rejects a null or empty plugin id before storing it, so every instance built through this
     * path carries a pluginID entry.
     */
    protected AssetContext(Context context, String pluginId) {
        this(context);
        if (pluginId == null || pluginId.isEmpty()) {
            throw new IllegalArgumentException("Plugin Id can't be null");
        } else {
            this.setParameter(k_pluginId, pluginId);
        }
    }

    /**
     * The asset id may be null or empty; in that case AssetController names the asset folder after
     * the project or product instead.
     */
    public AssetContext(Context context, String pluginId, String assetId) {
        this(context, pluginId);
        if (TextUtils.isEmpty(pluginId)) {
            throw new IllegalArgumentException("Plugin Id can't be null");
        }
        this.setParameter(k_assetId, assetId);
    }

    /**
     * Leaves the stage null, so AssetController builds the folder name without a stage suffix.
     */
    public AssetContext(final Context context, String pluginId, Version assetVersion) {
        this(context, pluginId, assetVersion, null);
        if (TextUtils.isEmpty(pluginId)) {
            throw new IllegalArgumentException("Plugin Id can't be null");
        }
    }

    /**
     * The given asset version replaces the empty default stored by the private constructor.
     */
    public AssetContext(final Context context, String pluginId, Version assetVersion, String stage) {
        this(context, pluginId);
        this.setParameter(k_assetVersion, assetVersion);
        this.setParameter(k_stage, stage);

        if (TextUtils.isEmpty(pluginId)) {
            throw new IllegalArgumentException("Plugin Id can't be null");
        }
    }

    /**
     * Skips the plugin id check; every value is read with optString, so numbers or nested objects
     * are stored as their string form, the asset and library versions as the Version their getters
     * return, and keys with default names replace those defaults.
     */
    public AssetContext(final Context context, final JSONObject jsonObject) {
        this(context);

        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            // Get key
            String key = iterator.next();
            // Get value
            Object value = jsonObject.optString(key);
            if (key.equals(k_assetVersion) || key.equals(k_anylineVersion)) {
                value = Version.fromString((String) value);
            }
            this.setParameter(key, value);
        }
    }
}
