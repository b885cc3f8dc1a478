/*
 * Compresses the selector's chosen images with CompressTask, skipping GIFs, and reports the result
 * for each source. CompressResultCallback turns each result into a source-to-output-path pair for
 * the selector's callback.
 */
package app.picker.engine

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import compress.CompressListener
import compress.CompressTask
import java.io.File
import java.util.Locale

class ImageCompressEngine : CompressFileEngine {

    override fun onStartCompress(
        context: Context?,
        source: ArrayList<Uri>?,
        call: OnKeyValueResultCallbackListener?
    ) {
        CompressTask.with(context)
            .load(source)
            // 过滤 GIF
            .filter { path: String? -> !isGif(path) }
            .ignoreBy(100)
            .setCompressListener(CompressResultCallback(call))
            .launch()

    }

    /**
     * The check is case-insensitive, so "A.GIF" counts; a null path is not treated as a GIF.
     */
    fun isGif(path: String?): Boolean {
        if (path == null) return false
        val lowerCase = path.lowercase(Locale.ROOT)
        return lowerCase.endsWith(".gif")
    }

    private class CompressResultCallback(private val listener: OnKeyValueResultCallbackListener?) :
        CompressListener {
        override fun onStart() {
            // no-op
        }

        /**
         * The selector receives the compressed file's absolute path under the original source key.
         */
        override fun onCompressed(source: String?, compressFile: File) {
            listener?.onCallback(source, compressFile.absolutePath)
        }

        /**
         * On failure the source is reported with a null path.
         */
        override fun onError(source: String, e: Throwable) {
            listener?.onCallback(source, null)
        }
    }
}
