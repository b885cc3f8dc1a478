// Stand-in for kongqw WeChatHelper (JitPack only, not on Maven Central): WeChat share callbacks.
package com.kongqw.wechathelper.listener;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

public interface OnWeChatShareListener {
    void onNotInstall();

    void onWeChatShareStart();

    void onWeChatShareSuccess(SendMessageToWX.Resp resp);

    void onWeChatShareCancel(SendMessageToWX.Resp resp);

    void onWeChatShareSentFailed(SendMessageToWX.Resp resp);

    void onWeChatShareAuthDenied(SendMessageToWX.Resp resp);

    void onWeChatShareError(SendMessageToWX.Resp resp);
}
