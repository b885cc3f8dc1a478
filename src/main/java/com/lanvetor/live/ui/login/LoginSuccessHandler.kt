/*
 * Finishes a login by storing the token and a minimal user, fetching user info and awaiting the
 * RongManager connection. Push alias and navigation happen only on Result2.Success: new
 * registrations go to RegInfoPage, and everyone else goes to MainActivity.
 */
package com.lanvetor.live.ui.login

import android.content.Intent
import app.util2.ActivityStack
import app.util2.ToastUtils
import cn.jpush.android.api.JPushInterface
import com.drake.serialize.intent.OooO00o_2
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.ext.startCommonActivity
import com.lanvetor.live.app.net.constants.GetApi
import com.lanvetor.live.app.third.rongcloud.RongManager
import com.lanvetor.live.app.utils.Result2
import com.lanvetor.live.app.utils.report.ReportUser
import com.lanvetor.live.models.LoginUserModel
import com.lanvetor.live.models.UserModel
import com.lanvetor.live.ui.common.PageRoute
import com.lanvetor.live.ui.main.MainActivity

/**
 * 登录成功后续处理：
 * 1. 保存 token 与基本用户信息；
 * 2. 拉取用户详情并建立 IM 连接；
 * 3. 上报与跳转补充资料页/主页。
 */
internal suspend fun handleLoginSuccess(
    loginModel: LoginUserModel,
    activity: LoginActivity,
) {
    // The stored user has only id and mobile, taken from the login response.
    UserConfig.saveToken(loginModel.token)
    UserConfig.saveUser(
        UserModel(id = loginModel.userVo.id, mobile = loginModel.userVo.mobile)
    )
    GetApi.getUserInfo()
    when (RongManager.ensureConnected()) {
        is Result2.Success -> {
            JPushInterface.setAlias(activity, 1, loginModel.userVo.id)
            // isRegister 1 marks a new account, which is reported with code 2; here finishAll runs
            // after the page is started.
            if (loginModel.isRegister == 1) {
                ReportUser.userReport(2)
                activity.startCommonActivity(PageRoute.RegInfoPage)
                ActivityStack.finishAll()
            } else {
                val params = arrayOf<Pair<String, Any?>>()
                // In this branch the stack is cleared before MainActivity starts, the reverse
                // order of the branch above.
                ActivityStack.finishAll()
                val intent = Intent(activity, MainActivity::class.java)
                if (params.isNotEmpty()) {
                    OooO00o_2.OooO0Oo(intent, *params)
                }
                OooO00o_2.OooO0O0(intent)
                activity.startActivity(intent)
            }
        }

        else -> {
            // The login screen stays open, and the token and user saved above remain stored.
            ToastUtils.showWarning("获取信息失败")
        }
    }
}
