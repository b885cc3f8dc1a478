/*
 * Gives each task a unique name and an ordering, and cleans up when it finishes. The name is the
 * class's canonical name plus a numeric suffix, registered in TaskManager2's task list. Tasks
 * order by priority first, then by sequence. On finish the task calls execute, clears
 * TaskManager2's current task, drops itself from TaskManager and from the name list, and signals
 * the queue given to enqueue. That signal only happens if enqueue ran before finish.
 */
package app.gift.base

import java.util.concurrent.PriorityBlockingQueue
import me.ktx.helper.utils.queue.TaskPriority

abstract class BaseTask : PriorityTask {

    private var sequence = 0
    override fun getSequence() = sequence
    override fun setSequence(sequence: Int) {
        this.sequence = sequence
    }

    private var name = ""
    override fun getName() = name

    override fun getPriority() = TaskPriority.DEFAULT

    override fun getDuration(): Long = 0

    private var deferredQueue : PriorityBlockingQueue<Any>? = null

    override fun enqueue(deferred: PriorityBlockingQueue<Any>) {
        deferredQueue = deferred
    }

    init {
        val name = javaClass.canonicalName
        val tasks = TaskManager2.getTasks()
        // Suffix starts at the current size of helper.tasks, for example "_2" when two entries exist,
        // and moves up until no live entry has the same name.
        var index = tasks.size
        while (tasks.contains(name + "_" + index)) {
            index++
        }
        val identifier = name + "_" + index
        if (!tasks.contains(identifier)) {
            tasks.add(identifier)
        }
        this.name = identifier
    }

    fun finish() {
        // 1、标记任务已完成
        execute()
        // 2、尝试执行下一个任务
        TaskManager2.let { helper ->
            helper.setCurrentTask(null)
            ("tryToHandlerTask finish，removeTask -> ${name}")
            TaskManager.remove(this)
            helper.getTasks().remove(name)
        }
        // Adding an element wakes whoever waits on the queue; nulling it afterwards means a second
        // finish call signals nothing.
        deferredQueue?.add(1)
        deferredQueue = null
    }

    override fun compareTo(other: PriorityTask): Int {
        return comparePriority(other)
    }

    /**
     * 优先级高的排在前面，优先级相同时按 sequence 升序
     */
    fun comparePriority(other: PriorityTask): Int {
        // For equal priorities, sequence 2 against 5 gives -3, so the earlier sequence sorts
        // first.
        return if (priority == other.priority) {
            sequence - other.sequence
        } else {
            // A higher ordinal sorts first: ordinal 3 against 1 gives 1 - 3 = -2.
            other.priority.ordinal - priority.ordinal
        }
    }
}
