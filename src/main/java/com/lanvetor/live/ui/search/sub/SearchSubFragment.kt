/*
 * Draws one search list from the activity-scoped SearchVm, which it shares with the search box.
 * Hot rooms and players come from state flows, the summary from the latest result state, and the
 * full room and player lists from paging flows. The paging lists pass the view model's effects to
 * RefreshOnResult. The summary's "更多" sets the view model's selected tab. Rooms and players are
 * drawn by the same row functions in every list, and those rows draw shimmering placeholders for
 * empty models.
 */
package com.lanvetor.live.ui.search.sub

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.image.AsyncImage
import app.image.PainterImage
import app.ui.text.PlainText
import app.util2.debouncedClickable
import app.util2.shimmerModifier
import com.drake.serialize.intent.putExtras
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseComposeFragment
import com.lanvetor.live.app.ext.enterVoiceRoom
import com.lanvetor.live.models.LabelPlayerListModel
import com.lanvetor.live.models.RoomDelModel
import com.lanvetor.live.ui.search.SearchResult
import com.lanvetor.live.ui.search.SearchVm
import com.lanvetor.live.ui.user.UserInfoActivity
import delegate.bundle

/**
 * One list of the search screen, by the "type" argument: 0 hot rooms, 1 hot players, 2 the
 * summary of both results (three of each, "更多" opens their own tab), 3 all matching rooms,
 * 4 all matching players. The result lists reload whenever a search is made.
 */
class SearchSubFragment : BaseComposeFragment() {

    /**
     * Without the argument the type is 0, the hot rooms; any value above 3, not just 4, falls to
     * the players list.
     */
    private val type: Int by bundle(0)

    /**
     * Scoped to the activity, so this is the same instance SearchActivity creates with
     * viewModels().
     */
    private val viewModel: SearchVm by activityViewModels()

    override fun onTick2() = Unit

    @Composable
    override fun renderContent() {
        when (type) {
            0 -> HotRooms()
            1 -> HotPlayers()
            2 -> AllResult()
            3 -> {
                val paging = viewModel.roomPagingFlow.collectAsLazyPagingItems()
                RefreshOnSearch(paging)
                @Suppress("UNCHECKED_CAST")
                RoomListContent(paging as LazyPagingItems<RoomDelModel>, this)()
            }
            else -> {
                val paging = viewModel.userPagingFlow.collectAsLazyPagingItems()
                RefreshOnSearch(paging)
                SearchResultContent(paging, this)()
            }
        }
    }

    @Composable
    private fun RefreshOnSearch(paging: LazyPagingItems<*>) {
        // Keyed on the paging items: a new LazyPagingItems instance cancels this collector and
        // starts another, and leaving the composition cancels it.
        LaunchedEffect(paging) { viewModel.effectFlow.collect(RefreshOnResult(paging)) }
    }

    @Composable
    private fun HotRooms() {
        val rooms by viewModel.roomListFlow.collectAsStateWithLifecycle()
        // The hot room list is drawn from RoomDelModel rows, so each item is cast back before
        // drawing.
        RankedList(rooms) { room -> roomItem(room as RoomDelModel) }
    }

    @Composable
    private fun HotPlayers() {
        val players by viewModel.userListFlow.collectAsStateWithLifecycle()
        RankedList(players) { player -> userItem(player as LabelPlayerListModel) }
    }

    /** Rows behind their rank number; the first three numbers in their own colours. */
    @Composable
    private fun RankedList(items: List<Any>, row: @Composable (Any) -> Unit) {
        LazyColumn(
            modifier = Modifier.padding(horizontal = 36.dp).fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            itemsIndexed(items) { index, item ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The index starts at 0, so indices 0, 1 and 2 show ranks 1, 2 and 3.
                    PlainText(
                        text = "${index + 1}",
                        fontSize = 18.sp,
                        color = when (index) {
                            0 -> Color(0xFFF11818)
                            1 -> Color(0xFFF1A118)
                            2 -> Color(0xFF18B7F1)
                            else -> Color(0xFFB5B5B5)
                        }
                    )
                    Spacer(Modifier.width(20.dp))
                    row(item)
                }
            }
        }
    }

    @Composable
    private fun AllResult() {
        // The State object is kept as well as its value, because the two count titles take the
        // state itself.
        val state = viewModel.searchResultFlow.collectAsStateWithLifecycle()
        val result = state.value
        LazyColumn(
            modifier = Modifier.padding(horizontal = 36.dp).fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Order on screen: the rooms title, the rooms, the players title, the players. The
            // titles' "更多" point at types 3 and 4.
            item { MoreRow(3) { ChatRoomCountItem(state) } }
            itemsIndexed(result.roomList) { _, room -> roomItem(room) }
            item { MoreRow(4) { UserCountItem(state) } }
            itemsIndexed(result.userList) { _, player -> userItem(player) }
        }
    }

    /** A section title with "更多", which turns the result pager to that section's own tab. */
    @Composable
    private fun MoreRow(tab: Int, title: @Composable () -> Unit) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Row(modifier = Modifier.weight(1f)) { title() }
            PlainText(
                text = "更多",
                color = Color(0xFF9B9B9B),
                fontSize = 12.sp,
                modifier = Modifier.debouncedClickable { viewModel.selectedTab.value = tab - 2 }
            )
        }
    }

    /** A room row; with loaded false a shimmering placeholder. A tap enters the room. */
    @Composable
    fun roomItem(model: RoomDelModel = RoomDelModel(), loaded: Boolean = true) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .shimmerModifier(!loaded)
                .debouncedClickable(loaded && model.id.isNotBlank()) { activity?.enterVoiceRoom(model.id) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            AsyncImage(model = model.logo, modifier = Modifier.size(56.dp).clip(RoundedCornerShape(12.dp)))
            Spacer(Modifier.width(10.dp))
            Column(modifier = Modifier.weight(1f)) {
                PlainText(text = model.name, color = Color(0xFF110C44), fontSize = 14.sp, maxLines = 1)
                Spacer(Modifier.height(6.dp))
                PlainText(text = "ID：${model.roomNo}", color = Color(0xFF999999), fontSize = 12.sp)
            }
            PainterImage(modifier = Modifier.size(10.dp), painter = painterResource(R.mipmap.icon_room_hot))
            PlainText(text = model.hotNum.toString(), color = Color(0xFF999999), fontSize = 12.sp)
        }
    }

    /** A player row; a blank model is a shimmering placeholder. A tap opens the profile. */
    @Composable
    fun userItem(model: LabelPlayerListModel = LabelPlayerListModel()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .shimmerModifier(model.id.isBlank())
                .debouncedClickable(model.id.isNotBlank()) {
                    // With no context, such as after the fragment is detached, the tap is dropped.
                    val context = context ?: return@debouncedClickable
                    // The profile page gets the player id under the "userId" extra.
                    startActivity(Intent(context, UserInfoActivity::class.java).putExtras("userId" to model.id))
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            AsyncImage(model = model.avatar, modifier = Modifier.size(56.dp).clip(RoundedCornerShape(12.dp)))
            Spacer(Modifier.width(10.dp))
            Column(modifier = Modifier.weight(1f)) {
                PlainText(text = model.nickname, color = Color(0xFF110C44), fontSize = 14.sp, maxLines = 1)
                Spacer(Modifier.height(6.dp))
                PlainText(text = model.skillName, color = Color(0xFF999999), fontSize = 12.sp, maxLines = 1)
            }
        }
    }

    companion object {
        /** The summary of the latest search, from the state the summary page collects. */
        fun unwrapAllResult(state: State<Any?>): SearchResult = state.value as SearchResult
    }
}
