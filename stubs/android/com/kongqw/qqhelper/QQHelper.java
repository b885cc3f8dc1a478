// Stand-in for kongqw QQHelper (JitPack only, not on Maven Central) over the QQ open SDK, which is not served
// either: there is no QQ app here, so login and share answer "not installed" through their listeners.
package com.kongqw.qqhelper;

import android.app.Activity;

import com.kongqw.qqhelper.login.listener.OnQQAuthLoginListener;
import com.kongqw.qqhelper.share.listener.OnQQShareListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class QQHelper {
    public static final int ERROR_NOT_INSTALLED = -6;
    private static final QQHelper INSTANCE = new QQHelper();
    private static boolean debug;
    private static boolean permissionGranted;

    public static void init(boolean isDebug, boolean isPermissionGranted) {
        debug = isDebug;
        permissionGranted = isPermissionGranted;
    }

    public static QQHelper getInstance() { return INSTANCE; }

    public void authLogin(Activity activity, IUiListener listener) {
        listener.onError(new UiError(ERROR_NOT_INSTALLED, "QQ not installed", "未安装QQ"));
    }

    public void authLogin(Activity activity, OnQQAuthLoginListener listener) { listener.onNotInstall(); }

    public void shareImageAndText(Activity activity, String title, String summary, String targetUrl, String imageUrl,
                                  OnQQShareListener listener) {
        listener.onNotInstall();
    }

    public void shareToQZone(Activity activity, String title, String summary, String targetUrl, String imageUrl,
                             OnQQShareListener listener) {
        listener.onNotInstall();
    }
}
