// Stand-in for AgentWeb's file chooser compressor (not served on Maven Central): holds the engine
// that gets the files a page's file chooser picked before they go to the page.
package com.just.agentweb.filechooser

import android.net.Uri
import android.webkit.ValueCallback

class FileCompressor private constructor() {
    interface FileCompressEngine {
        fun compressFile(path: String?, uri: Array<out Uri>?, vc: ValueCallback<Array<out Uri>>?)
    }

    var engine: FileCompressEngine? = null
        private set

    fun registerFileCompressEngine(engine: FileCompressEngine) {
        this.engine = engine
    }

    companion object {
        private val instance = FileCompressor()

        @JvmStatic
        fun getInstance() = instance
    }
}
