package com.lanvetor.live.app.net.deferred

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.InternalForInheritanceCoroutinesApi

/**
 * Wraps the Deferred of a request started with async; await() returns its result or rethrows its
 * failure at the awaiting call.
 */
@OptIn(InternalForInheritanceCoroutinesApi::class)
class DeferredWrapper<T>(private val deferred: Deferred<T>) : Deferred<T> by deferred {
    override suspend fun await(): T = deferred.await()
}
