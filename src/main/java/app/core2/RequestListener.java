/*
 * Declares callbacks for the stages of a network request, each taking the MessageEvent it
 * concerns. The stages are start, headers, redirects, retries, progress, bytes read and written,
 * response and body, completion and failure.
 */
package app.core2;

import lib.download.core.model.info.FailureCause;
import lib.download.core.model.info.ResponseMetadata;

import java.util.Map;

import download.store.TaskInfo;

public interface RequestListener {
    void onResponse(MessageEvent messageEvent, TaskInfo session);

    void onResponseBody(MessageEvent messageEvent, TaskInfo session, ResponseMetadata metadata);

    void onFailure(MessageEvent messageEvent, FailureCause cause, Exception exception);

    void onStart(MessageEvent messageEvent);

    void onRetry(MessageEvent messageEvent, int attempt, Map headers);

    void onProgress(MessageEvent messageEvent, int fetchingProgress, long downloadedBytes);

    void onHeaders(MessageEvent messageEvent, int attempt, Map headers);

    void onRedirect(MessageEvent messageEvent, int statusCode, int postableFromRedirect, Map headers);

    void onBytesRead(MessageEvent messageEvent, int tag, long callIndex);

    void onBytesWritten(MessageEvent messageEvent, int tag, long callIndex);

    void onComplete(MessageEvent messageEvent, Map headers);
}
