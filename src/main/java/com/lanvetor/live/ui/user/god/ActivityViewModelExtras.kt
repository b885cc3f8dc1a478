/*
 * Works as a Function0, so it can be passed as a lazy extras producer and resolves extras only
 * when invoked.
 */
package com.lanvetor.live.ui.user.god

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 提供 CreationExtras，没有时使用 Activity 的默认值
 */
    class ActivityViewModelExtras(
        private val extrasProducer:(() -> CreationExtras?)?,
        private val fragment: Fragment
    ) : Function0<CreationExtras> {
        override fun invoke(): CreationExtras {
            // requireActivity throws if the fragment is detached at call time.
            return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
