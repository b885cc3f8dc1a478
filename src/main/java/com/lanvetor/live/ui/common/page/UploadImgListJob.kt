/*
 * Uploads each image in order, posts the comma-joined returned paths as one imgPath parameter,
 * then reloads the user into the fragment's state.
 */
package com.lanvetor.live.ui.common.page

import com.lxj.xpopup.impl.LoadingPopupView
import com.lanvetor.live.app.net.constants.GetApi
import com.lanvetor.live.app.net.constants.UploadApi
import com.lanvetor.live.app.net.deferred.DeferredWrapper
import java.util.StringJoiner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import app.net.media.RequestBuilder2


suspend fun CoroutineScope.uploadImgListJob(loadingPopup: LoadingPopupView, data: List<String>, fragment: EditUserInfoFragment) {
    loadingPopup.show()
    val strBuilder = StringJoiner(",")
    // For returned paths x and y this gives "x,y"; a failed upload ends the function before any
    // post.
    data.forEach {
        val s = UploadApi.uploadFile(it)
        strBuilder.add(s)
    }
    val block: (RequestBuilder2.() -> Unit)? = {
        param("imgPath", strBuilder.toString())
    }
    // The new SupervisorJob replaces this scope's job as parent, so cancelling this scope does not
    // cancel the post.
    val scope = DeferredWrapper(async(Dispatchers.IO + SupervisorJob()) {
        uploadImgListPost("api/v1/userImg/userImg/add", null, block)
    })
    scope.await()
    fragment.userState.value = GetApi.getUserInfo()
}
