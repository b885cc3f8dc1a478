/*
 * Blocks visitor accounts from guarded actions and runs the forced logout. ensureLoggedIn returns
 * false for a visitor and offers a confirm dialog whose button calls logout. logout closes any
 * open voice room, clears the stored user, finishes every tracked activity and opens
 * LoginActivity. The loggingOut flag and a check for LoginActivity on the stack stop repeated
 * calls from running that teardown twice.
 */
package com.lanvetor.live.app.utils

import com.drake.net.utils.scope
import com.drake.serialize.intent.openActivity
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.utils.room.VoiceRoomManager
import com.lanvetor.live.ui.login.LoginActivity
import app.clip.DialogHelper
import app.util2.ActivityStack
import app.util2.ToastUtils

/**
 * 登录与鉴权守卫（游客拦截 + 强制登出流程）。
 */
object LoginGuard {
    /**
     * True while a logout coroutine is running; it is reset in finally even when the block returns
     * early or fails.
     */
    private var loggingOut: Boolean = false

    /**********************************************************
     * 游客拦截：游客身份时提示登录
     **********************************************************/
    fun ensureLoggedIn(): Boolean {
        val isGuest = (UserConfig.userModel.isVisitor == 1)
        if (isGuest) {

            ToastUtils.showBlank("未登录")

            // With no top activity there is nowhere to show the dialog, so the guest is refused
            // after the toast.
            val activity = ActivityStack.getTopActivity() ?: return false
            if (ActivityStack.hasActivity(LoginActivity::class.java)
                || activity.isDestroyed
                || activity.isFinishing
            ) {
                ToastUtils.showToast("请登录后进行操作")
                return false
            }

            DialogHelper.showConfirmOnce(
                activity,
                content = "游客身份无法进行此操作，请登录后进行操作",
                sureBtn = "去登录",
                cancelable = true,
                callback = {
                    logout()
                }
            )
            return false
        }
        return true
    }

    fun logout() {
        // 防止重复触发登出与重复 finishAll
        if (ActivityStack.hasActivity(LoginActivity::class.java) || loggingOut) return

        scope {
            loggingOut = true

            if (VoiceRoomManager.roomId2.isNotBlank()) {
                VoiceRoomManager.closeScopeRoom()
            }

            UserConfig.clearUser()

            // The user is cleared even when no activity is on top; only the finish-and-navigate
            // step is skipped.
            val activity = ActivityStack.getTopActivity() ?: return@scope
            ActivityStack.finishAll()
            activity.openActivity<LoginActivity>()
        }.finally { loggingOut = false }
    }
}
