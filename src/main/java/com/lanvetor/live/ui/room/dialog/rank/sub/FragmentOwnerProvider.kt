package com.lanvetor.live.ui.room.dialog.rank.sub

import androidx.fragment.app.Fragment

/**
 * 返回 Fragment 自身，作为 ViewModel 的 owner
 */
internal class FragmentOwnerProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    /**
     * Returns the fragment given at construction, never a parent or activity.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
