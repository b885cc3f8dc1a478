/*
 * Returns the ViewModelStore of an owner held in a Lazy, so the owner is only resolved when a
 * store is first requested.
 */
package com.lanvetor.live.ui.room.dialog.rank.sub

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 通过 [ViewModelStoreOwner] 获取 [ViewModelStore]
 */
internal class ViewModelStoreProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }
}
