// Stand-in for drake Net (not served on Maven Central): scope builders, thread helpers and the
// Uri/File body helpers.
@file:JvmName("NetScopeKt")

package com.drake.net.utils

import android.app.Dialog
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.drake.net.NetConfig
import com.drake.net.scope.AndroidScope
import com.drake.net.scope.DialogCoroutineScope
import com.drake.net.scope.NetCoroutineScope
import com.drake.net.scope.ViewCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okio.BufferedSink
import okio.source
import java.io.File

/** A scope that lives until cancelled; errors are only logged unless caught. */
fun scope(dispatcher: CoroutineDispatcher = Dispatchers.Main, block: suspend CoroutineScope.() -> Unit): AndroidScope =
    AndroidScope(dispatcher = dispatcher).launch(block)

/** A scope cancelled on [lifeEvent] of this owner. */
fun LifecycleOwner.scopeLife(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit,
): AndroidScope = AndroidScope(this, lifeEvent, dispatcher).launch(block)

/** A network scope: cancelled on [lifeEvent], uncaught errors to NetConfig.errorHandler. */
fun LifecycleOwner.scopeNetLife(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit,
): NetCoroutineScope = NetCoroutineScope(this, lifeEvent, dispatcher).apply { launch(block) }

/** A network scope cancelled when the view leaves its window. */
fun View.scopeNetLife(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit,
): ViewCoroutineScope = ViewCoroutineScope(this, dispatcher).apply { launch(block) }

/** A network scope not tied to a lifecycle. */
fun scopeNet(dispatcher: CoroutineDispatcher = Dispatchers.Main, block: suspend CoroutineScope.() -> Unit): NetCoroutineScope =
    NetCoroutineScope(dispatcher = dispatcher).apply { launch(block) }

/** A network scope that shows a loading dialog while it runs. */
fun FragmentActivity.scopeDialog(
    dialog: Dialog? = null,
    cancelable: Boolean = true,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit,
): NetCoroutineScope = DialogCoroutineScope(this, dialog, cancelable, dispatcher).apply { launch(block) }

fun Fragment.scopeDialog(
    dialog: Dialog? = null,
    cancelable: Boolean = true,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit,
): NetCoroutineScope = requireActivity().scopeDialog(dialog, cancelable, dispatcher, block)

suspend fun <T> withIO(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)

suspend fun <T> withMain(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Main, block)

/** Runs [block] on the main thread (at once when already there). */
fun runMain(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
}

/** The display name of a content Uri, else its last path segment. */
fun Uri.fileName(): String? {
    if (scheme == "file") return lastPathSegment
    return NetConfig.app.contentResolver.query(this, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
        if (it.moveToFirst()) it.getString(0) else null
    } ?: lastPathSegment
}

/** The Uri's content as a request body. */
fun Uri.toRequestBody(): RequestBody {
    val uri = this
    val type = NetConfig.app.contentResolver.getType(uri)?.toMediaTypeOrNull()
    return object : RequestBody() {
        override fun contentType(): MediaType? = type
        override fun writeTo(sink: BufferedSink) {
            NetConfig.app.contentResolver.openInputStream(uri)?.source()?.use { sink.writeAll(it) }
        }
    }
}

/** The file's content as a request body, typed by its extension. */
fun File.toRequestBody(): RequestBody {
    val type = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)?.toMediaTypeOrNull()
    return asRequestBody(type)
}
