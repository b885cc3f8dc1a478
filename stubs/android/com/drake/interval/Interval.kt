// Stand-in for drake Interval (not served on Maven Central): a counter ticking on the main thread
// (coroutines on Dispatchers.Main), counting from [start] towards [end], up or down, every [period].
package com.drake.interval

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

enum class IntervalStatus { STATE_ACTIVE, STATE_IDLE, STATE_PAUSE }

/**
 * Counts from [start] to [end] (down when start > end), one step each [period] [unit], after
 * [initialDelay]. Each count is passed to the subscribers, the last one also to the finishers.
 * [end] = -1 counts up without end.
 */
open class Interval @JvmOverloads constructor(
    val end: Long,
    val period: Long,
    val unit: TimeUnit,
    val start: Long = 0,
    val initialDelay: Long = 0,
) {
    /** A counter without end, counting up from [start]. */
    constructor(period: Long, unit: TimeUnit, initialDelay: Long = 0) : this(-1, period, unit, 0, initialDelay)

    private val subscribers = mutableListOf<Interval.(Long) -> Unit>()
    private val finishers = mutableListOf<Interval.(Long) -> Unit>()
    private var scope: CoroutineScope? = null
    private var job: Job? = null

    /** The current count. */
    var count: Long = start
        private set

    var state: IntervalStatus = IntervalStatus.STATE_IDLE
        private set

    fun subscribe(block: Interval.(Long) -> Unit): Interval {
        subscribers.add(block)
        return this
    }

    fun finish(block: Interval.(Long) -> Unit): Interval {
        finishers.add(block)
        return this
    }

    /** A tick callback that takes the interval as its first parameter (`{ interval, count -> }`). */
    fun interface Tick {
        fun onTick(interval: Interval, count: Long)
    }

    fun subscribe(block: Tick): Interval = subscribe { n -> block.onTick(this, n) }

    fun finish(block: Tick): Interval = finish { n -> block.onTick(this, n) }

    /** Starts from [start]; does nothing while already running. */
    fun start(): Interval {
        if (state == IntervalStatus.STATE_ACTIVE) return this
        count = start
        run(unit.toMillis(initialDelay))
        return this
    }

    /** Stops without calling the finishers. */
    fun cancel() {
        if (state == IntervalStatus.STATE_IDLE) return
        stopJob()
        state = IntervalStatus.STATE_IDLE
    }

    /** Stops and calls the finishers with the current count. */
    fun stop() {
        if (state == IntervalStatus.STATE_IDLE) return
        stopJob()
        state = IntervalStatus.STATE_IDLE
        finishers.toList().forEach { it(count) }
    }

    fun pause() {
        if (state != IntervalStatus.STATE_ACTIVE) return
        stopJob()
        state = IntervalStatus.STATE_PAUSE
    }

    fun resume() {
        if (state != IntervalStatus.STATE_PAUSE) return
        run(unit.toMillis(period))
    }

    /** Starts again from [start]. */
    fun reset(): Interval {
        stopJob()
        state = IntervalStatus.STATE_IDLE
        return start()
    }

    /** Cancels when [owner] reaches [lifeEvent]. */
    @JvmOverloads
    fun life(owner: LifecycleOwner, lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY): Interval {
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == lifeEvent) {
                    source.lifecycle.removeObserver(this)
                    cancel()
                }
            }
        })
        return this
    }

    private fun stopJob() {
        job?.cancel()
        job = null
        scope?.cancel()
        scope = null
    }

    private fun run(firstDelay: Long) {
        state = IntervalStatus.STATE_ACTIVE
        val s = MainScope()
        scope = s
        job = s.launch(Dispatchers.Main) {
            if (firstDelay > 0) delay(firstDelay)
            val step = if (end != -1L && start > end) -1 else 1
            while (true) {
                subscribers.toList().forEach { it(count) }
                if (end != -1L && count == end) {
                    state = IntervalStatus.STATE_IDLE
                    finishers.toList().forEach { it(count) }
                    break
                }
                delay(unit.toMillis(period))
                count += step
            }
        }
    }
}
