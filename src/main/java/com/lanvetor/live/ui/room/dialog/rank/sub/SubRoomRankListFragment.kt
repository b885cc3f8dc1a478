/*
 * Reads rankType, roomId and subType from its arguments each time they are used. Missing or
 * wrongly typed values fall back to RICH_RANK, an empty string and DAY. onViewCreated asks the
 * fragment's own view model for the list. renderContent collects both of the view model's flows
 * but draws only one of them, chosen by rankType. Taps reach the caller either through onItemClick
 * (pair avatars) or through UserInfoClickAction (user rows).
 */
package com.lanvetor.live.ui.room.dialog.rank.sub

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.image.AsyncImage
import app.ui.text.PlainText
import app.util2.debouncedClickable
import com.lanvetor.live.app.base.fragment.BaseComposeFragment
import com.lanvetor.live.models.DateType
import com.lanvetor.live.models.RoomListUserModel
import com.lanvetor.live.models.RoomUserInfoModel
import com.lanvetor.live.models.UserListType

/**
 * One page of the room rank dialog: the users of the "rankType" rank of room "roomId" over the
 * "subType" period (day by default), or the day's hand-in-hand pairs for [UserListType.HAND_IN_HAND].
 * A tap on a user hands a [RoomUserInfoModel] to the callback set with [setOnItemClick].
 */
class SubRoomRankListFragment : BaseComposeFragment() {

    /**
     * Only setOnItemClick can write this. While it is null, taps on pair avatars do nothing
     * because of the ?.invoke.
     */
    var onItemClick: ((RoomUserInfoModel) -> Unit)? = null
        private set

    /**
     * viewModels() scopes the view model to this fragment, so each page of the dialog loads and
     * keeps its own list.
     */
    private val vm: SubRoomRankListVm by viewModels()

    /**
     * A getter with no caching: every read goes back to the arguments.
     */
    private val rankType: UserListType
        get() = arguments?.getSerializable("rankType") as? UserListType ?: UserListType.RICH_RANK

    /**
     * A missing roomId becomes the empty string, and that is passed to getRankList as it is.
     */
    private val roomId: String
        get() = arguments?.getString("roomId") ?: ""

    private val dateType: DateType
        get() = arguments?.getSerializable("subType") as? DateType ?: DateType.DAY

    fun setOnItemClick(callback: ((RoomUserInfoModel) -> Unit)?) {
        onItemClick = callback
    }

    /**
     * This runs each time the view is created, so coming back to a page whose view was destroyed
     * loads the list again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm.getRankList(rankType, roomId, dateType)
    }

    @Composable
    override fun renderContent() {
        // Both flows are collected for every rank type, even though only one of them is drawn.
        val users by vm.rankUsersState.collectAsStateWithLifecycle()
        val pairs by vm.dayChartState.collectAsStateWithLifecycle()
        LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // HAND_IN_HAND draws the pairs from dayChartState. Every other type draws the users
            // from rankUsersState.
            if (rankType == UserListType.HAND_IN_HAND) {
                itemsIndexed(pairs) { index, pair ->
                    Row(
                        Modifier.fillMaxWidth().padding(horizontal = 18.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The rank shown is the index plus one, so the first row shows 1.
                        PlainText("${index + 1}", color = Color.White, fontSize = 14.sp)
                        Spacer(Modifier.width(12.dp))
                        // The click builds a RoomUserInfoModel with only the userId filled in: the
                        // first user of the pair here, the second on the next line.
                        Avatar(pair.userAvatar) { onItemClick?.invoke(RoomUserInfoModel(userId = pair.userId)) }
                        Avatar(pair.user2Avatar) { onItemClick?.invoke(RoomUserInfoModel(userId = pair.user2Id)) }
                        Spacer(Modifier.width(10.dp))
                        PlainText(
                            "${pair.userNickname} & ${pair.user2Nickname}",
                            Modifier.weight(1f), color = Color.White, fontSize = 14.sp
                        )
                        PlainText("${pair.heartbeatValue}", color = Color(0xFFFF84DE), fontSize = 14.sp)
                    }
                }
            } else {
                // Each row gets its index, which UserRow uses for the rank number.
                itemsIndexed(users) { index, user -> UserRow(index, user) }
            }
        }
    }

    @Composable
    private fun UserRow(index: Int, user: RoomListUserModel) {
        // The whole row is clickable. Its avatar gets no handler of its own, so a tap on the
        // avatar is handled by the row's click.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 18.dp)
                .debouncedClickable(onClick = UserInfoClickAction(this, user)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The online list is unranked.
            if (rankType != UserListType.ONLINE) {
                PlainText("${index + 1}", color = Color.White, fontSize = 14.sp)
                Spacer(Modifier.width(12.dp))
            }
            Avatar(user.avatar, null)
            Spacer(Modifier.width(10.dp))
            PlainText(user.userNickname, Modifier.weight(1f), color = Color.White, fontSize = 14.sp)
            if (rankType != UserListType.ONLINE) {
                // Like the rank number, the score is hidden for ONLINE rows.
                PlainText("${user.rankScore}", color = Color(0xFFFFEC99), fontSize = 14.sp)
            }
        }
    }

    @Composable
    private fun Avatar(url: String, onClick: (() -> Unit)?) {
        val modifier = Modifier.size(40.dp).clip(CircleShape)
        // When onClick is null the image gets no click modifier, so its taps go to whatever parent
        // is clickable.
        AsyncImage(if (onClick != null) modifier.debouncedClickable(onClick = onClick) else modifier, url)
    }
}
