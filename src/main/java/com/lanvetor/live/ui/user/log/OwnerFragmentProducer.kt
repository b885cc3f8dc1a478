/*
 * Wraps a fragment as a function that returns that same fragment.
 */
package com.lanvetor.live.ui.user.log

import androidx.fragment.app.Fragment

class OwnerFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
