/*
 * Runs PriorityTask objects one after another. submitTask or addTask stamps each task with a
 * rising sequence number, records it in TaskManager and sends it down a channel to a single
 * consumer coroutine on the IO dispatcher. For each task, the consumer calls cancel on the main
 * thread, waits the task's duration, then calls execute on main and removes the task from
 * TaskManager and taskList. A zero-duration task instead leaves the consumer blocked in
 * priorityQueue.take() until an element is added, as shutdown does. If the channel is closed,
 * addTask builds a new one with a new consumer and resends the tasks TaskManager still holds.
 */
package app.gift.base

import android.util.Log
import java.util.Collections
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach

class TaskManager2 {

    /**
     * This is a var because resetChannel replaces it, and replacements are BUFFERED rather than
     * UNLIMITED, so sendTask may suspend while the buffer is full.
     */
    private var channel: Channel<PriorityTask> = Channel(capacity = Channel.UNLIMITED)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val sequence = AtomicInteger()
    private val priorityQueue = PriorityBlockingQueue<Any>()
    private val exceptionHandler = LoggingExceptionHandler()
    companion object TaskManagerHelper {
        private val taskList: MutableList<Any> = Collections.synchronizedList(mutableListOf<Any>())
        // This lives in the companion, so it is shared by every TaskManager2 instance; handleTask
        // sets it and shutdown executes it.
        private var currentTask: PriorityTask?= null
        fun getTasks(): MutableList<Any>{
            return taskList
        }
        private const val maxConcurrent = 8

        fun setCurrentTask(task: PriorityTask?){
            currentTask = task
        }
    }

    init {
        startConsumer()
    }

    suspend fun addTask(task: PriorityTask) {
        task.enqueue(priorityQueue)
        task.name.also{"addTask name = $it" }
        if (isChannelActive()) {
            sendTask(task)
        } else {
            // The new channel and its consumer must exist before resending, so the resent tasks
            // have a receiver and go ahead of the new task.
            resetChannel()
            resendAllTasks()
            sendTask(task)
        }
    }

    fun submitTask(task: PriorityTask){
        // Failures escaping addTask go to LoggingExceptionHandler, and SupervisorJob keeps one
        // failed launch from cancelling the consumer.
        scope.launch(exceptionHandler) {
            addTask(task)
        }
    }

    private fun isChannelActive(): Boolean{
        return !channel.isClosedForReceive && !channel.isClosedForSend
    }

    fun shutdown(){
        kotlin.runCatching {
            // wakes up a consumer blocked in take()
            priorityQueue.add(1)
            // Once closed, isChannelActive is false, so the next addTask rebuilds the channel.
            channel.close()
            // The task in progress runs its execute at once, on the thread that calls shutdown.
            currentTask?.execute()
            taskList.clear()
            TaskManager.clear()
            currentTask = null
        }
    }

    private fun startConsumer() {
        scope.launch (exceptionHandler) {
            channel.consumeEach {
                handleTask(it)
            }
        }
    }


    private fun resetChannel() {
        channel = Channel(Channel.BUFFERED)
        startConsumer()
    }

    private suspend fun resendAllTasks() {
        kotlin.runCatching {
            // This return leaves resendAllTasks entirely, not just the runCatching block.
            if (TaskManager.size() <= 0) return
            val list = Collections.synchronizedList(ArrayList<PriorityTask>())
            TaskManager.getTasks().forEach{
                list.add(it)
            }
            // TaskManager is cleared first because sendTask adds each task back.
            TaskManager.clear()
            list.forEach {
                sendTask(it)
            }
        }
    }

    /**
     * Returns true only after a send completes; otherwise the task is removed from TaskManager
     * and, by its name, from taskList.
     */
    private suspend fun sendTask(task: PriorityTask): Boolean{
        kotlin.runCatching {
            if(!isChannelActive()){
                "Channel is not Active，removeTask -> ${task.name}".also { "" }
                TaskManager.remove(task)
                taskList.remove(task.name)
                return false
            }
            // The number is taken before sending, so a failed send still uses one up: after two
            // good sends and one failure, the next task gets 4.
            task.setSequence(sequence.incrementAndGet())
            TaskManager.add(task)
            channel.send(task)
            "send task -> ${task.name}".also { "" }
            return true
        }.onFailure {
            "addTaskCatch -> $it".also { "" }
            TaskManager.remove(task)
            taskList.remove(task.name)
            return false
        }
        return false
    }

    private suspend fun handleTask(task: PriorityTask){
        try {
            "tryToHandlerTask -> ${task.name}".also { "" }
            currentTask = task
            // Drops a wake-up left by a shutdown that found no consumer blocked in take().
            priorityQueue.clear()
            withContext(Dispatchers.Main){
                task.cancel()
            }
            // A zero-duration task returns here without execute or removal, so it stays in
            // TaskManager and in currentTask.
            if(task.duration == 0L) {
                priorityQueue.take()
                return
            }
            delay(task.duration)
            withContext(Dispatchers.Main){
                task.execute()
            }
            currentTask = null
            "tryToHandlerTask finish，removeTask -> ${task.name}".also{ "" }
            TaskManager.remove(task)
            taskList.remove(task.name)
        }catch (e: Exception){
            e.printStackTrace()
           Log.i("OptimusTaskManager", "handlerTaskCatch -> $e")
        }
    }

    private class LoggingExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            "handlerCatch -> $exception".also { "" }
        }
    }
}
