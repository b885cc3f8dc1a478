package com.lanvetor.live.app.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Fragment whose view is the binding made by [inflate]; a new binding each time the view is made.
 */
abstract class BaseVBFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BaseFragment() {

    lateinit var binding: VB
        @JvmName("bindingValue") get
        private set

    fun getBinding(): VB = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        onPreCreateView()
        binding = inflate(inflater, container, false)
        return binding.root
    }
}
