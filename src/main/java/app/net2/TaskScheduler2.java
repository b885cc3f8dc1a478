/*
 * Keeps a fixed set of Worker threads that repeatedly ask the Dispatcher for work. A worker runs
 * one item when work is pending; otherwise it waits on the condition until wakeOne or stopAll
 * signals it. The running flag, guarded by lock, gates both dispatching and waiting. start sets
 * the flag and starts each worker; shutdown clears it, signals the workers and joins them.
 */
package app.net2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class TaskScheduler2 {
    public Dispatcher dispatcher;
    public Object token;
    public int workerCount;
    public ReentrantLock lock;
    public Condition condition;
    public boolean running = false;
    public List workers;

    public TaskScheduler2(Dispatcher dispatcher, Object token, int workerCount) {
        this.dispatcher = dispatcher;
        this.token = token;
        this.workerCount = workerCount;
        lock = new ReentrantLock();
        condition = lock.newCondition();
        workers = new ArrayList();
        // For example, 0 or 600 gives 8 workers; all are created here but only start launches
        // their threads.
        if (this.workerCount <= 0 || this.workerCount >= 512) {
            this.workerCount = 8;
        }
        for (int i = 0; i < this.workerCount; i++) {
            workers.add(new Worker(this));
        }
    }

    /**
     * Returns 0 to keep the worker looping and -1 to end it; one call either runs a pending item
     * or waits for a signal.
     */
    public int waitAndDispatch() {
        if (!isRunning() || dispatcher == null) {
            return -1;
        }
        if (dispatcher.hasPending(token)) {
            dispatcher.runNext(token);
            return 0;
        }
        lock.lock();
        try {
            // Both checks are repeated under the lock that signals use, so a stop or an enqueue
            // that lands before await cannot leave this worker waiting with its signal already
            // gone.
            if (!running) {
                return -1;
            }
            if (dispatcher.hasPending(token)) {
                return 0;
            }
            // After waking, the method returns 0 and the worker loops back to check again, which
            // also covers spurious wakeups.
            condition.await();
        } catch (InterruptedException e) {
            return -1;
        } finally {
            lock.unlock();
        }
        return 0;
    }

    public void setRunning(boolean isRunning) {
        lock.lock();
        running = isRunning;
        lock.unlock();
    }

    public void stopAll() {
        setRunning(false);
        // One signal per worker, each followed by a 1 ms pause, wakes the waiting workers, which
        // then see running as false and return -1.
        for (int i = 0; i < workers.size(); i++) {
            lock.lock();
            condition.signal();
            lock.unlock();
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isRunning() {
        lock.lock();
        boolean out = running;
        lock.unlock();
        return out;
    }

    public void shutdown() {
        stopAll();
        // join returns at once for a worker whose work has finished or whose thread was never
        // created.
        for (int i = 0; i < workerCount; i++) {
            ((SchedulerTicker) workers.get(i)).join();
        }
    }

    public int start() {
        // Calling start while running does nothing and returns 0; after a shutdown,
        // SchedulerTicker.start skips workers that have already started.
        if (isRunning()) {
            return 0;
        }
        setRunning(true);
        for (int i = 0; i < workerCount; i++) {
            ((SchedulerTicker) workers.get(i)).start();
            try {
                Thread.sleep(1);
            } catch (InterruptedException ignore) {
            }
        }
        return 0;
    }

    public void wakeOne() {
        lock.lock();
        condition.signal();
        lock.unlock();
    }

    public static class Worker extends SchedulerTicker {
        public TaskScheduler2 scheduler;

        public Worker(TaskScheduler2 scheduler) {
            this.scheduler = scheduler;
        }

        @Override
        public void run() {
            // Dispatch until the close marker is set or the scheduler stops
            while (!"runner_notify_colse".equals(ValueConverter.toStr(getResult())) && scheduler.waitAndDispatch() >= 0) {
            }
        }
    }
}
