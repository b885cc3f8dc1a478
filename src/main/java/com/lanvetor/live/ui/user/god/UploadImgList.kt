/*
 * Uploads each local image one after another, joins the returned paths with commas, and posts them
 * as a single imgPath parameter. It then refreshes the fragment's user flow with newly fetched
 * user info.
 */
package com.lanvetor.live.ui.user.god

import com.drake.net.Post
import com.lxj.xpopup.impl.LoadingPopupView
import com.lanvetor.live.app.net.constants.GetApi
import com.lanvetor.live.app.net.constants.UploadApi
import java.util.StringJoiner
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.uploadImgList(view: LoadingPopupView, list: List<String>, fragment: GodEditUserInfoFragment) {
    view.Oooo000()
    val str = StringJoiner(",")
    // Uploads run in order, and an exception from any of them skips the add request.
    list.map {
        val path = UploadApi.uploadFile(it)
        str.add(path)
    }
    Post<String>("api/v1/userImg/userImg/add") {
        // For example, returned paths a and b are sent as "a,b".
        param("imgPath", str.toString())
    }.await()

    // This runs only after await returns.
    fragment.getUserFlow()
        .value = GetApi.getUserInfo()

}
