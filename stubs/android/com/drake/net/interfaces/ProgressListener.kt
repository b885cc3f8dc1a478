// Stand-in for drake Net (not served on Maven Central): download progress callback, called on the
// main thread at most every [interval] ms and once at the end.
package com.drake.net.interfaces

import app.progress.Progress

abstract class ProgressListener(val interval: Long = 500) {
    var elapsedTime = 0L
    abstract fun onProgress(p: Progress)
}
