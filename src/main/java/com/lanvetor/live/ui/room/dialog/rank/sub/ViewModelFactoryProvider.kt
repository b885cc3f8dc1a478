/*
 * Supplies the ViewModelProvider.Factory used to create a ViewModel.
 */
package com.lanvetor.live.ui.room.dialog.rank.sub

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 通过 [HasDefaultViewModelProviderFactory] 获取 factory，以及默认的 factory 提供
 */
internal class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Uses the owner's default factory when the owner implements
        // HasDefaultViewModelProviderFactory; otherwise falls back to the fragment's own default
        // factory.
        return (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
