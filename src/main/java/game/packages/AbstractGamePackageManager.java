/*
 * Downloads game packages, records each one's metadata in the package store, decides whether a
 * game should run from an embedded package or from a cached download, and trims the cache.
 * download builds a PkgMeta, attaches it to the request and hands the shared GameDownloader a
 * listener that reposts every event to the UI thread, along with downloadProcessor. When
 * downloadProcessor is called with a finished file, it removes the game's earlier file on a
 * TaskExecutor thread and then runs the subclass's processDownloadedPackage. checkGame looks at
 * embedded packages first, as the manifest's matchVersion flag directs, and falls back to the
 * stored PkgMeta. Subclasses supply the download directory, the processing step and the handling
 * of a finished download.
 */
package game.packages;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import runtime.game.loader.pkg.type.GameSource;
import runtime.game.loader.fsm.stage.event.LoadEvent;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import download.DownloadTask;

import sdk.config.GlobalConfig;

import embedded.EmbeddedPackages;

import util.FileUtils;
import util.PackageNameUtils;

import executor.TaskExecutor;

import downloader.GameDownloader;
import app.preload.DownloadCallback;

import app.listener.PkgLoader;

import app.pkg.model.CheckoutRequest;
import app.pkg.model.PkgConfig;

import app.manifest.GameManifest;

import app.pkg.PkgManager;
import app.pkg.PkgMeta;

import loading.LoadingStageMachine.LoadPackageStageCallback;
import app.loading.LoadingView;
import app.loading.PackageLoadingStage;
import app.loading.PackageLoadingStage.PackageInstallListener;

import store.ContextHolder;

import tech.sud.logger.LogUtils;
import tech.sud.mgp.R;
import tech.sud.mgp.base.ThreadUtils;
import tech.sud.mgp.core.PkgDownloadStatus;
import tech.sud.mgp.logger.SudLogger;

public abstract class AbstractGamePackageManager implements PkgManager {
    public static final String logTag = "SudMGP " + AbstractGamePackageManager.class.getSimpleName();

    /**
     * Holds PkgMeta records keyed by String.valueOf of the game id. The id is kept in each
     * PkgMeta's size field, so every lookup here goes through that field.
     */
    public final ContextHolder packageStore;
    /**
     * Upper bound that trimDiskCache enforces on the number of stored packages; the current game
     * may push the real count one past it.
     */
    public int maxDiskCacheCount = 10;

    public final PkgLoader downloadProcessor = new PkgLoader() {

        // A null file or a payload that is not a PkgMeta is reported at once as a null result. The
        // callback must be a DownloadCallback, because both paths cast it. The mgId argument is
        // stored in timestamp, which checkGame later passes on as sizeBytes.
        @Override
        public void load(File downloadedFile, long mgId, Object payload, LoadCallback callback) {
            if (downloadedFile == null ||
                    !(payload instanceof PkgMeta)) {
                ((DownloadCallback) callback).onResult(null);
                return;
            }
            LogUtils.file("RealSudGamePackageManager", "processor onDownloadSuccess");
            PkgMeta pkgMeta1 = (PkgMeta) payload;
            pkgMeta1.timestamp = mgId;
            TaskExecutor.executor.execute(() -> processInBackground(downloadedFile, pkgMeta1, callback));
        }

        public final void processInBackground(File downloadedFile, PkgMeta pkgMeta, LoadCallback callback) {
            LogUtils.file("RealSudGamePackageManager", "processor onDownloadSuccess 子线程start:" + downloadedFile.getAbsolutePath());
            //删除旧包
            PkgMeta oldPackage = packageStore.getPackageMeta(String.valueOf(pkgMeta.size));
            // Looks up the record for the same game, since size holds the game id. A record
            // without a file name (md5) has no file to delete.
            if (oldPackage != null && !TextUtils.isEmpty(oldPackage.md5)) {
                File oldFile = new File(getPackageDir(oldPackage.path), oldPackage.md5);
                // File.equals compares path strings, so a download written over the old path is
                // not deleted.
                if (!oldFile.equals(downloadedFile)) {
                    String oldPath = oldFile.getAbsolutePath();
                    LogUtils.file("RealSudGamePackageManager", "deleteOldPackage oldFile:" + oldPath + " newFile:" + downloadedFile.getAbsolutePath());
                    FileUtils.deleteFile(oldPath);
                }
            }
            // Runs on the executor thread, so the subclass's processing and the callback are both
            // off the UI thread.
            Object result = processDownloadedPackage(pkgMeta, downloadedFile);
            ((DownloadCallback) callback).onResult(result);
        }

    };

    public AbstractGamePackageManager(ContextHolder packageStore) {
        this.packageStore = packageStore;
    }

    @Override
    public void onEvent(int type, long mgId) {
        // Any event type cancels the game's download; type is not examined.
        GameDownloader.Holder.instance.cancel(mgId);
    }

    @Override
    public long download(CheckoutRequest request, PkgListener listener) {
        // If baseName is "abc" and the URL ends in ".zip", fileName is "abc.zip"; with no
        // extension it is just "abc".
        String baseName = PackageNameUtils.getNameFromUrl(request.url);
        String extension = MimeTypeMap.getFileExtensionFromUrl(request.url);
        String fileName;
        if (!TextUtils.isEmpty(extension)) {
            fileName = baseName + "." + extension;
        } else {
            fileName = baseName;
        }
        PkgMeta pkgMeta = new PkgMeta();
        pkgMeta.path = request.url;
        // Field reuse that later lookups depend on: size holds the game id, name the version, md5
        // the file name and path the URL.
        pkgMeta.size = request.mgId;
        pkgMeta.name = request.version;
        pkgMeta.md5 = fileName;
        request.payload = pkgMeta;
        LogUtils.file("RealSudGamePackageManager", "downloadPackage");
        SudLogger.d(logTag, "downloadPackage");
        String rootDir = resolveDownloadDir(baseName);
        // Every listener callback is posted to the UI thread, so PkgListener never runs on a
        // downloader thread.
        return GameDownloader.Holder.instance.download(request, rootDir, fileName, new GameDownloader.DownloadListener() {

            @Override
            public void onProgress(long mgId, long bytesDownloaded) {
                ThreadUtils.postUITask(() -> listener.onProgress(mgId, bytesDownloaded));
            }

            @Override
            public void onStatusChange(long mgId, long downloadedSize, PkgDownloadStatus status) {
                ThreadUtils.postUITask(() -> listener.onStatusChange(mgId, downloadedSize, status));
            }

            @Override
            public void onStart() {
                ThreadUtils.postUITask(() -> {
                    LogUtils.file("RealSudGamePackageManager", "onDownloadStart");
                    SudLogger.d(logTag, "onDownloadStart");
                    listener.onComplete();
                });
            }

            @Override
            public void onSuccess(String filePath, long mgId, Object payload, DownloadTask task) {
                // Passes the payload reported with the success on to the subclass's downloadFile,
                // on the UI thread.
                ThreadUtils.postUITask(() -> downloadFile(filePath, mgId, payload, task, listener));
            }

            @Override
            public void onFailure(int error, String description, DownloadTask task) {
                ThreadUtils.postUITask(() -> {
                    LogUtils.file("RealSudGamePackageManager", "onDownloadFailure error:" + description);
                    SudLogger.d(logTag, "onDownloadFailure error:" + description);
                    listener.onFailure(error, description, task);
                });
            }

            @Override
            public GameSource getSource() {
                return request.packageType;
            }

        }, downloadProcessor);
    }

    @Override
    public void preload(int type, String url, PkgTag loadListener) {
        // type and url are ignored; loadListener must be a PackageInstallListener, and its this$0
        // stage is what gets updated.
        PackageInstallListener listener = (PackageInstallListener) loadListener;
        LogUtils.file("SudGameLoadingStageLoadPackage", "PackageInstallListener.onInstallStart");
        String stageTag = PackageLoadingStage.TAG;
        SudLogger.d(stageTag, "PackageInstallListener.onInstallStart");
        // Shows the start, downloading and finished texts in turn, with no real work between them.
        // Each step first checks destroyed, so a destroyed stage gets no UI calls.
        PackageLoadingStage stage = listener.this$0;
        if (!stage.destroyed) {
            LoadingView loadingView = stage.loadingView;
            String text = stage.context.getString(R.string.fsm_mgp_game_loading_stage_loadPackage_install_game_package_start);
            ((LoadPackageStageCallback) loadingView).updateLoadingText(text);
        }
        PackageLoadingStage stage1 = listener.this$0;
        if (!stage1.destroyed) {
            LoadingView loadingView = stage1.loadingView;
            String text = stage1.context.getString(R.string.fsm_mgp_game_loading_stage_loadPackage_install_game_package_downloading);
            ((LoadPackageStageCallback) loadingView).updateLoadingText(text);
        }
        LogUtils.file("SudGameLoadingStageLoadPackage", "PackageInstallListener.onSuccess");
        SudLogger.d(stageTag, "PackageInstallListener.onSuccess");
        PackageLoadingStage stage2 = listener.this$0;
        if (!stage2.destroyed) {
            LoadingView loadingView = stage2.loadingView;
            String text = stage2.context.getString(R.string.fsm_mgp_game_loading_stage_loadPackage_install_game_package_download_finish);
            ((LoadPackageStageCallback) loadingView).updateLoadingText(text);
            // The LoadPackage stage is completed only when the stage is still alive at the final
            // check.
            LoadingView loadingView1 = listener.this$0.loadingView;
            LoadEvent loadEvent = LoadEvent.LoadPackage;
            ((LoadPackageStageCallback) loadingView1).onStageComplete(loadEvent);
        }
    }

    @Override
    public void checkGame(int formatVersion, long mgId, String version, InstallCallback callback) {
        // Without a callback nothing can be reported, so the check is skipped entirely.
        if (callback == null) {
            return;
        }
        GameManifest manifest = GlobalConfig.manifest;
        GameManifest.Settings settings;
        GameManifest.EmbeddedPackageConfig embeddedConfig;
        boolean matchVersion;
        // If the manifest, its settings or its embeddedPackage config is missing, matchVersion
        // defaults to true.
        if (manifest != null && (settings = manifest.settings) != null
                && (embeddedConfig = settings.embeddedPackage) != null) {
            matchVersion = embeddedConfig.matchVersion;
        } else {
            matchVersion = true;
        }
        // With matchVersion the embedded package is only taken for the requested version or when none is requested
        if (matchVersion) {
            String embeddedPath = EmbeddedPackages.instance.getEmbeddedMGPkgPath(mgId);
            if (!TextUtils.isEmpty(embeddedPath)) {
                Pattern pattern = Pattern.compile("\\d+(\\.\\d+){3}"); // 版本号格式：x.x.x.x
                Matcher matcher = pattern.matcher(embeddedPath);
                String embeddedVersion = null;
                if (matcher.find()) {
                    embeddedVersion = matcher.group();
                }
                if (!TextUtils.isEmpty(embeddedVersion)) {
                    // When no version is requested, the embedded package is compared with a cached
                    // download and the newer one is chosen.
                    if (TextUtils.isEmpty(version)) {
                        installIfNewerVersion(mgId, embeddedVersion, embeddedPath, callback);
                        return;
                    }
                    // A different requested version falls through to the cache lookup below. So
                    // does an embedded path with no version in it.
                    if (embeddedVersion.equals(version)) {
                        onEmbeddedPackageReady(embeddedPath, mgId, callback);
                        return;
                    }
                }
            }
        } else {
            String embeddedPath = EmbeddedPackages.instance.getEmbeddedMGPkgPath(mgId);
            if (!TextUtils.isEmpty(embeddedPath)) {
                Pattern pattern = Pattern.compile("\\d+(\\.\\d+){3}"); // 版本号格式：x.x.x.x
                Matcher matcher = pattern.matcher(embeddedPath);
                String embeddedVersion = null;
                if (matcher.find()) {
                    embeddedVersion = matcher.group();
                }
                // Without matchVersion, any embedded package ends the check here. If its path has
                // no version it is used directly, otherwise it is weighed against the cache.
                if (TextUtils.isEmpty(embeddedVersion)) {
                    onEmbeddedPackageReady(embeddedPath, mgId, callback);
                } else {
                    installIfNewerVersion(mgId, embeddedVersion, embeddedPath, callback);
                }
                return;
            }
        }
        // Reached only when no embedded package was chosen. The stored record must name a file
        // (md5) before installation is even checked.
        PkgMeta gamePackageInfo = packageStore.getPackageMeta(String.valueOf(mgId));
        if (gamePackageInfo != null) {
            LogUtils.file("RealSudGamePackageManager", "isPackageInstalled gamePackageInfo != null");
            SudLogger.d(logTag, "isPackageInstalled gamePackageInfo != null");
            if (!TextUtils.isEmpty(gamePackageInfo.md5)) {
                final String installedPackageDir = getPackageDir(gamePackageInfo.path);
                String installedPackagePath = new File(installedPackageDir, gamePackageInfo.md5).getAbsolutePath();
                // Fields are copied from the stored record as they stand, and GameDownloader's
                // isInstalled decides whether the package is usable.
                PkgConfig pkgConfig = new PkgConfig();
                pkgConfig.packageType = GameSource.LoadMGPackageGamePackage;
                pkgConfig.url = version;
                pkgConfig.hash = gamePackageInfo.name;
                pkgConfig.version = installedPackageDir;
                pkgConfig.md5 = gamePackageInfo.md5;
                pkgConfig.sizeBytes = gamePackageInfo.timestamp;
                pkgConfig.formatVersion = formatVersion;
                boolean isOk = GameDownloader.Holder.instance.isInstalled(pkgConfig);
                LogUtils.file("RealSudGamePackageManager", "isPackageInstalled isOk=" + isOk);
                SudLogger.d(logTag, "isPackageInstalled isOk=" + isOk);
                if (isOk) {
                    // revision is set to the current time before the record is saved again.
                    gamePackageInfo.revision = System.currentTimeMillis();
                    packageStore.savePackage(gamePackageInfo);
                    // The third argument is true for a cached download and false on every embedded
                    // or installIfNewerVersion result.
                    callback.onResult(true, resolvePath(installedPackagePath), true);
                    return;
                }
            }
        }
        // No usable package: failure is reported with an empty path.
        callback.onResult(false, "", true);
    }


    /**
     * Receives the base name taken from the URL when downloading, but the stored path (the URL)
     * when called through getPackageDir.
     */
    public abstract String resolveDownloadDir(String gameId);

    /**
     * Identity by default. It is applied to cached package paths, never to embedded ones.
     */
    public String resolvePath(String localPath) {
        return localPath;
    }

    public String getPackageDir(String gameId) {
        return resolveDownloadDir(gameId);
    }

    public abstract Object processDownloadedPackage(PkgMeta pkgMeta, File downloadedFile);

    public abstract void downloadFile(String filePath, long mgId, Object processedFile, DownloadTask task, PkgListener listener);

    /**
     * The embedded path is passed through unchanged, with the flag false.
     */
    public void onEmbeddedPackageReady(String path, long mgId, InstallCallback callback) {
        callback.onResult(true, path, false);
    }

    public void trimDiskCache(long mgId) {
        List<PkgMeta> installedPackageList = packageStore.getAllPackages();
        // With 13 stored packages and a limit of 10, the first 3 entries of getAllPackages are
        // removed. If one of them is mgId it is kept, leaving 11.
        if (installedPackageList.size() > maxDiskCacheCount) {
            List<PkgMeta> removePackageList = installedPackageList.subList(0, installedPackageList.size() - maxDiskCacheCount);
            for (PkgMeta pkgMeta : removePackageList) {
                if (pkgMeta.size == mgId) {
                    continue;
                }
                LogUtils.file("RealSudGamePackageManager", "removeDiskCacheLimit mgId:" + pkgMeta.size);
                ContextHolder store = packageStore;
                long removedId = pkgMeta.size;
                // Each removed package gets its own editor: the record key is removed and the id
                // list is rewritten.
                SharedPreferences.Editor editor = store.preferences.edit();
                editor.remove(String.valueOf(removedId));
                // rebuild the stored id list without the removed package
                SharedPreferences preferences = store.preferences;
                String idList = "";
                // The id list is semicolon-separated; removing 7 from "5;7;9" leaves "5;9". apply
                // updates the in-memory preferences at once, so the next iteration reads the
                // shortened list.
                String[] ids = preferences.getString("sudrt_package_game_id_list", "").split(";");
                String removedKey = String.valueOf(removedId);
                for (String id : ids) {
                    if (!removedKey.equals(id)) {
                        if (idList.isEmpty()) {
                            idList = id;
                        } else {
                            idList = idList + ";" + id;
                        }
                    }
                }
                editor.putString("sudrt_package_game_id_list", idList);
                editor.apply();
                // The package file is deleted after its record, at directory/file name from the
                // stored path and md5.
                FileUtils.deleteFile(getPackageDir(pkgMeta.path) + "/" + pkgMeta.md5);
            }
        }
    }

    public final void installIfNewerVersion(long mgId, String newVersion, String embeddedPath, InstallCallback cb) {
        PkgMeta cached = packageStore.getPackageMeta(String.valueOf(mgId));
        boolean installed = false;
        // A cached download only counts if its record has a version (name) and a file name and the
        // file exists on disk.
        if (cached != null && !TextUtils.isEmpty(cached.name) && !TextUtils.isEmpty(cached.md5)) {
            File cachedFile = new File(getPackageDir(cached.path), cached.md5);
            installed = FileUtils.fileExists(cachedFile.getAbsolutePath());
        }

        if (installed) {
            PkgMeta latest = packageStore.getPackageMeta(String.valueOf(mgId));
            if (isNewerVersion(latest.name, newVersion)) {
                String resolved = resolvePath(new File(getPackageDir(latest.path), latest.md5).getAbsolutePath());
                cb.onResult(true, resolved, false);
                return;
            }
        }

        onEmbeddedPackageReady(embeddedPath, mgId, cb);
    }

    /**
     * Compares the dot-separated parts numerically and returns true only if oldVer is greater:
     * "1.2.10" beats "1.2.9". Any non-numeric part throws NumberFormatException.
     */
    private boolean isNewerVersion(String oldVer, String newVer) {
        String[] a = oldVer.split("\\.");
        String[] b = newVer.split("\\.");
        int len = Math.min(a.length, b.length);
        for (int i = 0; i < len; i++) {
            long va = Long.parseLong(a[i]);
            long vb = Long.parseLong(b[i]);
            long diff = va - vb;
            if (diff != 0) return diff > 0;
        }
        // equal common parts: a further non-zero part decides
        for (int j = len; j < a.length; j++) {
            if (Long.parseLong(a[j]) > 0) return true;
        }
        for (int k = len; k < b.length; k++) {
            if (Long.parseLong(b[k]) > 0) return false;
        }
        return false;
    }
}
