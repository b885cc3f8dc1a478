/*
 * Extensions that fill Net request builders from maps and start coroutine work tied to whatever
 * the caller is. launchRequest and launchRequestAsync differ only in the scope they create
 * (AndroidScope or NetCoroutineScope). Both go through runIn, which hooks the scope's cancellation
 * to the receiver before launching block. The many one-line launchers all reach
 * launchRequestAsync, while launchDialogScope and its aliases choose between it and
 * launchWithLoading, which needs a FragmentActivity on top of ActivityStack to show its dialog.
 */
package com.lanvetor.live.app.ext

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.drake.net.utils.scopeDialog
import app.clip.JsonUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.net.media.ApiRequest
import app.net.media.RequestBuilder
import app.net.media.RequestBuilder2
import com.drake.net.scope.AndroidScope
import com.drake.net.scope.NetCoroutineScope
import com.drake.net.utils.scopeNet
import kotlinx.coroutines.Job
import app.util2.ActivityStack
import app.util2.ToastUtils

/**
 * Only String and Int values become form params; any other type, such as a Long or Boolean, is
 * dropped without notice, so {"page": 2, "flag": true} sends page=2 only.
 */
fun RequestBuilder.addFormParams(map: Map<String, Any>) {
    map.forEach {
        val key = it.key
        val value = it.value
        when (value) {
            is String -> {
                param(key, value)
            }
            is Int -> {
                param(key, value)
            }
        }
    }
}

/**
 * Every entry is sent as a form param, in the map's iteration order.
 */
fun RequestBuilder2.addFormStringParams(map: Map<String, String>) {
    map.forEach {
        val key = it.key
        val value = it.value
        param(key, value)
    }
}

fun RequestBuilder2.setJsonBody(body: Any) {
    json(JsonUtils.toJson(body))
}

/**
 * 在协程捕获作用域中执行 block
 * dispatcher: 执行 block 的协程调度器
 * block: 要执行的代码块
 * @return 返回一个协程捕获作用域
 */
fun Any?.launchRequest(
        dispatcher: CoroutineDispatcher = Dispatchers.Main,
        block: suspend CoroutineScope.() -> Unit
) = runIn(AndroidScope(dispatcher = dispatcher), block)

/**
 * Same call shape as launchRequest, but errors no catch takes go to NetConfig.errorHandler.
 */
fun Any?.launchRequestAsync(
        dispatcher: CoroutineDispatcher = Dispatchers.Main,
        block: suspend CoroutineScope.() -> Unit
) = runIn(NetCoroutineScope(dispatcher = dispatcher), block)

/**
 * Runs block in scope, ended with the receiver: a lifecycle owner (popup, fragment, activity) at
 * ON_DESTROY, a view when it leaves its window, a coroutine scope with its job. Any other receiver
 * leaves the scope running until its block is done.
 */
private fun <S : AndroidScope> Any?.runIn(scope: S, block: suspend CoroutineScope.() -> Unit): S = scope.apply {
    // The hook is registered before launch, so a receiver that ends while block runs cancels the
    // whole scope; a null receiver or any other type gets no hook.
    when (val owner = this@runIn) {
        is LifecycleOwner -> owner.lifecycle.addObserver(LifecycleEventObserver { _, e -> if (e == Lifecycle.Event.ON_DESTROY) cancel() })
        is View -> owner.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            // A view counts as finished once it is detached; attaching it again does not restart
            // the cancelled scope.
            override fun onViewDetachedFromWindow(v: View) = cancel()
        })
        is CoroutineScope -> owner.coroutineContext[Job]?.invokeOnCompletion { cancel() }
    }
    // block starts only after the hook is in place, and runIn returns the scope itself, so callers
    // can chain on it or cancel it.
    launch(block)
}

/* The names callers use for launchRequestAsync. */
fun Any?.launchScope(block: suspend CoroutineScope.() -> Unit) = launchRequestAsync(block = block)
fun Any?.launchInScope(block: suspend CoroutineScope.() -> Unit) = launchRequestAsync(block = block)
fun Any?.launchCoroutine(block: suspend CoroutineScope.() -> Unit) = launchRequestAsync(block = block)
fun Any?.launchSafely(block: suspend CoroutineScope.() -> Unit) = launchRequestAsync(block = block)
fun Any?.launchSafe(block: suspend CoroutineScope.() -> Unit) = launchRequestAsync(block = block)
fun Any?.safeLaunch(block: suspend CoroutineScope.() -> Unit) = launchRequestAsync(block = block)
fun Any?.launchCatching(block: suspend CoroutineScope.() -> Unit) = launchRequestAsync(block = block)
fun Any?.launchTask(block: suspend CoroutineScope.() -> Unit) = launchRequestAsync(block = block)
fun Any?.launchGlobalTask(block: suspend CoroutineScope.() -> Unit) = launchRequestAsync(block = block)
fun Any?.requestScope(block: suspend CoroutineScope.() -> Unit) = launchRequestAsync(block = block)
fun Any?.mCompositeDisposable(block: suspend CoroutineScope.() -> Unit) = launchRequestAsync(block = block)
fun Any?.launch(block: suspend CoroutineScope.() -> Unit) = launchRequestAsync(block = block)
/**
 * Top-level form taking the scope as an argument, so block is tied to that scope's Job.
 */
fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit) = scope.launchRequestAsync(block = block)

/** The launchers as called through CoroutineExt; without a scope they run in a free one. */
object CoroutineExt {
    // With the default null scope, runIn adds no cancellation hook and the work ends only when
    // block finishes.
    fun launch(scope: CoroutineScope? = null, block: suspend CoroutineScope.() -> Unit) = scope.launchRequestAsync(block = block)
    // launchOnUI and launchSafely use Net's scopeNet directly rather than launchRequestAsync.
    fun launchOnUI(block: suspend CoroutineScope.() -> Unit) = scopeNet(block = block)
    fun launchSafely(block: suspend CoroutineScope.() -> Unit) = scopeNet(block = block)
}

/** A request under the loading dialog (launchWithLoading), or without it when showLoading is false. */
fun Any?.launchDialogScope(showLoading: Boolean = true, cancelable: Boolean = true, block: suspend CoroutineScope.() -> Unit) {
    // cancelable matters only on the loading path; without loading the request is tied to the
    // receiver through launchRequestAsync, while launchWithLoading runs it on the top activity
    // instead.
    if (showLoading) launchWithLoading(cancelable = cancelable, block = block) else launchRequestAsync(block = block)
}
fun Any?.request(showLoading: Boolean = true, block: suspend CoroutineScope.() -> Unit) = launchDialogScope(showLoading, block = block)
fun Any?.lifecycleScope(showLoading: Boolean = true, block: suspend CoroutineScope.() -> Unit) = launchDialogScope(showLoading, block = block)

/* The names callers use for ApiRequest.addParams. */
fun ApiRequest.addRequestParams(params: Map<String, Any?>) = addParams(params)
fun ApiRequest.addQueryParameters(params: Map<String, Any?>) = addParams(params)
fun ApiRequest.addAll(params: Map<String, Any?>) = addParams(params)

fun launchWithLoading(
        loading: Dialog? = null,
        cancelable: Boolean? = null,
        dispatcher: CoroutineDispatcher = Dispatchers.Main,
        block: suspend CoroutineScope.() -> Unit
) {
    // The loading dialog needs a FragmentActivity on top; otherwise an error toast is shown and
    // block is never run.
    if (ActivityStack.topActivity is FragmentActivity) {
        runCatching {
            val fa = ActivityStack.topActivity as FragmentActivity
            // A null cancelable becomes true; runCatching catches only failures thrown by this
            // call itself, and any of them ends in the same error toast.
            fa.scopeDialog(loading, cancelable ?: true, dispatcher) { block() }
        }.exceptionOrNull()?.run {
            ToastUtils.showError("LOADING ERROR")
        }
    } else {
        ToastUtils.showError("LOADING ERROR")
    }
}
