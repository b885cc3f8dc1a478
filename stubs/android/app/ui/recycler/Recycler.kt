// Stand-in: the app's re-export of drake BRV's RecyclerView helpers under the lost package
// `app.ui.recycler`; each delegates to com.drake.brv.utils.
package app.ui.recycler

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

fun RecyclerView.divider(block: DefaultDecoration.() -> Unit): RecyclerView = brvDivider(block)

val RecyclerView.bindingAdapter: BindingAdapter get() = brvBindingAdapter

var RecyclerView.models: List<Any?>?
    get() = brvModels
    set(value) {
        brvModels = value
    }

@JvmName("setModelsOf")
fun RecyclerView.setModels(models: List<Any?>?) {
    brvModels = models
}
