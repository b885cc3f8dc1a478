/*
 * Contract for a named task with a priority, sequence number and duration that can be put on a
 * queue, executed or cancelled.
 */
package app.gift.base;

import java.util.concurrent.PriorityBlockingQueue;

import me.ktx.helper.utils.queue.TaskPriority;

/**
 * Being Comparable lets a PriorityBlockingQueue order tasks by compareTo.
 */
public interface PriorityTask extends Comparable<PriorityTask> {
    /**
     * priority
     */
    TaskPriority getPriority();

    /**
     * enqueue
     * @param queue
     */
    void enqueue(PriorityBlockingQueue queue);

    /**
     * getters and setters
     */
    void setSequence(int sequence);
    int getSequence();
    String getName();
    long getDuration();

    void execute();
    void cancel();
}
