/*
 * Saves the given fields, then fetches the user again and publishes it to the fragment's user
 * state.
 */
package com.lanvetor.live.ui.common.page

import com.lanvetor.live.app.net.constants.GetApi

suspend fun submitUserInfo(map: MutableMap<String, *>, fragment: EditUserInfoFragment) {
    GetApi.savePersonalInfo(map)
    fragment.userState.value = GetApi.getUserInfo()
}
