/*
 * Holds tasks keyed by their name, in insertion order, inside a synchronized map. A task whose
 * name is already present is rejected, and add then returns false.
 */
package app.gift.base

import java.util.Collections

object TaskManager {

    private val tasks = Collections.synchronizedMap(LinkedHashMap<String, PriorityTask>())

    fun add(task: PriorityTask): Boolean {
        // 是否需要移除重复任务?
        return synchronized(tasks) {
            if (contains(task)) {
                false
            } else {
                tasks[task.name] = task
                true
            }
        }
    }

    fun clear() {
        tasks.clear()
    }

    fun getTasks(): MutableCollection<PriorityTask> {
        // This is a live view of the map, so iterating it needs a synchronized block on the map.
        return tasks.values
    }

    fun size() = tasks.size

    fun contains(task: PriorityTask): Boolean {
        return containsName(task.name)
    }

    fun containsName(taskName : String): Boolean {
        return tasks.containsKey(taskName)
    }

    fun removeName(taskName : String) {
        tasks.remove(taskName)
    }

    fun remove(task: PriorityTask) {
        removeName(task.name)
    }

}
