/*
 * Shows one paged list of messages whose card layout depends on a type string read from the
 * launching intent's extras. renderContent gets MessageVm, collects its paging flow into
 * LazyPagingItems, collects its state flow into a UiState whose layout state drives the
 * pull-to-refresh indicator, and starts a one-time load action. Each loaded row is cast to
 * MessageQueryAllListModel and handed to one of five private card composables chosen by type. A
 * blank id (or a blank target user id for follow rows) marks placeholder data, which is shimmered
 * and not clickable, while taps and buttons on loaded cards call MessageVm or open other
 * activities.
 */
package com.lanvetor.live.ui.msg

import androidx.compose.material.ExperimentalMaterialApi
import android.util.TypedValue
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.drake.serialize.intent.bundle
import com.drake.serialize.intent.openActivity
import com.lanvetor.live.R
import com.lanvetor.live.app.base.activity.BaseComposeActivity
import com.lanvetor.live.app.ext.enterVoiceRoom
import com.lanvetor.live.models.MessageQueryAllListModel
import com.lanvetor.live.ui.user.UserInfoActivity
import com.lanvetor.live.ui.user.log.OrderLogActivity
import app.effects.isRefreshingState
import app.html.HtmlRenderer
import app.image.AsyncImage
import app.image.PainterImage
import app.ui.text.AnnotatedText
import app.ui.text.PlainText
import app.ui.widget.TopBar
import app.util2.ActivityStack
import app.util2.ToastUtils
import app.util2.debouncedClickable
import app.util2.shimmerModifier
import me.ktx.helper.components.pullrefresh.PullRefreshPagingBox
import me.ktx.helper.components.pullrefresh.rememberPullRefreshState
import me.ktx.helper.base.vm.UiState
import kotlinx.coroutines.flow.StateFlow

/**
 * 消息列表页面（Compose），按 type 展示系统、订单、派单、互动等消息，支持下拉刷新与分页。
 */
class MessageActivity : BaseComposeActivity() {

    /**
     * The value is read from the activity's intent extras under this property's name and falls
     * back to "0" when absent; both the title and the card layout in renderContent branch on it.
     */
    val type: String by bundle("0")

    /**
     * Only "2" to "5" get their own titles; "0", "1" and any unknown value share the else title,
     * just as they share the renewal card branch in renderContent.
     */
    private fun typeToTitle(type: String): String = when (type) {
        "2" -> "系统消息"
        "3" -> "订单消息"
        "4" -> "派单消息"
        "5" -> "互动消息"
        else -> "系统通知"
    }

    /**
     * Builds the whole screen: a background layer of two images, then a column with the top bar
     * and the pull-to-refresh paging list drawn over them.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun renderContent() {
        // viewModel() returns the instance scoped to this activity, so the same MessageVm and its
        // paging flow survive recomposition and configuration changes.
        val vm: MessageVm = viewModel()
        // Reading pagingItems[index] later in the list both returns the row and lets Paging know
        // which position was reached, which is what triggers loading of further pages.
        val pagingItems = vm.pages.collectAsLazyPagingItems()
        @Suppress("UNCHECKED_CAST")
        val uiState by (vm.stateFlow as StateFlow<UiState>).collectAsStateWithLifecycle()
        // Key Unit never changes, so the action is built and invoked once when this content first
        // enters composition, receiving the effect's CoroutineScope, and is not rerun on
        // recomposition.
        LaunchedEffect(Unit) { LoadMessagesAction(vm, this@MessageActivity)(this) }

        // The refresh indicator follows the view model's layout state rather than the paging load
        // state.
        val isLoading = uiState.layoutState.isRefreshingState
        // A pull calls pagingItems.refresh(), which makes Paging reload the list from its first
        // page.
        val pullRefreshState = rememberPullRefreshState(isLoading, { pagingItems.refresh() })

        // The Box stacks children in order, so the two images are drawn first and the column below
        // paints on top of them.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = colorResource(id = R.color.home_bg))
        ) {
            // Header artwork fills the width at the top, behind the title bar.
            PainterImage(
                modifier = Modifier.fillMaxWidth(),
                painter = painterResource(id = R.mipmap.img_main_title_bg),
            )
            // Fixed 247x239 dp decoration anchored to the bottom-right corner, taken from the
            // helper library's resources.
            PainterImage(
                modifier = Modifier
                    .width(247.dp)
                    .height(239.dp)
                    .align(Alignment.BottomEnd),
                painter = painterResource(id = me.ktx.helper.R.mipmap.img_msg_bg_beat),
            )
            // systemBarsPadding keeps the title bar and list clear of the status and navigation
            // bars, while the images above still reach the screen edges.
            Column(
                modifier = Modifier
                    .systemBarsPadding()
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The trailing lambda is the back action and simply closes the activity.
                TopBar(typeToTitle(type)) { finish() }
                // The list sits inside the paging-aware pull-refresh container so that pulling and
                // paging share the same LazyPagingItems.
                PullRefreshPagingBox(
                    pagingData = pagingItems,
                    state = pullRefreshState,
                    enablePullRefresh = isLoading,
                ) {
                    // 按页面 type 分发消息卡片
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                    ) {
                        // One slot is created per itemCount; a slot whose item is null (not loaded
                        // yet) or is not a MessageQueryAllListModel returns early and draws
                        // nothing.
                        items(count = pagingItems.itemCount) { index ->
                            val data = pagingItems[index] as? MessageQueryAllListModel ?: return@items
                            // Example: with the default type "0" no branch matches, so each row
                            // becomes a renewal card whose tap or agree button calls
                            // vm.agreeRenewal and whose refuse button calls vm.refuseRenewal.
                            when (type) {
                                "2" -> renderMessageEntry(data) { vm.sysClick(it, this@MessageActivity) }
                                "3" -> renderMessageCard(data)
                                "4" -> renderOrderDetail(data)
                                "5" -> renderUserRow(data)
                                else -> renderOrderCard(
                                    data = data,
                                    onClick = { vm.agreeRenewal(it, this@MessageActivity) },
                                    onAction = { vm.refuseRenewal(it, this@MessageActivity) },
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 订单消息卡片，点击进入订单记录。
     */
    @Composable
    private fun renderMessageCard(
        data: MessageQueryAllListModel = MessageQueryAllListModel(),
    ) {
        // The default MessageQueryAllListModel() is treated as a placeholder whenever its id is
        // blank; such a card shimmers and ignores taps.
        val isPlaceholder = data.id.isBlank()
        // The background is drawn before the padding, so the rounded translucent panel covers the
        // 16 dp inset as well.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = Color(0xB3FFFFFF), shape = RoundedCornerShape(12.dp))
                // 占位数据（id 为空）不可点击
                .debouncedClickable(enabled = !isPlaceholder) { openActivity<OrderLogActivity>() }
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Title text; while the data is a placeholder, the shimmer modifier covers it.
            PlainText(
                text = data.title,
                modifier = Modifier.fillMaxWidth().shimmerModifier(isPlaceholder),
                color = Color(0xFF4F4F4F),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
            // Fixed 16 dp gaps sit above and below the body, even when the body is skipped for
            // blank content.
            Spacer(modifier = Modifier.height(16.dp))
            // 内容为 HTML，用 TextView 渲染
            if (data.content.isNotBlank()) {
                // factory builds the TextView once and fills it; update renders the current
                // content again into the reused view, so a recomposed row shows its new item's
                // HTML.
                AndroidView(
                    factory = { ctx ->
                        TextView(ctx).apply {
                            // The text size is given in sp, so it scales with the user's font
                            // setting like the Compose texts at 12 sp.
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                            setTextColor(android.graphics.Color.parseColor("#999999"))
                            // This card renders with the TextView's own context, whereas the two
                            // picture cards pass the activity.
                            HtmlRenderer.create(context, data.content).renderInto(this)
                        }
                    },
                    update = { view ->
                        HtmlRenderer.create(view.context, data.content).renderInto(view)
                    },
                )
            }
            // The spacer keeps the timestamp 16 dp below the body.
            Spacer(modifier = Modifier.height(16.dp))
            // The timestamp is aligned to the card's end edge inside the column.
            PlainText(
                text = data.createTime,
                modifier = Modifier.align(Alignment.End).shimmerModifier(isPlaceholder),
                color = Color(0xFF999999),
                fontSize = 12.sp,
            )
        }
    }

    /**
     * 关注提醒卡片，点击进入对方的用户主页。
     */
    @Composable
    private fun renderUserRow(data: MessageQueryAllListModel = MessageQueryAllListModel()) {
        // 「{nickname} 刚刚关注了你哦~」：昵称单独染色
        val styledContent = buildAnnotatedString {
            // Only the nickname is styled in the accent colour; the fixed suffix appended after it
            // keeps the colour passed to AnnotatedText.
            withStyle(SpanStyle(color = Color(0xFF855DF5))) {
                // An empty nickname leaves the coloured span empty, so only the suffix is visible.
                append(data.targetUserNickName)
            }
            append(" 刚刚关注了你哦~")
        }
        // The whole row is one tap target leading to the other user's profile.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = Color.White, shape = RoundedCornerShape(12.dp))
                .debouncedClickable(enabled = data.targetUserId.isNotBlank()) {
                    // The target user id is passed under the "userId" extra key; a tap is only
                    // accepted when that id is not blank.
                    openActivity<UserInfoActivity>("userId" to data.targetUserId)
                }
                .padding(horizontal = 10.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // A 44 dp avatar clipped to a circle, loaded from the target user's avatar URL.
            AsyncImage(
                modifier = Modifier
                    .size(44.dp)
                    .clip(CircleShape),
                model = data.targetUserAvatar,
            )
            // The spacer separates the avatar from the text column by 6 dp.
            Spacer(modifier = Modifier.width(6.dp))
            // This column stacks the follow message above its timestamp.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Placeholder state here is keyed on a blank targetUserId, not on id as in the
                // other cards.
                AnnotatedText(
                    text = styledContent,
                    modifier = Modifier.shimmerModifier(data.targetUserId.isBlank(),
                    ),
                    color = Color(0xFF333333),
                    fontSize = 13.sp,
                )
                // A 12 dp gap separates the message from the time.
                Spacer(modifier = Modifier.height(12.dp))
                // The time shimmers under the same blank-targetUserId condition.
                PlainText(
                    text = data.createTime,
                    modifier = Modifier.shimmerModifier(data.targetUserId.isBlank(),
                    ),
                    color = Color(0xFF999999),
                    fontSize = 12.sp,
                )
            }
        }
    }

    /**
     * 图文消息卡片：顶部时间，卡片内为图片、标题与 HTML 正文。
     */
    @Composable
    private fun renderMessageEntry(
        data: MessageQueryAllListModel = MessageQueryAllListModel(),
        onClick: (MessageQueryAllListModel) -> Unit = {},
    ) {
        // A blank id marks a placeholder; a tap on a loaded entry calls onClick.
        val isPlaceholder = data.id.isBlank()
        // The time label sits centred above the white card, outside its click area.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The label is centred horizontally inside the full-width column.
            PlainText(
                text = data.createTime,
                modifier = Modifier.align(Alignment.CenterHorizontally).shimmerModifier(isPlaceholder),
                color = Color(0xFF999999),
                fontSize = 12.sp,
            )
            // The 12 dp gap separates the time from the card.
            Spacer(modifier = Modifier.height(12.dp))
            // clip comes before background and the click handler, so the image's top corners and
            // the tap ripple are also cut to the 12 dp rounded shape.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(color = Color.White, shape = RoundedCornerShape(12.dp))
                    .debouncedClickable(enabled = !isPlaceholder) { onClick(data) },
            ) {
                // The picture is drawn only for a non-blank URL; otherwise the card starts
                // directly with the title.
                if (data.picture.isNotBlank()) {
                    // The image fills the card's width at the top of the card.
                    AsyncImage(
                        modifier = Modifier.fillMaxWidth(),
                        model = data.picture,
                    )
                }
                // The text block has its own 16 dp padding, so the picture above runs edge to
                // edge.
                Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                    // The bold title goes first in the text block.
                    PlainText(
                        text = data.title,
                        modifier = Modifier.fillMaxWidth().shimmerModifier(isPlaceholder),
                        color = Color(0xFF4F4F4F),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    // An 8 dp gap separates the title from the HTML body.
                    Spacer(modifier = Modifier.height(8.dp))
                    // The HTML body is rendered whatever its content, unlike renderMessageCard,
                    // which skips blank content; the shimmer is applied to the AndroidView's
                    // modifier.
                    AndroidView(
                        factory = { ctx ->
                            TextView(ctx).apply {
                                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                                setTextColor(android.graphics.Color.parseColor("#999999"))
                                // The activity is passed as the context for the renderer.
                                HtmlRenderer.create(this@MessageActivity, data.content).renderInto(this)
                            }
                        },
                        modifier = Modifier.fillMaxWidth().shimmerModifier(isPlaceholder),
                        update = { view ->
                            HtmlRenderer.create(this@MessageActivity, data.content).renderInto(view)
                        },
                    )
                }
            }
        }
    }

    /**
     * 续约消息卡片：applyStatus 为 0 时显示「拒绝续约 / 同意续约」按钮。
     * 点击卡片与「同意续约」回调 [onClick]，「拒绝续约」回调 [onAction]。
     */
    @Composable
    private fun renderOrderCard(
        data: MessageQueryAllListModel = MessageQueryAllListModel(),
        onClick: (MessageQueryAllListModel) -> Unit = {},
        onAction: (MessageQueryAllListModel) -> Unit = {},
    ) {
        // The layout follows renderMessageEntry; only the renewal button row below is added.
        val isPlaceholder = data.id.isBlank()
        // As in the other dated cards, the time label sits centred above the card.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The timestamp shimmers while data is a placeholder.
            PlainText(
                text = data.createTime,
                modifier = Modifier.align(Alignment.CenterHorizontally).shimmerModifier(isPlaceholder),
                color = Color(0xFF999999),
                fontSize = 12.sp,
            )
            // The 12 dp gap separates the time from the card.
            Spacer(modifier = Modifier.height(12.dp))
            // A tap anywhere on the card that misses the buttons calls onClick, the same callback
            // as the agree button.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(color = Color.White, shape = RoundedCornerShape(12.dp))
                    .debouncedClickable(enabled = !isPlaceholder) { onClick(data) },
            ) {
                // The image appears only when the picture URL is not blank.
                if (data.picture.isNotBlank()) {
                    // The image fills the card's width.
                    AsyncImage(
                        modifier = Modifier.fillMaxWidth(),
                        model = data.picture,
                    )
                }
                // The padded text block holds the title, the body and, when shown, the buttons.
                Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                    // The bold title uses the same style as renderMessageEntry.
                    PlainText(
                        text = data.title,
                        modifier = Modifier.fillMaxWidth().shimmerModifier(isPlaceholder),
                        color = Color(0xFF4F4F4F),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    // An 8 dp gap separates the title from the body.
                    Spacer(modifier = Modifier.height(8.dp))
                    // The HTML body uses the same factory/update pairing as the other cards, so
                    // reused views are refilled.
                    AndroidView(
                        factory = { ctx ->
                            TextView(ctx).apply {
                                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                                setTextColor(android.graphics.Color.parseColor("#999999"))
                                HtmlRenderer.create(this@MessageActivity, data.content).renderInto(this)
                            }
                        },
                        modifier = Modifier.fillMaxWidth().shimmerModifier(isPlaceholder),
                        update = { view ->
                            HtmlRenderer.create(this@MessageActivity, data.content).renderInto(view)
                        },
                    )
                    // The button row exists only when applyStatus is exactly 0; any other value
                    // shows just the message.
                    if (data.extParams.applyStatus == 0) {
                        // An 18 dp gap sits above the buttons.
                        Spacer(modifier = Modifier.height(18.dp))
                        // The buttons are laid out side by side.
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            // The weighted spacer takes all free width, pushing both 98 dp buttons
                            // to the right end of the row.
                            Spacer(modifier = Modifier.weight(1f))
                            // 左：拒绝续约（边框按钮）
                            Box(
                                modifier = Modifier
                                    .height(32.dp)
                                    .width(98.dp)
                                    .border(
                                        width = 1.dp,
                                        color = Color(0xFFE3C5EC),
                                        shape = RoundedCornerShape(9.dp),
                                    )
                                    .debouncedClickable { onAction(data) },
                                contentAlignment = Alignment.Center,
                            ) {
                                // The refuse label is drawn in the outline button's lighter
                                // purple.
                                PlainText(
                                    text = "拒绝续约",
                                    color = Color(0xFFC49FCF),
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.Bold,
                                )
                            }
                            // A 16 dp gap separates the two buttons.
                            Spacer(modifier = Modifier.width(16.dp))
                            // 右：同意续约（渐变按钮）
                            Box(
                                modifier = Modifier
                                    .height(32.dp)
                                    .width(98.dp)
                                    .background(
                                        brush = Brush.linearGradient(
                                            listOf(Color(0xFFE9D5F8), Color(0xFFB2B4F7)),
                                        ),
                                        shape = RoundedCornerShape(9.dp),
                                    )
                                    .debouncedClickable { onClick(data) },
                                contentAlignment = Alignment.Center,
                            ) {
                                // The agree label sits on the gradient background.
                                PlainText(
                                    text = "同意续约",
                                    color = Color(0xFF986DD8),
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.Bold,
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 派单消息卡片：展示派单要求，底部行在派单进行中时可跳转房间。
     */
    @Composable
    private fun renderOrderDetail(
        data: MessageQueryAllListModel = MessageQueryAllListModel(),
    ) {
        // Placeholder detection again uses a blank id.
        val isPlaceholder = data.id.isBlank()
        // The time label sits above the panel, as in the other dated cards.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The timestamp is centred horizontally.
            PlainText(
                text = data.createTime,
                modifier = Modifier.align(Alignment.CenterHorizontally).shimmerModifier(isPlaceholder),
                color = Color(0xFF999999),
                fontSize = 12.sp,
            )
            // The 12 dp gap separates the time from the panel.
            Spacer(modifier = Modifier.height(12.dp))
            // The panel has no click handler; only the status row at its bottom responds to taps.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = Color(0xB3FFFFFF), shape = RoundedCornerShape(12.dp))
                    .padding(16.dp),
            ) {
                // The header row shows the icon and the label name.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A 29 dp icon loaded from imgUrl.
                    AsyncImage(
                        modifier = Modifier.size(29.dp),
                        model = data.imgUrl,
                    )
                    // A 6 dp gap separates the icon from the label.
                    Spacer(modifier = Modifier.width(6.dp))
                    // The label fills the remaining width and shimmers for placeholders.
                    PlainText(
                        text = data.labelName,
                        modifier = Modifier.fillMaxWidth().shimmerModifier(isPlaceholder),
                        color = Color(0xFF333333),
                        fontSize = 15.sp,
                    )
                }
                // A 12 dp gap precedes the divider.
                Spacer(modifier = Modifier.height(12.dp))
                // A 1 dp light grey divider.
                Box(
                    modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                        .background(color = Color(0xFFF8F8F8)),
                )
                // A 12 dp gap follows the divider.
                Spacer(modifier = Modifier.height(12.dp))
                // 派单要求行：标签 + 值
                val rows = listOf(
                    "等级要求" to if (data.gradeAsk.isBlank()) "不限" else data.gradeAsk,
                    "单价" to (if (data.price.isBlank()) "不限" else data.price) + data.unit,
                    "性别" to if (data.sex.isBlank()) "不限" else if (data.sex == "0") "男" else "女",
                    "其他要求" to if (data.remark.isBlank()) "无" else data.remark,
                    "派单人" to data.disName,
                )
                // Because infix to binds looser than +, the price pair's value is the chosen text
                // plus unit, e.g. price "50", unit "/h" gives "50/h"; unit is appended even in the
                // blank branch. Sex maps blank to the unrestricted text, "0" to male and any other
                // value to female.
                rows.forEach { pair ->
                    Row(
                        modifier = Modifier.fillMaxWidth().shimmerModifier(isPlaceholder),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The left column holds the field label.
                        PlainText(
                            text = pair.first,
                            color = Color(0xFF999999),
                            fontSize = 12.sp,
                        )
                        // The weighted spacer pushes each value to the right edge, giving two
                        // aligned columns.
                        Spacer(modifier = Modifier.weight(1f))
                        // The right column holds the field's value.
                        PlainText(
                            text = pair.second,
                            color = Color(0xFF333333),
                            fontSize = 12.sp,
                        )
                    }
                    // Every row, the last included, is followed by 12 dp, which also spaces the
                    // last row from the divider.
                    Spacer(modifier = Modifier.height(12.dp))
                }
                // A second divider sits above the status row.
                Box(
                    modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                        .background(color = Color(0xFFF8F8F8)),
                )
                // A 12 dp gap sits under the divider.
                Spacer(modifier = Modifier.height(12.dp))
                // 底部状态行：派单进行中跳转房间，否则提示已过期
                Row(
                    modifier = Modifier
                            .fillMaxWidth()
                            .debouncedClickable(enabled = !isPlaceholder) {
                                // Only status 0 counts as open; any other value shows the expiry
                                // toast instead of navigating.
                                if (data.status == 0) {
                                    // The room is entered from whatever activity ActivityStack
                                    // reports as current; when it returns null, the safe call
                                    // means nothing happens.
                                    ActivityStack.currentActivity()?.enterVoiceRoom(data.roomId)
                                } else {
                                    // The toast tells the user that this dispatch message has
                                    // expired.
                                    ToastUtils.showToast("当前派单消息已过期")
                                }
                            }.shimmerModifier(isPlaceholder),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The row's left side shows the message title in small grey text.
                    PlainText(
                        text = data.title,
                        color = Color(0xFF999999),
                        fontSize = 12.sp,
                    )
                    // The weighted spacer pushes the status text and arrow to the right.
                    Spacer(modifier = Modifier.weight(1f))
                    // The label follows the same status 0 test as the click handler, so "open"
                    // wording always matches a tap that enters the room.
                    PlainText(
                        text = if (data.status == 0) "立即跳单" else "已结束",
                        color = Color(0xFF999999),
                        fontSize = 12.sp,
                    )
                    // A 5 dp gap separates the status text from the arrow.
                    Spacer(modifier = Modifier.width(5.dp))
                    // A 9 dp arrow icon ends the row.
                    PainterImage(
                        modifier = Modifier.size(9.dp),
                        painter = painterResource(id = R.mipmap.icon_right_back),
                    )
                }
            }
        }
    }
}
