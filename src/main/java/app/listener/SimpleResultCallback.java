package app.listener;

import api.callback.ChannelCallbacks;

/**
 * 预加载结果回调
 */
public abstract class SimpleResultCallback implements ChannelCallbacks.ResultCallback {

    /**
     * 下载结束
     */
    @Override
    public void onDone() {
    }

    /**
     * 下载回调进度
     *
     * @param currentBytes 当前下载的文件大小
     * @param totalBytes   文件总大小
     */
    @Override
    public void onProgress(long currentBytes, long totalBytes) {
    }
}
