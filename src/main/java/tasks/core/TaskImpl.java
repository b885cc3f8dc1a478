/*
 * One-shot task that holds either a result or an exception and is completed once through
 * setResult, setException or their try variants. Completion state lives under lock, while
 * listeners wait in a TaskCompletionQueue. Every completion and every listener registration drains
 * that queue, the latter only once the task is complete, so listeners added before and after
 * completion are both delivered. drainPending is always called after leaving lock. Listener
 * overloads without an executor use the main-thread executor.
 */
package tasks.core;

import com.google.android.gms.tasks.DuplicateTaskCompletionException;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import app.gms.client.LogUtils2;

public final class TaskImpl extends Task {

    /** The object to "lock" onto when checking and changing task state. */
    public final Object lock = new Object();
    /** The listeners listening for a result. */
    public final TaskCompletionQueue listenerQueue = new TaskCompletionQueue();
    /** The result of the task. */
    public Object result;
    /** The failure of the task. */
    public Exception exception;
    /** Whether or not the task has been completed. */
    public boolean completed;
    /** Whether or not the task has been canceled. */
    public volatile boolean canceled;

    @Override
    public final Task addOnCompleteListener(OnCompleteListener completeListener) {
        return addOnCompleteListener(Executors2.mainThreadExecutor, completeListener);
    }

    @Override
    public final Task addOnCompleteListener(Executor executor, OnCompleteListener completeListener) {
        // Enqueue comes first, then the drain. If completion races with this, either the
        // completing thread's drain or this one polls the new registration, because a running
        // drain keeps polling until the queue is empty.
        listenerQueue.enqueue(new OnCompleteRegistration(executor, completeListener));
        notifyIfCompleted();
        return this;
    }

    @Override
    public final Task addOnSuccessListener(OnSuccessListener successListener) {
        return addSuccessListenerOn(Executors2.mainThreadExecutor, successListener);
    }

    public final Task addSuccessListenerOn(Executor executor, OnSuccessListener successListener) {
        listenerQueue.enqueue(new OnSuccessRegistration(executor, successListener));
        notifyIfCompleted();
        return this;
    }

    @Override
    public final Task addOnFailureListener(OnFailureListener failureListener) {
        return addFailureListenerOn(Executors2.mainThreadExecutor, failureListener);
    }

    public final Task addFailureListenerOn(Executor executor, OnFailureListener failureListener) {
        listenerQueue.enqueue(new OnFailureRegistration(executor, failureListener));
        notifyIfCompleted();
        return this;
    }

    @Override
    public final Object getResult() {
        synchronized (lock) {
            checkComplete();
            checkNotCanceled();
            // A failed task rethrows its exception wrapped in RuntimeExecutionException. An
            // incomplete task fails earlier in checkComplete, and a canceled one in
            // checkNotCanceled, checked in that order.
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    @Override
    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public final boolean isSuccessful() {
        synchronized (lock) {
            // The task must be completed, not canceled and without an exception, so a task
            // completed with setResult(null) still counts as successful.
            return completed && !canceled && exception == null;
        }
    }

    @Override
    public final boolean isCanceled() {
        // Read without the lock because the field is volatile.
        return canceled;
    }

    @Override
    public final boolean isComplete() {
        synchronized (lock) {
            return completed;
        }
    }

    public final void setResult(Object newResult) {
        synchronized (lock) {
            // A second completion throws DuplicateTaskCompletionException from checkNotCompleted
            // and leaves the first value in place. The flag and the result are set together under
            // lock, so no reader sees one without the other.
            checkNotCompleted();
            completed = true;
            result = newResult;
        }
        listenerQueue.drainPending(this);
    }

    public final boolean trySetResult(Object newResult) {
        synchronized (lock) {
            // Unlike setResult, an already completed task makes this return false without changing
            // anything or draining.
            if (completed) {
                return false;
            }
            completed = true;
            result = newResult;
        }
        listenerQueue.drainPending(this);
        return true;
    }

    public final void setException(Exception newException) {
        LogUtils2.checkNotNull(newException, "Exception must not be null");
        synchronized (lock) {
            checkNotCompleted();
            completed = true;
            exception = newException;
        }
        listenerQueue.drainPending(this);
    }

    public final boolean trySetException(Exception newException) {
        LogUtils2.checkNotNull(newException, "Exception must not be null");
        synchronized (lock) {
            if (completed) {
                return false;
            }
            completed = true;
            exception = newException;
        }
        listenerQueue.drainPending(this);
        return true;
    }

    public final void checkComplete() {
        LogUtils2.checkState(completed, "Task is not yet complete");
    }

    public final void checkNotCompleted() {
        if (completed) {
            throw DuplicateTaskCompletionException.of(this);
        }
    }

    public final void checkNotCanceled() {
        if (canceled) {
            throw new CancellationException("Task is already canceled.");
        }
    }

    /**
     * Drains only when complete; a registration added earlier waits in the queue until a
     * completing call drains it.
     */
    public final void notifyIfCompleted()  {
        synchronized (lock) {
            if (!completed) {
                return;
            }
        }
        listenerQueue.drainPending(this);
    }
}
