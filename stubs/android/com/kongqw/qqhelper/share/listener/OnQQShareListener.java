// Stand-in for kongqw QQHelper (JitPack only, not on Maven Central): QQ share callbacks.
package com.kongqw.qqhelper.share.listener;

public interface OnQQShareListener {
    void onNotInstall();

    void onQQShareStart();

    void onQQShareComplete(Object result);

    void onQQShareError(Integer code, String message, String detail);

    void onQQShareCancel();

    void onQQShareWarning(int code);
}
