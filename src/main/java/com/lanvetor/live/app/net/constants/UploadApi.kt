/*
 * Uploads the file named by a path string as a multipart "file" part and returns the url of the
 * parsed UpFileModel; a blank path shows a toast and returns an empty string without sending a
 * request.
 */
package com.lanvetor.live.app.net.constants

import android.net.Uri
import com.drake.net.Post
import com.drake.net.utils.fileName
import com.drake.net.utils.toRequestBody
import com.lanvetor.live.app.ext.parsePathToUriOrFile
import com.lanvetor.live.models.UpFileModel
import java.io.File
import kotlinx.coroutines.coroutineScope
import app.util2.ToastUtils

object UploadApi {
    // 这里可能发生异常
    suspend fun uploadFile(path: String) = coroutineScope {
        if (path.isBlank()) {
            ToastUtils.showToast("文件不存在")
            return@coroutineScope ""
        } else {
            // Only a File or a Uri result adds a form part; any other type sends the request
            // without a file part.
            val source = path.parsePathToUriOrFile()

            val model = Post<UpFileModel>("api/v1/common/fileUploadAli", "TAG_NOT_DECRYPT") {
                // 根据来源类型添加文件表单
                if (source is File) {
                    partBody.addFormDataPart("file", source.name, source.toRequestBody())
                } else if (source is Uri) {
                    partBody.addFormDataPart("file", source.fileName(), source.toRequestBody())
                }
            }
                .await()
            return@coroutineScope model.url
        }
    }
}
