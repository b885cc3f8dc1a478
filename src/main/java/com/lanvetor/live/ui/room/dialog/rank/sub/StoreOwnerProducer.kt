/*
 * Wraps an ownerProducer lambda as a named function object; each invoke calls it again, so nothing
 * is cached here.
 */
package com.lanvetor.live.ui.room.dialog.rank.sub

import androidx.lifecycle.ViewModelStoreOwner

/**
 * 把往上传的高阶函数进行二次包装封装下
 */
internal class StoreOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
