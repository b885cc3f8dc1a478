/*
 * Runs one unit of work on its own daemon thread. start spawns the thread, which calls execute
 * through Starter. execute runs runnable if set, else callback.onResult(argument), else the
 * overridable run. The started and finished flags around that work are read and written under the
 * lock, and join waits for the thread unless the work has already finished.
 */
package app.net2;

import java.util.concurrent.locks.ReentrantLock;

public class SchedulerTicker implements Runnable {
    public Runnable runnable;
    public Tickable callback;
    public Object argument;
    public Object result;
    public ReentrantLock lock;
    public String tag = RequestIdGenerator.createPreciseRequestId();
    public boolean started;
    public boolean finished;
    public Thread thread;

    public SchedulerTicker() {
        this(null, null);
    }

    public SchedulerTicker(Tickable callback, Object argument) {
        this.callback = callback;
        this.argument = argument;
        lock = new ReentrantLock();
        finished = false;
        started = false;
    }

    /**
     * Worker.run polls this value for its close marker; the lock makes a value written under the
     * lock visible to other threads.
     */
    public Object getResult() {
        lock.lock();
        Object out = result;
        lock.unlock();
        return out;
    }

    /**
     * If the work throws, markFinished is skipped and finished stays false.
     */
    public final void execute() {
        markStarted();
        if (runnable != null) {
            runnable.run();
        } else if (callback != null) {
            callback.onResult(argument);
        } else {
            run();
        }
        markFinished();
    }

    public void start() {
        if (!isStarted()) {
            thread = new Thread(new Starter(this));
            // As a daemon thread it does not keep the JVM running.
            thread.setDaemon(true);
            thread.start();
        }
    }

    public void join() {
        if (!isFinished() && thread != null) {
            try {
                // Comparing thread names stops a worker from joining its own thread, which would
                // block forever.
                if (!Thread.currentThread().getName().equals(thread.getName())) {
                    thread.join();
                    Thread.sleep(1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void markFinished() {
        this.lock.lock();
        this.finished = true;
        this.lock.unlock();
    }

    public void markStarted() {
        this.lock.lock();
        this.started = true;
        this.lock.unlock();
    }

    public boolean isStarted() {
        this.lock.lock();
        boolean out = this.started;
        this.lock.unlock();
        return out;
    }

    public boolean isFinished() {
        this.lock.lock();
        boolean out = this.finished;
        this.lock.unlock();
        return out;
    }

    /**
     * Makes the new thread call execute rather than run directly, so the started and finished
     * bookkeeping happens on that thread.
     */
    public static class Starter implements Runnable {
        public SchedulerTicker task;

        public Starter(SchedulerTicker task) {
            this.task = task;
        }

        @Override
        public void run() {
            task.execute();
        }
    }

    @Override
    public void run() {
        Logger.log("runAsRunnable:please set a runnable or callback");
    }
}
