// Stand-in for kongqw QQHelper (JitPack only, not on Maven Central): QQ login callbacks.
package com.kongqw.qqhelper.login.listener;

import com.kongqw.qqhelper.login.bean.QQLoginInfo;

public interface OnQQAuthLoginListener {
    void onNotInstall();

    void onQQAuthLoginStart();

    void onQQAuthLoginSuccess(QQLoginInfo info);

    void onQQAuthLoginCancel();

    void onQQAuthLoginFail();

    void onQQAuthLoginError(Integer code, String message, String detail);

    void onQQAuthLoginWarning(int code);
}
