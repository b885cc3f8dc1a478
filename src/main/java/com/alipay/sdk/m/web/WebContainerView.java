/*
 * Builds a vertical view with a title bar, a thin progress bar and a WebView filling the rest, in
 * that order, all inside the constructor. Callers attach three hooks. WebChromeProxy receives
 * prompts and titles, and WebClientProxy receives page and error events. WebEventListener receives
 * back and refresh taps. Each WebClientProxy method returns true to consume an event, and false
 * lets the stock WebViewClient behaviour run. A static main-thread handler is shared by all
 * instances to re-enable buttons after a tap. release() destroys the WebView, after which the view
 * must not be used.
 */
package com.alipay.sdk.m.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JsPromptResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.reflect.Method;

import config.ExceptionLogger;

import util.ContextUtils;
import util.AgentUtils;

/**
 * 内置网页框架
 */
public class WebContainerView extends LinearLayout {

    /**
     * Visibility flags for the two bars. They are read when the bars are built and again on every
     * progress change.
     */
    public static final class ToolbarConfig {
        public boolean showTitleBar;
        public boolean showProgressBar;

        public ToolbarConfig(boolean showTitleBar, boolean showProgressBar) {
            this.showTitleBar = showTitleBar;
            this.showProgressBar = showProgressBar;
        }

        /**
         * Reads the field directly, so a null config throws NullPointerException.
         */
        public static boolean isTitleBarShown(ToolbarConfig config) {
            return config.showTitleBar;
        }

        public static boolean isProgressBarShown(ToolbarConfig config) {
            return config.showProgressBar;
        }
    }

    /**
     * Called only from the WebChromeClient installed by setChromeProxy. The value onJsPrompt2
     * returns becomes the onJsPrompt result unchanged.
     */
    public interface WebChromeProxy {
        public boolean onJsPrompt2(WebContainerView webContainerView, String s, String s1, String s2, JsPromptResult jsPromptResult);
        public void onReceivedTitle2(WebContainerView webContainerView, String s);
    }

    /**
     * Each method returns true when it has handled the event itself and false to fall back to the
     * default WebViewClient behaviour. A true from shouldOverrideUrl stops the WebView from
     * loading that URL.
     */
    public interface WebClientProxy {
        public boolean onSslError(WebContainerView webContainerView, SslErrorHandler sslErrorHandler, SslError e1);
        public boolean onPageFinished2(WebContainerView webContainerView, String s);
        public boolean onReceivedError2(WebContainerView webContainerView, int i0, String s, String s1);
        public boolean shouldOverrideUrl(WebContainerView webContainerView, String s);
        public boolean onPageStarted2(WebContainerView webContainerView, String s);
    }

    public interface WebEventListener {
        public void onBackClicked(WebContainerView webContainerView);
        public void onRefreshClicked(WebContainerView webContainerView);
    }

    /**
     * One handler on the main looper, shared by every instance. It schedules the button re-enable
     * after a tap.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public WebView webView;

    public ImageView backButton;
    public TextView titleView;
    public ImageView refreshButton;

    public ProgressBar progressBar;

    public WebEventListener webEventListener;
    public WebClientProxy webClientProxy;
    public WebChromeProxy chromeProxy;

    /**
     * Display density cached once, used by toPx to turn dp into pixels.
     */
    public final float density;
    public final ExceptionLogger bridgeConfig;
    public final ToolbarConfig toolbarConfig;

    public WebContainerView(Context context, ExceptionLogger config, ToolbarConfig toolbarConfig) {
        this(context, null, config, toolbarConfig);
    }

    public WebContainerView(Context context, AttributeSet attrs, ExceptionLogger config, ToolbarConfig toolbarConfig) {
        super(context, attrs);

        // A null toolbar config means both the title bar and the progress bar stay hidden.
        this.toolbarConfig = (null != toolbarConfig) ? toolbarConfig : new ToolbarConfig(false, false);
        this.bridgeConfig = config;

        this.density = context.getResources().getDisplayMetrics().density;
        this.setOrientation(VERTICAL);

        // The call order sets the child order in this vertical layout: title bar on top, progress
        // bar next, WebView last.
        initTitleBar(context);
        initProgressBar(context);
        initWebView(context);
    }

    /**
     * Truncates toward zero. At density 2.75, toPx(12) gives 33 and toPx(25) gives 68 (68.75 cut
     * down).
     */
    public final int toPx(int pad) {
        return (int) (pad * density);
    }

    /**
     * The bar is always added, even when disabled; GONE then keeps it from taking any space. Both
     * buttons share navClickListener, which tells them apart by comparing the view with the
     * fields.
     */
    public final void initTitleBar(Context context) {

        ImageView left, right;
        TextView middle;

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setBackgroundColor(0xf2ffffff);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setVisibility(this.toolbarConfig.showTitleBar ? View.VISIBLE : View.GONE);

        // Instance field initializers run before this constructor body, so navClickListener is
        // already non-null here. The chained assignment stores the button in the field the
        // listener compares against.
        left = backButton = new ImageView(context);
        left.setOnClickListener(navClickListener);
        left.setScaleType(ImageView.ScaleType.CENTER);
        // The icon is built by ContextUtils from an embedded encoded image string. No resource
        // file is needed.
        left.setImageDrawable(ContextUtils.decodeDrawable("iVBORw0KGgoAAAANSUhEUgAAAEgAAABIBAMAAACnw650AAAAFVBMVEUAAAARjusRkOkQjuoRkeoRj+oQjunya570AAAABnRSTlMAinWeSkk7CjRNAAAAZElEQVRIx+3MOw6AIBQF0YsrMDGx1obaLeGH/S9BQgkJ82rypp4ceTN1ilvyKizmZIAyU7FML0JVYig55BBAfQ2EU4V4CpZJ+2AiSj11C6rUoTannBpRn4W6xNQjLBSI2+TN0w/+3HT2wPClrQAAAABJRU5ErkJggg==", context));
        left.setPadding(toPx(12), 0, toPx(12), 0);
        titleBar.addView(left, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        View dv = new View(context);
        dv.setBackgroundColor(0xffd9d9d9);
        // A divider 1 dp wide and 25 dp high between the back button and the title.
        titleBar.addView(dv, new LinearLayout.LayoutParams(toPx(1), toPx(25)));

        middle = titleView = new TextView(context);
        middle.setTextColor(0xff111111);
        middle.setTextSize(17);
        middle.setMaxLines(1);
        middle.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(toPx(17), 0, 0, 0);
        // Weight 1 gives the title all the width left between the buttons. Longer titles are cut
        // to one line with an ellipsis.
        layoutParams.weight = 1.0F;
        titleBar.addView(middle, layoutParams);

        right = refreshButton = new ImageView(context);
        right.setOnClickListener(navClickListener);
        right.setScaleType(ImageView.ScaleType.CENTER);
        right.setImageDrawable(ContextUtils.decodeDrawable("iVBORw0KGgoAAAANSUhEUgAAAEgAAABICAMAAABiM0N1AAAAmVBMVEUAAAARj+oQjuoRkOsVk/AQj+oRjuoQj+oSkO3///8Rj+kRj+oQkOsTk+whm/8Qj+oRj+oQj+oSkus2p/8QjuoQj+oQj+oQj+oQj+oRj+oTkuwRj+oQj+oRj+oRj+oSkOsSkO0ZlfMbk+8XnPgQj+oRj+oQj+oQj+sSj+sRkOoSkescqv8Rj+oQj+oSj+sXku4Rj+kQjuoQjumXGBCVAAAAMnRSTlMAxPtPF8ry7CoB9npbGwe6lm0wBODazb1+aSejm5GEYjcTDwvls6uJc0g/CdWfRCF20AXrk5QAAAJqSURBVFjD7ZfXmpswEIUFphmDCxi3talurGvm/R8uYSDe5FNBwlzsxf6XmvFBmiaZ/PCdWDk9CWn61OhHCMAaXfoRAth7wx6EkMXnWyrho4yg4bDpquI8Jy78Q7eoj9cmUFijsaLM0JsD9CD0uQAa9aNdPuCFvbA7B9t/Becap8Pu6Q/2jcyH81VHc/WCHDQZXwbvtUhQ61iDlqadncU6Rp31yGkZIzOAu7AjtPpYGREzq/pY5DRFHS1siyO6HfkOKTrMjdb2qevV4zosK7MbkFY2LmYk55hL6juCIFWMOI2KGzblmho3b18EIbxL1hs6r5m2Q2WaEElwS3NW4xh6ZZJuzTtUsBKT4G0h35s4y1mNgkNoS6TZ8SKBXTZQGBNYdPTozXGYKoyLAmOasttjThT4xT6Ch+2qIjRhV9Ja3NC87Kyo5We1vCNEMW1T+j1VLZ9UhE54Q1DL52r5piJ0YxdegvWlHOwTu76uKkJX+MOTHno4YFSEbHYdhViojsLrCTg/MKnhKWaEYzvkZFM8aOkPH7iTSvoFZKD7jGEJbarkRaxQyOeWvGVIbsji152jK7TbDgRzcIuz7SGj89BFU8d30TqWeDtrILxyTkD1IXfvmHseuU3lVHDz607bw0f3xDqejm5ncd0j8VDwfoibRy8RcgTkWHBvocbDbMlJsQAkGnAOHwGy90kLmQY1Wkob07/GaCNRIzdoWK7/+6y/XkLDJCcynOGFuUrKIMuCMonNr9VpSOQoIxBgJ0SacGbzZNy4ICrkscvU2fpElYz+U3sd+aQThjfVmjNa5i15kLcojM3Gz8kP34jf4VaV3X55gNEAAAAASUVORK5CYII=", context));
        right.setPadding(toPx(12), 0, toPx(12), 0);
        titleBar.addView(right, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // The title bar is 48 dp high.
        addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, toPx(48)));
    }

    public final void initProgressBar(Context context) {
        progressBar = new ProgressBar(context, null, android.R.style.Widget_ProgressBar_Horizontal);
        progressBar.setProgressDrawable(context.getResources().getDrawable(android.R.drawable.progress_horizontal));
        // A maximum of 100 matches the 0–100 progress values that onProgressChanged passes to
        // setProgress.
        progressBar.setMax(100);
        progressBar.setBackgroundColor(0xf2ffffff);

        // The bar starts visible only when enabled. Later visibility changes happen in
        // onProgressChanged, which runs only after a chrome proxy is set.
        progressBar.setVisibility(ToolbarConfig.isProgressBarShown(this.toolbarConfig) ? View.VISIBLE : View.GONE);
        // The bar is 2 dp high and sits directly under the title bar.
        addView(progressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, toPx(2)));
    }

    /**
     * Configures the WebView and sends downloads to an external VIEW intent. It removes three
     * named JavaScript interfaces and resumes timers, then adds the WebView as the last child.
     */
    public final void initWebView(Context context) {
        this.webView = new WebView(context);
        webView.setVerticalScrollbarOverlay(true);

        // The user agent is extended first. The suffix is concatenated directly, with no separator
        // added here.
        this.appendUserAgent(webView, context);

        WebSettings settings = webView.getSettings();
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setSupportMultipleWindows(true);
        settings.setUseWideViewPort(true);
        // 5 * 1024 * 1024 = 5,242,880 bytes of application cache, stored under the app's cache
        // directory.
        settings.setAppCacheMaxSize(5 * 1024 * 1024);
        settings.setAppCachePath(context.getCacheDir().getAbsolutePath());
        settings.setAllowFileAccess(false);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAppCacheEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setSavePassword(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // LOAD_CACHE_ELSE_NETWORK serves cached resources even when expired and uses the network
        // only when nothing is cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setDomStorageEnabled(true);
        settings.setAllowContentAccess(false);
        webView.setVerticalScrollbarOverlay(true);

        // The WebView does not download anything itself. The URL is handed to whatever activity
        // handles a VIEW intent, and failures such as no matching activity are swallowed.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String arg2, String mimetype, long arg4) {
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    intent.setFlags(268435456);
                    context.startActivity(intent);
                } catch (Throwable th) {
                }
            }
        });

        try {
            // Removes the three named JavaScript interfaces so pages cannot call them. Any
            // exception here leads to the reflective attempt below.
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        } catch (Exception e) {
            // Fall back to reflection when the direct call fails
            try {
                Method removeJavascriptInterface = webView.getClass().getMethod("removeJavascriptInterface", (Class<?>[]) null);
                if (removeJavascriptInterface != null) {
                    removeJavascriptInterface.invoke(webView, "searchBoxJavaBridge_");
                    removeJavascriptInterface.invoke(webView, "accessibility");
                    removeJavascriptInterface.invoke(webView, "accessibilityTraversal");
                }
            } catch (Throwable th) {
            }
        }

        // WebView.resumeTimers acts on every WebView in the process, not just this one.
        AbstractWebLayout.resumeWebViewTimers(webView);

        // Added last with MATCH_PARENT height, so it takes the space left below the two
        // fixed-height bars.
        addView(this.webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    public void appendUserAgent(WebView webView, Context context) {
        String ua = webView.getSettings().getUserAgentString();
        webView.getSettings().setUserAgentString(ua + AgentUtils.getUserAgentSuffix(context));
    }

    /**
     * Each load also resumes the process-wide WebView timers, so a page loaded after pauseTimers
     * still runs its timers.
     */
    public void loadUrl(String url) {
        this.webView.loadUrl(url);
        AbstractWebLayout.resumeWebViewTimers(this.webView);
    }

    /**
     * Unlike loadUrl, this does not resume timers.
     */
    public void postUrl(String url, byte[] postData) {
        this.webView.postUrl(url, postData);
    }

    /**
     * Clients are cleared before destroy, so no later callback reaches the proxies. After this the
     * WebView is destroyed and getUrl, loadUrl and the rest must not be called.
     */
    public void release() {
        this.removeAllViews();
        this.webView.removeAllViews();
        this.webView.setWebViewClient(null);
        this.webView.setWebChromeClient(null);
        this.webView.destroy();
    }

    /**
     * Does nothing until a WebEventListener is set. The tapped button is disabled for 256 ms so
     * rapid repeat taps are dropped. The event is then dispatched by comparing the view with
     * backButton and refreshButton.
     */
    public View.OnClickListener navClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            final WebEventListener eventListener = webEventListener;
            if (eventListener != null) {
                view.setEnabled(false);
                // The re-enable is posted on the shared main handler, so it runs on the UI thread
                // after 256 ms.
                WebContainerView.getMainHandlerStatic().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setEnabled(true);
                    }
                }, 256);

                if (view == backButton) {
                    eventListener.onBackClicked(WebContainerView.this);
                } else if (view == refreshButton) {
                    eventListener.onRefreshClicked(WebContainerView.this);
                }
            }
        }
    };

    /**
     * A null proxy removes the chrome client entirely, which also stops progress bar updates and
     * title delivery. A non-null proxy installs a new client that forwards through the chromeProxy
     * field.
     */
    public void setChromeProxy(WebChromeProxy proxy) {
        this.chromeProxy = proxy;
        if (null == proxy) {
            this.webView.setWebChromeClient(null);
        } else {
            this.webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onJsPrompt(WebView webView, String url, String origMessage, String defaultValue, JsPromptResult jsPromptResult) {
                    return chromeProxy.onJsPrompt2(WebContainerView.this, url, origMessage, defaultValue, jsPromptResult);
                }

                @Override
                public void onProgressChanged(WebView webView, int newProgress) {
                    if (ToolbarConfig.isProgressBarShown(toolbarConfig)) {
                        // Above 90 the bar turns INVISIBLE, not GONE, so its 2 dp slot stays and
                        // the WebView does not jump. For example, progress 95 hides it, and a
                        // later 40 (a new page) shows it again with that value.
                        if (newProgress > 90) {
                            progressBar.setVisibility(View.INVISIBLE);
                        } else {
                            if (progressBar.getVisibility() == View.INVISIBLE) {
                                progressBar.setVisibility(View.VISIBLE);
                            }
                            progressBar.setProgress(newProgress);
                        }
                    } else {
                        // Config says no progress bar, so it is kept GONE whatever the progress.
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onReceivedTitle(WebView webView, String title) {
                    chromeProxy.onReceivedTitle2(WebContainerView.this, title);
                }
            });
        }
    }

    @SuppressWarnings("deprecation")

    public void setWebClientProxy(WebClientProxy proxy) {
        this.webClientProxy = proxy;
        if (null == proxy) {
            this.webView.setWebViewClient(null);
        } else {
            this.webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView webView, String url) {
                    if (!webClientProxy.onPageFinished2(WebContainerView.this, url)) {
                        super.onPageFinished(webView, url);
                    }
                }

                @Override
                public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                    if (!webClientProxy.onPageStarted2(WebContainerView.this, url)) {
                        super.onPageStarted(webView, url, favicon);
                    }
                }

                @Override
                public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                    if (!webClientProxy.onReceivedError2(WebContainerView.this, errorCode, description, failingUrl)) {
                        super.onReceivedError(webView, errorCode, description, failingUrl);
                    }
                }

                @Override
                public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError error) {
                    // When the proxy returns false, the default WebViewClient handling cancels the
                    // load on an SSL error.
                    if (!webClientProxy.onSslError(WebContainerView.this, sslErrorHandler, error)) {
                        super.onReceivedSslError(webView, sslErrorHandler, error);
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    if (!webClientProxy.shouldOverrideUrl(WebContainerView.this, url)) {
                        return super.shouldOverrideUrlLoading(webView, url);
                    } else {
                        return true;
                    }
                }
            });
        }
    }

    /**
     * Stored for navClickListener. Setting null makes the buttons do nothing.
     */
    public void setWebEventProxy(WebEventListener proxy) {
        this.webEventListener = proxy;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ProgressBar getProgressbar() {
        return progressBar;
    }

    public ImageView getRefreshButton() {
        return refreshButton;
    }

    public TextView getTitle() {
        return titleView;
    }

    public WebView getWebView() {
        return webView;
    }

    /**
     * Reads the WebView's current URL. It must not be called after release() has destroyed the
     * WebView.
     */
    public String getUrl() {
        return webView.getUrl();
    }

    public static Handler getMainHandlerStatic() {
        return mainHandler;
    }
}
