/*
 * Installs click listeners that drop clicks arriving too soon after the last accepted one. It also
 * offers several shorthand names for the same behavior and a layout-height setter.
 */
package app.util2

import android.view.View

/**
 * Shared across every debounced view, so a click on one view also blocks other views for the
 * interval.
 */
var lastClickTime: Long = 0

// Clicks arriving within [interval] ms of the last accepted click are ignored
fun View.setDebouncedClickListener(interval: Long = 500L, action: (View) -> Unit) {
    this.setOnClickListener {
        val currentTime = System.currentTimeMillis()
        // With 500 ms, clicks at 1000 (accepted), 1300 (ignored) and 1500 (accepted, since 1500 -
        // 1000 >= 500) show the rule. The first click is always accepted.
        if (lastClickTime == 0L || currentTime - lastClickTime >= interval) {
            lastClickTime = currentTime
            action(it)
        }
    }
}

/**
 * Null entries are skipped, and every view gets the same interval.
 */
fun setDebouncedClickListeners(views: Array<View?>, interval: Long = 500L, onClick: (View?) -> Unit) {
    views.forEach { view ->
        view?.setDebouncedClickListener(interval) {
            onClick(it)
        }
    }
}

fun View.throttleClick(block: (View) -> Unit) = setDebouncedClickListener(action = block)

fun View.throttleClicks(block: (View) -> Unit) = setDebouncedClickListener(action = block)

fun View.setDebouncedClick(onClick: (View) -> Unit) = setDebouncedClickListener(action = onClick)

fun View.onDebouncedClick(action: (View) -> Unit) = setDebouncedClickListener(action = action)

fun View.onClick(action: (View) -> Unit) = setDebouncedClickListener(action = action)

fun View.setLayoutHeight(height: Int) {
    val params = layoutParams ?: return
    params.height = height
    // Assigning layoutParams again makes the view request a new layout. Views without params are
    // left unchanged.
    layoutParams = params
}
