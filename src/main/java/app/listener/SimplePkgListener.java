package app.listener;

import app.pkg.PkgManager;

/**
 * 预下载结果回调
 */
public abstract class SimplePkgListener implements PkgManager.PkgListener {

    /**
     * 下载回调进度
     *
     * @param currentBytes 当前下载的文件大小
     * @param totalBytes   文件总大小
     */
    @Override
    public void onProgress(long currentBytes, long totalBytes) {
    }

    /**
     * 下载结束
     */
    @Override
    public void onComplete() {
    }
}
