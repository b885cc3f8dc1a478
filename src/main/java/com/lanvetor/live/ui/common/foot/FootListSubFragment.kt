package com.lanvetor.live.ui.common.foot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.paging.compose.LazyPagingItems
import app.paging.lazy.loadingItems

class FootListSubFragment : Fragment() {

    /**
     * -1 is what pageType holds when the fragment arguments carry no value, so it should not be
     * used as a real page type.
     */
    val pageType: Int by bundle(defValue = -1)
    /**
     * viewModels() scopes vm to this fragment, so it survives configuration changes and each
     * sub-fragment instance gets its own.
     */
    private val vm: FootListVm by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(inflater.context).also {
            it.setContent {
                // Created inside setContent so the paging items are collected within composition
                // and the list recomposes as pages arrive.
                val godPager = godPager(vm)
                ListContent(godPager, this, vm).renderContent()
            }
        }
    }

    private class ListContent(
        private val godPager: LazyPagingItems<Any>,
        private val fragment: FootListSubFragment,
        private val vm: FootListVm
    ) {
        @Composable
        fun renderContent() {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 18.dp)
                    .padding(top = 12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                populateList(godPager, fragment, vm, this)
            }
        }

        companion object {
            @JvmStatic
            private fun populateList(
                godPager: LazyPagingItems<Any>,
                fragment: FootListSubFragment,
                vm: FootListVm,
                scope: LazyListScope
            ) = with(scope) {
                // Every row shares one contentType, so LazyColumn can reuse any row's composition
                // for any other paged item.
                items(godPager.itemCount, contentType = { "page_item" }) {
                    HistoryVmItemContent(godPager, fragment, vm)
                }
                // Load-state footer for the pager
                loadingItems(godPager, 10, { HistoryVmEmptyContent(fragment) })
            }
        }
    }
}
