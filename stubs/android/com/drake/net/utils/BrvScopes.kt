// Stand-in for drake Net (not served on Maven Central): scope { } on BRV's PageRefreshLayout and
// StateLayout (also under the obfuscated name OooO0o0), running a request for the page/state view.
package com.drake.net.utils

import com.drake.brv.PageRefreshLayout
import com.drake.net.scope.PageCoroutineScope
import com.drake.net.scope.StateCoroutineScope
import com.drake.statelayout.StateLayout
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

fun PageRefreshLayout.scope(dispatcher: CoroutineDispatcher = Dispatchers.Main, block: suspend CoroutineScope.() -> Unit): PageCoroutineScope =
    PageCoroutineScope(this, dispatcher).also { it.launch(block) }

/** Obfuscated [scope] on PageRefreshLayout. */
fun PageRefreshLayout.OooO0o0(block: suspend CoroutineScope.() -> Unit): PageCoroutineScope = scope(block = block)

fun StateLayout.scope(dispatcher: CoroutineDispatcher = Dispatchers.Main, block: suspend CoroutineScope.() -> Unit): StateCoroutineScope =
    StateCoroutineScope(this, dispatcher).also { it.launch(block) }
