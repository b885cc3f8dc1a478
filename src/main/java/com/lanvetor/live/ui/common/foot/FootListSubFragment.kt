/*
 * Shows one tab of a visit history as a paged Compose list. The fragment reads a "type" argument,
 * takes the matching paging flow and state flow from a view model it shares with its parent
 * fragment, and hosts everything in a ComposeView. A LaunchedEffect runs a refresh effect whenever
 * that state value changes. ListContent builds a LazyColumn with one entry per paged item and a
 * load-state footer. Date sections turn each room or user into a row that opens the room or the
 * user page from the top activity.
 */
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
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import app.image.AsyncImage
import app.ui.text.PlainText
import app.util2.ActivityStack
import app.util2.debouncedClickable
import com.drake.serialize.intent.bundle
import com.lanvetor.live.app.ext.enterVoiceRoom
import com.lanvetor.live.models.HistoryByDate
import com.lanvetor.live.ui.user.UserInfoActivity

class FootListSubFragment : Fragment() {

    /**
     * Falls back to -1 when the argument is absent; any value other than 0, including -1, selects
     * the user flows.
     */
    val pageType: Int by bundle("type", -1)
    /**
     * Scoped to the parent fragment, so every sibling tab hosted there gets the same FootListVm
     * instance; requireParentFragment throws IllegalStateException if this fragment has no parent
     * fragment.
     */
    private val vm: FootListVm by viewModels(ownerProducer = { requireParentFragment() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(inflater.context).also {
            it.setContent {
                // Called inside setContent so that collecting the pager and state is tied to this
                // composition.
                val godPager = godPager(vm)
                ListContent(godPager, this, vm).renderContent()
            }
        }
    }

    /** The tab's pager (0 rooms, otherwise users), reloaded when a clear marks its state Refreshing. */
    @Composable
    private fun godPager(vm: FootListVm): LazyPagingItems<Any> {
        val items = (if (pageType == 0) vm.roomFootFlow else vm.userFootFlow).collectAsLazyPagingItems()
        val state = (if (pageType == 0) vm.roomFootState else vm.userFootState).collectAsStateWithLifecycle()
        // Keyed on the state value: a new value cancels the running effect and launches a fresh
        // one, while recomposing with an equal value leaves it running.
        LaunchedEffect(state.value) { RefreshOnChangeEffect(items, state).runEffect(this) }
        return items
    }

    /**
     * One date section: the date, then the rooms or users visited that day; a room opens the room
     * and a user opens the user's page. Without [item] it draws a loading placeholder.
     */
    @Composable
    fun renderUserDateSectionAgain(item: HistoryByDate? = null, vm: FootListVm? = null) {
        Column(Modifier.fillMaxWidth()) {
            // For the placeholder (null item) or a missing date this renders an empty line.
            PlainText(text = item?.date ?: "", color = Color(0xFF999999), fontSize = 12.sp)
            item?.listRoom?.forEach { room ->
                FootRow(room.logo, room.name, "ID ${room.roomNo}") {
                    // If no activity is on the stack, the click does nothing.
                    ActivityStack.topActivity?.enterVoiceRoom(room.id)
                }
            }
            item?.listUser?.forEach { user ->
                FootRow(user.avatar, user.nickname, "ID ${user.userNo}") {
                    ActivityStack.topActivity?.let {
                        // The clicked user's id travels to UserInfoActivity under the "userId"
                        // extra.
                        it.startActivity(Intent(it, UserInfoActivity::class.java).putExtra("userId", user.id))
                    }
                }
            }
            // The placeholder row has a blank title, so FootRow leaves it unclickable.
            if (item == null) FootRow("", "", "") {}
        }
    }

    @Composable
    private fun FootRow(image: String, title: String, subtitle: String, onClick: () -> Unit) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .background(Color.White, RoundedCornerShape(12.dp))
                .debouncedClickable(enabled = title.isNotBlank(), onClick = onClick)
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AsyncImage(modifier = Modifier.size(48.dp).clip(RoundedCornerShape(8.dp)), model = image)
            Spacer(Modifier.width(10.dp))
            Column {
                PlainText(text = title, color = Color(0xFF333333), fontSize = 15.sp)
                PlainText(text = subtitle, color = Color(0xFF999999), fontSize = 12.sp)
            }
        }
    }

    /**
     * Bundles the pager, fragment and view model so the list builder can hand them to each item
     * renderer.
     */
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
                // One entry per index up to godPager.itemCount; each index goes to renderItem
                // along with the item scope. A single constant contentType lets every entry share
                // one reuse type.
                items(godPager.itemCount, contentType = { "page_item" }) {
                    HistoryVmItemContent(godPager, fragment, vm).renderItem(this, it)
                }
                // Load-state footer for the pager
                loadingItems(godPager, 10, { HistoryVmEmptyContent(fragment).renderContent() })
            }
        }
    }
}
