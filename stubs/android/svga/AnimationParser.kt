// Stand-in for the SVGA player's SVGAParser (not served on Maven Central) under the name the app
// imports. No SVGA data is decoded here: a clip that can be found (any URL, an existing file or
// asset) comes back as an empty clip, on the main thread; a missing local one reports onError.
package svga

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.sound.SoundGroup
import java.io.File
import java.net.URL

class AnimationParser private constructor() {
    interface ParseCompletion {
        fun onComplete(videoItem: SoundGroup)
        fun onError()
    }

    interface PlayCallback {
        fun onPlay(file: List<File>)
    }

    private var context: Context? = null
    private val main = Handler(Looper.getMainLooper())

    fun initialize(context: Context) {
        this.context = context.applicationContext ?: context
    }

    fun decodeFromUrl(url: URL, callback: ParseCompletion?, playCallback: PlayCallback?) {
        main.post { callback?.onComplete(SoundGroup()) }
    }

    fun decodeFromLocal(path: String, callback: ParseCompletion?, playCallback: PlayCallback?) {
        val found = File(path).exists() || runCatching { context?.assets?.open(path)?.close() != null }.getOrDefault(false)
        main.post { if (found) callback?.onComplete(SoundGroup()) else callback?.onError() }
    }

    fun decodeFromAssets(name: String, callback: ParseCompletion?, playCallback: PlayCallback? = null) =
        decodeFromLocal(name, callback, playCallback)

    companion object {
        private val instance = AnimationParser()

        @JvmStatic
        fun getInstance(): AnimationParser = instance
    }
}
