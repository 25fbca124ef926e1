/*
 * Collects device, OS, SDK and app identifiers and a cache configuration into one object, which
 * JsonParser turns into a JSON string that AnylineSdk.init passes to the core environment.
 * getInstance builds a new object on every call, so each field is read afresh rather than shared.
 */
package io.anyline2

import android.os.Build
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation

class AppEnvironment(val cacheConfig: CacheConfig) {

    val osVersion = "${Build.VERSION.SDK_INT}"
    val deviceType = "${Build.MANUFACTURER}:${Build.MODEL}"
    val uuid = ManagesUUID.Factory.getInstance()!!.getUUID()

    val anylineBuildNumber: String = "510156740"
    val anylineVersionNumber: String = "51.1.0"

    val appBuildNumber: String = ContextUtils.getAppBuildNumber()
    val appVersionNumber: String = ContextUtils.getAppVersionName()
    val appBundleId: String = ContextUtils.getAppPackageName()

    val platform = "android"

    val envPath: String = ContextUtils.getAbsolutePath()

    fun toJsonString() = JSONObjectInstrumentation.toString(JsonParser.getInstance().createJSONFromAppEnvironment(this))

    companion object {

        @JvmStatic
        @JvmOverloads
        fun getInstance(cacheConfig: CacheConfig = CacheConfig.Preset.Default) = AppEnvironment(cacheConfig)
    }
}
