/*
 * Sets up the SDK. init stores an asset path prefix, registers the context, serialises an
 * AppEnvironment built from a cache preset into the core environment, runs the license check
 * through a network interface and copies bundled asset folders. Every failure along the way
 * becomes a LicenseException. After that, isInitialized and getExpiryDate read the LicenseCheck
 * singleton, and exportCachedEvents uses the context that init registered.
 */
package io.anyline2

import android.content.Context
import at.bravalia.anyline.core.exception_error_codes
import io.anyline2.core.LicenseCheck
import io.anyline2.core.LicenseException
import io.anyline2.di.context.ContextProvider
import io.anyline2.di.reporting.NetworkInterfaceProvider
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

object AnylineSdk {

    /**
     * Empty until init runs; the overload without a prefix resets it to empty.
     */
    var assetPathPrefix = ""

    /**
     * Exports the cached events and returns the path of the exported file, or null.
     */
    @Throws(IOException::class)
    @JvmStatic
    fun exportCachedEvents() = CachedEventsUtils.exportCachedEvents(ContextProvider.getInstance(), null)?.absolutePath

    @Throws(LicenseException::class)
    @JvmStatic
    @JvmOverloads
    fun init(license: String?, context: Context, assetPathPrefix: String, cacheConfigPreset: CacheConfig.Preset = CacheConfig.Preset.Default) {
        this.assetPathPrefix = assetPathPrefix

        // exportCachedEvents later reads this context back from ContextProvider.
        ContextProvider.setInstance(context)

        // init the AppEnvironment
        AppEnvironment.getInstance(cacheConfigPreset).apply {
            io.anyline2.core.AppEnvironment.initWithJsonString(this.toJsonString())
        }

        val licensePath = context.filesDir.absolutePath

        // Asset copying is inside the same try, so a copy failure is also reported as
        // LicenseNotInitialized rather than as its own exception.
        try {
            NetworkInterfaceProvider.withNetworkInterface {
                LicenseCheck.getInstance().init(license, licensePath, context.packageName, AppEnvironment.getInstance().platform, it, KeyStringBuilder.buildKey())
            }
            copyAnylineAssets(context)
        } catch (e: LicenseException) {
            throw LicenseException(e.errorCode(), e.reason())
        } catch (e: Exception) {
            throw LicenseException(exception_error_codes.LicenseNotInitialized.swigValue(), exception_error_codes.LicenseNotInitialized.toString())
        }
    }

    fun isInitialized() = LicenseCheck.getInstance().isInitialized

    /**
     * Before init this throws LicenseNotInitialized. Otherwise it reads the license JSON's "valid"
     * field and parses it as yyyy-MM-dd, giving midnight in the device's default time zone. A
     * missing or empty field, malformed JSON or an unparseable date all give LicenseKeyInvalid.
     */
    @Throws(LicenseException::class)
    @JvmStatic
    fun getExpiryDate(): Date {
        if (!isInitialized()) {
            throw LicenseException(exception_error_codes.LicenseNotInitialized.swigValue(), exception_error_codes.LicenseNotInitialized.toString())
        }
        try {
            val licenseString = LicenseCheck.getInstance().licenseString
            val expiryDateString = JSONObject(licenseString).optString("valid", "")
            // This exception is not matched by the catches below, so it reaches the caller
            // unchanged.
            if (expiryDateString.isEmpty()) {
                throw LicenseException(exception_error_codes.LicenseKeyInvalid.swigValue(), exception_error_codes.LicenseKeyInvalid.toString())
            }
            return SimpleDateFormat("yyyy-MM-dd").parse(expiryDateString)
        } catch (e: JSONException) {
            throw LicenseException(exception_error_codes.LicenseKeyInvalid.swigValue(), exception_error_codes.LicenseKeyInvalid.toString())
        } catch (e: ParseException) {
            throw LicenseException(exception_error_codes.LicenseKeyInvalid.swigValue(), exception_error_codes.LicenseKeyInvalid.toString())
        }
    }

    /**
     * Same as the four-argument init with an empty asset path prefix.
     */
    @Throws(LicenseException::class)
    @JvmStatic
    @JvmOverloads
    fun init(license: String?, context: Context, cacheConfigPreset: CacheConfig.Preset = CacheConfig.Preset.Default) =
            init(license, context, "", cacheConfigPreset)

    /**
     * Copies the listed folders through AssetUtil; any exception propagates into init's try and
     * becomes a LicenseException.
     */
    private fun copyAnylineAssets(context: Context) {
        io.anyline2.legacy.util.AssetUtil.copyAllAssetFiles(context,
                *arrayOf("anyline/schemas",
                        "anyline/module_barcode",
                        "anyline/module_id",
                        "anyline/module_license_plate",
                        "anyline/module_energy",
                        "anyline/module_anyline_ocr",
                        "anyline/module_tire",
                        "anyline/functions"))
    }

    init {
        System.loadLibrary("opencv_java3_al")
        System.loadLibrary("anylineCore")
    }
}
