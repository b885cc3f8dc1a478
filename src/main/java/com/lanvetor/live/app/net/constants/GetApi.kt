/*
 * Wraps the app's user and login HTTP endpoints as suspend functions on one object. Each call
 * builds a Get or Post request and awaits the decoded model inside coroutineScope, so a failed
 * request throws to the caller. The login and room-mode methods forward to same-named top-level
 * functions, fully qualified because an unqualified name would resolve to the member itself and
 * recurse. getUserInfo also stores its result through UserConfig, and getRongUserInfo can push the
 * first returned user into the Rong IM user-info cache.
 */
package com.lanvetor.live.app.net.constants

import android.net.Uri
import com.drake.net.Get
import com.drake.net.Post
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.models.ListUserInfoModel
import com.lanvetor.live.models.LoginUserModel
import com.lanvetor.live.models.PersonInfoModel
import com.lanvetor.live.models.RongTokenModel
import com.lanvetor.live.models.UserModel
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.model.UserInfo
import json.JsonResponseConverter
import kotlinx.coroutines.coroutineScope

object GetApi {

    /** Sends an SMS code for [event] ("login", "register", "forget", "bind"...). */
    suspend fun codeRequest(mobile: String, event: String) = coroutineScope {
        // Mobile and event go as plain request parameters, not a JSON body.
        Post<String?>("api/v1/sms/aliSend") {
            param("mobile", mobile)
            param("event", event)
        }.await()
    }

    /**
     * 通过验证码登录
     */
    suspend fun loginByCode(mobile: String, captcha: String): LoginUserModel =
        com.lanvetor.live.app.net.constants.loginByCode(mobile, captcha)

    /** 密码登录 */
    suspend fun loginByPassword(mobile: String, password: String): LoginUserModel =
        com.lanvetor.live.app.net.constants.loginByPassword(mobile, password)

    /** 一键登录 */
    suspend fun oneKeyLogin(accessToken: String): LoginUserModel =
        com.lanvetor.live.app.net.constants.oneKeyLogin(accessToken)

    /** 第三方登录 */
    suspend fun mobileThirdLogin(openId: String, client: String, loginFrom: String): LoginUserModel =
        com.lanvetor.live.app.net.constants.mobileThirdLogin(openId, client, loginFrom)

    /** 切换房间模式 */
    suspend fun modeSwitch(roomId: String, modeType: Int, gameId: String): Any? =
        com.lanvetor.live.app.net.constants.modeSwitch(roomId, modeType, gameId)

    suspend fun getPersonalInfo(otherUserId: String, discountType: Int = -1) = coroutineScope {
        Get<PersonInfoModel>("api/v1/user/personMainPageInfo") {
            param("otherUserId", otherUserId)
            // When the caller omits discountType, -1 is still sent as a parameter.
            param("discountType", discountType)
        }.await()
    }

    /**
     * 获取用户信息并保存到本地
     */
    suspend fun getUserInfo() = coroutineScope {
        // apply saves the user and then returns the same model; if await throws, nothing is saved.
        Get<UserModel>("api/v1/user/queryUser").await().apply { UserConfig.saveUser(this) }
    }

    suspend fun savePersonalInfo(
        params: Map<String, @JvmSuppressWildcards Any?>
    ) = coroutineScope {
        Post<String?>("api/v1/user/saveUserInfo") {
            // The map is sent as a JSON body, so null values are passed to the serializer as they
            // are.
            json(params)
        }.await()
    }

    /**
     * 获取融云用户信息
     * @param refresh 是否刷新缓存
     */
    suspend fun getRongUserInfo(
        ids: List<String>,
        refresh: Boolean = true
    ): List<ListUserInfoModel> = coroutineScope {
        val data = Post<List<ListUserInfoModel>>("api/v2/user/userInfo") {
            // The ids go as one JSON array under targetUserId.
            json("targetUserId" to ids)
        }.await()
        // An empty response or refresh = false leaves the cache untouched.
        if (refresh && data.isNotEmpty()) {
            // Only the first returned user goes into the Rong cache.
            RongUserInfoManager.getInstance().refreshUserInfoCache(
                UserInfo(
                    data.get(0).userId,
                    data.get(0).nickname, Uri.parse(data.get(0).avatar)
                ).apply {
                    // The full model is stored as JSON in extra, so it can be decoded back with
                    // the same serializer.
                    extra = JsonResponseConverter.json.encodeToString(
                        ListUserInfoModel.serializer(),
                        data.get(0)
                    )
                })
        }

        // The whole list is returned whether or not the cache was refreshed.
        data
    }

    /** 获取融云Token */
    suspend fun getRongToken() = coroutineScope {
        Get<RongTokenModel>("api/v1/user/getRongyunToken").await()
    }
}
