package com.lanvetor.live.app.ext

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.drake.net.utils.scopeDialog
import app.clip.JsonUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.RequestBody.Companion.toRequestBody
import app.net.media.MediaTypes
import app.net.media.RequestBuilder
import app.net.media.RequestBuilder2
import scope.CoroutineCatchScope
import scope.RequestCatchScope
import app.util2.ActivityStack
import app.util2.ToastUtils

/**
 * Only String and Int values are added. Values of any other type are dropped without notice.
 */
fun RequestBuilder.addFormParams(map: Map<String, Any>) {
    map.forEach {
        val key = it.key
        val value = it.value
        when (value) {
            is String -> {
                addFormDataPart(key, value, true)
            }
            is Int -> {
                addFormNumberPart(key, value)
            }
        }
    }
}

fun RequestBuilder2.addFormStringParams(map: Map<String, String>) {
    map.forEach {
        val key = it.key
        val value = it.value
        addFormDataPart(key, value, true)
    }
}

fun RequestBuilder2.setJsonBody(body: Any) {
    // Serializes body with JsonUtils and sends it as a JSON request body.
    setRequestBody(JsonUtils.toJson(body).toRequestBody(MediaTypes.jsonMediaType()))
}

/**
 * 在协程捕获作用域中执行 block
 * dispatcher: 执行 block 的协程调度器
 * block: 要执行的代码块
 * @return 返回一个协程捕获作用域
 */
fun CoroutineScope.launchRequest(
        dispatcher: CoroutineDispatcher = Dispatchers.Main,
        block: suspend CoroutineScope.() -> Unit
) = CoroutineCatchScope(this, dispatcher).catch(block)

/**
 * Same call shape as launchRequest, but the block runs in a RequestCatchScope.
 */
fun CoroutineScope.launchRequestAsync(
        dispatcher: CoroutineDispatcher = Dispatchers.Main,
        block: suspend CoroutineScope.() -> Unit
) = RequestCatchScope(this, dispatcher).catch(block)

fun launchWithLoading(
        loading: Dialog? = null,
        cancelable: Boolean? = null,
        dispatcher: CoroutineDispatcher = Dispatchers.Main,
        block: suspend CoroutineScope.() -> Unit
) {
    // The loading dialog needs a FragmentActivity on top. Otherwise block never runs and an error
    // toast is shown.
    if (ActivityStack.topActivity is FragmentActivity) {
        // Only exceptions thrown by the scopeDialog call itself are caught here, and they show the
        // same toast.
        runCatching {
            val fa = ActivityStack.topActivity as FragmentActivity
            fa.scopeDialog(loading, cancelable, dispatcher) { block() }
        }.exceptionOrNull()?.run {
            ToastUtils.showError("LOADING ERROR")
        }
    } else {
        ToastUtils.showError("LOADING ERROR")
    }
}
