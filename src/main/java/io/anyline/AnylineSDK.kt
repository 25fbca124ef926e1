/*
 * Loads the native OpenCV and core libraries when the object is first used. Then it initialises a
 * public license from the key, the app's files directory, the package name and a text built by
 * KeyStringBuilder. Any failure reaches the caller as a LicenseException: license errors are rebuilt
 * from their code and reason, and all other errors become LicenseNotInitialized. A mutable trainer
 * environment selects one of three base URLs.
 */
package io.anyline

import android.content.Context
import at.bravalia.anyline.core.LicenseException
import at.bravalia.anyline.core.PublicLicense
import at.bravalia.anyline.core.exception_error_codes
import io.anyline2.KeyStringBuilder

object AnylineSDK {

    /**
     * Sets the environment the trainer tool should connect to
     */
    @JvmField
    var TRAINER_ENVIRONMENT: TrainerEnvironment = TrainerEnvironment.TRAINER_PRODUCTION

    /**
     * Runs once, on first access to the object, so the libraries are loaded before init calls into
     * the native license code.
     */
    init {
        System.loadLibrary("opencv_java3_al")
        System.loadLibrary("anylineCore")
    }

    @Throws(at.bravalia.anyline.core.LicenseException::class)
    @JvmStatic
    fun init(license: String?, context: Context) {
        val licensePath = context.filesDir.absolutePath

        try {
            PublicLicense.init(license, licensePath, context.packageName, KeyStringBuilder.buildKey())
        } catch (e: at.bravalia.anyline.core.LicenseException) {
            throw at.bravalia.anyline.core.LicenseException(e.errorCode(), e.reason())
        } catch (e: Exception) {
            throw at.bravalia.anyline.core.LicenseException(exception_error_codes.LicenseNotInitialized.swigValue(), exception_error_codes.LicenseNotInitialized.toString())
        }
    }


    enum class TrainerEnvironment(val url: String) {
        TRAINER_STAGING("https://trainer-api-staging.sdk-vendor.example"),
        TRAINER_TEST("https://trainer-api-test.sdk-vendor.example"),
        TRAINER_PRODUCTION("https://trainer-api.sdk-vendor.example")
    }
}
