/*
 * Checks and prepares file system paths. A path string is treated as a plain file path, or, from
 * Android Q, as a content URI opened through the app's ContentResolver.
 */
package app.clip

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Build
import app.util2.AppGlobals
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

object FileUtils {


    /**
     * Check whether exists
     */
    fun exists(filePath: String): Boolean {
        var file = toFile(filePath)
        // A null or blank path yields no File and counts as missing before any URI lookup.
        file ?: return false
        if (file.exists()) {
            return true
        }
        // When no file exists at that path, the same string is tried as a content URI.
        return isContentUriAccessible(filePath)
    }

    fun toFile(filePath: String?): File? {
        return if (filePath.isNullOrBlank())
            null
        else
            File(filePath)
    }


    fun isContentUriAccessible(filePath: String?): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                val fileUri = Uri.parse(filePath)
                val appContext: Context = AppGlobals.getAppContext()
                val cr: ContentResolver = appContext.contentResolver
                // Opening the URI read-only shows that it can be accessed. A null descriptor, a
                // FileNotFoundException or a SecurityException all end in false.
                val pfd = cr.openAssetFileDescriptor(fileUri, "r")
                    ?: return false
                try {
                    pfd.close()
                } catch (ignored: IOException) {
                    // no-op, this is a read-only check
                }
                return true
            } catch (e: FileNotFoundException) {
                // no-op
            } catch (e: SecurityException) {
                // no-op
            }
        }
        return false
    }

    fun ensureDirectory(dirPath: String?): Boolean {
        return ensureDirectory(toFile(dirPath))
    }

    fun ensureDirectory(file: File?): Boolean {
        return if (file == null) {
            // An existing path that is a regular file returns false. Otherwise mkdirs creates any
            // missing parents and reports whether it succeeded.
            false
        } else if (file.exists()) {
            file.isDirectory
        } else {
            file.mkdirs()
        }
    }
}
