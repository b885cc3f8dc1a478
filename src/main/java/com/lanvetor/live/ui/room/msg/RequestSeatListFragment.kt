/*
 * Shows pending seat requests in a voice room as a scrolling list where the viewer can approve or
 * reject each one. The list comes from VoiceViewManager.requestSeatState, and decisions go back
 * through VoiceViewManager.handleSeatRequest. renderContent collects the state, buildSeatList
 * turns it into lazy rows, and seatItem draws one row whose two buttons call the private handlers.
 * Rejecting goes through a confirmation dialog first. Approving is sent straight away when the
 * request already has a seat number from 1 to 10, and otherwise opens a seat picker.
 */
package com.lanvetor.live.ui.room.msg

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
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
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import app.image.AsyncImage
import app.image.PainterImage
import app.ui.text.PlainText
import app.util2.debouncedClickable
import app.clip.DialogHelper
import popup.PopupBuilder

import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseComposeFragment
import com.lanvetor.live.app.ext.isTrue
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.models.RoomListUserModel
import com.lanvetor.live.models.UserRole
import com.lanvetor.live.ui.room.dialog.seat.SeatChooseDialog

/**
 * Draws its screen through the compose hook renderContent and keeps no state of its own; every row
 * is rebuilt from the manager's current list.
 */
class RequestSeatListFragment : BaseComposeFragment() {

    /**
     * Decides how an approval is sent: for example, order 3 calls handleSeatRequest(isAdd = true,
     * order = 3) directly, while order 0, a negative order or 11 falls to the else branch and
     * opens a seat picker instead.
     */
    private fun onSeatItemClick(data: RoomListUserModel) {
        //已有麦位(1-10)直接同意，否则弹出选择麦位
        if (data.order in 1..10) {
            // Approves using the seat number already carried by the request, so no picker is
            // needed.
            VoiceViewManager.handleSeatRequest(
                isAdd = true,
                userId = data.userId,
                order = data.order
            )
        } else {
            // The popup cannot be dismissed by tapping outside it and is destroyed when dismissed,
            // so SeatChooseDialog gets only the user id and a new one is built on each click.
            PopupBuilder.Builder(requireActivity())
                .cancelOnTouchOutside(false)
                .destroyOnDismiss(true)
                .asCustom(
                    SeatChooseDialog(
                        context = requireActivity(),
                        data.userId
                    )
                ).show()
        }
    }


    /**
     * Rejection is never sent directly from the button; it runs only from the confirm callback.
     */
    private fun confirmReject(data: RoomListUserModel) {
        // rejectSeat runs only if the user confirms; closing the dialog any other way sends
        // nothing.
        DialogHelper.showConfirmOnce(
            context = requireActivity(),
            title = "确认要驳回上麦吗？",
            callback = {
                rejectSeat(data)
            }
        )
    }

    /**
     * Sends the same request as an approval but with isAdd = false, passing the request's own
     * order unchanged, which may be 0.
     */
    private fun rejectSeat(data: RoomListUserModel) {
        VoiceViewManager
            .handleSeatRequest(
                isAdd = false,
                userId = data.userId,
                order = data.order
            )
    }

    /**
     * Left empty on purpose: the list updates from collected state, so this screen does not need
     * the periodic tick.
     */
    override fun onTick2() {
    }

    @Composable
    override fun renderContent() {
        // Collects only while the fragment lifecycle is at least STARTED, and each new list
        // emitted by the manager recomposes the rows below.
        val allData = VoiceViewManager.requestSeatState.collectAsStateWithLifecycle()
        // The 12.dp spacing also applies after the leading spacer item, so the first card starts
        // 10 + 12 = 22.dp from the top.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The State object is passed instead of its value, so the list is read inside the lazy
            // list builder.
            buildSeatList(allData)
        }
    }

    /**
     * Builds one fixed header item followed by one row per request, in the order the manager's
     * list gives them.
     */
    private fun LazyListScope.buildSeatList(allData: State<List<RoomListUserModel>>) {
        // The fixed key and content type keep this header separate from the request rows, which
        // share the type "RequestSeatItem".
        item("Spacer", "Spacer") {
            Spacer(Modifier.height(10.dp))
        }
        // Reads the list once, so the count and every list[it] lookup below refer to the same
        // snapshot.
        val list = allData.value
        // With key = null, items are identified by position, so when a request is removed from the
        // middle, the rows after it shift and take the place of the one before.
        items(
            count = list.size,
            key = null,
            contentType = { "RequestSeatItem" },
            itemContent = {
                seatItem(data = list[it])
            })
    }

    /**
     * Draws one request card; the default argument makes it callable without a model, using
     * whatever RoomListUserModel() defaults to.
     */
    @Composable
    fun seatItem(data: RoomListUserModel = RoomListUserModel()) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // matchParentSize makes this background take the size of the Row beside it, so the
            // tinted card always fits its content exactly.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(
                        color = Color(0x1AB6D2FC),
                        shape = RoundedCornerShape(7.dp)
                    )
            )
            // The 9.dp padding is inside the card, so the avatar and text sit inset from the
            // tinted edge.
            Row(
                modifier = Modifier
                    .padding(9.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Clipping before size rounds the 50.dp avatar's corners by 6.dp.
                AsyncImage(
                    modifier = Modifier
                        .clip(RoundedCornerShape(6.dp))
                        .size(50.dp),
                    model = data.avatar
                )
                Spacer(Modifier.width(8.dp))
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Top line of the card: nickname, optional role badge, sex icon and, at the
                    // far end, the requested seat number.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        val color = Color(0xFFFFFFEC)
                        PlainText(
                            text = data.userNickname,
                            color = color,
                            fontSize = 14.sp,
                        )

                        Spacer(modifier = Modifier.width(6.dp))
                        //角色标签
                        val roleStr = UserRole.getRoleStr(data.userRole, 0)
                        // The badge shows only when the role has a non-blank label and the user is
                        // not flagged with isMysteryMen, so those users show no role.
                        if (roleStr.isNotBlank() && !isTrue(data.isMysteryMen)) {
                            // Platform managers get a gold gradient badge; every other labelled
                            // role gets a solid colour chosen below.
                            if (data.userRole == UserRole.PLATFORM_MANAGER) {
                                // With the 6.dp spacer before it, this leaves 10.dp between the
                                // nickname and the badge.
                                Spacer(Modifier.width(4.dp))
                                PlainText(
                                    modifier = Modifier
                                        .background(
                                            brush = Brush.linearGradient(
                                                colors = listOf(
                                                    Color(0xFFC9771D),
                                                    Color(0xFFF7E088)
                                                ),
                                            ),
                                            shape = RoundedCornerShape(2.dp)
                                        )
                                        .padding(horizontal = 4.dp, vertical = 1.dp),
                                    text = roleStr,
                                    color = Color.White,
                                    fontSize = 8.sp,
                                    textAlign = TextAlign.Center,
                                )
                            } else {
                                // Room owner and super admin have their own colours; any other
                                // role with a label falls back to orange.
                                val roleColor = when (data.userRole) {
                                    UserRole.ROOM_OWNER -> Color(0xFFFF7CF6)
                                    UserRole.SUPER_ADMIN -> Color(0xFFFF7C7C)
                                    else -> Color(0xFFFFA97C)
                                }
                                Spacer(Modifier.width(4.dp))
                                PlainText(
                                    modifier = Modifier
                                        .background(
                                            roleColor,
                                            shape = RoundedCornerShape(2.dp)
                                        )
                                        .padding(horizontal = 4.dp, vertical = 1.dp),
                                    text = roleStr,
                                    color = Color.White,
                                    fontSize = 8.sp,
                                    textAlign = TextAlign.Center,
                                )
                            }
                        }
                        // With no badge, this and the spacer after the nickname give 12.dp before
                        // the sex icon.
                        Spacer(modifier = Modifier.width(6.dp))
                        //性别
                        PainterImage(
                            modifier = Modifier
                                .size(14.dp),
                            painter = painterResource(
                                if (data.sex == 0) R.mipmap.icon_sex_man else R.mipmap.icon_sex_female,
                            )
                        )
                        // The weighted spacer takes the leftover width, pushing the seat number to
                        // the end of the line.
                        Spacer(modifier = Modifier.weight(1f))
                        //麦位
                        if (data.order > 0) {
                            // Shown for any positive order, including numbers above 10, which
                            // still open the picker when approved.
                            PlainText(
                                modifier = Modifier
                                    .background(Color(0x1A000000), shape = CircleShape)
                                    .padding(horizontal = 4.dp),
                                text = data.order.toString(),
                                color = Color.White,
                                fontSize = 15.sp
                            )
                        }
                    }//昵称 - 性别
                    // Second line: level badges on the left and the reject and approve buttons on
                    // the right.
                    Spacer(Modifier.height(4.dp))//昵称下方距离
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        //财富等级
                        if (data.wealthClassInfo.badgeImg.isNotBlank()) {
                            // The wealth badge has no leading spacer, so it sits flush with the
                            // nickname column when present.
                            AsyncImage(
                                modifier = Modifier.size(15.dp),
                                model = data.wealthClassInfo.badgeImg
                            )
                        }
                        //魅力等级
                        if (data.charmClassInfo.badgeImg.isNotBlank()) {
                            // Each later badge brings its own 4.dp gap, so a blank badge leaves no
                            // empty space.
                            Spacer(Modifier.width(4.dp))
                            AsyncImage(
                                modifier = Modifier.size(15.dp),
                                model = data.charmClassInfo.badgeImg
                            )
                        }
                        //VIP
                        if (data.roomVipClassInfo.badgeImg.isNotBlank()) {
                            Spacer(Modifier.width(4.dp))
                            AsyncImage(
                                modifier = Modifier.size(15.dp),
                                model = data.roomVipClassInfo.badgeImg
                            )
                        }

                        // Pushes both buttons to the end of the row whatever number of badges are
                        // shown.
                        Spacer(Modifier.weight(1f))

                        // The click modifier is placed before padding, so the whole padded pill
                        // reacts to taps, and the debounce stops repeated taps from opening
                        // several dialogs.
                        Box(
                            modifier = Modifier
                                .background(Color(0x1A000000), shape = RoundedCornerShape(10.dp))
                                .debouncedClickable { confirmReject(data) }
                                .padding(horizontal = 16.dp, vertical = 7.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            PlainText(
                                text = "驳回",
                                color = Color.White,
                                fontSize = 12.sp,
                            )
                        }
                        // Fixed 8.dp gap between reject and approve.
                        Spacer(Modifier.width(8.dp))
                        Box(
                            modifier = Modifier
                                .background(
                                    brush = Brush.linearGradient(
                                        colors = listOf(
                                            Color(0xFF98EAFA),
                                            Color(0xFFDFABE6)
                                        ),
                                    ),
                                    shape = RoundedCornerShape(10.dp)
                                )
                                .debouncedClickable {
                                    // Approval goes through the same seat-number check used for
                                    // every row.
                                    onSeatItemClick(data)
                                }
                                .padding(horizontal = 16.dp, vertical = 7.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            PlainText(
                                text = "同意",
                                color = Color(0xFF6416BE),
                                fontSize = 12.sp,
                            )
                        }
                    }//等级 - 操作
                }
            }
        }
    }
}
