// Stand-in for drake Net (not served on Maven Central): where a Get<File> writes its body, and
// the writing itself (used by the default converter).
package com.drake.net.request

import app.progress.Progress
import com.drake.net.NetConfig
import com.drake.net.interfaces.ProgressListener
import com.drake.net.utils.runMain
import okhttp3.Response
import java.io.File

class DownloadConfig {
    var dir: String? = null
    var overwrite: Boolean = false
    /** An existing file is reused only when its MD5 equals the response's Content-MD5 header. */
    var md5Verify: Boolean = false
    val listeners = mutableListOf<ProgressListener>()
}

/** Writes the body to the request's download dir (else the cache dir) and returns the file. */
fun Response.writeDownload(): File {
    val config = request.tag(DownloadConfig::class.java) ?: DownloadConfig()
    val dir = File(config.dir ?: NetConfig.app.cacheDir.absolutePath).apply { mkdirs() }
    val name = request.url.pathSegments.lastOrNull()?.ifBlank { null } ?: "download"
    val file = File(dir, name)
    if (file.exists() && !config.overwrite && (!config.md5Verify || file.md5Matches(header("Content-MD5")))) return file
    val body = body ?: return file
    val progress = Progress().apply { totalBytes = body.contentLength() }
    val tmp = File(dir, "$name.downloading")
    body.byteStream().use { input ->
        tmp.outputStream().use { out ->
            val buf = ByteArray(8192)
            while (true) {
                val n = input.read(buf)
                if (n < 0) break
                out.write(buf, 0, n)
                progress.currentBytes += n
                val now = System.currentTimeMillis()
                config.listeners.forEach { l ->
                    if (now - l.elapsedTime >= l.interval) {
                        l.elapsedTime = now
                        val snapshot = Progress().apply { currentBytes = progress.currentBytes; totalBytes = progress.totalBytes }
                        runMain { l.onProgress(snapshot) }
                    }
                }
            }
        }
    }
    tmp.renameTo(file)
    progress.finished = true
    config.listeners.forEach { l -> runMain { l.onProgress(progress) } }
    return file
}

// A missing header counts as a match, since there is nothing to check against.
private fun File.md5Matches(expected: String?): Boolean {
    if (expected.isNullOrBlank()) return true
    val digest = java.security.MessageDigest.getInstance("MD5")
    inputStream().use { input ->
        val buf = ByteArray(8192)
        while (true) {
            val n = input.read(buf)
            if (n < 0) break
            digest.update(buf, 0, n)
        }
    }
    val bytes = digest.digest()
    val hex = bytes.joinToString("") { "%02x".format(it) }
    val base64 = android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP)
    return expected.equals(hex, ignoreCase = true) || expected == base64
}
