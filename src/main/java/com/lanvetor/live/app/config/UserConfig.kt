package com.lanvetor.live.app.config

import cn.jpush.android.api.JPushInterface
import com.lanvetor.live.models.RoomUserSetModel
import com.lanvetor.live.models.UserModel
import io.rong.imkit.RongIM
import storage.RequestConfig
import app.util2.AppGlobals

object UserConfig {

    /** 用户数据的代理属性 */
    var userToken: String by RequestConfig("", String::class.java, { "userToken" }, null)
    var userModel: UserModel by RequestConfig(UserModel(), UserModel::class.java, { "userModel" }, null)
    var userRoomSetting: RoomUserSetModel by RequestConfig(RoomUserSetModel(), RoomUserSetModel::class.java, { "userRoomSetting" }, null)

    /**
     * Clears login state in order: IM session, stored token, stored user, then the push alias with
     * sequence 0. userRoomSetting keeps its stored value.
     */
    fun logout2() {
        RongIM.getInstance().logout()
        userToken = ""
        userModel = UserModel()
        JPushInterface.deleteAlias(AppGlobals.getAppContext(), 0)
    }

    /**
     * Returns a placeholder user if reading the stored model throws, so callers never see that
     * exception.
     */
    fun getUserModelSafe(): UserModel {
        return try {
            userModel
        } catch (e: Throwable) {
            UserModel(
                nickname = "预览中"
            )
        }
    }
}
