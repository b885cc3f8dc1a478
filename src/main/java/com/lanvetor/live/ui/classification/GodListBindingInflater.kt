/*
 * Inflates the god-list fragment layout into its generated FragmentGodListBinding; attachToParent
 * decides whether the root view joins container immediately.
 */
package com.lanvetor.live.ui.classification

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanvetor.live.databinding.FragmentGodListBinding

object GodListBindingInflater {
    fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentGodListBinding {
        return FragmentGodListBinding.inflate(inflater, container, attachToParent)
    }
}
