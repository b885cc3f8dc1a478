/*
 * Fragment-based seat click handler whose context is the FragmentActivity it was built with; all
 * click handling is inherited.
 */
package seat.click

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope

/**
 * 基于 FragmentActivity 的点击监听
 */
class FragmentActivitySeatClickHandler(
    val lifecycleScope: LifecycleCoroutineScope,
    val activity: FragmentActivity
) : FragmentSeatClickHandler(lifecycleScope, activity){

    override val context: FragmentActivity
        get() = activity
}
