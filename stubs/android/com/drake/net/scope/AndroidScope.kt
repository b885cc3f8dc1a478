// Stand-in for drake Net (not served on Maven Central): coroutine scopes tied to a lifecycle,
// with catch/finally callbacks. NetCoroutineScope hands uncaught errors to NetConfig.errorHandler;
// DialogCoroutineScope shows a loading dialog while it runs; ViewCoroutineScope ends with its view.
package com.drake.net.scope

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.drake.net.NetConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException

open class AndroidScope(
    lifecycleOwner: LifecycleOwner? = null,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    val dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : CoroutineScope {

    init {
        lifecycleOwner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == lifeEvent) cancel()
        })
    }

    protected var catch: (AndroidScope.(Throwable) -> Unit)? = null
    protected var finally: (AndroidScope.(Throwable?) -> Unit)? = null

    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        if (throwable !is CancellationException) catch?.invoke(this, throwable) ?: handleError(throwable)
    }

    override val coroutineContext: CoroutineContext = dispatcher + exceptionHandler + SupervisorJob()

    /** Runs [block] in this scope; errors go to [catch] (or [handleError]), then [finally] runs. */
    open fun launch(block: suspend CoroutineScope.() -> Unit): AndroidScope {
        start()
        launch(context = kotlin.coroutines.EmptyCoroutineContext, block = block)
            .invokeOnCompletion { finally(if (it is CancellationException) null else it) }
        return this
    }

    protected open fun start() {}

    protected open fun finally(e: Throwable?) {
        finally?.invoke(this, e)
    }

    /** The scope's own handling of an error: called when no [catch] is set, and by a [catch] block that wants it too. */
    open fun handleError(e: Throwable) {
        if (e is CancellationException) return
        onUncaught(e)
    }

    protected open fun onUncaught(e: Throwable) {
        com.drake.net.OooO00o_2.OooO0O0(e)
    }

    open fun catch(block: AndroidScope.(Throwable) -> Unit = {}): AndroidScope {
        this.catch = block
        return this
    }

    open fun finally(block: AndroidScope.(Throwable?) -> Unit = {}): AndroidScope {
        this.finally = block
        return this
    }

    /** [catch] under its obfuscated name. */
    fun OooOO0o(block: AndroidScope.(Throwable) -> Unit): AndroidScope = catch(block)

    /** [cancel] under its obfuscated name. */
    fun OooOO0O() = cancel()

    open fun cancel(cause: CancellationException? = null) {
        coroutineContext.cancel(cause)
    }

    open fun cancel(message: String, cause: Throwable? = null) = cancel(CancellationException(message).apply { initCause(cause) })
}

/** Errors not caught by [catch] go to NetConfig.errorHandler. */
open class NetCoroutineScope(
    lifecycleOwner: LifecycleOwner? = null,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : AndroidScope(lifecycleOwner, lifeEvent, dispatcher) {
    override fun onUncaught(e: Throwable) {
        NetConfig.errorHandler.onError(e)
    }
}

/** Shows [dialog] (else one from NetConfig.dialogFactory) while the block runs. */
open class DialogCoroutineScope(
    val activity: FragmentActivity,
    var dialog: Dialog? = null,
    val cancelable: Boolean = true,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : NetCoroutineScope(activity, Lifecycle.Event.ON_DESTROY, dispatcher) {

    override fun start() {
        if (dialog == null) dialog = NetConfig.dialogFactory?.invoke(activity)
        dialog?.apply {
            setCancelable(cancelable)
            setOnCancelListener { cancel() }
            if (!activity.isFinishing) show()
        }
    }

    override fun finally(e: Throwable?) {
        super.finally(e)
        dialog?.takeIf { it.isShowing }?.dismiss()
    }
}

/** Cancelled when [view] leaves the window. */
open class ViewCoroutineScope(
    val view: View,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : NetCoroutineScope(null, Lifecycle.Event.ON_DESTROY, dispatcher) {
    init {
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                cancel()
            }
        })
    }
}
