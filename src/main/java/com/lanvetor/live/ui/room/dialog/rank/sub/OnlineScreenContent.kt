/*
 * Renders a list of users as a lazily built column, with one clickable row for each user read from
 * the supplied State. Each row shows, left to right, a rounded avatar, an optional risk icon, the
 * nickname, an optional role tag and up to three level badges. Reading the State inside the
 * LazyColumn content means a new list makes Compose rebuild the rows. Taps on a row and on the
 * risk icon go to click actions, and the row's action receives the fragment and that row's user.
 */
package com.lanvetor.live.ui.room.dialog.rank.sub

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.image.AsyncImage
import app.image.PainterImage
import app.ui.text.PlainText
import app.util2.debouncedClickable

import com.lanvetor.live.R
import com.lanvetor.live.app.ext.hideMysteryMen
import com.lanvetor.live.models.RoomListUserModel
import com.lanvetor.live.models.UserRole

/**
 * Holds the observable user list and the fragment passed to each row's click action; the instance
 * is called like a composable through its invoke operator.
 */
class OnlineScreenContent(
    private val listDelegate: State<List<RoomListUserModel>>,
    private val fragment: SubRoomRankListFragment,
) {

    @Composable
    operator fun invoke(scope: BoxScope) {

        // spacedBy puts 20 dp only between consecutive rows, so a single user gets no extra gap
        // and an empty list draws nothing.
        LazyColumn(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            // Reading value here subscribes this content to the State, so assigning a new list
            // re-runs it and the rows are rebuilt from that list.
            val users = listDelegate.value

            // No keys are given, so items are tracked by position, and the index is ignored.
            itemsIndexed(users) { _, user ->

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 18.dp)
                        .debouncedClickable(
                            onClick = UserInfoClickAction(fragment, user)
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The avatar is a 52 dp square whose corners are clipped to an 8 dp radius.
                    AsyncImage(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .size(52.dp),
                        uri = user.avatar,
                    )

                    Spacer(modifier = Modifier.width(15.dp))

                    // This inner row keeps the name, role tag and badges together and centers them
                    // vertically on each other after the avatar's 15 dp gap.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Only an isRisk value of exactly 1 shows the tappable risk icon and its 2
                        // dp gap; any other value leaves out both.
                        if (user.isRisk == 1) {
                            PainterImage(
                                modifier = Modifier
                                    .size(19.dp)
                                    .debouncedClickable(onClick = RiskUserWarningAction),
                                painter = painterResource(R.mipmap.img_room_msg_risk),
                            )

                            Spacer(modifier = Modifier.width(2.dp))
                        }

                        // Platform managers get a tinted nickname, and every other role, including
                        // one not listed here, renders it in white.
                        PlainText(
                            text = user.userNickname,
                            fontSize = 14.sp,
                            lineHeight = 18.sp,
                            color = when (user.userRole) {
                                UserRole.PLATFORM_MANAGER -> {
                                    Color(0xFFFFFF99)
                                }

                                else -> {
                                    Color.White
                                }
                            },
                        )

                        // takeIf yields null when the role string is blank or hideMysteryMen
                        // returns true for the user, which skips the whole tag along with its
                        // leading spacer.
                        UserRole.getRoleStr(user.userRole, 0).takeIf {
                            it.isNotBlank() && !hideMysteryMen(user.isMysteryMen)
                        }?.let {
                            // Platform managers get a two-stop gradient tag, and all other roles
                            // get the solid fill chosen below.
                            if (user.userRole == UserRole.PLATFORM_MANAGER) {
                                Spacer(modifier = Modifier.width(4.dp))

                                // background comes before padding, so the fill and its 2 dp
                                // rounded corners also cover the 4 by 1 dp padding around the
                                // text.
                                PlainText(
                                    text = it,
                                    fontSize = 8.sp,
                                    color = Color.White,
                                    modifier = Modifier
                                        .background(
                                            brush = Brush.linearGradient(
                                                colors = listOf(
                                                    Color(0xFFC9771D),
                                                    Color(0xFFF7E088),
                                                )
                                            ),
                                            shape = RoundedCornerShape(2.dp)
                                        )
                                        .padding(horizontal = 4.dp, vertical = 1.dp),
                                    textAlign = TextAlign.Center
                                )
                            } else {
                                // ADMIN and any role not listed share the same fill, so only
                                // ROOM_OWNER and SUPER_ADMIN get their own colors.
                                val theColor = when (user.userRole) {
                                    UserRole.ROOM_OWNER -> Color(0xFFFF7CF6)

                                    UserRole.SUPER_ADMIN -> Color(0xFFFF7C7C)

                                    UserRole.ADMIN -> Color(0xFFFFA97C)

                                    else -> Color(0xFFFFA97C)
                                }

                                Spacer(modifier = Modifier.width(4.dp))

                                PlainText(
                                    text = it,
                                    fontSize = 8.sp,
                                    color = Color.White,
                                    modifier = Modifier
                                        .background(
                                            color = theColor,
                                            shape = RoundedCornerShape(2.dp)
                                        )
                                        .padding(horizontal = 4.dp, vertical = 1.dp),
                                    textAlign = TextAlign.Center
                                )
                            }
                        }

                        // One 19 dp modifier is shared by all three badges, which matches the risk
                        // icon's size.
                        val badgeModifier = Modifier.size(19.dp)

                        // Each badge is drawn only when its image URI is non-blank, and its 4 dp
                        // spacer sits inside the same check, so a missing badge leaves no gap; the
                        // order is wealthClassInfo, charmClassInfo, then roomVipClassInfo.
                        if (user.wealthClassInfo.badgeImg.isNotBlank()) {
                            Spacer(modifier = Modifier.width(4.dp))
                            AsyncImage(
                                modifier = badgeModifier,
                                uri = user.wealthClassInfo.badgeImg,
                            )
                        }

                        // The same rule applies to the charmClassInfo badge.
                        if (user.charmClassInfo.badgeImg.isNotBlank()) {
                            Spacer(modifier = Modifier.width(4.dp))
                            AsyncImage(
                                modifier = badgeModifier,
                                uri = user.charmClassInfo.badgeImg,
                            )
                        }

                        // The same rule again applies to the roomVipClassInfo badge, which closes
                        // the row.
                        if (user.roomVipClassInfo.badgeImg.isNotBlank()) {
                            Spacer(modifier = Modifier.width(4.dp))
                            AsyncImage(
                                modifier = badgeModifier,
                                uri = user.roomVipClassInfo.badgeImg,
                            )
                        }
                    }
                }
            }
        }
    }
}
