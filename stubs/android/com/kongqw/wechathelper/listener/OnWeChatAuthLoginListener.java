// Stand-in for kongqw WeChatHelper (JitPack only, not on Maven Central): WeChat login callbacks.
package com.kongqw.wechathelper.listener;

import com.kongqw.wechathelper.net.response.AccessTokenInfo;
import com.kongqw.wechathelper.net.response.WeChatUserInfo;

public interface OnWeChatAuthLoginListener {
    void onNotInstall();

    void onWeChatAuthLoginStart();

    void onWeChatAuthLoginSuccess(AccessTokenInfo accessTokenInfo, WeChatUserInfo weChatUserInfo);

    void onWeChatAuthLoginCancel();

    void onWeChatAuthLoginAuthDenied();

    void onWeChatAuthLoginError(Integer status, String description);
}
