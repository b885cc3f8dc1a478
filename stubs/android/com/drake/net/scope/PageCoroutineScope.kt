// Stand-in for drake Net (not served on Maven Central): the scopes that run a refresh inside
// BRV's PageRefreshLayout or StateLayout: an error shows the error state (and ends the refresh),
// a block that ends without filling the list ends the refresh; cancelled when the view detaches.
package com.drake.net.scope

import android.view.View
import com.drake.brv.PageRefreshLayout
import com.drake.statelayout.StateLayout
import com.drake.statelayout.Status
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

open class PageCoroutineScope(
    val page: PageRefreshLayout,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : ViewCoroutineScope(page, dispatcher) {

    override fun handleError(e: Throwable) {
        if (e !is kotlin.coroutines.cancellation.CancellationException) page.showError(e)
        super.handleError(e)
    }

    override fun finally(e: Throwable?) {
        super.finally(e)
        if (e == null) page.finish()
    }
}

open class StateCoroutineScope(
    val state: StateLayout,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : ViewCoroutineScope(state, dispatcher) {

    override fun handleError(e: Throwable) {
        if (e !is kotlin.coroutines.cancellation.CancellationException) state.showError(e)
        super.handleError(e)
    }

    override fun finally(e: Throwable?) {
        super.finally(e)
        if (e == null && state.status == Status.LOADING) state.showContent()
    }
}
