/*
 * Shows the loading popup, uploads the file at the path, saves the returned path as the avatar
 * field, then refreshes the fragment's user state.
 */
package com.lanvetor.live.ui.common.page

import com.lxj.xpopup.impl.LoadingPopupView
import com.lanvetor.live.app.net.constants.GetApi
import com.lanvetor.live.app.net.constants.UploadApi

suspend fun uploadAvatar(loadingPopup: LoadingPopupView, path: String, fragment: EditUserInfoFragment) {
    loadingPopup.show()
    val avatarPath = UploadApi.uploadFile(path)
    GetApi.savePersonalInfo(
        mapOf(
            "avatar" to avatarPath
        )
    )
    fragment.userState.value = GetApi.getUserInfo()
}
