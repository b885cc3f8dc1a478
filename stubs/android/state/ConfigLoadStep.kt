// Stand-in: drake StateLayout's StateConfig under the lost name `state.ConfigLoadStep`: the
// app-wide empty/error/loading layouts and the retry button id.
package state

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.drake.statelayout.StateConfig

object ConfigLoadStep {
    fun loadEmptyLayout(@LayoutRes layout: Int) {
        StateConfig.emptyLayout = layout
    }

    fun loadErrorLayout(@LayoutRes layout: Int) {
        StateConfig.errorLayout = layout
    }

    fun loadLoadingLayout(@LayoutRes layout: Int) {
        StateConfig.loadingLayout = layout
    }

    fun errorRefreshId(@IdRes vararg ids: Int) {
        StateConfig.setRetryIds(*ids)
    }
}
