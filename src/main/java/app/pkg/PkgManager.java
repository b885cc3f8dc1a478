/*
 * Downloads game packages and checks whether a game is installed. Each result comes back through a
 * listener or callback rather than a return value.
 */
package app.pkg;

import task.DownloadTask;

import app.pkg.model.CheckoutRequest;

import tech.sud.mgp.core.PkgDownloadStatus;

/**
 * 包体下载管理
 */
public interface PkgManager {

    long download(CheckoutRequest pkg, PkgListener listener);

    void checkGame(int engine, long mgId, String version, InstallCallback callback);

    void preload(int engine, String id, PkgTag listener);

    void onEvent(int event, long gameId);

    interface PkgListener {
        void onProgress(long downloaded, long total);
        void onStatusChange(long downloaded, long total, PkgDownloadStatus status);

        void onSuccess(String pkgPath, DownloadTask stats);

        void onFailure(int code, String msg, DownloadTask stats);

        void onComplete();
    }

    interface InstallCallback {
        /**
         * GamePkgPreloadTask receives these three values as installed, path and enabled.
         */
        void onResult(boolean success, String value, boolean remove);
    }

    interface PkgTag {
    }
}
