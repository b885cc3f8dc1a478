/*
 * Yields the host activity's view-model store, so view models resolved through it live at activity
 * scope.
 */
package com.lanvetor.live.ui.search.sub

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
    
}
