/*
 * Returns the host activity's view model store, so view models kept there are shared with the
 * activity and outlive the fragment.
 */
package com.lanvetor.live.ui.rank.love

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelsStore(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
