/*
 * Shows a full-screen paged list of rooms under a title bar, with pull-to-refresh and room cards.
 * renderContent gets a RoomSubVm and collects its UI state and paging flow. It works out the
 * refreshing flag from the state's layout state. The paging items and the pull state both go to
 * PullRefreshPagingBox, which hosts a LazyColumn of RoomCard entries. The top bar's back action
 * finishes the host activity.
 */
package com.lanvetor.live.ui.common.page

import com.lanvetor.live.models.RoomDelModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseComposeFragment
import com.lanvetor.live.ui.main.room.page.RoomCard
import com.lanvetor.live.ui.main.room.page.RoomSubVm
import delegate.bundle
import app.image.PainterImage
import me.ktx.helper.components.pullrefresh.PullRefreshPagingBox
import me.ktx.helper.components.pullrefresh.rememberPullRefreshState
import me.ktx.helper.base.vm.UiState
import app.paging.lazy.appendLoadingItems
import app.effects.isRefreshingState
import app.ui.widget.TopBar

class RoomListFragment : BaseComposeFragment() {

    override fun onTick2() {

    }

    /**
     * Read from the fragment's argument bundle, falling back to the default when the key is
     * absent, and used as the TopBar title.
     */
    private val name: String by bundle(defValue = "")
    private val listType: String by bundle(defValue = "")



    @Composable
    override fun renderContent() {
        // Obtained from the current ViewModelStoreOwner, so the same instance is returned across
        // recompositions instead of being recreated.
        val vm = viewModel<RoomSubVm>()
        // Collection pauses while the lifecycle is below STARTED, so state updates are not applied
        // to a stopped screen.
        val uiState by vm.stateFlow.collectAsStateWithLifecycle()
        val items = vm.pagingFlow.collectAsLazyPagingItems()
        // The safe cast and the null-safe chain make this false when the state is not a UiState or
        // has no layout state.
        val refreshing = (uiState as? UiState)?.layoutState?.isRefreshingState == true
        // A pull gesture calls items.refresh(), which reloads the paging data from its first page;
        // the refreshing flag drives the indicator.
        val pullState = rememberPullRefreshState(
            refreshing,
            { items.refresh() },
        )
        Box(
            Modifier
                .fillMaxSize()
                .background(colorResource(R.color.home_bg)),
            contentAlignment = Alignment.TopStart,
        ) {
            // Drawn first inside the Box so that the Column stacks on top of it.
            PainterImage(
                painter = painterResource(R.mipmap.img_main_title_bg),
                modifier = Modifier.fillMaxWidth(),
            )

            Column(
                modifier = Modifier
                    .systemBarsPadding()
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                TopBar(name) {
                    // This closes the whole activity rather than popping this fragment.
                    requireActivity().finish()
                }

                Spacer(modifier = Modifier.height(20.dp))

                PullRefreshPagingBox(
                    pagingData = items,
                    state = pullState,
                    enablePullRefresh = refreshing,
                    content = {
                        LazyColumn(
                            verticalArrangement = Arrangement.spacedBy(10.dp),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                        ) {
                            // Reading items[index] also hints Paging to load nearby pages. A null
                            // placeholder or a non-RoomDelModel gets the room_item type.
                            items(
                                items.itemCount,
                                // New rooms and regular rooms use separate content types
                                contentType = { index ->
                                    if ((items[index] as? RoomDelModel)?.type == "newRoom") {
                                        "room_new_item"
                                    } else {
                                        "room_item"
                                    }
                                },
                            ) { index ->
                                val item = items[index] as? RoomDelModel
                                // Placeholders and other item kinds leave an empty slot rather
                                // than crashing.
                                item?.let {
                                    RoomCard(it)
                                }
                            }
                            appendLoadingItems(items, 10, { })
                            item("bottom_spacer", "bottom_spacer") {

                            }
                        }
                    }
                )

            }
        }

    }

}
