/*
 * Tracks the preload of one game's package and passes its outcome to registered listeners.
 * checkInstalled asks the PkgManager whether the game is present, and the answer reaches
 * onGameInstalledChecked. If the game is installed it reports success; otherwise it builds a
 * download request and hands it to the manager with a CheckoutCallback. Success and failure both
 * end in reset, which clears the listeners and removes the task from its dispatcher's map.
 */
package app.preload;

import common.core.data.pkg.type.GamePackageType;

import java.util.ArrayList;
import java.util.List;

import api.ApiRequest;

import app.pkg.model.CheckoutRequest;

import app.runtime.GameRuntime;

import app.pkg.PkgManager;

import api.callback.ChannelCallbacks;

import tech.sud.logger.LogUtils;
import tech.sud.mgp.core.GameInfo;
import tech.sud.mgp.core.ISudListenerPreloadMGPkg;
import tech.sud.mgp.core.PkgDownloadStatus;
import tech.sud.mgp.logger.SudLogger;

public class GamePkgPreloadTask {

    public static final String TAG = "SudMGP " + GamePkgPreloadTask.class.getSimpleName();

    public final ChannelCallbacks cacheStore;
    public final PkgManager pkgManager;
    public final long gameId;
    /**
     * totalBytes and downloadedBytes keep the last values passed to notifyStatus.
     */
    public long totalBytes;
    public long downloadedBytes;
    /**
     * This class only clears the flag; it must already be true when the install check returns, or
     * that result is ignored.
     */
    public boolean isPreloading = false;
    public final List<ISudListenerPreloadMGPkg> listeners = new ArrayList<>();
    /**
     * When set, this must be a PkgPreloadDispatcher.PreloadOwnerImpl, because reset casts it to
     * that type.
     */
    public PreloadOwner owner;

    /**
     * A null task throws NullPointerException here.
     */
    public static boolean isIdle(GamePkgPreloadTask task) {
        return !task.isPreloading;
    }

    public GamePkgPreloadTask(long gameId) {
        this.gameId = gameId;
        this.cacheStore = GameRuntime.getInstance().getPkgStore();
        this.pkgManager = GameRuntime.getInstance().getPkgManager();
    }

    public final void notifySuccess() {
        for (ISudListenerPreloadMGPkg listener : listeners) {
            listener.onPreloadSuccess(gameId);
        }
        // Clearing happens after the loop, so every listener hears the result once before the list
        // empties.
        reset();
    }

    public final void notifyFailure(int code, String message) {
        for (ISudListenerPreloadMGPkg listener : listeners) {
            listener.onPreloadFailure(gameId, code, message);
        }
        reset();
    }

    /**
     * Progress only: records the sizes and does not reset, so listeners stay registered.
     */
    public final void notifyStatus(long downloadSize, long totalSize, PkgDownloadStatus status) {
        downloadedBytes = downloadSize;
        totalBytes = totalSize;
        for (ISudListenerPreloadMGPkg listener : listeners) {
            listener.onPreloadStatus(gameId, downloadSize, totalSize, status);
        }
    }

    public final void onGameInstalledChecked(GameInfo gameInfo,
                                             boolean isInstalled,
                                             String assetPath,
                                             boolean enabled) {
        // A task that was reset, or never started, drops late check results.
        if (!isPreloading) {
            return;
        }
        SudLogger.i(TAG, "preload isGameInstalled isInstalled=" + isInstalled);
        if (isInstalled) {
            LogUtils.file("SudGamePkgPreloadTask", "preload gamepackage is installed");
            SudLogger.d(TAG, "preload gamepackage is installed");
            notifySuccess();
        } else {
            // Engines other than 1 and 5 get an empty URL here and fail with code -1.
            String url = GameRuntime.getPkgUrl(gameInfo);
            if (null == url || url.isEmpty()) {
                notifyFailure(-1, "null == gameInfo.eUrl || gameInfo.eUrl.isEmpty()");
                return;
            }
            CheckoutRequest request = new CheckoutRequest();
            request.engine = gameInfo.engine;
            request.packageType = GamePackageType.PreloadPackageGamePackage;
            request.mgId = gameInfo.mgId;
            request.url = url;
            request.version = gameInfo.version;
            request.hash = gameInfo.hash;
            ApiRequest apiRequest = new ApiRequest("checkoutGamePkg");
            apiRequest.addParam("engine", gameInfo.engine);
            // The 4 sent as package_type is the same value isPreloadSupported accepts for engine
            // 5.
            apiRequest.addParam("package_type", 4);
            // The body is the mgId as decimal text, for example 1234 becomes "1234".
            apiRequest.body = String.valueOf(gameInfo.mgId);
            // The returned long is not kept; progress and the result come back through
            // CheckoutCallback, which holds this task and the request.
            pkgManager.download(request, new CheckoutCallback(this, apiRequest));
        }
    }

    /**
     * The same GameInfo is carried into the callback so the download can be built from it.
     */
    public final void checkInstalled(GameInfo game) {
        pkgManager.checkGame(game.engine, game.mgId, game.version, (installed, path, enabled) ->
                onGameInstalledChecked(game, installed, path, enabled));
    }

    /**
     * The flag is cleared first, so any install result arriving afterwards is ignored.
     */
    public final void reset() {
        isPreloading = false;
        listeners.clear();
        if (owner != null) {
            // the owner is the dispatcher's inner handle; drop this task from the dispatcher
            ((PkgPreloadDispatcher.PreloadOwnerImpl) owner).outer.tasks.remove(gameId);
        }
    }

    public interface PreloadOwner {
    }
}
