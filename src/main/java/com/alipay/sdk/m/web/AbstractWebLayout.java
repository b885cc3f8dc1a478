/*
 * Abstract FrameLayout base that holds the host activity and an API version string. Subclasses
 * report readiness and release their resources. It also offers a null-tolerant way to resume
 * WebView timers and a way to set cookies.
 */
package com.alipay.sdk.m.web;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.FrameLayout;

public abstract class AbstractWebLayout extends FrameLayout {

    public Activity activity;

    public final String apiVersion;

    public AbstractWebLayout(Activity context, String apiVersion) {
        super(context);
        this.activity = context;
        this.apiVersion = apiVersion;
    }

    public abstract boolean isReady();

    public abstract void onRelease();

    /**
     * True only when apiVersion equals "v1" exactly. A null apiVersion gives false without
     * throwing.
     */
    public boolean isVersionOne() {
        return "v1".equals(apiVersion);
    }

    /**
     * Does nothing for null. Anything resumeTimers throws is swallowed.
     */
    public static void resumeWebViewTimers(WebView webView) {
        if (webView != null) {
            try {
                webView.resumeTimers();
            } catch (Throwable e) {
            }
        }
    }

    /**
     *  同步Cookie
     */
    public void syncCookie(String url, String additionCkContent) {

        // Null or empty cookie content skips everything. A sync before and after setCookie pushes
        // the cookie store out on both sides.
        if(!TextUtils.isEmpty(additionCkContent)){
            CookieSyncManager.createInstance(activity.getApplicationContext()).sync();
            CookieManager.getInstance().setCookie(url, additionCkContent);
            CookieSyncManager.getInstance().sync();
        }
    }
}
