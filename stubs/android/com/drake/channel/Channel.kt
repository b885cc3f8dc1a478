// Stand-in for drake Channel (not served on Maven Central): an in-process event bus on coroutine
// channels. Events and tags are broadcast to every open subscription; receivers bound to a
// LifecycleOwner stop when it is destroyed.
package com.drake.channel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArraySet

/** One sent event: its value ([OooO00o]) and tag ([OooO0O0]). */
class ChannelEvent<T>(val event: T, val tag: String?) {
    fun OooO00o(): T = event
    fun OooO0O0(): String? = tag
}

/** A tag sent alone, with no event value. */
class ChannelTag(val tag: String)

/** The bus: each subscription gets every event sent after it opened. */
class EventBus {
    private val subscribers = CopyOnWriteArraySet<Channel<ChannelEvent<Any?>>>()

    fun openSubscription(): ReceiveChannel<ChannelEvent<Any?>> {
        val channel = Channel<ChannelEvent<Any?>>(Channel.UNLIMITED)
        channel.invokeOnClose { subscribers.remove(channel) }
        subscribers.add(channel)
        return channel
    }

    fun send(event: ChannelEvent<Any?>) {
        for (s in subscribers) s.trySend(event)
    }
}

/** Holder of the process-wide bus. */
object OooO0O0_2 {
    private val bus = EventBus()

    @JvmStatic
    fun OooO00o(): EventBus = bus
}

/** A main-thread scope; with an owner, cancelled when the owner reaches [lifeEvent]. */
open class ChannelScope() : CoroutineScope {
    override val coroutineContext = SupervisorJob() + Dispatchers.Main.immediate

    constructor(owner: LifecycleOwner, lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY) : this() {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) cancel()
        else owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == lifeEvent) {
                    source.lifecycle.removeObserver(this)
                    cancel()
                }
            }
        })
    }
}

/** Sends [event] (with an optional [tag]) to every receiver. */
fun sendEvent(event: Any?, tag: String? = null) {
    OooO0O0_2.OooO00o().send(ChannelEvent(event, tag))
}

/** Sends a bare [tag]. */
fun sendTag(tag: String?) {
    if (tag == null) return
    OooO0O0_2.OooO00o().send(ChannelEvent(ChannelTag(tag), tag))
}

@PublishedApi
internal fun <T> collectChannel(scope: CoroutineScope, tags: Array<out String?>, accept: (Any?) -> Boolean,
                         block: suspend CoroutineScope.(T) -> Unit): Job {
    val subscription = OooO0O0_2.OooO00o().openSubscription()
    return scope.launch {
        try {
            for (e in subscription) {
                val value = e.OooO00o()
                if (!accept(value)) continue
                if (tags.isNotEmpty() && !tags.contains(e.OooO0O0())) continue
                @Suppress("UNCHECKED_CAST")
                block(value as T)
            }
        } finally {
            subscription.cancel()
        }
    }
}

/** Receives events of type [T] (only those with one of [tags], if any) until [this] is destroyed. */
inline fun <reified T> LifecycleOwner.receiveEvent(vararg tags: String?, noinline block: suspend CoroutineScope.(event: T) -> Unit): Job =
    collectChannel(ChannelScope(this), tags, { it is T }, block)

/** Like [receiveEvent], with no owner: runs until the returned job is cancelled. */
inline fun <reified T> receiveEventHandler(vararg tags: String?, noinline block: suspend CoroutineScope.(event: T) -> Unit): Job =
    collectChannel(ChannelScope(), tags, { it is T }, block)

/** Like [receiveEvent], but handled only while [this] is at least started (the latest one is kept until then). */
inline fun <reified T> LifecycleOwner.receiveEventLive(vararg tags: String?, noinline block: suspend CoroutineScope.(event: T) -> Unit): Job {
    val owner = this
    val scope = ChannelScope(owner)
    val live = MutableLiveData<T>()
    live.observe(owner) { value -> scope.launch { block(value) } }
    return collectChannel<T>(scope, tags, { it is T }) { live.value = it }
}

/** Receives the bare tags among [tags] until [this] is destroyed. */
fun LifecycleOwner.receiveTag(vararg tags: String?, block: suspend CoroutineScope.(tag: String) -> Unit): Job =
    collectChannel<ChannelTag>(ChannelScope(this), tags, { it is ChannelTag }) { block(it.tag) }

/** Obfuscated name of [receiveTag]. */
fun LifecycleOwner.OooO0o0(vararg tags: String?, block: suspend CoroutineScope.(tag: String) -> Unit): Job =
    receiveTag(*tags, block = block)
