/*
 * Supplies the CreationExtras used when building a ViewModel, trying three sources in order.
 */
package com.lanvetor.live.ui.room.dialog.rank.sub

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 获取 [CreationExtras]：优先使用 extrasProducer，其次 [HasDefaultViewModelProviderFactory] 的默认值
 */
internal class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // An explicit extrasProducer wins; next come the owner's default extras if it implements
        // HasDefaultViewModelProviderFactory; last is CreationExtras.Empty, so the result is never
        // null.
        return extrasProducer?.invoke()
            ?: (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
