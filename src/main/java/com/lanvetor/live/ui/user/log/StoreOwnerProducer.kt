/*
 * Adapts a function returning a ViewModelStoreOwner, calling the wrapped producer again on every
 * invoke.
 */
package com.lanvetor.live.ui.user.log

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer()
}
