/*
 * Supplies view-model creation extras, preferring a caller-given producer over the host activity's
 * defaults.
 */
package com.lanvetor.live.ui.search.sub

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    
    override fun invoke(): CreationExtras {
        // requireActivity throws if the fragment is not attached when this runs.
        return extrasProducer?.invoke() ?: (fragment.requireActivity().defaultViewModelCreationExtras)
    }
    
}
