/*
 * Yields the host activity's default view-model factory for a fragment, looked up only when
 * invoked.
 */
package com.lanvetor.live.ui.search.sub

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
    
}
