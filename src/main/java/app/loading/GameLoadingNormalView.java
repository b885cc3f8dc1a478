/*
 * Drives the standard game loading screen: it inflates one layout, receives loader step callbacks,
 * and turns them into a progress bar value, a moving percentage tip, a download-size line and a
 * reload button on failure. Progress runs in fixed bands: game info sets 10, the info step ready
 * sets 20, the core download fills 20 to 40, the package download fills 40 to 80, and the game
 * load step sets 100, with each change also reported to the host. When release is called, a
 * timeout panel offers continue-wait or reload, and reload starts a one-second animation of the
 * tip from 0 to 80. Texts come from the session info's localized values when present, else from
 * string resources.
 */
package app.loading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import media.image.loader.Dispatcher;
import media.image.loader.ImageLoader;
import media.image.loader.LoaderExecutorService;
import media.image.loader.LoaderUtils;
import media.image.loader.MemoryPolicy;
import media.image.loader.RequestBuilder;

import mgp.base.core.load.state.event.LoadEvent;

import java.util.Locale;

import app.core2.MessageEvent;

import app.cache2.LruMemoryCache;
import app.cache2.OkHttpDownloader;
import app.cache2.StatsCollector;

import sdk.config.GlobalConfig;

import app.fsm.ViewDefaults;

import app.manifest.GameManifest;

import app.settings.EmbeddedPackages;

import tech.sud.logger.LogUtils;
import tech.sud.mgp.R;
import tech.sud.mgp.core.GameInfo;
import tech.sud.mgp.logger.SudLogger;

/**
 * 正常batch下的loading界面，自动更新进度条
 */
public class GameLoadingNormalView extends LoadingStage implements GameLoader.LoaderListener {

    public static final String TAG2 = "SudMGP " + GameLoadingNormalView.class.getSimpleName();
    public final Context context;

    public final View rootView;

    public final TextView reloadButton;
    public final ImageView bigLoadingPic;
    /**
     * Value returned by getStage; it follows the last tip percentage drawn from a real event, and
     * the timeout-reload animation leaves it untouched.
     */
    public int percent = 0;
    /**
     * When false, the big background picture is hidden and setLoadingImages loads nothing.
     */
    public boolean showLoadingGameBg;
    public final ProgressBar loadingProgressBar;
    public final View progressBarContainer;
    public final TextView loadingTip;
    public final TextView loadingTipResult;
    public final View containerProgress;
    public final View timeoutContainer;
    public final TextView timeoutTip;
    public final TextView continueWaitText;
    public final TextView timeoutReloadText;
    /**
     * Base percentage of the finished steps; download progress is added on top of it, and it moves
     * to the band's end only when a download completes.
     */
    public int progress = 0;
    public final View loadingPanel;
    /**
     * Only the timeout-reload animation is stored here; every step callback cancels it so real
     * progress replaces the animated tip.
     */
    public ValueAnimator progressAnimator;
    /**
     * When true, the progress row, both tips, the reload button after a failure and the timeout
     * panel are kept hidden.
     */
    public boolean showCustomLoading;

    public GameLoadingNormalView(Context context) {
        super(context);
        this.context = context;

        showCustomLoading = EmbeddedPackages.getInstance().getShowCustomLoading();
        showLoadingGameBg = EmbeddedPackages.getInstance().getShowLoadingGameBg();

        // Inflated without a parent, so the root's layout params are left to whoever attaches the
        // view returned by createView.
        rootView = LayoutInflater.from(context).inflate(R.layout.fsm_mgp_game_loading_layout, null);
        reloadButton = rootView.findViewById(R.id.reload_btn);
        bigLoadingPic = rootView.findViewById(R.id.big_loading_pic);
        loadingProgressBar = rootView.findViewById(R.id.loading_progress);
        progressBarContainer = rootView.findViewById(R.id.fsm_mgp_game_loading_progress);
        loadingTip = rootView.findViewById(R.id.loading_tip);
        loadingTipResult = rootView.findViewById(R.id.loading_tip_result);
        loadingPanel = rootView.findViewById(R.id.loading_panel);
        containerProgress = rootView.findViewById(R.id.container_progress);

        timeoutContainer = rootView.findViewById(R.id.fsm_mgp_container_timeout);
        timeoutTip = rootView.findViewById(R.id.fsm_mgp_tv_timeout_tip);
        continueWaitText = rootView.findViewById(R.id.fsm_mgp_tv_continue_wait);
        timeoutReloadText = rootView.findViewById(R.id.fsm_mgp_tv_timeout_reload);

        // The reload label is read once here, taking the session's localized override only if it
        // exists at construction time.
        reloadButton.setText(getReloadText());
        reloadButton.setOnClickListener(this::onRetryClick);

        if (!showLoadingGameBg) {
            bigLoadingPic.setVisibility(View.INVISIBLE);
        }

        if (showCustomLoading) {
            containerProgress.setVisibility(View.INVISIBLE);
            loadingTip.setVisibility(View.INVISIBLE);
            loadingTipResult.setVisibility(View.INVISIBLE);
        }
        // Continue-wait tells the host and just hides the panel; the current progress and animator
        // are left alone.
        continueWaitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.onClickTimeoutContinueWait();
                hideTimeoutContainer();
            }
        });
        // Reload restarts loading through the host and replaces any running animator with a linear
        // 0-to-80 sweep over 1000 ms, which moves only the tip, not the progress bar, until a real
        // step event cancels it.
        timeoutReloadText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.onClickTimeoutReload();
                hideTimeoutContainer();
                cancelProgressAnimator();
                progressAnimator = ValueAnimator.ofInt(0, 80);
                progressAnimator.setDuration(1000);
                progressAnimator.setInterpolator(new LinearInterpolator());
                progressAnimator.addUpdateListener(new ProgressAnimatorListener(GameLoadingNormalView.this));
                progressAnimator.start();
            }
        });
    }




    /**
     * Returns the last percent set by updateTipProgress from a real event, e.g. 40 after the core
     * download finishes.
     */
    @Override
    public int getStage() {
        return percent;
    }

    @Override
    public void onStepStart(LoadEvent step) {
    }

    @Override
    public void onStepProgress(LoadEvent event, long currentLength, long totalLength) {
        // Defaults are overwritten in both handled branches; any event other than the core or
        // package download returns before touching the UI.
        int start = 20;
        int end = 40;
        if (LoadEvent.LoadCore == event) {
            start = 20;
            end = 40;
        } else if (LoadEvent.LoadPackage == event) {
            start = 40;
            end = 80;
        } else {
            return;
        }
        showDownloadText(currentLength, totalLength);
        // The band width is passed as the span to scale into and the band end as the value
        // progress snaps to on completion, e.g. core gives span 20 and end 40.
        updateDownloadProgress(currentLength, totalLength, start, end);
    }

    @Override
    public void onStepReady(LoadEvent step) {
        // Each finished step fixes progress at its band end and reports a named milestone; an
        // unlisted step keeps the previous progress but still refreshes the bar and tip.
        if (step == LoadEvent.GetMGInfo) {
            progress = 20;
            host.reportLoad("getMgInfo", 20);
        } else if (step == LoadEvent.LoadCore) {
            progress = 40;
            host.reportLoad("downloadCore", 40);
        } else if (step == LoadEvent.LoadPackage) {
            progress = 80;
            host.reportLoad("checkoutGamePackage", 80);
        } else if (step == LoadEvent.LoadGame) {
            progress = 100;
            host.reportLoad("loadGamePercent", 100);
        }
        // Animated bar update; the tip is then redrawn at the same value in the loading colour
        // with error 0.
        loadingProgressBar.setProgress(progress, true);
        host.notifyStage(2, 0, progress);
        cancelProgressAnimator();
        hideTimeoutContainer();
        updateTipProgress(0, true, progress, false);
    }

    @Override
    public void onGameInfoReady(GameInfo gameInfo) {
        // Game info is the first milestone, so the bar starts at 10 and the loading panel is
        // revealed; a reload button left from an earlier failure is hidden again.
        progress = 10;
        loadingProgressBar.setProgress(progress);
        loadingPanel.setVisibility(View.VISIBLE);
        // The tip line needs ViewDefaults.initialized as well as non-custom loading.
        boolean showTip = ViewDefaults.initialized && !showCustomLoading;
        loadingTip.setVisibility(showTip ? View.VISIBLE : View.INVISIBLE);
        host.notifyStage(1, 0, progress);
        cancelProgressAnimator();
        hideTimeoutContainer();
        updateTipProgress(0, true, progress, false);
        reloadButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onStepFailed(LoadEvent step, int error, Throwable cause) {
        // cause must be non-null here, since its toString is called whenever
        // ViewDefaults.initialized is set.
        if (ViewDefaults.initialized) {
            loadingTip.setText(step + " " + cause.toString());
        }
        // The UI is frozen at the current progress and the error code is shown in the failure
        // colour before the host is told of the failure and the report is flushed.
        host.notifyStage(2, error, progress);
        cancelProgressAnimator();
        hideTimeoutContainer();
        updateTipProgress(error, true, progress, false);
        if (!showCustomLoading) {
            reloadButton.setVisibility(View.VISIBLE);
        }
        host.onLoadFailed();
        host.onLoadError(error, cause);
        host.flushReport();
    }

    @Override
    public void setStage(int p) {
        // p is a load percentage out of 100 that is mapped into the 85 to 100 band, e.g. p 60
        // gives 85 + 15*60/100 = 94, and p 100 sets progress to 100.
        loadingTip.setText(String.format(Locale.US, "%s/%s", p, 100));
        progress = 85;
        updateDownloadProgress(p, 100, 15, 100);
    }

    @Override
    public View createView() {
        return rootView;
    }

    @Override
    public void release() {
        // Under custom loading the timeout panel is never shown, and hideTimeoutContainer also
        // does nothing in that mode.
        if (showCustomLoading) return;

        // The tip line is cleared and the timeout panel shown with its tip, continue and reload
        // labels, each taking the session's localized value when non-empty, else the string
        // resource.
        loadingTip.setText("");
        timeoutContainer.setVisibility(View.VISIBLE);

        String continueWaitTip = context.getText(R.string.fsm_mgp_continue_wait_tip).toString();
        GameManifest.ResourceUrls sessionInfo = GlobalConfig.getSessionInfo();
        if (sessionInfo != null && sessionInfo.urlExtra != null) {
            String urlExtra = sessionInfo.urlExtra.getText(GlobalConfig.language);
            if (!TextUtils.isEmpty(urlExtra)) {
                continueWaitTip = urlExtra;
            }
        }
        timeoutTip.setText(continueWaitTip);

        String continueWait = context.getText(R.string.fsm_mgp_continue_wait).toString();
        GameManifest.ResourceUrls sessionInfo2 = GlobalConfig.getSessionInfo();
        if (sessionInfo2 != null && sessionInfo2.urlConfig != null) {
            String urlConfig = sessionInfo2.urlConfig.getText(GlobalConfig.language);
            if (!TextUtils.isEmpty(urlConfig)) {
                continueWait = urlConfig;
            }
        }
        continueWaitText.setText(continueWait);

        timeoutReloadText.setText(getReloadText());
    }
    @Override
    public void onLoadingResetEvent() {
    }

    @Override
    public void onGameLoadingFinishedEvent() {
        LogUtils.file("SudGameLoadingNormalViewModel", "loading complete");
        SudLogger.d(TAG2, "loading complete");
    }

    @Override
    public void setLoadingTipMsg(String msg) {
        if (ViewDefaults.initialized) {
            loadingTip.setText(msg);
        }
        // Stored even when the tip view is not updated, since showDownloadText formats this
        // message into every download line.
        loadingTipMsg = msg;
    }

    /**
     * Session info is read on each call, so an override present at call time replaces the resource
     * text.
     */
    public final String getReloadText() {
        String reloadGame = context.getText(R.string.fsm_mgp_loading_reload_game).toString();
        GameManifest.ResourceUrls sessionInfo = GlobalConfig.getSessionInfo();
        if (sessionInfo != null && sessionInfo.urlAssets != null) {
            String urlAssets = sessionInfo.urlAssets.getText(GlobalConfig.language);
            if (!TextUtils.isEmpty(urlAssets)) {
                reloadGame = urlAssets;
            }
        }
        return reloadGame;
    }

    /**
     * Renders the percentage tip and slides the 234 dp progress container by a negative start
     * margin that shrinks as progress grows; animatorProgress true leaves percent unchanged.
     */
    public final void updateTipProgress(int error, boolean loading, int progress, boolean animatorProgress) {
        if (!animatorProgress) {
            this.percent = progress;
        }
        // Maps 0-100 onto the 234 dp width, e.g. progress 40 gives p 93 and a start margin of
        // -(234-93) = -141 dp, while 100 gives a margin of 0.
        int p = progress * 234 / 100;
        if (error == 0) {
            int padding = MessageEvent.ErrorFactory.dpToPx(context, -(234 - p));
            // RTL languages get the Arabic percent sign U+066A before the number instead of a
            // trailing %.
            String text = (GlobalConfig.isRtlLanguage() ? getLoadingTipText() + " (\u066A" + progress + ")" : getLoadingTipText() + " (" + progress + "%)");
            // Values above 100 would give a positive margin, so it is capped at 0.
            if (padding > 0) {
                padding = 0;
            }
            loadingTipResult.setText(text);
            if (loading) {
                // The colour changes only when loading is true; download updates pass false and
                // keep the current colour.
                loadingTipResult.setTextColor(context.getResources().getColor(R.color.fsm_mgp_loading_tip_loading));
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(MessageEvent.ErrorFactory.dpToPx(context, 234), ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.setMarginStart(padding);
            progressBarContainer.setLayoutParams(layoutParams);
        } else {
            int padding = MessageEvent.ErrorFactory.dpToPx(context, -(234 - p));
            if (padding > 0) {
                padding = 0;
            }
            // The error code is appended after the percentage, e.g. " (40%) -10100".
            String text = (GlobalConfig.isRtlLanguage() ? " (\u066A" + progress + ") " + error : " (" + progress + "%) " + error);
            String content;
            // Error -10100 selects the upgrade message; without that session value, any language
            // other than zh-CN gets a fixed English text and zh-CN gets the resource.
            if ((-10100) == error) {
                String cdnText = null;
                GameManifest.ResourceUrls sessionInfo = GlobalConfig.getSessionInfo();
                if (sessionInfo != null && sessionInfo.urlCdn != null) {
                    cdnText = sessionInfo.urlCdn.getText(GlobalConfig.language);
                    if (TextUtils.isEmpty(cdnText)) {
                        cdnText = context.getText(R.string.fsm_mgp_loading_tip_fail_upgrade).toString();
                    }
                } else {
                    if (GlobalConfig.language == null || !GlobalConfig.language.equals("zh-CN")) {
                        cdnText = "Load fail, Please upgrade";
                    } else {
                        cdnText = context.getText(R.string.fsm_mgp_loading_tip_fail_upgrade).toString();
                    }
                }
                content = cdnText + text;
            } else {
                // Every other error uses the session's backup text if non-empty, else the generic
                // failure resource.
                String backupUrl = null;
                GameManifest.ResourceUrls sessionInfo = GlobalConfig.getSessionInfo();
                if (sessionInfo != null && sessionInfo.urlBackup != null) {
                    backupUrl = sessionInfo.urlBackup.getText(GlobalConfig.language);
                    if (TextUtils.isEmpty(backupUrl)) {
                        backupUrl = context.getText(R.string.fsm_mgp_loading_tip_fail).toString();
                    }
                } else {
                    backupUrl = context.getText(R.string.fsm_mgp_loading_tip_fail).toString();
                }
                content = backupUrl + text;
            }
            loadingTipResult.setText(content);
            if (loading) {
                loadingTipResult.setTextColor(context.getResources().getColor(R.color.fsm_mgp_loading_tip_fail));
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(MessageEvent.ErrorFactory.dpToPx(context, 234), ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.setMarginStart(padding);
            progressBarContainer.setLayoutParams(layoutParams);
        }
    }

    /**
     * Scales the downloaded fraction into a span of reduceProgress points above the current base,
     * e.g. span 40 on base 40 with 3 of 4 MB gives 40 + 30 = 70; totalLength must be nonzero. Only
     * when currentLength equals totalLength does the base move to newP, which is then returned;
     * otherwise the shown value is returned.
     */
    public final int updateDownloadProgress(long currentLength, long totalLength, int reduceProgress, int newP) {
        // The multiplication is done in long, so large byte counts don't overflow before the
        // division.
        int step = Long.valueOf(reduceProgress * currentLength / totalLength).intValue();
        loadingProgressBar.setProgress(progress + step, true);
        host.notifyStage(2, 0, progress + step);
        cancelProgressAnimator();
        hideTimeoutContainer();
        // loading is false so the tip keeps its colour while bytes arrive.
        updateTipProgress(0, false, progress + step, false);
        if (currentLength == totalLength) {
            progress = newP;
            return newP;
        }
        return progress + step;
    }

    public final void showDownloadText(long currentLength, long totalLength) {
        // Bytes are shown in KB with two decimals, e.g. 1536 of 4096 bytes gives 1.50KB/4.00KB.
        String detail = String.format(Locale.US, "%.2fKB/%.2fKB", currentLength * 1.0f / 1024, totalLength * 1.0f / 1024);
        String progressUpdate = context.getString(R.string.fsm_mgp_game_loading_view_download_update_progress);
        loadingTip.setText(String.format(progressUpdate, loadingTipMsg, detail));
    }

    @Override
    public void setLoadingImages(String url, String bigLoadingUrl) {
        // Nothing is loaded unless the background is enabled and custom loading is off;
        // bigLoadingUrl is not used.
        if (showLoadingGameBg && !showCustomLoading) {
            Context ctx = context;
            // Lazily creates the shared ImageLoader once, with double-checked locking on the
            // class, from the application context with a disk-cache downloader, an LRU memory
            // cache sized for the device and its own executor.
            if (ImageLoader.singleton == null) {
                synchronized (ImageLoader.class) {
                    if (ImageLoader.singleton == null) {
                        if (ctx == null) {
                            throw new IllegalStateException("context == null");
                        }
                        Context applicationContext = ctx.getApplicationContext();
                        if (applicationContext == null) {
                            throw new IllegalArgumentException("Context must not be null.");
                        }
                        Context appContext = applicationContext.getApplicationContext();
                        OkHttpDownloader downloader = new OkHttpDownloader(LoaderUtils.createDefaultCacheDir(appContext));
                        LruMemoryCache cache = new LruMemoryCache(LoaderUtils.calculateMemoryCacheSize(appContext));
                        LoaderExecutorService service = new LoaderExecutorService();
                        ImageLoader.RequestTransformer transformer = ImageLoader.RequestTransformer.IDENTITY;
                        StatsCollector stats = new StatsCollector(cache);
                        Dispatcher dispatcher = new Dispatcher(appContext, service, ImageLoader.HANDLER,
                                downloader, cache, stats);
                        ImageLoader.singleton = new ImageLoader(appContext, dispatcher, cache, null, transformer, null, stats,
                                null, false, false);
                    }
                }
            }
            ImageLoader imageLoader = ImageLoader.singleton;
            RequestBuilder request;
            // A null url makes a request with no uri, while a blank url throws
            // IllegalArgumentException.
            if (url == null) {
                request = new RequestBuilder(imageLoader, null, 0);
            } else {
                if (url.trim().length() == 0) {
                    throw new IllegalArgumentException("Path must not be empty.");
                }
                Uri uri = Uri.parse(url);
                request = new RequestBuilder(imageLoader, uri, 0);
            }
            // neither read from nor write to the memory cache
            MemoryPolicy[] additionalPolicies = {MemoryPolicy.NO_STORE};
            // Bit 1 is set on the request and NO_STORE's index is then ORed into the same policy
            // before loading into the big picture.
            int policy = request.memoryPolicy |= 1;
            MemoryPolicy additional = additionalPolicies[0];
            if (additional == null) {
                throw new IllegalArgumentException("Memory policy cannot be null.");
            }
            request.memoryPolicy = additional.index | policy;
            request.into(bigLoadingPic, null);
        }
    }

    /**
     * Tells the host of the retry, restarts loading and re-shows its loading view, then hides the
     * button until another failure shows it.
     */
    public final void onRetryClick(View view) {
        host.onLoadingRetry();
        host.retryLoad();
        host.showLoadingView(host.getLoadingView());
        reloadButton.setVisibility(View.INVISIBLE);
    }

    public void hideTimeoutContainer() {
        if (showCustomLoading) return;
        timeoutContainer.setVisibility(View.GONE);
    }

    /**
     * 获取loading提示语
     */
    public final String getLoadingTipText() {
        // The session's localized main text is used when non-empty; otherwise the loading resource
        // is used.
        String loadingText = null;
        GameManifest.ResourceUrls sessionInfo = GlobalConfig.getSessionInfo();
        if (sessionInfo != null && sessionInfo.urlMain != null) {
            loadingText = sessionInfo.urlMain.getText(GlobalConfig.language);
            if (!TextUtils.isEmpty(loadingText)) {
                return loadingText;
            }
        }
        loadingText = context.getText(R.string.fsm_mgp_loading_tip_loading).toString();
        return loadingText;
    }

    /**
     * Cancelling and nulling lets every step callback call this freely, even when no animation
     * runs.
     */
    public final void cancelProgressAnimator() {
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
    }
}
