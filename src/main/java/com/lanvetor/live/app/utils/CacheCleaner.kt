package com.lanvetor.live.app.utils

import android.content.Context
import java.io.File
import java.util.Locale

/**
 * The app's cache: the internal and external cache directories, which 设置 shows and clears, and
 * the downloaded update packages under files/apk.
 */
object CacheCleaner {

    /** Total size of both cache directories, e.g. "0.0B", "12.3KB", "4.5MB". */
    fun getCacheSize(context: Context): String =
        formatSize(cacheDirs(context).sumOf { sizeOf(it) })

    fun clearCache(context: Context) {
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    /** Removes the update packages the update dialog downloads into files/apk. */
    fun clearApkCache(context: Context) {
        File(context.filesDir, "apk").listFiles()?.forEach { it.deleteRecursively() }
    }

    private fun cacheDirs(context: Context): List<File> = listOfNotNull(context.cacheDir, context.externalCacheDir)

    private fun sizeOf(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { sizeOf(it) } ?: 0L else file.length()

    private fun formatSize(bytes: Long): String {
        val units = arrayOf("B", "KB", "MB", "GB")
        var size = bytes.toDouble()
        var unit = 0
        while (size >= 1024 && unit < units.size - 1) {
            size /= 1024
            unit++
        }
        return String.format(Locale.US, "%.1f%s", size, units[unit])
    }
}
