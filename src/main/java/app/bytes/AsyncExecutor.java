/*
 * Supplies shared background execution: a pool built when the class loads, a lazily started
 * handler thread, and serial executors that feed their tasks one at a time into that same pool.
 */
package app.bytes;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class AsyncExecutor {

    public static Handler handler;
    public static HandlerThread handlerThread;
    public static Object lock = new Object();
    public static final Executor executor;

    public static Executor createThreadPool() {
        // No core threads, idle workers exit after 10 seconds, and the queue is unbounded.
        return new ThreadPoolExecutor(0, 3, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    public static Handler getHandler() {
        if (handler == null) {
            // Rechecked under the class lock so racing callers start only one thread and Handler.
            synchronized (AsyncExecutor.class) {
                if (handler == null) {
                    handlerThread = new HandlerThread("SDK_SUB");
                    handlerThread.start();
                    handler = new Handler(handlerThread.getLooper());
                }
            }
        }

        return handler;
    }

    static {
        executor = createThreadPool();
    }

    public static void executeQuietly(Runnable runnable) {
        // A rejected task is dropped silently.
        try {
            executor.execute(runnable);
        } catch (RejectedExecutionException e) {
        }
    }

    public static Executor createSerialExecutor() {
        return new SerialExecutor();
    }

    public static void postToHandler(Runnable runnable) {
        getHandler().post(runnable);
    }

    // Runs submitted tasks one after another on the shared pool.
    public static class SerialExecutor implements Executor {
        public final Queue tasks = new LinkedList();
        public Runnable active;

        public SerialExecutor() {
        }

        @Override
        public synchronized void execute(final Runnable task) {
            tasks.offer(new Runnable() {
                @Override
                public void run() {
                    try {
                        task.run();
                    } finally {
                        // Runs even if the task throws, so one failure does not stall the queue.
                        scheduleNext();
                    }
                }
            });
            // active is null only while no wrapped task runs: execute(A) then execute(B) starts A
            // now, and B waits until A's finally polls it.
            if (active == null) {
                scheduleNext();
            }
        }

        public synchronized void scheduleNext() {
            if ((active = (Runnable) tasks.poll()) != null) {
                executor.execute(active);
            }
        }
    }
}
