// Stand-in: drake BRV's RecyclerView helpers under the obfuscated names the app imports from
// `o000OoO` (grid, divider, setup, bindingAdapter, models); each delegates to com.drake.brv.utils.
package o000OoO

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.DefaultDecoration
import com.drake.brv.utils.divider as brvDivider
import com.drake.brv.utils.grid as brvGrid
import com.drake.brv.utils.setup as brvSetup
import com.drake.brv.utils.bindingAdapter as brvBindingAdapter
import com.drake.brv.utils.models as brvModels

fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter = brvSetup(block)

fun RecyclerView.divider(block: DefaultDecoration.() -> Unit): RecyclerView = brvDivider(block)

/** grid */
@JvmOverloads
fun RecyclerView.OooO0oO(spanCount: Int = 1, orientation: Int = RecyclerView.VERTICAL,
                         reverseLayout: Boolean = false, scrollEnabled: Boolean = true): RecyclerView =
    brvGrid(spanCount, orientation, reverseLayout, scrollEnabled)

/** divider */
fun RecyclerView.OooO0OO(block: DefaultDecoration.() -> Unit): RecyclerView = brvDivider(block)

/** setup */
fun RecyclerView.OooOO0O(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter = brvSetup(block)

/** bindingAdapter */
fun RecyclerView.OooO0Oo(): BindingAdapter = brvBindingAdapter

/** Static facade: OooO0o0 reads the list's models. */
object OooO_2 {
    @JvmStatic
    fun OooO0o0(rv: RecyclerView): List<Any?>? = rv.brvModels
}
