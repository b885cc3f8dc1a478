/*
 * Shows a paged, pull-to-refresh list of users in Compose, with one row per user and a follow
 * button on each row. The ViewModel is taken from the parent fragment, so sibling pages read and
 * change the same data. The `type` argument decides which state flow and paging flow the list
 * collects. `classType` decides how a row reads `flowStatus`, both for the button's label and
 * colour and for what happens on a click. Tapping a row opens the user's profile screen, and
 * tapping the button calls `viewModel.follow`, either at once or after a confirm dialog.
 */
package com.lanvetor.live.ui.main.msg.page

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.drake.serialize.intent.bundle
import com.drake.serialize.intent.putExtras
import com.drake.spannable.span.ColorSpan
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseComposeFragment
import com.lanvetor.live.models.SelectLikeUserModel
import com.lanvetor.live.ui.user.UserInfoActivity
import app.clip.DialogHelper
import app.image.AsyncImage
import app.image.PainterImage
import me.ktx.helper.components.pullrefresh.PullRefreshPagingBox
import me.ktx.helper.components.pullrefresh.rememberPullRefreshState
import app.paging.lazy.addListLoadingItems
import spannable.concat
import spannable.create
import app.ui.text.PlainText
import app.effects.isRefreshingState
import app.util2.ActivityStack
import app.util2.debouncedClickable
import app.util2.shimmerModifier
import app.ui.widget.UserNoRow

class LikedListSubFragment : BaseComposeFragment() {
    /**
     * Read from the fragment arguments; 0 makes the list collect `allState` and `allPagingFlow`,
     * and any other value makes it collect `onlineState` and `onlinePagingFlow`.
     */
    private val type by bundle<Int>(0)

    /**
     * Read from the fragment arguments; 1 treats `flowStatus == 2` as followed and every click
     * asks to unfollow, while any other value treats `flowStatus == 1` as the follow-back case.
     */
    val classType by bundle<Int>(1)

    // 共享父 Fragment 的 ViewModel
    val viewModel by viewModels<LikedListVm>(ownerProducer = { requireParentFragment() })

    override fun onTick2() {}

    @Composable
    override fun renderContent() {
        val nestedScrollInteropConnection = rememberNestedScrollInteropConnection()
        // The branch depends only on `type`, so one instance always collects the same pair of
        // state and paging flows.
        val state by if (type == 0)
            viewModel.allState.collectAsStateWithLifecycle()
        else
            viewModel.onlineState.collectAsStateWithLifecycle()
        val paging = if (type == 0)
            viewModel.allPagingFlow.collectAsLazyPagingItems()
        else
            viewModel.onlinePagingFlow.collectAsLazyPagingItems()
        // The refreshing indicator follows the ViewModel's layout state, and a pull gesture
        // reloads the paging items directly instead of going through the ViewModel.
        val clientStateHolder = rememberPullRefreshState(
            state.layoutState.isRefreshingState,
            { paging.refresh() }
        )

        // Keyed on `state`, so each new state value restarts this effect, and any state that
        // reports refreshing makes the list reload from the first page.
        LaunchedEffect(state) {
            if (state.layoutState.isRefreshingState) paging.refresh()
        }

        PullRefreshPagingBox(
            pagingData = paging,
            state = clientStateHolder,
            enablePullRefresh = state.layoutState.isRefreshingState,
        ) {
            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(10.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 36.dp)
                    .nestedScroll(nestedScrollInteropConnection),
            ) {
                // The spacers use fixed keys and content types so they keep their identity while
                // the paged rows around them change.
                item(key = "top_spacer", contentType = "top_spacer", content = MsgListSpacers.largeSpacerLambda)

                // Rows have no key, so they are tied to position. A null item at an index, which
                // is not loaded yet, draws nothing here, because the placeholder rows below cover
                // the loading state.
                items(paging.itemCount, contentType = { "LikeUserItem" }) { index ->
                    val model = paging[index] as SelectLikeUserModel?
                    if (model != null) drawLikeUserRow(model)
                }

                // 加载中显示占位行
                addListLoadingItems(paging, 10, { drawLikeUserRow() })

                item(key = "bottom_spacer", contentType = "bottom_spacer", content = MsgListSpacers.largeSpacerLambda)
            }
        }
    }

    /**
     * The default empty model serves as the loading placeholder: its blank `userId` turns off both
     * click handlers and turns on the shimmer effect.
     */
    @Composable
    fun drawLikeUserRow(
        model: SelectLikeUserModel = SelectLikeUserModel(),
    ) {
        // A null `userId` falls back to false, so only rows with a non-blank id can open the
        // profile.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth().debouncedClickable(
                enabled = model.userId?.isNotBlank() ?: false,
                onClick = { openUserInfo(model) }
            ),
        ) {
            AsyncImage(
                modifier = Modifier.clip(RoundedCornerShape(16.dp)).size(72.dp),
                model.avatar,
            )

            Spacer(modifier = Modifier.width(12.dp))

            // The shimmer covers the text column only when `userId` is null or blank, which is the
            // case for placeholder rows.
            Column(modifier = Modifier.weight(1f).shimmerModifier(model.userId.isNullOrBlank())) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A null nickname shows as empty text rather than failing.
                    PlainText(
                        text = model.nickname ?: "",
                        color = colorResource(R.color.color_333333),
                        fontSize = 14.sp,
                    )

                    Spacer(modifier = Modifier.width(4.dp))

                    // Only `sex == 0` picks the male icon; every other value, including null,
                    // shows the female icon.
                    PainterImage(
                        painter = painterResource(
                            if (model.sex == 0) R.mipmap.icon_sex_man
                            else R.mipmap.icon_sex_female
                        ),
                        modifier = Modifier.size(14.dp),
                    )
                }

                Spacer(modifier = Modifier.height(6.dp))

                UserNoRow(userNo = model.userNo.toString(), avatarUrl = model.goodImgUrl)

                Spacer(modifier = Modifier.height(6.dp))

                // A pill with a gradient background that shows the user's presence.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .clip(RoundedCornerShape(15.dp))
                        .background(
                            Brush.linearGradient(
                                listOf(
                                    Color(0xFF4D4777),
                                    Color(0xFFACA4CC),
                                )
                            )
                        )
                        .padding(horizontal = 4.dp),
                ) {
                    // Value 1 shows a green dot with the text for idle, and 2 shows a looping
                    // animation with the text for in voice chat. Every other value, null included,
                    // shows a grey dot with the text for offline.
                    when (model.onlineStatus) {
                        1 -> {
                            Box(
                                modifier = Modifier
                                    .size(8.dp)
                                    .clip(CircleShape)
                                    .background(Color(0xFF47D737))
                            )
                            Spacer(modifier = Modifier.width(5.dp))
                            Text(
                                text = "空闲中",
                                color = Color.White,
                                fontSize = 12.sp,
                                lineHeight = 13.sp
                            )
                        }
                        2 -> {
                            // The animation is loaded from the app's assets and remembered for
                            // this composition. It is only requested for rows whose status is 2.
                            val ylztAnim by rememberLottieComposition(
                                LottieCompositionSpec.Asset("anim/anim_ylzt.zip")
                            )
                            LottieAnimation(
                                composition = ylztAnim,
                                iterations = LottieConstants.IterateForever,
                                modifier = Modifier.size(16.dp)
                            )
                            Text(
                                text = "语聊中",
                                color = Color.White,
                                fontSize = 12.sp,
                                lineHeight = 13.sp
                            )
                        }
                        else -> {
                            Box(
                                modifier = Modifier
                                    .size(8.dp)
                                    .clip(CircleShape)
                                    .background(Color(0xFFA7A7A7))
                            )
                            Spacer(modifier = Modifier.width(5.dp))
                            Text(
                                text = "离线",
                                color = Color.White,
                                fontSize = 12.sp,
                                lineHeight = 13.sp
                            )
                        }
                    }
                }
            }

            Spacer(modifier = Modifier.width(12.dp))

            // Controls the border colour. For example, with `classType` 0 and `flowStatus` 1 this
            // is true, so the border is purple; with `classType` 1 the same status gives false and
            // a grey border.
            val isFollowed = when (classType) {
                1 -> {
                    model.flowStatus == 2
                }

                else -> {
                    model.flowStatus == 1
                }
            }

            // Follows the same rule as `isFollowed` but drives the text colour, so the label and
            // the border always share a colour.
            val distinctionRecover = when (classType) {
                1 -> {
                    model.flowStatus == 2
                }

                else -> {
                    model.flowStatus == 1
                }
            }

            // A null status becomes -1, which never equals 1 or 2, so it always shows the
            // mutual-follow label. For example, with `classType` 1 and status 2 the label is the
            // unfollow text, and with `classType` 0 and status 1 it is the follow-back text.
            val distinctionFollow = when (classType) {
                1 -> {
                    if ((model.flowStatus ?: -1) == 2) "取消关注" else "互相关注"
                }
                else -> {
                    if ((model.flowStatus ?: -1) == 1) "回粉" else "互相关注"
                }
            }

            // Placeholder rows draw this button with a shimmer effect and cannot be clicked, the
            // same as the row itself.
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .shimmerModifier(model.userId.isNullOrBlank())
                    .border(
                        width = 1.dp,
                        color = if (isFollowed) Color(0xFF9999E3) else Color(0xFFB3B3B4),
                        shape = RoundedCornerShape(8.dp),
                    )
                    .debouncedClickable(
                        enabled = model.userId?.isNotBlank() ?: false,
                        onClick = { onFollowClick(model) },
                    )
                    .padding(horizontal = 12.dp, vertical = 3.dp)
            ) {
                PlainText(
                    text = distinctionFollow,
                    color = if (distinctionRecover) Color(0xFF9999E3) else Color(0xFFB3B3B4),
                    fontSize = 13.sp,
                )
            }
        }
    }

    /**
     * With `classType` 1, every click shows a confirm dialog, and confirming calls `follow(userId,
     * false)`. With any other value, status 1 calls `follow(userId, true)` at once with no dialog,
     * and every other status asks for confirmation and then unfollows. In the prompt, the nickname
     * is padded with spaces and coloured. A null `userId` is sent as an empty string.
     */
    private fun onFollowClick(model: SelectLikeUserModel) {
        when (classType) {
            1 -> {
                DialogHelper.showConfirm(
                    context = requireActivity(),
                    content = "是否取消".create(
                        " ${model.nickname} ",
                        ColorSpan(
                            requireActivity(),
                            R.color.color_E45F17
                        )
                    ).concat("的关注？"),
                    callback = {
                        viewModel.follow(model.userId ?: "", false)
                    }
                )
            }

            else -> {
                // A null status becomes -1, so it takes the confirm-then-unfollow path.
                if ((model.flowStatus ?: -1) == 1)
                    viewModel.follow(model.userId ?: "", true)
                else
                    DialogHelper.showConfirm(
                        context = requireActivity(),
                        content = "是否取消".create(
                            " ${model.nickname} ",
                            ColorSpan(
                                requireActivity(),
                                R.color.color_E45F17
                            )
                        ).concat("的关注？"),
                        callback = {
                            viewModel.follow(model.userId ?: "", false)
                        }
                    )
            }
        }
    }

    private fun openUserInfo(
        model: SelectLikeUserModel
    ) {
        // Starts the screen from `ActivityStack.topActivity` rather than from this fragment's
        // activity; if that activity is null, nothing happens.
        ActivityStack.topActivity?.run {
            val intent = Intent(this, UserInfoActivity::class.java)
            // The profile screen receives the id under the `"userId"` key, and this value may be
            // null.
            intent.putExtras("userId" to model.userId)
            startActivity(intent)
        }
    }
}
