/*
 * Defines the storage contract the downloader uses for task records: id allocation, record
 * creation and updates, start claims, status and progress callbacks, and lookup by id, url or
 * matching event. createInfo and updateInfo may fail with StoreException, addProgress with
 * IOException.
 */
package download.store;

import app.core2.MessageEvent;

import downloader.error.StoreException;
import downloader.status.TaskStatus;

import java.io.IOException;

public interface TaskStore {
    int allocateId(MessageEvent event);

    TaskInfo createInfo(MessageEvent event) throws StoreException;

    void remove(int taskId);

    TaskInfo get(int taskId);

    boolean updateInfo(TaskInfo info) throws StoreException;

    TaskInfo findSimilar(MessageEvent event, TaskInfo current);

    boolean tryStart(int taskId);

    void onStatusChanged(int taskId, TaskStatus status, Exception e);

    void onProgress(int taskId);

    void addProgress(TaskInfo info, int chunkIndex, long progress) throws IOException;

    TaskInfo findById(int taskId);

    boolean removeCompleted(int taskId);

    String getIdByKey(String url);

    boolean supportsRange();

    boolean isCompleted(int taskId);
}
