// Stand-in: the app's re-export of drake BRV's RecyclerView helpers under the lost package
// `recycler`; each delegates to com.drake.brv.utils.
package recycler

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.DefaultDecoration
import com.drake.brv.utils.divider as brvDivider
import com.drake.brv.utils.grid as brvGrid
import com.drake.brv.utils.linear as brvLinear
import com.drake.brv.utils.setup as brvSetup
import com.drake.brv.utils.bindingAdapter as brvBindingAdapter
import com.drake.brv.utils.models as brvModels

fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter = brvSetup(block)

fun RecyclerView.setupAdapter(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter = brvSetup(block)

@JvmOverloads
fun RecyclerView.linear(
    @RecyclerView.Orientation orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
    scrollEnabled: Boolean = true,
    stackFromEnd: Boolean = false,
): RecyclerView = brvLinear(orientation, reverseLayout, scrollEnabled, stackFromEnd)

@JvmOverloads
fun RecyclerView.grid(
    spanCount: Int = 1,
    @RecyclerView.Orientation orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
    scrollEnabled: Boolean = true,
): RecyclerView = brvGrid(spanCount, orientation, reverseLayout, scrollEnabled)

@JvmOverloads
fun RecyclerView.gridLayout(
    spanCount: Int = 1,
    @RecyclerView.Orientation orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
    scrollEnabled: Boolean = true,
): RecyclerView = brvGrid(spanCount, orientation, reverseLayout, scrollEnabled)

fun RecyclerView.divider(block: DefaultDecoration.() -> Unit): RecyclerView = brvDivider(block)

val RecyclerView.bindingAdapter: BindingAdapter get() = brvBindingAdapter

/** The list's BindingAdapter (another name of [bindingAdapter]). */
val RecyclerView.mutable: BindingAdapter get() = brvBindingAdapter

var RecyclerView.models: List<Any?>?
    get() = brvModels
    set(value) {
        brvModels = value
    }

var RecyclerView.mutableModels: List<Any?>?
    get() = brvModels
    set(value) {
        brvModels = value
    }

@JvmName("setModelsOf")
fun RecyclerView.setModels(models: List<Any?>?) {
    brvModels = models
}

/** The same helpers for callers that use them as static functions. */
object RecyclerHelper {
    @JvmStatic
    fun getBindingAdapter(rv: RecyclerView): BindingAdapter = rv.brvBindingAdapter

    @JvmStatic
    fun setup(rv: RecyclerView, block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter = rv.brvSetup(block)

    @JvmStatic
    fun decoration(rv: RecyclerView, block: DefaultDecoration.() -> Unit): RecyclerView = rv.brvDivider(block)

    @JvmStatic
    fun divider(rv: RecyclerView, block: DefaultDecoration.() -> Unit): RecyclerView = rv.brvDivider(block)

    /**
     * Only the span count is passed through, so orientation, reverse layout and scrolling stay at
     * the defaults of BRV's grid.
     */
    @JvmStatic
    @JvmOverloads
    fun grid(rv: RecyclerView, spanCount: Int = 1): RecyclerView = rv.brvGrid(spanCount)

    /**
     * Only the orientation is passed through, so reverse layout, scrolling and stack-from-end stay
     * at the defaults of BRV's linear.
     */
    @JvmStatic
    @JvmOverloads
    fun linear(rv: RecyclerView, orientation: Int = RecyclerView.VERTICAL): RecyclerView = rv.brvLinear(orientation)

    @JvmStatic
    fun models(rv: RecyclerView, models: List<Any?>?) {
        rv.brvModels = models
    }

    @JvmStatic
    fun setModels(rv: RecyclerView, models: List<Any?>?) {
        rv.brvModels = models
    }
}
