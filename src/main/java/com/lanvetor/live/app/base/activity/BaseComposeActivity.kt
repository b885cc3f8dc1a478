package com.lanvetor.live.app.base.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import app.theme.AppTheme

/**
 * Activity whose whole screen is [renderContent], drawn edge to edge inside [AppTheme].
 * Order: content set, then [initView], then [initData].
 */
abstract class BaseComposeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                renderContent()
            }
        }
        initView()
        initData()
    }

    @Composable
    abstract fun renderContent()

    open fun initView() {}

    open fun initData() {}
}
