/*
 * Returns the ViewModelStore of the lazily resolved owner, and reading ownerDelegate.value
 * resolves that owner on the first invoke.
 */
package com.lanvetor.live.ui.user.log

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
