/*
 * Runs the core-runtime step of game loading and reports it to a LoadingView as
 * LoadEvent.LoadCore. start() registers a status listener with the ChannelCallbacks store for
 * gameInfo.engine. If the core is installed, the listener records its path and ends the step.
 * Otherwise it opens a download session, and that session's events arrive at coreDownloadListener.
 * The cancelled flag is cleared by start() and set by cancel(), and every callback checks it so
 * that nothing reaches the view after cancel().
 */
package app.loading;

import android.content.Context;

import api.callback.ChannelCallbacks;

import app.download.DownloadTask;

import app.report.ReportEvent;
import app.report.ReportTask;

import app.runtime.GameRuntime;

import app.source.GameSource;
import app.stage.LoadEvent;

import tech.sud.logger.LogUtils;
import tech.sud.mgp.R;
import tech.sud.mgp.base.ThreadUtils;
import tech.sud.mgp.core.GameInfo;
import tech.sud.mgp.logger.SudLogger;

public class CoreLoadingStage implements LoadTask {
    public static final String TAG = "SudMGP " + CoreLoadingStage.class.getSimpleName();
    public final Context context;
    public final LoadingView callback;
    public final ChannelCallbacks coreManager;
    /**
     * Id returned by openSession. It stays 0 when the core was already installed, and cancel()
     * passes it on as is.
     */
    public long loadTaskId = 0;
    public long mgId = 0;
    public GameInfo gameInfo;
    /**
     * Read by each callback, so results that arrive after cancel() are logged but dropped.
     */
    public boolean cancelled = false;

    public CoreLoadingStage(Context context, GameRuntime testCase, LoadingView callback) {
        this.context = context;
        this.callback = callback;
        coreManager = testCase.getPkgStore();
    }

    @Override
    public void start(final GameInfo gameInfo, int engine, String nodeName) {
        // Cleared here so that a start() after cancel() lets callbacks through again.
        cancelled = false;
        if (null == gameInfo) {
            callback.onStepFailed(LoadEvent.LoadCore, -1, "gameInfo params cannot be null");
            return;
        }
        // The engine and nodeName arguments are not read; gameInfo.engine is used throughout.
        this.gameInfo = gameInfo;
        mgId = gameInfo.mgId;

        coreManager.setStatusListener(gameInfo.engine, new ChannelCallbacks.StatusCallback() {
            @Override
            public void onError(Throwable e) {
                LogUtils.file("SudGameLoadingStageLoadCore", "isCoreInstalled error:" + LogUtils.getErrorInfo(e));
                if (!cancelled) {
                    callback.onStepFailed(LoadEvent.LoadCore, -1, e.toString());
                }
            }

            @Override
            public void onResult(boolean isInstalled, String abi, String coreNodePath) {
                LogUtils.file("SudGameLoadingStageLoadCore", "isCoreInstalled isInstalled=" + isInstalled + "  abi:" + abi);
                SudLogger.d(TAG, "isCoreInstalled isInstalled=" + isInstalled + "  abi:" + abi);
                if (!cancelled) {
                    if (isInstalled) {
                        // Stores the installed core's path on the held GameInfo before the step is
                        // reported done.
                        CoreLoadingStage.this.gameInfo.etCorePath = coreNodePath;
                        callback.onStepDone(LoadEvent.LoadCore);
                    } else {
                        callback.onStepStart(LoadEvent.LoadCore);
                        // When the core is missing, the step is started, then a session is opened
                        // for the core package type with the reported abi, with
                        // coreDownloadListener receiving its events.
                        loadTaskId = coreManager.openSession(CoreLoadingStage.this.gameInfo.engine, GameSource.LoadMGPackageCore, abi, null, coreDownloadListener);
                    }
                }
            }
        });


    }

    @Override
    public void cancel() {
        // Set first so that any callback already in flight is ignored. The store call is skipped
        // when start() never stored a gameInfo.
        cancelled = true;
        if (null != gameInfo) {
            coreManager.updateInterval(gameInfo.engine, loadTaskId);
        }
    }

    public ChannelCallbacks.ResultCallback coreDownloadListener = new ChannelCallbacks.ResultCallback() {
        // Created only in onDone, so a success or failure without a prior onDone sends no report.
        public ReportEvent reportEvent;

        @Override
        public void onDone() {
            LogUtils.file("SudGameLoadingStageLoadCore", "CoreDownloadListener.onDownloadStart");
            SudLogger.d(TAG, "CoreDownloadListener.onDownloadStart");
            if (!cancelled) {
                callback.setMessage(context.getString(R.string.fsm_mgp_game_loading_stage_load_core_download_start));
                // The report is named checkoutGameRuntime and tagged engine 1 regardless of
                // gameInfo.engine.
                reportEvent = new ReportEvent("checkoutGameRuntime");
                reportEvent.put("engine", 1);
            }
        }

        @Override
        public void onProgress(long now, long total) {
            SudLogger.v(TAG, "CoreDownloadListener.onDownloadProgress " + now + "/" + total);
            if (!cancelled) {
                // Counts pass through unchanged; for example, now=512 and total=2048 reach the
                // view as the same pair.
                callback.onStepProgress(LoadEvent.LoadCore, now, total);
            }
        }

        @Override
        public void onSuccess(String path, DownloadTask task) {
            SudLogger.v(TAG, "CoreDownloadListener.onSuccess");
            if (!cancelled) {
                callback.setMessage(context.getString(R.string.fsm_mgp_game_loading_stage_load_core_download_finish));
                // The fetched core's path replaces etCorePath and is then handed to sendMessage
                // with emptyListener.
                gameInfo.etCorePath = path;
                coreManager.sendMessage(gameInfo.engine, path, emptyListener);
                if (null != reportEvent) {
                    reportEvent.put("package_type", 1);
                    reportEvent.errorCode = 0;
                    reportEvent.errorMsg = "success";
                    reportEvent.mgId = String.valueOf(mgId);
                    reportEvent.task = task;
                    // Posted to the UI thread with errorCode 0 and package_type 1.
                    ThreadUtils.postUITask(new ReportTask(reportEvent.toString(), reportEvent.appId, reportEvent.errorCode));
                }
            }
        }


        @Override
        public void onMessage(int errCode, String errMsg, DownloadTask task) {
            SudLogger.e(TAG, "CoreDownloadListener.onFailure:" + errMsg);
            if (!cancelled) {
                callback.setMessage(context.getString(R.string.fsm_mgp_game_loading_stage_load_core_download_fail));
                // The failure is shown and reported. A null errMsg keeps whatever errorMsg the
                // ReportEvent already holds.
                callback.onStepFailed(LoadEvent.LoadCore, errCode, errMsg);
                if (null != reportEvent) {
                    reportEvent.put("package_type", 1);
                    reportEvent.errorCode = errCode;
                    if (errMsg != null) {
                        reportEvent.errorMsg = errMsg;
                    }
                    reportEvent.mgId = String.valueOf(mgId);
                    reportEvent.task = task;
                    ThreadUtils.postUITask(new ReportTask(reportEvent.toString(), reportEvent.appId, reportEvent.errorCode));
                }
            }
        }
    };

    /**
     * Anonymous Payload that overrides nothing, passed to sendMessage after a successful download.
     */
    public final ChannelCallbacks.Payload emptyListener = new ChannelCallbacks.Payload() {
    };
}
