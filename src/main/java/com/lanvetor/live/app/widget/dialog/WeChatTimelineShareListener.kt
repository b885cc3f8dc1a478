/*
 * Maps WeChat share callbacks for the moments feed scene, used by ShareDialog's 朋友圈 case, to
 * toasts: a missing app or a cancel warns, the three failure callbacks show errors with errStr,
 * success shows a success toast, and start does nothing.
 */
package com.lanvetor.live.app.widget.dialog

import app.util2.ToastUtils
import com.kongqw.wechathelper.listener.OnWeChatShareListener
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX

class WeChatTimelineShareListener : OnWeChatShareListener {
    //    未安装微信
    override fun onNotInstall() {
        ToastUtils.showWarning("请先安装微信")
    }

    //    微信授权错误
    override fun onWeChatShareAuthDenied(resp: SendMessageToWX.Resp?) {
        // resp is nullable; when it is null, the template puts the text null after the comma.
        ToastUtils.showError("微信验证失败，${resp?.errStr}")
    }

    //    微信分享取消
    override fun onWeChatShareCancel(resp: SendMessageToWX.Resp?) {
        ToastUtils.showWarning("取消分享")
    }

    //    微信分享错误
    override fun onWeChatShareError(resp: SendMessageToWX.Resp?) {
        ToastUtils.showError("分享错误，${resp?.errStr}")
    }

    //    微信发送失败
    override fun onWeChatShareSentFailed(resp: SendMessageToWX.Resp?) {
        ToastUtils.showError("分享失败，${resp?.errStr}")
    }

    //    微信分享成功
    override fun onWeChatShareSuccess(resp: SendMessageToWX.Resp?) {
        //分享成功
        ToastUtils.showSuccess("分享成功")
    }

    //    开始微信分享
    override fun onWeChatShareStart() {

    }
}
