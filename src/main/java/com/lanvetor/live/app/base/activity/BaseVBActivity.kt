package com.lanvetor.live.app.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.lanvetor.live.app.base.padBySystemBars

/**
 * Activity whose view is the binding made by [inflate]. The layout is drawn edge to edge;
 * subclasses pad their title views with [setSystemBarPadding] / [setStatusBarsPadding].
 * Order: binding set as content view, then [initView], then [initData].
 */
abstract class BaseVBActivity<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) : AppCompatActivity() {

    lateinit var binding: VB
        @JvmName("bindingValue") get
        private set

    fun getBinding(): VB = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }

    open fun initView() {}

    open fun initData() {}

    fun setSystemBarPadding(view: View) = view.padBySystemBars(false)

    fun setStatusBarsPadding(view: View) = view.padBySystemBars(true)

    @JvmName("setStatusBarsPaddingOf")
    fun View.setStatusBarsPadding() = padBySystemBars(true)
}
