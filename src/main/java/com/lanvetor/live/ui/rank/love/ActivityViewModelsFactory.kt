/*
 * Returns the host activity's default view model factory, so view models shared across its
 * fragments are built by the activity.
 */
package com.lanvetor.live.ui.rank.love

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelsFactory(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
