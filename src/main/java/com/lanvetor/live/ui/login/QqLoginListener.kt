/*
 * Turns QQ auth login callbacks into toasts and, on success, passes the unionid to
 * LoginActivity.loginByUnionId with 0 as the second argument; the start and warning callbacks do
 * nothing.
 */
package com.lanvetor.live.ui.login

import app.util2.ToastUtils
import com.kongqw.qqhelper.login.bean.QQLoginInfo
import com.kongqw.qqhelper.login.listener.OnQQAuthLoginListener

class QqLoginListener constructor(private val activity: LoginActivity) : OnQQAuthLoginListener {
    override fun onNotInstall() {
        ToastUtils.showWarning("请先安装QQ")
    }

    override fun onQQAuthLoginCancel() {
        ToastUtils.showWarning("取消QQ登录")
    }

    override fun onQQAuthLoginError(code: Int?, message: String?, detail: String?) {
        ToastUtils.showError("QQ登录错误：${message}，${detail}")
    }

    override fun onQQAuthLoginFail() {
        ToastUtils.showError("QQ登录失败")
    }

    override fun onQQAuthLoginSuccess(info: QQLoginInfo?) {
        info?.apply {
            // A null unionid becomes an empty string rather than a failure; only a null info shows
            // the failure toast.
            activity.loginByUnionId(this.unionid ?: "", 0)
        } ?: run {
            ToastUtils.showError("QQ登录失败")
        }
    }

    override fun onQQAuthLoginStart() {

    }

    override fun onQQAuthLoginWarning(code: Int) {

    }

}
