/*
 * Turns QQ share callbacks into toasts: an install-QQ warning, success on completion and failure
 * on error, while start, warning and cancel stay silent.
 */
package com.lanvetor.live.app.widget.dialog

import app.util2.ToastUtils
import com.kongqw.qqhelper.share.listener.OnQQShareListener

class QQFriendShareListener : OnQQShareListener {
    //    QQ回调
    //    未安装QQ
    override fun onNotInstall() {
        ToastUtils.showWarning("请先安装QQ")
    }

    override fun onQQShareComplete(result: Any?) {
        ToastUtils.showSuccess("分享成功")
    }

    override fun onQQShareStart() {

    }

    override fun onQQShareWarning(code: Int) {

    }

    override fun onQQShareError(code: Int?, message: String?, detail: String?) {
        ToastUtils.showError("分享失败")
    }

    override fun onQQShareCancel() {

    }
}
