/*
 * Contract for an id-keyed channel: callers register a StatusCallback per id, open a session with
 * a GameSource and token that reports progress, messages and completion through a ResultCallback,
 * send messages with a Payload, and adjust an interval.
 */
package api.callback;

import game.GameSource;

import download.DownloadTask;

public interface ChannelCallbacks {
    void setStatusListener(int id, StatusCallback callback);

    long openSession(int id, GameSource session, String token, String to, ResultCallback callback);

    void sendMessage(int id, String message, Payload payload);

    interface Payload {
    }

    interface StatusCallback {
        void onResult(boolean status, String result, String errorMessage);

        void onError(Throwable error);
    }

    interface ResultCallback {
        void onProgress(long progress, long max);

        void onMessage(int messageStatus, String message, DownloadTask task);

        void onSuccess(String message, DownloadTask task);

        void onDone();
    }

    void updateInterval(int interval, long milliseconds);
}
