/*
 * Renders a voice room's chat list entries as Compose items: chat bubbles, system and seat
 * notices, gifts, blind boxes, interactive danmu, world broadcasts and invites. Most items stack a
 * UserName header over content drawn on a BubbleBackground. BubbleBackground loads an optional
 * custom bubble image with Coil and stretches it as a nine-patch inside an AndroidView, falling
 * back to a translucent rounded box. Taps on names open a user popup through openUserDialog. Taps
 * on world broadcasts open a confirm dialog before switching rooms. Every message composable has a
 * default argument for its model, so it can also be called with none.
 */
package com.lanvetor.live.ui.room.msg

import android.content.Context
import android.graphics.Rect
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.lanvetor.live.R
import com.lanvetor.live.app.ext.CoroutineExt
import com.lanvetor.live.app.ext.enterVoiceRoom
import com.lanvetor.live.app.ext.isTrue
import com.lanvetor.live.app.utils.room.VoiceRoomManager
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import seat.SeatState
import com.lanvetor.live.models.RoomUserInfoModel
import com.lanvetor.live.models.UserRole
import com.lanvetor.live.ui.room.dialog.seat.RoomUserDataDialog
import app.chat.message.ChatMessageModel
import app.chat.message.GiftMessageModel
import app.chat.message.InteractionBoxInfoMessageModel
import app.chat.message.InteractionMessageModel
import app.chat.message.MessagePreviews
import app.chat.message.SystemMessage
import app.chat.message.VoiceOrderSuccessEvent
import app.chat.message.WorldMessageModel
import app.clip.DialogHelper
import app.image.AsyncImage
import app.image.PainterImage
import image.cache.NinePatchBuilder
import popup.PopupHelper
import app.util2.ActivityStack
import app.util2.ToastUtils
import app.util2.debouncedClickable
import app.ui.text.PlainText
import me.ktx.helper.utils.ninepatch.PatchStretchBean
import java.util.StringJoiner

@Composable
fun ItemBubble(message: ChatMessageModel = MessagePreviews.createMessagePreview()) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        UserName(message.userInfo)
        Spacer(modifier = Modifier.height(2.dp))
        // isNotBlank means a whitespace-only image value counts as no image, so the text bubble is
        // shown instead.
        if (message.image.isNotBlank()) {
            AsyncImage(Modifier.size(40.dp), message.image)
        } else
            Box(contentAlignment = Alignment.TopStart) {
                BubbleBackground(imgUrl = message.userInfo.bubbleProp.imgUrl)
                // A custom bubble image gets more padding (19dp by 14dp) than the plain box (8dp
                // by 10dp). This keeps the text clear of the nine-patch borders, whose content
                // padding is set in createNinePatchView.
                Box(
                    modifier = Modifier
                        .padding(
                            horizontal = if (message.userInfo.bubbleProp.imgUrl.isNotBlank()) 19.dp else 8.dp,
                            vertical = if (message.userInfo.bubbleProp.imgUrl.isNotBlank()) 14.dp else 10.dp
                        ), contentAlignment = Alignment.Center
                ) {
                    PlainText(
                        text = message.content,
                        color = Color(0xFFEDECF4),
                        fontSize = 14.sp,
                        lineHeight = 18.sp
                    )
                }
            }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun RoomSeatItem(item: SystemMessage = MessagePreviews.createRoomPreview()) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f, false) lets the text bubble shrink so the welcome icon keeps its 36dp.
            // Because fill is false, a short bubble does not stretch to fill the row.
            Row(modifier = Modifier.weight(1f, false)) {
                Box {
                    BubbleBackground()
                    FlowRow(
                        modifier = Modifier.padding(11.dp),
                        verticalArrangement = Arrangement.Center
                    ) {
                        // The prefix colour depends on item.type: 1 and 2 get their own highlight
                        // colours, and any other value uses the default text colour.
                        if (item.prefix.isNotBlank()) {
                            PlainText(
                                item.prefix,
                                color = when (item.type) {
                                    1 -> Color(0xFFFFFF99)
                                    2 -> Color(0xFF77FBE9)
                                    else -> Color(0xFFEDECF4)
                                },
                                fontSize = 14.sp,
                                lineHeight = 18.sp
                            )
                            Spacer(modifier = Modifier.width(6.dp))
                        }
                        if (item.userInfo.userId.isNotBlank()) {
                            UserName(item.userInfo, Color(0xFFEDECF4))
                            Spacer(modifier = Modifier.width(6.dp))
                        }
                        if (item.infix.isNotBlank()) {
                            PlainText(
                                item.infix,
                                color = Color(0xFFEDECF4),
                                fontSize = 14.sp,
                                lineHeight = 18.sp
                            )
                        }
                        if (item.targetUserInfo.userId.isNotBlank()) {
                            UserName(item.targetUserInfo, Color(0xFFEDECF4))
                            Spacer(modifier = Modifier.width(6.dp))
                        }
                        if (item.suffix.isNotBlank()) {
                            PlainText(
                                item.suffix,
                                color = Color(0xFFEDECF4),
                                fontSize = 14.sp,
                                lineHeight = 18.sp
                            )
                            Spacer(modifier = Modifier.width(6.dp))
                        }
                    }
                }
            }
            // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED,
            // so the button reacts to seat changes while the screen is visible.
            if (item.isEnter) {
                val seatStatus by VoiceViewManager.seatState.collectAsStateWithLifecycle()
                // The welcome button is only offered while the host seat is occupied
                if (seatStatus is SeatState.SeatOccupied) {
                    // The smart cast is lost on a delegated property, so the state is cast again
                    // to read seatIndex. Only index 0 shows the button.
                    if ((seatStatus as SeatState.SeatOccupied).seatIndex == 0) {
                        Spacer(modifier = Modifier.width(6.dp))
                        PainterImage(
                            painter = painterResource(R.mipmap.icon_room_weclome_user),
                            modifier = Modifier
                                .size(36.dp)
                                .debouncedClickable {
                                    // The send runs in a coroutine because the click handler
                                    // itself is not suspending. debouncedClickable limits how
                                    // often repeated taps start it.
                                    CoroutineExt.launch {
                                        SendWelcomeMessageLambda(item)()
                                    }
                                }
                        )
                    }
                }
            }
        }
        // isTrue() treats the flag as a boolean-like value. This warning box carries the same text
        // that showRiskToast shows.
        if (item.userInfo.isRisk.isTrue()) {
            Spacer(modifier = Modifier.height(10.dp))
            Box(
                modifier = Modifier
                    .background(color = Color(0xFFFF634F), RoundedCornerShape(20.dp))
                    .padding(horizontal = 9.dp, vertical = 11.dp),
                contentAlignment = Alignment.TopStart
            ) {
                PlainText(
                    "该用户为风险用户，已被平台风控",
                    color = Color.White,
                    fontSize = 14.sp
                )
            }
        }
    }
}

@Composable
fun GiftMessageItem(
    message: GiftMessageModel = GiftMessageModel(),
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        UserName(message.userInfo)
        Spacer(modifier = Modifier.height(2.dp))
        Box {
            BubbleBackground()
            Row(
                modifier = Modifier.padding(11.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f, false) lets the recipient and gift-name column give up width first,
                // so the gift image and the "x" count stay visible.
                Column(modifier = Modifier.weight(1f, false)) {
                    Row {
                        PlainText(
                            "赠送",
                            color = Color.White,
                            fontSize = 14.sp,
                            lineHeight = 18.sp
                        )
                        Spacer(modifier = Modifier.width(2.dp))
                        // With more than one recipient, overlapping avatars are shown instead of
                        // names. For 3 recipients the paddings are 12dp, 6dp and 0dp. Each avatar
                        // is 19dp wide, so neighbours overlap by 13dp, and the later ones (further
                        // left) are drawn on top.
                        if (message.targetUsers.size > 1) {
                            Box(modifier = Modifier
                                .fillMaxWidth()
                                .height(19.dp)){
                                // Avatars overlap, each one shifted 6dp less than the previous
                                var offset = 6 * (message.targetUsers.size - 1)
                                for (user in message.targetUsers.indices) {
                                    AsyncImage(
                                        Modifier
                                            .padding(start = offset.dp)
                                            .clip(CircleShape)
                                            .size(19.dp),
                                        message.targetUsers[user].avatar
                                    )
                                    offset -= 6
                                }
                            }
                        } else {
                            // With zero or one recipient, the first recipient's nickname is shown.
                            // An empty list gives empty text, and tapping it opens the dialog with
                            // a default RoomUserInfoModel.
                            val context = LocalContext.current
                            val user = message.targetUsers.getOrNull(0)
                            PlainText(
                                user?.nickname ?: "",
                                color = Color(0xFFEDECF4),
                                fontSize = 14.sp,
                                lineHeight = 18.sp,
                                modifier = Modifier.debouncedClickable(onClick = {
                                    openUserDialog(
                                        context,
                                        message.targetUsers.getOrNull(0) ?: RoomUserInfoModel()
                                    )
                                })
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(2.dp))
                    PlainText(
                        message.giftName,
                        color = Color(0xFFEDECF4),
                        fontSize = 14.sp,
                        lineHeight = 18.sp
                    )
                }
                Spacer(modifier = Modifier.width(6.dp))
                AsyncImage(Modifier.size(40.dp), message.giftImgUrl)
                Spacer(modifier = Modifier.width(3.dp))
                PlainText(
                    "x${message.num}",
                    color = Color(0xFFEDECF4),
                    fontSize = 14.sp,
                    lineHeight = 18.sp
                )
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun BlindBoxMessageItem(
    message: InteractionBoxInfoMessageModel = MessagePreviews.createBlindBoxPreview()
) {
    Box {
        BubbleBackground()
        Column(
            modifier = Modifier
                .padding(horizontal = 9.dp, vertical = 4.dp)
        ) {
            FlowRow(verticalArrangement = Arrangement.Center) {
                if (message.userInfo.userId.isNotBlank()) {
                    UserName(message.userInfo)
                    Spacer(modifier = Modifier.width(6.dp))
                }
                if (message.blindBoxName.isNotBlank()) {
                    PlainText(
                        "开启${message.blindBoxName}",
                        color = Color(0xFFEDECF4),
                        fontSize = 14.sp,
                        lineHeight = 18.sp
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                }
            }
            // Only the first userGifts entry is read. Entries after it are never shown.
            if (message.content.userGifts.isNotEmpty()) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // For type 2, only the first gift of the first entry is shown, with its
                    // recipient's nickname. Missing values fall back to an empty name and a count
                    // of 0. The image URL can be null and is passed as-is.
                    if (message.type == 2) {
                        val nickname = message.content.userGifts.getOrNull(0)?.nickname ?: ""
                        PlainText(
                            "赠送 $nickname ",
                            color = Color(0xFFEDECF4),
                            fontSize = 14.sp,
                            lineHeight = 18.sp
                        )
                        val giftImgUrl =
                            message.content.userGifts.getOrNull(0)?.gifts?.getOrNull(0)?.giftImgUrl
                        AsyncImage(Modifier.size(21.dp), giftImgUrl)
                        val giftName =
                            message.content.userGifts.getOrNull(0)?.gifts?.getOrNull(0)?.giftName ?: ""
                        val number =
                            message.content.userGifts.getOrNull(0)?.gifts?.getOrNull(0)?.number ?: 0
                        PlainText(
                            " $giftName  x$number",
                            color = Color(0xFFEDECF4),
                            fontSize = 14.sp,
                            lineHeight = 18.sp
                        )
                    } else {
                        // Any other type lists every gift of the first entry, one row each. Top
                        // alignment keeps the leading label level with the first row when several
                        // rows stack.
                        PlainText(
                            "获得 ",
                            modifier = Modifier.align(Alignment.Top),
                            color = Color(0xFFEDECF4),
                            fontSize = 14.sp,
                            lineHeight = 18.sp
                        )
                        Column(modifier = Modifier.align(Alignment.Top)) {
                            val gifts = message.content.userGifts.getOrNull(0)?.gifts
                            gifts?.forEach { gift ->
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    AsyncImage(Modifier.size(21.dp), gift.giftImgUrl)
                                    PlainText(
                                        " ${gift.giftName}  x${gift.number}",
                                        color = Color(0xFFEDECF4),
                                        fontSize = 14.sp,
                                        lineHeight = 18.sp
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun DanmuMessageItem(
    message: InteractionMessageModel = InteractionMessageModel(content = "")
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        UserName(message.userInfo)
        Spacer(modifier = Modifier.height(2.dp))
        Box {
            // matchParentSize sizes the gradient to the content column without affecting the Box's
            // own measured size.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(
                        Brush.linearGradient(listOf(Color(0xFFFCEEC6), Color(0xFCEEC6))),
                        RoundedCornerShape(10.dp)
                    )
            )
            Column(
                modifier = Modifier
                    .padding(horizontal = 9.dp, vertical = 6.dp)
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    PainterImage(
                        painter = painterResource(R.mipmap.img_room_msg_danmu_icon),
                        modifier = Modifier.size(13.dp)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    PlainText(
                        "互动弹幕",
                        color = Color(0xFFCF7F42),
                        fontSize = 16.sp,
                        lineHeight = 18.sp
                    )
                }
                Spacer(modifier = Modifier.height(4.dp))
                PlainText(
                    message.content,
                    color = Color(0xFFCF7F42),
                    fontSize = 14.sp,
                    lineHeight = 18.sp
                )
            }
        }
    }
}

@Composable
fun BoxScope.BubbleBackground(imgUrl: String = "") {
    if (imgUrl.isNotBlank()) {
        // Size.ORIGINAL loads the bitmap at its own pixel size. createNinePatchView uses those
        // dimensions to place the stretch areas.
        val imageState = rememberAsyncImagePainter(
            ImageRequest.Builder(LocalContext.current)
                .data(imgUrl)
                .size(Size.ORIGINAL)
                .build()
        ).state
        // The loaded bubble image is stretched as a nine-patch behind the content
        if (imageState is AsyncImagePainter.State.Success) {
            // The factory runs once when the view is created, so the nine-patch is built from the
            // first successful load.
            AndroidView(
                factory = { context -> createNinePatchView(imageState, imgUrl, context) },
                modifier = Modifier.matchParentSize()
            )
        } else {
            Box(
                modifier = Modifier
                    .matchParentSize().background(
                        color = Color(0x1AB6D2FC),
                        RoundedCornerShape(7.dp)
                    )
            )
        }
    } else Box(
        modifier = Modifier
            .matchParentSize().background(
                color = Color(0x1AB6D2FC),
                RoundedCornerShape(7.dp)
            )
    )
}

/**
 * Builds an ImageView whose background is the loaded drawable as a nine-patch. The caller must
 * pass a Success state, otherwise the cast fails.
 */
private fun createNinePatchView(
    imageState: AsyncImagePainter.State,
    imgUrl: String,
    context: Context
): ImageView {
    return ImageView(context).apply {
        val drawable = (imageState as AsyncImagePainter.State.Success).result.drawable
        // The stretchable band is 2px just left of and above the centre. For a 60x40 drawable that
        // is x 28..30 and y 18..20, so the corners keep their shape while the bubble grows. The
        // 21px padding on every side gives the content inset.
        background = NinePatchBuilder(this.context).setPatchStretch(
            PatchStretchBean(
                drawable.minimumWidth / 2 - 2,
                drawable.minimumWidth / 2
            )
        )
            .setVerticalPatchStretch(
                PatchStretchBean(
                    drawable.minimumHeight / 2 - 2,
                    drawable.minimumHeight / 2
                )
            )
            .setSize(drawable.minimumWidth, drawable.minimumHeight)
            .setPadding(Rect(21, 21, 21, 21))
            .build(drawable, imgUrl)
    }
}

@Composable
fun WorldChatItem(
    message: WorldMessageModel = WorldMessageModel(),
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        UserName(message.userInfo)
        Spacer(modifier = Modifier.height(2.dp))
        val context = LocalContext.current
        Box(modifier = Modifier.debouncedClickable(onClick = {
            onWorldChatClick(message, context)
        })) {
            BubbleBackground()
            Column(
                modifier = Modifier
                    .padding(horizontal = 9.dp, vertical = 4.dp)
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    PainterImage(
                        painter = painterResource(R.mipmap.img_room_msg_laba_icon),
                        modifier = Modifier.size(20.dp)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    PlainText(
                        "世界喇叭",
                        color = Color(0xFFEFC86E),
                        fontSize = 14.sp,
                        lineHeight = 18.sp
                    )
                    // The weighted spacer pushes the arrow icon to the end of the header row.
                    Spacer(modifier = Modifier.weight(1f))
                    PainterImage(
                        painter = painterResource(R.mipmap.img_room_msg_laba_to),
                        modifier = Modifier.size(11.dp)
                    )
                }
                PlainText(
                    message.content,
                    color = Color(0xFFEDECF4),
                    fontSize = 14.sp,
                    lineHeight = 18.sp
                )
            }
        }
    }
}

/**
 * If the broadcast's room is the current room (compared with VoiceRoomManager.roomId2), it only
 * shows a toast. Otherwise it asks for confirmation before switching.
 */
private fun onWorldChatClick(
    message: WorldMessageModel,
    context: Context
) {
    if (message.roomId == VoiceRoomManager.roomId2) {
        ToastUtils.showToast("您已经在房间内")
        return
    }
    showWorldChatConfirm(context, { jumpToWorldChatRoom(message) }, message.roomName)
}

/**
 * Enters the room from the current top activity, passing the sender's userId. If there is no top
 * activity, nothing happens.
 */
private fun jumpToWorldChatRoom(message: WorldMessageModel) {
    val currentActivity = ActivityStack.getTopActivity()
    currentActivity?.enterVoiceRoom(message.roomId, message.userInfo.userId, 500)
}

/**
 * The confirm dialog's title embeds roomName. onConfirmClick runs only when the confirm button is
 * pressed.
 */
private fun showWorldChatConfirm(
    context: Context,
    onConfirmClick: () -> Unit,
    roomName: String
) {
    DialogHelper.showConfirm(
        context = context, title = "是否切换到${roomName}？",
        sureBtn = "确认",
        callback = onConfirmClick
    )
}

@Composable
fun UserName(
    model: RoomUserInfoModel = RoomUserInfoModel(),
    color: Color = Color.White,
) {
    val context = LocalContext.current
    Row(
        modifier = Modifier.debouncedClickable(onClick = {
            openUserDialog(context, model)
        }),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A risk value of exactly 1 shows the icon. The icon has its own debounced click handler
        // that shows the risk toast.
        if (model.isRisk == 1) {
            PainterImage(
                painter = painterResource(R.mipmap.img_room_msg_risk),
                modifier = Modifier
                    .size(19.dp)
                    .debouncedClickable {
                        showRiskToast()
                    }
            )
            Spacer(modifier = Modifier.width(2.dp))
        }
        PlainText(
            model.nickname,
            color = if (model.userRole == UserRole.PLATFORM_MANAGER) Color(0xFFFFFF99) else color,
            fontSize = 14.sp,
            lineHeight = 18.sp
        )
        val roleStr = UserRole.getRoleStr(model.userRole, model.isNewUser)
        // The role tag appears only when UserRole.getRoleStr returns text and the user is not a
        // mystery user. This hides the role of users shown as mystery users.
        if (roleStr.isNotBlank() && !model.isMysteryMen.isTrue()) {
            if (model.userRole == UserRole.PLATFORM_MANAGER) {
                Spacer(modifier = Modifier.width(4.dp))
                PlainText(
                    roleStr,
                    modifier = Modifier
                        .background(
                            brush = Brush.linearGradient(listOf(Color(0xFFC9771D), Color(0xFFF7E088))),
                            shape = RoundedCornerShape(2.dp)
                        )
                        .padding(horizontal = 4.dp, vertical = 1.dp),
                    color = Color.White,
                    fontSize = 8.sp,
                    textAlign = TextAlign.Center,
                )
            } else {
                // When no specific role matches, new users (isNewUser == 1) get blue and everyone
                // else gets the admin orange.
                val roleColor = when (model.userRole) {
                    UserRole.ROOM_OWNER -> Color(0xFFFF7CF6)
                    UserRole.SUPER_ADMIN -> Color(0xFFFF7C7C)
                    UserRole.ADMIN -> Color(0xFFFFA97C)
                    else -> if (model.isNewUser == 1) Color(0xFF7CBEFF) else Color(0xFFFFA97C)
                }
                Spacer(modifier = Modifier.width(4.dp))
                PlainText(
                    roleStr,
                    modifier = Modifier
                        .background(color = roleColor, RoundedCornerShape(2.dp))
                        .padding(horizontal = 4.dp, vertical = 1.dp),
                    color = Color.White,
                    fontSize = 8.sp,
                    textAlign = TextAlign.Center,
                )
            }
        }
        // The badges always appear in the order wealth, charm, room VIP. Each is shown only if its
        // image URL is not blank.
        if (model.wealthClassInfo.badgeImg.isNotBlank()) {
            Spacer(modifier = Modifier.width(4.dp))
            AsyncImage(Modifier.size(19.dp), model.wealthClassInfo.badgeImg)
        }
        if (model.charmClassInfo.badgeImg.isNotBlank()) {
            Spacer(modifier = Modifier.width(4.dp))
            AsyncImage(Modifier.size(19.dp), model.charmClassInfo.badgeImg)
        }
        if (model.roomVipClassInfo.badgeImg.isNotBlank()) {
            Spacer(modifier = Modifier.width(4.dp))
            AsyncImage(Modifier.size(19.dp), model.roomVipClassInfo.badgeImg)
        }
    }
}

private fun showRiskToast() {
    ToastUtils.showError("该用户为风险用户，已被平台风控")
}

/**
 * isDestroyOnDismiss(true) discards the popup when it closes, so each tap builds a new
 * RoomUserDataDialog for the given model.
 */
private fun openUserDialog(context: Context, model: RoomUserInfoModel) {
    PopupHelper.Builder(context)
        .isDestroyOnDismiss(true)
        .asCustom(RoomUserDataDialog(context, model))
        .show()
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun InviteMessageItem(
    message: VoiceOrderSuccessEvent = VoiceOrderSuccessEvent()
) {
    Box {
        BubbleBackground()
        FlowRow(
            modifier = Modifier.padding(11.dp),
            verticalArrangement = Arrangement.Center
        ) {
            if (message.userInfo.userId.isNotBlank()) {
                UserName(message.userInfo, color = Color(0xFFEDECF4))
                Spacer(modifier = Modifier.width(6.dp))
            }
            // Nicknames are joined with single spaces: targets A and B give "A B". An empty list
            // gives an empty string, and the blank check below then hides the target text.
            var joinString = StringJoiner(" ")
            message.targetUsers.forEach {
                joinString = joinString.add(it.nickname)
            }
            var targets = joinString.toString()
            val startTxt: String
            val endTxt: String
            // type is matched against fixed strings. Any unmatched value uses the default wording.
            // One case replaces the joined nicknames with fixed text, whatever targetUsers holds.
            when (message.type) {
                "才艺展示" -> {
                    startTxt = "在本房间邀请"
                    endTxt = "才艺展示~"
                }

                "包场" -> {
                    startTxt = "在本房间发起包场，在本房间邀请"
                    targets = "所有人"
                    endTxt = "演唱歌曲~"
                }

                "试音" -> {
                    startTxt = "在本房间邀请"
                    endTxt = "试音表演~"
                }

                else -> {
                    startTxt = "在本房间邀请"
                    endTxt = "演唱歌曲~"
                }
            }
            if (startTxt.isNotBlank()) {
                PlainText(
                    startTxt,
                    color = Color(0xFFEDECF4),
                    fontSize = 14.sp,
                    lineHeight = 18.sp
                )
                Spacer(modifier = Modifier.width(6.dp))
            }
            // The target names get a green highlight to stand apart from the surrounding text.
            if (targets.isNotBlank()) {
                PlainText(
                    targets,
                    color = Color(0xFF4BFF64),
                    fontSize = 14.sp,
                    lineHeight = 18.sp
                )
                Spacer(modifier = Modifier.width(6.dp))
            }
            if (endTxt.isNotBlank()) {
                PlainText(
                    endTxt,
                    color = Color(0xFFEDECF4),
                    fontSize = 14.sp,
                    lineHeight = 18.sp
                )
                Spacer(modifier = Modifier.width(6.dp))
            }
        }
    }
}
