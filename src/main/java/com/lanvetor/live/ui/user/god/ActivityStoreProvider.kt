/*
 * Yields the host activity's ViewModelStore, so view models obtained through it are shared across
 * that activity.
 */
package com.lanvetor.live.ui.user.god

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * ViewModel 存储提供者
 */
class ActivityStoreProvider(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
