package com.lanvetor.live.ui.user.god

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * 提供宿主 Activity 的 ViewModelStore, 供 activityViewModels 使用.
 */
class ActivityStoreLambda(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Throws IllegalStateException if the fragment is not attached to an activity.
        return fragment.requireActivity().viewModelStore
    }
}
