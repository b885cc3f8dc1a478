/*
 * Runs the game-package step of loading and reports it to a LoadingView as LoadEvent.LoadPackage.
 * start() ends the step at once when gameInfo marks the package installed. Otherwise it builds a
 * CheckoutRequest from gameInfo and the URL from GameRuntime.getPkgUrl and passes it to
 * PkgManager.download, whose events go to packageDownloadListener. cancel() sets the cancelled
 * flag, which every listener method except the empty onStatusChange checks before touching the
 * view.
 */
package app.loading;

import android.content.Context;

import app.download.DownloadTask;

import app.pkg.PkgManager;

import app.pkg.model.CheckoutRequest;

import app.report.ReportEvent;
import app.report.ReportTask;

import app.runtime.GameRuntime;

import app.source.GameSource;
import app.stage.LoadEvent;

import tech.sud.logger.LogUtils;
import tech.sud.mgp.R;
import tech.sud.mgp.base.ThreadUtils;
import tech.sud.mgp.core.GameInfo;
import tech.sud.mgp.core.PkgDownloadStatus;
import tech.sud.mgp.logger.SudLogger;

public class PackageLoadingStage implements LoadTask {
    public static final String TAG = "SudMGP " + PackageLoadingStage.class.getSimpleName();
    public final Context context;
    public final PkgManager packageManager;
    public final LoadingView callback;
    public GameInfo gameInfo;
    /**
     * Id returned by download. It stays 0 when the package was installed or start() failed early.
     */
    public long loadTaskId = 0;
    public boolean cancelled = false;
    public long mgId = 0;

    public PackageLoadingStage(Context context, GameRuntime testCase, LoadingView callback) {
        this.context = context;
        this.packageManager = testCase.getPkgManager();
        this.callback = callback;
    }

    @Override
    public void start(final GameInfo gameInfo, int engine, String etCorePath) {
        // The engine and etCorePath arguments are not read; gameInfo.engine is used instead.
        cancelled = false;
        if (null == gameInfo) {
            callback.onStepFailed(LoadEvent.LoadPackage, -1, "null == gameInfo");
            return;
        }
        this.gameInfo = gameInfo;
        mgId = gameInfo.mgId;
        // An installed package ends the step without onStepStart and without changing loadTaskId.
        if (gameInfo.isInstalled) {
            callback.onStepDone(LoadEvent.LoadPackage);
            return;
        }
        final String downUrl = GameRuntime.getPkgUrl(gameInfo);
        // A null URL and an empty URL both fail with code -1 before onStepStart is sent.
        if (null == downUrl || downUrl.isEmpty()) {
            callback.onStepFailed(LoadEvent.LoadPackage, -1, "null == gameInfo.eUrl || gameInfo.eUrl.isEmpty()");
            return;
        }
        callback.onStepStart(LoadEvent.LoadPackage);
        // Carries engine, mgId, version and hash from gameInfo, plus the game-package type and the
        // checked URL.
        CheckoutRequest request = new CheckoutRequest();
        request.engine = gameInfo.engine;
        request.packageType = GameSource.LoadMGPackageGamePackage;
        request.mgId = gameInfo.mgId;
        request.url = downUrl;
        request.version = gameInfo.version;
        request.hash = gameInfo.hash;
        loadTaskId = packageManager.download(request, packageDownloadListener);
    }

    @Override
    public void cancel() {
        // The flag is set first, then onEvent gets the engine and the current loadTaskId. The call
        // is skipped if start() never stored a gameInfo.
        cancelled = true;
        if (null != gameInfo) {
            packageManager.onEvent(gameInfo.engine, loadTaskId);
        }
    }

    public final PkgManager.PkgListener packageDownloadListener = new PkgManager.PkgListener() {
        // Set only by onComplete, so a success or failure without it sends no report.
        public ReportEvent reportEvent;

        @Override
        public void onComplete() {
            LogUtils.file("SudGameLoadingStageLoadPackage", "PackageDownloadListener.onDownloadStart");
            SudLogger.d(TAG, "PackageDownloadListener.onDownloadStart");
            if (!cancelled) {
                callback.setMessage(context.getString(R.string.fsm_mgp_game_loading_stage_loadPackage_game_package_download_start));
                // Named checkoutGamePkg; the engine is added later, on success or failure.
                reportEvent = new ReportEvent("checkoutGamePkg");
            }
        }

        @Override
        public void onProgress(long now, long total) {
            SudLogger.v(TAG, "PackageDownloadListener.onDownloadProgress " + now + "/" + total);
            if (!cancelled) {
                callback.onStepProgress(LoadEvent.LoadPackage, now, total);
            }
        }

        @Override
        public void onSuccess(String path, DownloadTask task) {
            SudLogger.v(TAG, "PackageDownloadListener.onSuccess");
            if (!cancelled) {
                callback.setMessage(context.getString(R.string.fsm_mgp_game_loading_stage_loadPackage_game_package_download_finish));
                // The downloaded path becomes gameInfo.gamePath and is then passed to preload with
                // emptyListener.
                gameInfo.gamePath = path;
                int engine = gameInfo.engine;
                packageManager.preload(engine, path, emptyListener);
                // The report gets the engine, package_type 2 and errorCode 0, and is posted to the
                // UI thread.
                if (null != reportEvent) {
                    if (null != gameInfo) {
                        reportEvent.put("engine", gameInfo.engine);
                    }
                    reportEvent.put("package_type", 2);
                    reportEvent.errorCode = 0;
                    reportEvent.errorMsg = "success";
                    reportEvent.mgId = String.valueOf(mgId);
                    reportEvent.task = task;
                    ThreadUtils.postUITask(new ReportTask(reportEvent.toString(), reportEvent.appId, reportEvent.errorCode));
                }
            }
        }

        @Override
        public void onFailure(int errCode, String errMsg, DownloadTask task) {
            SudLogger.e(TAG, "PackageDownloadListener.onFailure:" + errMsg);
            if (!cancelled) {
                callback.setMessage(context.getString(R.string.fsm_mgp_game_loading_stage_loadPackage_game_package_download_fail));
                // The view gets the failure code and message. The report keeps its prior errorMsg
                // when errMsg is null.
                callback.onStepFailed(LoadEvent.LoadPackage, errCode, errMsg);
                if (null != reportEvent) {
                    if (null != gameInfo) {
                        reportEvent.put("engine", gameInfo.engine);
                    }
                    reportEvent.put("package_type", 2);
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

        // Left empty, so status updates never reach the view.
        @Override
        public void onStatusChange(long current, long total, PkgDownloadStatus status) {

        }
    };

    /**
     * PkgTag that overrides nothing, used only as the preload listener.
     */
    public final PkgManager.PkgTag emptyListener = new PkgManager.PkgTag() {
    };


}
