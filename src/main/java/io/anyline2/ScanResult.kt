/*
 * Wraps one scan's image and raw JSON result text. pluginId and blobKey are read once at
 * construction. pluginResult is parsed from the raw text with Moshi on every access. The cutout
 * image is cropped lazily from the image by the parsed crop rectangle, and corrections are sent
 * keyed by blobKey.
 */
package io.anyline2

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import io.anyline.plugin.result.PluginResult
import io.anyline2.image.AnylineImage
import java.util.HashMap
import org.json.JSONObject

class ScanResult(val image: AnylineImage, private val resultJson: String) {

    //
    // Properties from result
    //

    val result: JSONObject = JsonParser.getInstance().createJSONFromString(resultJson)
    /**
     * optString gives a default string instead of throwing when the key is absent.
     */
    val pluginId: String = result.optString("pluginID")
    val blobKey: String = result.optString("blobKey")


    //
    // Cutout image
    //

    private val cutoutImageLazy = lazy(CropImageProvider())

    /**
     * The crop runs on the first read only; later reads return the same cached image.
     */
    val cutoutImage: AnylineImage
        get() = cutoutImageLazy.value

    //
    // Face image
    //

    var faceImage: AnylineImage? = null


    //
    // Result structure
    //

    val pluginResult: PluginResult
        get() {
            // A new Moshi adapter parses the whole JSON on each access; a null parse result
            // becomes JsonDataException.
            return Moshi.Builder().build()
                .adapter(PluginResult::class.java)
                .fromJson(resultJson)
            ?: throw JsonDataException()
        }


    private inner class CropImageProvider: () -> AnylineImage {

        override fun invoke(): AnylineImage {

            // Reading pluginResult here means the first cutout access also parses the JSON.
            return image.crop(pluginResult.cropRect)
        }
    }


    @Throws(IllegalArgumentException::class)
    fun reportCorrectedResult(correctedResult: String) {

        val resultDict = HashMap<String, String>()
        // The correction is wrapped in a map under the single key "result" and reported against
        // this result's blobKey.
        resultDict["result"] = correctedResult
        CorrectedResultReporting.Factory.getInstance().reportCorrectedResult(blobKey, resultDict)
    }

    @Throws(IllegalArgumentException::class)
    fun reportCorrectedResult(correctedResult: String, eventReporterMessage: String?) {

        val resultDict = HashMap<String, String>()
        resultDict["result"] = correctedResult
        // Same report as the single-argument form, with the optional message passed on unchanged.
        CorrectedResultReporting.Factory.getInstance().reportCorrectedResult(blobKey, resultDict, eventReporterMessage)
    }
}
