// Stand-in for kongqw WeChatHelper (JitPack only, not on Maven Central): there is no WeChat app here, so login and
// share answer "not installed"; a payment answers unpaid (cancelled) unless a test has set `paid`.
package com.kongqw.wechathelper;

import android.content.Context;
import android.graphics.Bitmap;

import com.kongqw.wechathelper.enums.Scene;
import com.kongqw.wechathelper.listener.IPaymentParams;
import com.kongqw.wechathelper.listener.OnWeChatAuthLoginListener;
import com.kongqw.wechathelper.listener.OnWeChatPaymentListener;
import com.kongqw.wechathelper.listener.OnWeChatShareListener;

public class WeChatClient {
    /** Test switch: while true a payment answers success. */
    public static volatile boolean paid = false;

    private static Context context;
    private static boolean debug;

    public static void init(Context appContext, boolean isDebug) {
        context = appContext;
        debug = isDebug;
    }

    public static void authLogin(OnWeChatAuthLoginListener listener) { listener.onNotInstall(); }

    public static void shareWebPage(Bitmap thumb, Scene scene, String webpageUrl, String title, String description,
                                    OnWeChatShareListener listener) {
        listener.onNotInstall();
    }

    public static void payment(IPaymentParams params, OnWeChatPaymentListener listener) {
        listener.onWeChatPaymentStart();
        if (paid) listener.onWeChatPaymentSuccess();
        else listener.onWeChatPaymentCancel();
    }
}
