/*
 * Hands out the host activity's ViewModelStore, so ViewModels requested through it outlive the
 * fragment and are shared with sibling fragments.
 */
package com.lanvetor.live.ui.rank.sub

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
