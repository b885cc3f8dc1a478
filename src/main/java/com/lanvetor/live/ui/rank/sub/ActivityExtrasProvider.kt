/*
 * Supplies ViewModel creation extras for activity-scoped ViewModels requested from a fragment.
 */
package com.lanvetor.live.ui.rank.sub

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // A non-null producer result wins; otherwise the host activity's default extras are used,
        // and requireActivity throws if the fragment is detached.
        return (extrasProducer?.invoke())
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
