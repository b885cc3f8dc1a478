/*
 * Lazily creates a shared pool that queues Runnables in FIFO order and serves as the Dispatcher
 * for its TaskScheduler2 workers. enqueue appends under the lock and wakes one worker. Each
 * worker's runNext takes the head and runs it on the worker's thread. Until start puts the
 * scheduler into running state, enqueue refuses tasks with -1.
 */
package app.net2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class TaskPool implements Dispatcher {
    public static TaskPool instance;
    public static int defaultSize = 4;
    public List tasks;
    public ReentrantLock lock;
    public TaskScheduler2 scheduler;

    public TaskPool(int size) {
        // A negative size becomes 4; 0 passes here, but TaskScheduler2 turns any count of 0 or
        // less, or 512 or more, into 8.
        int realSize = size >= 0 ? size : 4;
        tasks = new ArrayList();
        lock = new ReentrantLock();
        scheduler = new TaskScheduler2(this, this, realSize);
    }

    /**
     * synchronized so that concurrent first calls build a single instance; defaultSize is read
     * only at that first creation.
     */
    public static synchronized TaskPool getInstance() {
        if (instance == null) {
            instance = new TaskPool(defaultSize);
        }
        return instance;
    }

    public static void setDefaultSize(int size) {
        // This affects only a pool built later by getInstance, not one it has already created.
        defaultSize = size >= 0 ? size : 4;
    }

    public int enqueue(Runnable runnable) {
        if (!isRunning()) {
            return -1;
        }
        lock.lock();
        tasks.add(runnable);
        lock.unlock();
        // The signal is sent after the list lock is released; a worker checks hasPending under the
        // scheduler lock before it waits, so it cannot miss a task added just before.
        scheduler.wakeOne();
        return 0;
    }

    public int size() {
        lock.lock();
        int count = tasks.size();
        lock.unlock();
        return count;
    }

    public int start() {
        return scheduler.start();
    }

    public boolean isRunning() {
        return scheduler.isRunning();
    }

    public void shutdown() {
        scheduler.shutdown();
    }

    public final Runnable poll() {
        lock.lock();
        Runnable runnable;
        if (tasks.size() > 0) {
            runnable = (Runnable) tasks.get(0);
            // Removing index 0 keeps the order first in, first out.
            tasks.remove(0);
        } else {
            runnable = null;
        }
        lock.unlock();
        return runnable;
    }

    @Override
    public boolean hasPending(Object token) {
        lock.lock();
        boolean hasTask = tasks.size() > 0;
        lock.unlock();
        return hasTask;
    }

    @Override
    public void runNext(Object token) {
        // The token is ignored, and the task runs outside the list lock, so a long task does not
        // block enqueue.
        Runnable runnable = poll();
        if (runnable != null) {
            runnable.run();
        }
    }
}
