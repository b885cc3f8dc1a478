package com.lanvetor.live.app.config

import cn.jpush.android.api.JPushInterface
import com.lanvetor.live.models.RoomUserSetModel
import com.lanvetor.live.models.UserModel
import io.rong.imkit.RongIM
import com.drake.serialize.serialize.SerializeDelegate
import app.util2.AppGlobals

object UserConfig {

    /** 用户数据的代理属性 */
    var userToken: String by SerializeDelegate("", String::class.java, { "userToken" }, null)
    var userModel: UserModel by SerializeDelegate(UserModel(), UserModel::class.java, { "userModel" }, null)
    var userRoomSetting: RoomUserSetModel by SerializeDelegate(RoomUserSetModel(), RoomUserSetModel::class.java, { "userRoomSetting" }, null)

    /** Stores the token sent by the server (login or the token response header). */
    fun saveToken(token: String) {
        userToken = token
    }

    /** Stores the signed-in user. */
    fun saveUser(user: UserModel) {
        userModel = user
    }

    /** Forgets the stored token and user, leaving IM and push as they are. */
    fun clearUser() {
        userToken = ""
        userModel = UserModel()
    }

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
