/*
 * Shows a pull-to-refresh, paged list of rooms inside a fragment and opens a voice room when a
 * recommended entry is tapped. The fragment-scoped RoomSubVm supplies two flows: stateFlow, whose
 * UiState gives the refreshing flag, and pagingFlow, whose pages fill the LazyColumn. Each loaded
 * RoomDelModel whose type is "newRoom" is drawn by renderRoomCard as a fixed-height card with up
 * to three recommended rooms, and every other loaded model is passed to RoomCard. A tap on a
 * recommendation calls one of the openXxxRecommendRoom helpers, which look the room up again by
 * slot index and hand its id to enterVoiceRoom on the host activity.
 */
package com.lanvetor.live.ui.main.room.page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseComposeFragment
import com.lanvetor.live.app.ext.enterVoiceRoom
import com.lanvetor.live.models.RoomDelModel

import app.util2.debouncedClickable
import delegate.bundle
import app.image.AsyncImage
import app.image.PainterImage
import me.ktx.helper.base.vm.UiState
import me.ktx.helper.components.pullrefresh.PullRefreshPagingBox
import me.ktx.helper.components.pullrefresh.rememberPullRefreshState
import app.paging.lazy.addListLoadingItems
import app.effects.isRefreshingState
import app.ui.text.PlainText

/**
 * Draws the room list through renderContent, which passes the fragment's own view model, so the
 * default viewModel() lookup in renderRoomList is not used on this path.
 */
internal class RoomSubFragment : BaseComposeFragment() {
    private val listType: String by bundle(defValue = "")
    override fun initData() {}
    /**
     * Created lazily and scoped to this fragment, so the same RoomSubVm and its paging flow
     * outlive recompositions and configuration changes for as long as the fragment's
     * ViewModelStore lives.
     */
    val viewModel: RoomSubVm by viewModels<RoomSubVm>()

    @Composable
    override fun renderContent() {
        renderRoomList(viewModel)
    }

    @Composable
    fun renderRoomCard(model: RoomDelModel = RoomDelModel()) {
        // Modifier order matters: the outer 2dp padding and the 174dp height come before paint, so
        // the stretched background fills the whole card, while the later 18dp/8dp padding only
        // insets the content drawn on top of it.
        Column(
            modifier = Modifier
                .padding(horizontal = 2.dp)
                .fillMaxWidth()
                .height(174.dp)
                .paint(
                    painterResource(R.mipmap.img_room_new_item_bg),
                    contentScale = ContentScale.FillBounds
                )
                .padding(horizontal = 18.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The card title is a fixed string, not taken from the model.
            PlainText(
                text = "新厅开业",
                color = colorResource(R.color.color_333333),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(modifier = Modifier.height(8.dp))
            // SpaceBetween spreads the three 102dp slots across the card width, pinning the first
            // and third to the edges.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // getOrNull keeps a list with fewer than three recommendations from throwing; a
                // missing slot gets null here and shows empty fields.
                val firstRecommend = model.recommendNewRoomModel.getOrNull(0)
                // The first slot is always clickable and always draws its two images, even when
                // firstRecommend is null, in which case both images get an empty string as their
                // model.
                Column(
                    modifier = Modifier
                        .debouncedClickable(onClick = { openFirstRecommendRoom(model) }),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // TopStart stacking: the 102dp logo is drawn first, then the type mark over
                    // its top-left corner, then the optional hot badge pinned to the bottom-left.
                    Box(
                        modifier = Modifier.width(102.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        AsyncImage(
                            modifier = Modifier
                                .clip(RoundedCornerShape(16.dp))
                                .size(102.dp),
                            model = firstRecommend?.logo.orEmpty()
                        )
                        // Type mark overlay, inset 10dp from the start and 8dp from the top of the
                        // logo and sized 71x18dp.
                        AsyncImage(
                            modifier = Modifier
                                .padding(start = 10.dp, top = 8.dp)
                                .height(18.dp)
                                .width(71.dp),
                            model = firstRecommend?.typeMarkUrl.orEmpty()
                        )
                        // Hot count badge, shown only for a positive count
                        if ((firstRecommend?.hotNum?.toIntOrNull() ?: 0) > 0) {
                            // Badge sits 7dp inside the logo's bottom-left corner; align works
                            // here because this Row is a direct child of the Box.
                            Row(
                                modifier = Modifier
                                    .padding(7.dp)
                                    .align(Alignment.BottomStart),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The 3dp spacers sit on both sides of the 8dp hot icon,
                                // separating it from the Row's start and from the number.
                                Spacer(modifier = Modifier.width(3.dp))
                                PainterImage(Modifier.size(8.dp), painterResource(R.mipmap.icon_room_hot))
                                Spacer(modifier = Modifier.width(3.dp))
                                // Shows the raw hotNum string; the parsed value is used only to
                                // decide whether the badge appears.
                                PlainText(
                                    text = firstRecommend?.hotNum.orEmpty(),
                                    color = colorResource(R.color.white),
                                    fontSize = 10.sp,
                                    lineHeight = 10.sp,
                                    maxLines = 1
                                )
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    // Name is centered in the same 102dp width as the logo and cut to one line, so
                    // long names do not push the slots apart.
                    PlainText(
                        modifier = Modifier.width(102.dp),
                        text = firstRecommend?.name.orEmpty(),
                        color = colorResource(R.color.color_5B5B5B),
                        fontSize = 10.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 10.sp,
                        maxLines = 1
                    )
                }
                val secondRecommend = model.recommendNewRoomModel.getOrNull(1)
                // Unlike the first slot, this one reacts to taps only when the room id is
                // non-blank, so a missing slot or a blank id ignores the tap.
                Column(
                    modifier = Modifier
                        .debouncedClickable(
                            enabled = !secondRecommend?.id.isNullOrBlank(),
                            onClick = { openSecondRecommendRoom(model) }
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Box(
                        modifier = Modifier.width(102.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // With no second recommendation the Box draws nothing but keeps its 102dp
                        // width, so the row layout stays the same.
                        if (secondRecommend != null) {
                            AsyncImage(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(16.dp))
                                    .size(102.dp),
                                model = secondRecommend.logo.orEmpty()
                            )
                            AsyncImage(
                                modifier = Modifier
                                    .padding(start = 10.dp, top = 8.dp)
                                    .height(18.dp)
                                    .width(71.dp),
                                model = secondRecommend.typeMarkUrl.orEmpty()
                            )
                            // hotNum is text: "35" parses to 35 and shows the badge with "35";
                            // "0", "-3", a non-numeric value such as "1.2k", a number too large
                            // for Int, or null all end up as 0 and hide it.
                            if ((secondRecommend.hotNum?.toIntOrNull() ?: 0) > 0) {
                                Row(
                                    modifier = Modifier
                                        .padding(7.dp)
                                        .align(Alignment.BottomStart),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Spacer(modifier = Modifier.width(3.dp))
                                    PainterImage(Modifier.size(8.dp), painterResource(R.mipmap.icon_room_hot))
                                    Spacer(modifier = Modifier.width(3.dp))
                                    PlainText(
                                        text = secondRecommend.hotNum.orEmpty(),
                                        color = colorResource(R.color.white),
                                        fontSize = 10.sp,
                                        lineHeight = 10.sp,
                                        maxLines = 1
                                    )
                                }
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    PlainText(
                        modifier = Modifier.width(102.dp),
                        text = secondRecommend?.name.orEmpty(),
                        color = colorResource(R.color.color_5B5B5B),
                        fontSize = 10.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 10.sp,
                        maxLines = 1
                    )
                }
                // Third slot follows the same rules as the second: drawn only when present,
                // clickable only with a non-blank id.
                val thirdRecommend = model.recommendNewRoomModel.getOrNull(2)
                Column(
                    modifier = Modifier
                        .debouncedClickable(
                            enabled = !thirdRecommend?.id.isNullOrBlank(),
                            onClick = { openThirdRecommendRoom(model) }
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Box(
                        modifier = Modifier.width(102.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        if (thirdRecommend != null) {
                            AsyncImage(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(16.dp))
                                    .size(102.dp),
                                model = thirdRecommend.logo.orEmpty()
                            )
                            AsyncImage(
                                modifier = Modifier
                                    .padding(start = 10.dp, top = 8.dp)
                                    .height(18.dp)
                                    .width(71.dp),
                                model = thirdRecommend.typeMarkUrl.orEmpty()
                            )
                            if ((thirdRecommend.hotNum?.toIntOrNull() ?: 0) > 0) {
                                Row(
                                    modifier = Modifier
                                        .padding(7.dp)
                                        .align(Alignment.BottomStart),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Spacer(modifier = Modifier.width(3.dp))
                                    PainterImage(Modifier.size(8.dp), painterResource(R.mipmap.icon_room_hot))
                                    Spacer(modifier = Modifier.width(3.dp))
                                    PlainText(
                                        text = thirdRecommend.hotNum.orEmpty(),
                                        color = colorResource(R.color.white),
                                        fontSize = 10.sp,
                                        lineHeight = 10.sp,
                                        maxLines = 1
                                    )
                                }
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    PlainText(
                        modifier = Modifier.width(102.dp),
                        text = thirdRecommend?.name.orEmpty(),
                        color = colorResource(R.color.color_5B5B5B),
                        fontSize = 10.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 10.sp,
                        maxLines = 1
                    )
                }
            }
            // Space below the names so the slot content stays clear of the bottom edge of the
            // background image.
            Spacer(modifier = Modifier.height(9.dp))
        }
    }

    /**
     * Looks the first recommendation up again at tap time instead of using the rendered value; if
     * the list is empty, null is passed as roomId.
     */
    private fun openFirstRecommendRoom(model: RoomDelModel) {
        requireActivity().enterVoiceRoom(
            roomId = model.recommendNewRoomModel.getOrNull(0)?.id
        )
    }

    /**
     * Reached only when the second slot's id was non-blank at composition, since the clickable is
     * disabled otherwise.
     */
    private fun openSecondRecommendRoom(model: RoomDelModel) {
        requireActivity().enterVoiceRoom(
            roomId = model.recommendNewRoomModel.getOrNull(1)?.id
        )
    }

    /**
     * Same lookup for index 2, guarded in the same way by the third slot's enabled flag.
     */
    private fun openThirdRecommendRoom(model: RoomDelModel) {
        requireActivity().enterVoiceRoom(
            roomId = model.recommendNewRoomModel.getOrNull(2)?.id
        )
    }

    /**
     * Asks the paging source to reload from the start; the list then refills from the new first
     * page.
     */
    private fun refreshRoomPaging(roomPaging: LazyPagingItems<*>) {
        roomPaging.refresh()
    }

    /**
     * Precondition: stateFlow must hold a UiState, because this unchecked cast throws
     * ClassCastException for any other value, including null.
     */
    private fun unwrapUiState(state: State<Any?>): UiState {
        return state.value as UiState
    }

    @Composable
    fun renderRoomList(vm: RoomSubVm = androidx.lifecycle.viewmodel.compose.viewModel()) {
        // Lets the Compose list's scrolling take part in nested scrolling with a View-based parent
        // that hosts this fragment.
        val nestedScrollInterop = androidx.compose.ui.platform.rememberNestedScrollInteropConnection()
        // Collection follows the lifecycle, so state updates are gathered only while the fragment
        // is at least STARTED.
        val state = vm.stateFlow.collectAsStateWithLifecycle()
        // Paged rooms exposed as LazyPagingItems; itemCount and index access below both read from
        // this object.
        val roomPaging = vm.pagingFlow.collectAsLazyPagingItems()
        // The refreshing flag comes from the view model's UiState, while a pull triggers
        // refreshRoomPaging on the same LazyPagingItems the list displays.
        PullRefreshPagingBox(
            pagingData = roomPaging,
            state = rememberPullRefreshState(
                refreshing = unwrapUiState(state).layoutState.isRefreshingState,
                onRefresh = { refreshRoomPaging(roomPaging) }
            ),
            enablePullRefresh = unwrapUiState(state).layoutState.isRefreshingState,
            content = {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .nestedScroll(nestedScrollInterop),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // contentType splits rows into "room_new_item" and "room_item", so the lazy
                    // list reuses compositions only between rows of the same layout; a null
                    // placeholder counts as "room_item".
                    items(
                        count = roomPaging.itemCount,
                        contentType = { index ->
                            val roomType = (roomPaging[index] as RoomDelModel?)?.type
                            if (roomType == "newRoom") "room_new_item" else "room_item"
                        }
                    ){ index ->
                        val model = roomPaging[index] as RoomDelModel?
                        if (model != null) {
                            // Only a non-null model reaches here, so placeholders for pages not
                            // yet loaded take no space; "newRoom" rows use the three-slot card
                            // above.
                            if (model.type == "newRoom") {
                                renderRoomCard(model = model)
                            } else {
                                RoomCard(model)
                            }
                        }
                    }
                    // Added after all room rows, so whatever it emits appears below the loaded
                    // items.
                    addListLoadingItems(roomPaging, 10, RoomPageComposables.ContentLambda)
                    // A fixed key and its own contentType keep this trailing item's identity
                    // stable across refreshes and stop it from sharing compositions with room
                    // rows.
                    item(
                        key = "bottom_spacer",
                        contentType = "bottom_spacer",
                        content = RoomPageComposables.ItemLambda
                    )
                }
            }
        )
    }
}
