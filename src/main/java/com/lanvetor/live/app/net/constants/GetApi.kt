package com.lanvetor.live.app.net.constants

import android.net.Uri
import com.drake.net.Get
import com.drake.net.Post
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.models.ListUserInfoModel
import com.lanvetor.live.models.LoginUserModel
import com.lanvetor.live.models.UserModel
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.model.UserInfo
import json.JsonResponseConverter
import kotlinx.coroutines.coroutineScope

object GetApi {

    /**
     * 获取融云Token
     */
    suspend fun getRongToken() = coroutineScope {
        Get<Any>("api/v1/rc/register").await()
    }

    /**
     * 获取融云用户信息
     * @param refresh 是否刷新缓存
     */
    suspend fun getRongUserInfo(
        refresh: Boolean,
        ids: List<String>
    ): List<ListUserInfoModel> = coroutineScope {
        val data = Post<List<ListUserInfoModel>>("api/v2/user/userInfo") {
            json("targetUserId" to ids)
        }.await()
        if (refresh) {
            // Only the first returned user goes into the Rong cache, and an empty result throws
            // here.
            RongUserInfoManager.getInstance().refreshUserInfoCache(
                UserInfo(
                    data.get(0).userId,
                    data.get(0).nickname, Uri.parse(data.get(0).avatar)
                ).apply {
                    // The whole model is stored as JSON in extra, so fields that UserInfo has no
                    // slot for can be decoded from the cache later.
                    extra = JsonResponseConverter.json().encodeToString(
                        ListUserInfoModel.serializer(),
                        data.get(0)
                    )
                })
        }

        data
    }

    /**
     * 获取用户信息并保存到本地
     */
    suspend fun getUserInfo() = coroutineScope {
        // apply saves the user locally and still returns the model.
        Get<UserModel>("api/v1/user/queryUser").await().apply { UserConfig.instance.saveUser(this) }
    }

    /**
     * 通过验证码登录
     */
    suspend fun loginByCode(
        path: String,
        tag: Any?
    ) = coroutineScope {
        Post<LoginUserModel>(path, tag).await()
    }
}
