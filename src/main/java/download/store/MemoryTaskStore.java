/*
 * Keeps download task records in memory behind the TaskStore interface. allocateId hands out ids
 * for incoming events. It reuses an id found by key, by a matching stored record or by a pending
 * reservation, and otherwise reserves the lowest free number. createInfo turns that reservation
 * into a TaskInfo, and remove or a COMPLETED status drops the record again. sortedIds,
 * pendingTasks and keyRegistry are changed together under the store's own lock, while completedIds
 * uses its own lock in tryStart and removeCompleted.
 */
package download.store;

import android.util.SparseArray;

import app.core2.MessageEvent;

import downloader.status.TaskStatus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class MemoryTaskStore implements TaskStore {
    /**
     * Records by task id; the constructor reads its current entries only to seed sortedIds, and
     * after that the methods below keep both in step.
     */
    public final SparseArray<TaskInfo> infos;
    /**
     * Ids claimed through tryStart; isCompleted reads this list and removeCompleted gives an id
     * back.
     */
    public final List<Integer> completedIds;
    /**
     * Maps a task url to the filename recorded by updateInfo; getIdByKey reads it back by url.
     */
    public final HashMap<String, String> idToKey;
    /**
     * Ids reserved by allocateId that have no TaskInfo yet; createInfo clears the entry once the
     * record exists.
     */
    public final SparseArray<MessageEvent.PendingTask> pendingTasks = new SparseArray<>();
    public final ExceptionLogger keyRegistry;
    /**
     * Ids in use, kept in ascending order so allocateId can scan for the first gap.
     */
    public final List<Integer> sortedIds;

    public MemoryTaskStore(SparseArray<TaskInfo> infos, List<Integer> completedIds, HashMap<String, String> idToKey) {
        this.infos = infos;
        this.completedIds = completedIds;
        this.idToKey = idToKey;
        this.keyRegistry = new ExceptionLogger();
        int size = infos.size();
        this.sortedIds = new ArrayList(size);

        for (int i = 0; i < size; ++i) {
            TaskInfo info = infos.valueAt(i);
            this.sortedIds.add(info.id);
        }

        // The gap scan in allocateId relies on ascending order, so the seeded list is sorted once
        // here.
        Collections.sort(this.sortedIds);
    }

    @Override
    public boolean isCompleted(int taskId) {
        return this.completedIds.contains(taskId);
    }

    @Override
    public boolean updateInfo(TaskInfo info) {
        String url = info.filenameHolder.value;
        // The url-to-filename entry is written before the id lookup, so it is kept even when the
        // method returns false for an unknown id.
        if (info.reuseFilename && url != null) {
            this.idToKey.put(info.url, url);
        }

        TaskInfo oldInfo = this.infos.get(info.id);
        if (oldInfo != null) {
            // The same instance is already stored, so nothing needs replacing.
            if (oldInfo == info) {
                return true;
            } else {
                synchronized (this) {
                    // A copy is stored, so the caller's object is no longer the stored one and
                    // addProgress will reject it; later progress must use the instance returned by
                    // get.
                    this.infos.put(info.id, info.copy());
                }
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public TaskInfo findById(int taskId) {
        return null;
    }

    @Override
    public TaskInfo createInfo(MessageEvent event) {
        int taskId = event.id;
        TaskInfo newInfo = new TaskInfo(taskId, event.url, event.parentFile, event.filenameHolder.value);
        synchronized (this) {
            this.infos.put(taskId, newInfo);
            // The reservation from allocateId is dropped because the id now has a real record,
            // which also lets remove release it from sortedIds later.
            this.pendingTasks.remove(taskId);
            return newInfo;
        }
    }

    @Override
    public boolean tryStart(int taskId) {
        // The unlocked check lets a repeat call return without locking; the check is repeated
        // under the list's lock so two threads cannot both get true for one id.
        if (this.completedIds.contains(taskId)) {
            return false;
        } else {
            List<Integer> list = this.completedIds;
            synchronized (list) {
                if (this.completedIds.contains(taskId)) {
                    return false;
                } else {
                    this.completedIds.add(taskId);
                    return true;
                }
            }
        }
    }

    @Override
    public void onStatusChanged(int taskId, TaskStatus status, Exception e) {
        // Only COMPLETED drops the record, its key mapping and its sorted id; other statuses leave
        // the store unchanged.
        if (status == TaskStatus.COMPLETED) {
            this.remove(taskId);
        }

    }

    @Override
    public void onProgress(int taskId) {
    }

    @Override
    public int allocateId(MessageEvent event) {
        synchronized (this) {
            // Lookup order is same key in the registry, then a stored record matching the event,
            // then a pending reservation; a new id is made only if all three miss.
            Integer existingId = (Integer) keyRegistry.keyToId.get(keyRegistry.keyOf(event));
            if (existingId == null) {
                existingId = null;
            }

            if (existingId != null) {
                return existingId;
            } else {
                int size;
                int i;
                TaskInfo match;
                for (size = this.infos.size(), i = 0; i < size; ++i) {
                    match = this.infos.valueAt(i);
                    if (match != null && match.matches(event)) {
                        return match.id;
                    }
                }

                size = this.pendingTasks.size();

                for (i = 0; i < size; ++i) {
                    MessageEvent.PendingTask pending = this.pendingTasks.valueAt(i);
                    if (pending != null && pending.matches(event)) {
                        return pending.getId();
                    }
                }

                // Starting at 1 means an empty sortedIds yields id 1, inserted at index 0.
                int newId = 1;
                // take the first gap in the sorted ids, or one past the last id, and insert it in order
                synchronized (this) {
                    int insertIndex = 0;
                    int gapId = 0;
                    int previousId = 0;

                    for (int idx = 0; idx < this.sortedIds.size(); ++idx) {
                        Integer currentId = (Integer) this.sortedIds.get(idx);
                        if (currentId == null) {
                            gapId = previousId + 1;
                            insertIndex = idx;
                            break;
                        }

                        // The first id must be 1; for example [2,3] gives gap 1 at index 0.
                        if (previousId == 0) {
                            if (currentId != 1) {
                                gapId = 1;
                                insertIndex = 0;
                                break;
                            }
                        } else if (currentId != previousId + 1) {
                            // Example: [1,2,4] reaches previous 2 and current 4, so gap 3 is
                            // inserted at index 2, giving [1,2,3,4].
                            gapId = previousId + 1;
                            insertIndex = idx;
                            break;
                        }

                        previousId = currentId;
                    }

                    // With no gap, the new id is one past the last; for example [1,2,3] gives 4,
                    // appended at the end.
                    if (gapId == 0) {
                        if (!this.sortedIds.isEmpty()) {
                            int listSize = this.sortedIds.size();
                            newId = 1 + (Integer) sortedIds.get(listSize - 1);
                            insertIndex = this.sortedIds.size();
                        }
                    } else {
                        newId = gapId;
                    }

                    this.sortedIds.add(insertIndex, newId);
                }

                // The reservation and key mapping let a repeat event for the same task get this id
                // back before createInfo runs.
                this.pendingTasks.put(newId, new MessageEvent.PendingTask(newId, event));
                ExceptionLogger registry = this.keyRegistry;
                String key = registry.keyOf(event);
                registry.keyToId.put(key, newId);
                registry.idToKey.put(newId, key);
                return newId;
            }
        }
    }

    @Override
    public boolean removeCompleted(int taskId) {
        synchronized (this.completedIds) {
            // The cast to Integer makes List.remove(Object) remove the value, not the element at
            // that index.
            return this.completedIds.remove((Integer) taskId);
        }
    }

    @Override
    public void addProgress(TaskInfo info, int chunkIndex, long progress) throws IOException {
        TaskInfo storedInfo = this.infos.get(info.id);
        // Identity check: only the exact instance held by the store is accepted, so a copy or a
        // replaced object fails with IOException.
        if (info != storedInfo) {
            throw new IOException("Info not on store!");
        } else {
            // The chunk's progress is added via addAndGet without taking the store lock.
            AppHolder chunk = (AppHolder) storedInfo.blocks.get(chunkIndex);
            chunk.progress.addAndGet(progress);
        }
    }

    @Override
    public synchronized void remove(int taskId) {
        this.infos.remove(taskId);
        // An id still held in pendingTasks keeps its place in sortedIds so the gap scan will not
        // hand it out again.
        if (this.pendingTasks.get(taskId) == null) {
            this.sortedIds.remove((Integer) taskId);
        }

        ExceptionLogger registry = this.keyRegistry;
        String key = (String) registry.idToKey.get(taskId);
        if (key != null) {
            registry.keyToId.remove(key);
            registry.idToKey.remove(taskId);
        }

    }

    @Override
    public TaskInfo get(int taskId) {
        return this.infos.get(taskId);
    }

    @Override
    public String getIdByKey(String url) {
        return (String) this.idToKey.get(url);
    }

    @Override
    public boolean supportsRange() {
        return true;
    }

    @Override
    public TaskInfo findSimilar(MessageEvent event, TaskInfo current) {
        SparseArray<TaskInfo> snapshot;
        synchronized (this) {
            // The clone is taken under the lock so the scan below runs without holding it and is
            // not affected by concurrent puts or removes.
            snapshot = this.infos.clone();
        }

        int size = snapshot.size();

        for (int i = 0; i < size; ++i) {
            TaskInfo info = (TaskInfo) snapshot.valueAt(i);
            // current is skipped by identity, so a record never matches itself.
            if (info != current && info.matches(event)) {
                return info;
            }
        }

        return null;
    }
}
