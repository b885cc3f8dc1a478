/*
 * Three task priority levels, declared lowest to highest, so ordinal order follows priority.
 */
package me.ktx.helper.utils.queue

enum class TaskPriority {
    LOW,
    DEFAULT,
    HIGH
}
