// Stand-in for kongqw WeChatHelper (JitPack only, not on Maven Central): WeChat Pay callbacks.
package com.kongqw.wechathelper.listener;

public interface OnWeChatPaymentListener {
    void onNotInstall();

    void onWeChatPaymentStart();

    void onWeChatPaymentSuccess();

    void onWeChatPaymentCancel();

    void onWeChatPaymentAuthDenied();

    void onWeChatPaymentError(Integer code, String message);
}
