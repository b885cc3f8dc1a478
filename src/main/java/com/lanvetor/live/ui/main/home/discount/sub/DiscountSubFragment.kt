/*
 * Shows a pull-to-refresh, two-column grid of paged player entries, fed by DiscountSubVm's state
 * flow and paging flow. The two bundle arguments play no part in loading and are only forwarded
 * when an entry opens the profile screen. Pulling calls refresh on the paging items, while the
 * state flow's layout state drives the refresh indicator. Loading placeholders and a bottom spacer
 * come after the real items in the same grid.
 */
package com.lanvetor.live.ui.main.home.discount.sub

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.drake.serialize.intent.putExtras
import com.lanvetor.live.app.base.fragment.BaseComposeFragment
import com.lanvetor.live.app.ext.enterVoiceRoom
import com.lanvetor.live.ui.user.UserInfoActivity
import delegate.bundle
import app.effects.isRefreshingState
import me.ktx.helper.components.pullrefresh.PullRefreshPagingBox
import me.ktx.helper.components.pullrefresh.rememberPullRefreshState
import app.paging.lazy.loadingItems
import app.ui.player.LabelPlayerListItem
import com.lanvetor.live.models.LabelPlayerListModel
import app.paging.lazy.addGridLoadingItems
import me.ktx.helper.base.vm.UiState
import app.util2.ActivityStack

class DiscountSubFragment : BaseComposeFragment() {

    /**
     * Read from the fragment arguments, falling back to -1 when absent, and forwarded as
     * "discountType".
     */
    private val type by bundle(-1)

    /**
     * Falls back to 1 when the argument is missing, and is forwarded as "discountNumber".
     */
    private val discountNumber by bundle(1)

    /**
     * This list needs no work when first shown.
     */
    override fun onTick2() {

    }

    @Composable
    override fun renderContent() {

        DiscountList()

    }

    @Composable
    fun DiscountList(vm: DiscountSubVm = viewModel()) {

        // The emitted value is cast to UiState, so a value of any other type would throw a
        // ClassCastException here.
        val uiState = vm.stateFlow.collectAsStateWithLifecycle().value as UiState

        // Calling refresh() on these items reloads the paged data from the start.
        val userPaging = vm.pagingFlow.collectAsLazyPagingItems()

        // The same isRefreshingState value sets both the indicator and whether pulling is enabled.
        PullRefreshPagingBox(
            pagingData = userPaging,
            state = rememberPullRefreshState(
                refreshing = uiState.layoutState.isRefreshingState,
                onRefresh = { userPaging.refresh() },
            ),
            enablePullRefresh = uiState.layoutState.isRefreshingState,
        ) {

            // Two fixed columns with 18dp side padding, rows 10dp apart and columns 8dp apart.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 18.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {

                // Reading a slot by index also lets paging fetch nearby pages, and a slot that is
                // still null renders nothing.
                items(
                    count = userPaging.itemCount,
                    contentType = { "recommend_item" },
                ) { index ->

                    val item = userPaging[index] as LabelPlayerListModel? ?: return@items

                    LabelPlayerListItem(
                        model = item,
                    ) { i, model ->

                        // 0 opens the user's profile, 1 enters the user's voice room
                        when (i) {

                            0 -> {

                                // With no activity on top of the stack, the tap does nothing.
                                ActivityStack.getTopActivity()?.let { context ->

                                    val params = arrayOf<Pair<String, Any?>>(
                                        "userId" to model.id,
                                        "discountType" to type,
                                        "discountNumber" to discountNumber,
                                    )

                                    // The profile screen receives the tapped entry's id plus this
                                    // fragment's two bundle values.
                                    val intent = Intent(context, UserInfoActivity::class.java)

                                    if (params.isNotEmpty()) intent.putExtras(*params)

                                    context.startActivity(intent)

                                }

                            }

                            1 -> {

                                // Passes the room id first, then the user id, and does nothing if
                                // there is no top activity.
                                ActivityStack.getTopActivity()?.enterVoiceRoom(model.roomId, model.id)

                            }

                        }

                    }

                }

                // Placeholders from addGridLoadingItems are sized for the two columns, with a
                // count of 15, and drawn by DiscountSubComposables.contentLambda.
                addGridLoadingItems(
                    pagingData = userPaging,
                    span = 2,
                    columns = 2,
                    count = 15,
                    loadingContent = DiscountSubComposables.contentLambda,
                )

                // The fixed key keeps the spacer as one stable item at the end of the grid across
                // reloads.
                item(
                    key = "bottom_spacer",
                    contentType = "bottom_spacer",
                    content = DiscountSubComposables.itemSpacerLambda
                )

            }

        }

    }

}
