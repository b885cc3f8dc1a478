/*
 * Holds an animation's frame count, sizes, orientation, frame rate, mix flag and the alpha and RGB
 * frame rectangles, all filled by parseConfig from the "info" object of a JSON config. Until
 * parseConfig succeeds, the fields keep their zero, false or empty-rectangle defaults. A version
 * mismatch, a missing key or any JSONException makes it return false, and fields assigned before
 * the failure keep their new values.
 */
package anim

import model.base.BaseModel
import render.util.Logger2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class AnimConfig {

    private val version = 2

    var totalFrames = 0
    var width = 0
    var height = 0
    var videoWidth = 0
    var videoHeight = 0
    var orien = 0
    var fps = 0
    var isMix = false

    var alphaPointRect = PointRect(0, 0, 0, 0)
    var rgbPointRect = PointRect(0, 0, 0, 0)
    var isDefaultConfig = false

    var json: JSONObject? = null
    var mode = 1

    fun getExtra(): BaseModel? {
        return null
    }

    fun parseConfig(extraConfig: JSONObject): Boolean {
        try {
            val jsonObject: JSONObject = extraConfig.getJSONObject("info")

            // Only format version 2 is accepted; any other "v" returns false before a single field
            // is changed.
            val v = jsonObject.getInt("v")
            if (version != v) {
                Logger2.instance.debug("AnimPlayer.AnimConfig", "current version=$version target=$v")
                return false
            }
            totalFrames = jsonObject.getInt("f")
            width = jsonObject.getInt("w")
            height = jsonObject.getInt("h")
            videoWidth = jsonObject.getInt("videoW")
            videoHeight = jsonObject.getInt("videoH")
            orien = jsonObject.getInt("orien")
            fps = jsonObject.getInt("fps")
            // "isVapx" is read as an integer, and only the value 1 sets isMix; 0, 2 or any other
            // number leaves it false.
            isMix = jsonObject.getInt("isVapx") == 1

            val aFrame = jsonObject.getJSONArray("aFrame")
            aFrame?.run {
                // Each frame array is read as four integers in PointRect order. An array shorter
                // than four throws JSONException, which is caught below, so a short rgbFrame still
                // leaves alphaPointRect replaced.
                alphaPointRect = PointRect(getInt(0), getInt(1), getInt(2), getInt(3))
                val rgbFrame: JSONArray = jsonObject.getJSONArray("rgbFrame")
                rgbFrame?.run {
                    rgbPointRect = PointRect(getInt(0), getInt(1), getInt(2), getInt(3))
                    return true
                }
            }
            return false
        } catch (e: JSONException) {
            Logger2.instance.error("AnimPlayer.AnimConfig", "json parse fail $e", e)
        }
        return false
    }

    override fun toString(): String {
        return "AnimConfig(version=$version, totalFrames=$totalFrames, width=$width, height=$height, " +
                "videoWidth=$videoWidth, videoHeight=$videoHeight, orien=$orien, fps=$fps, isMix=$isMix, " +
                "alphaPointRect=$alphaPointRect, rgbPointRect=$rgbPointRect, isDefaultConfig=$isDefaultConfig)"
    }

    companion object

}
