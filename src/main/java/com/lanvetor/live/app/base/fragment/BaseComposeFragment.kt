package com.lanvetor.live.app.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.theme.AppTheme

/**
 * Fragment whose view is [renderContent] inside [AppTheme]; [onPreCreateView] runs first, so
 * state it fills is there for the first frame.
 */
abstract class BaseComposeFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        onPreCreateView()
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    renderContent()
                }
            }
        }
    }

    @Composable
    abstract fun renderContent()
}
