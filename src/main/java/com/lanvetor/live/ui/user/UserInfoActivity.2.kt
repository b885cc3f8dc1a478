package com.lanvetor.live.ui.user

import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lxj.xpopup.util.OooO_2
import com.lanvetor.live.R
import com.lanvetor.live.app.base.activity.BaseComposeActivity
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.ext.jump
import com.lanvetor.live.app.third.rongcloud.IMManager
import com.lanvetor.live.app.widget.dialog.UserSkillDialog
import com.lanvetor.live.ui.common.PageRoute
import effects.StateLayout
import effects.dropShadow
import app.image.AsyncImage
import image.PainterImage
import popup.Popup
import app.ui.text.PlainText
import app.util2.ActivityStack
import app.util2.debouncedClickable
import app.util2.shimmerModifier
import app.ui.widget.TopBar
import app.ui.widget.UserNoRow
import kotlin.properties.Delegates

/**
 * Profile page for the user in userId. The bottom bar shows an edit button when that id is the
 * logged-in user's own id, and follow and chat buttons otherwise.
 */
class UserInfoActivity : BaseComposeActivity() {

    private val viewModel by viewModels<UserInfoVm>()

    /**
     * Delegates.notNull throws IllegalStateException if read before it is assigned. Composition
     * and the click handlers read userId, so it must be set before InitContent first composes.
     */
    private var userId: String by Delegates.notNull()

    /**
     * Same rule as userId. This value is only read when the skill row's click opens
     * UserSkillDialog, so it must be assigned by then.
     */
    private var discountType: Int by Delegates.notNull()

    /**
     * Passed to UserSkillDialog together with discountType. Reading it before assignment throws,
     * as with the other notNull fields.
     */
    private var discountNumber: Int by Delegates.notNull()

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun renderContent() {
        // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED.
        // Updates sent while the page is in the background show up when it returns to the
        // foreground. Retry and follow toggling go through this same vm.
        val vm: UserInfoVm = viewModel()
        val state by vm.uiState.collectAsStateWithLifecycle()
        // state.layoutState decides what StateLayout shows. onRetry reloads through the vm whose
        // uiState is collected above, so the reloaded result reaches this screen.
        StateLayout(
            Modifier.fillMaxSize(),
            state.layoutState,
            onRetry = {
                //加载数据
                loadUserData(vm)
            }
        ) {
            // A deleted account gets its own page
            if (state.data.isDel == 1) {
                UserInfoContent(state.data)
            } else {
                // Children of this Box are drawn in declaration order. The TopBar Box comes after
                // the Column, so it overlays the top of the banner instead of pushing it down.
                // navigationBarsPadding keeps the fixed bottom bar above the system navigation
                // bar.
                Box(
                    modifier = Modifier
                        .navigationBarsPadding()
                        .fillMaxSize()
                        .background(Color.White),
                    contentAlignment = Alignment.TopStart,
                    content = {
                        Column(Modifier.fillMaxSize()) {
                            // Only this weighted Box scrolls. It takes whatever height the 76dp
                            // bottom bar leaves. Inside it the banner is 428dp tall and the white
                            // sheet starts at 304dp, so the sheet's rounded top overlaps the last
                            // 124dp of the banner. The avatar sits at top 242dp and is 125dp tall,
                            // so it ends at 367dp, 63dp below the sheet's top edge. The sheet's
                            // 75dp top spacer puts the name row at 379dp, which leaves 12dp below
                            // the avatar. Changing any of these offsets needs the others
                            // rechecked.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f)
                                    .verticalScroll(rememberScrollState()),
                                contentAlignment = Alignment.TopStart,
                                content = {
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(428.dp),
                                        contentAlignment = Alignment.TopStart,
                                        content = {
                                            invokeListSection(state.photoWallBanner) { data, type, _ ->
                                                if (type == 3) {
                                                    // Banner items of type 3 carry a link. data is
                                                    // passed as the "url" argument of the web page.
                                                    // Every other type is treated as an image and opened
                                                    // in the viewer.
                                                    this@UserInfoActivity.jump(PageRoute.Web, bundleOf("url" to data))
                                                } else {
                                                    Popup.Builder(this@UserInfoActivity)
                                                        .imageViewer(null, data, OooO_2())
                                                        .show()
                                                }
                                            }
                                        }
                                    )
                                    Column(
                                        modifier = Modifier
                                            .padding(top = 304.dp)
                                            .fillMaxSize()
                                            .background(
                                                Color.White,
                                                shape = RoundedCornerShape(
                                                    topStart = 24.dp,
                                                    topEnd = 24.dp,
                                                    bottomEnd = 0.dp,
                                                    bottomStart = 0.dp
                                                ),
                                            )
                                            .padding(horizontal = 18.dp),
                                        content = {

                                            Spacer(modifier = Modifier.height(75.dp))

                                            Row(
                                                modifier = Modifier.fillMaxWidth(),
                                                content = {
                                                    PlainText(
                                                        state.data.nickname,
                                                        modifier = Modifier
                                                            .align(Alignment.CenterVertically)
                                                            .shimmerModifier(state.data.id.isBlank()),
                                                        color = colorResource(id = R.color.color_333333),
                                                        fontSize = 22.sp,
                                                        fontWeight = FontWeight.Bold
                                                    )
                                                    Spacer(modifier = Modifier.width(16.dp))
                                                    PainterImage(
                                                        modifier = Modifier
                                                            .align(Alignment.CenterVertically)
                                                            .size(14.dp)
                                                            .shimmerModifier(state.data.id.isBlank()),
                                                        painter = painterResource(
                                                            id = if (state.data.sex == 0) R.mipmap.icon_sex_man else R.mipmap.icon_sex_female
                                                        )
                                                    )
                                                    Spacer(modifier = Modifier.weight(1f))
                                                    PainterImage(
                                                        modifier = Modifier
                                                            .align(Alignment.Bottom)
                                                            .size(12.dp)
                                                            .shimmerModifier(state.data.id.isBlank()),
                                                        painter = painterResource(
                                                            id = if (state.data.onlineStatus == 0) R.mipmap.icon_user_not_online else R.mipmap.icon_user_online
                                                        )
                                                    )
                                                    Spacer(modifier = Modifier.width(3.dp))
                                                    PlainText(
                                                        if (state.data.onlineStatus == 0) {
                                                            // Only onlineStatus 0 shows lastOnlineMsg. Any other
                                                            // value, including 2, shows the online label.
                                                            state.data.lastOnlineMsg
                                                        } else "在线",
                                                        modifier = Modifier
                                                            .align(Alignment.Bottom)
                                                            .shimmerModifier(state.data.id.isBlank()),
                                                        color = colorResource(id = R.color.color_999999),
                                                        fontSize = 12.sp
                                                    )
                                                }
                                            )

                                            Spacer(modifier = Modifier.height(4.dp))

                                            Row(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .shimmerModifier(state.data.id.isBlank()),
                                                content = {
                                                    if (state.data.wealthClassInfo.badgeImg.isNotBlank()) {
                                                        // Each level badge is drawn only when its image URL
                                                        // is non-blank, so a user with neither badge gets an
                                                        // empty left side and the fan count stays
                                                        // right-aligned.
                                                        AsyncImage(
                                                            Modifier.size(20.dp),
                                                            state.data.wealthClassInfo.badgeImg,
                                                        )
                                                    }
                                                    if (state.data.charmClassInfo.badgeImg.isNotBlank()) {
                                                        // This 6dp gap belongs to the charm badge's branch.
                                                        // It is drawn whenever the charm badge is, even when
                                                        // there is no wealth badge before it.
                                                        Spacer(modifier = Modifier.width(6.dp))
                                                        AsyncImage(
                                                            Modifier.size(20.dp),
                                                            state.data.charmClassInfo.badgeImg,
                                                        )
                                                    }
                                                    Spacer(modifier = Modifier.weight(1f))
                                                    PlainText(
                                                        "粉丝数 ${state.data.fansNum}",
                                                        modifier = Modifier.align(Alignment.Bottom),
                                                        color = colorResource(id = R.color.color_999999),
                                                        fontSize = 12.sp
                                                    )
                                                }
                                            )

                                            Spacer(modifier = Modifier.height(8.dp))

                                            Row(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .shimmerModifier(state.data.id.isBlank()),
                                                verticalAlignment = Alignment.CenterVertically,
                                                content = {
                                                    UserNoRow(
                                                        text = state.data.userNo.toString(),
                                                        imageUrl = state.data.goodImgUrl,
                                                        maxLines = 1
                                                    )
                                                    Spacer(modifier = Modifier.width(24.dp))
                                                    if (state.data.city.isNotBlank()) {
                                                        // A blank city hides the whole IP label, prefix
                                                        // included, rather than showing an empty value.
                                                        PlainText(
                                                            "IP属地：${state.data.city}",
                                                            modifier = Modifier.align(Alignment.Bottom),
                                                            color = colorResource(id = R.color.color_6B6B6B),
                                                            fontSize = 12.sp
                                                        )
                                                    }
                                                }
                                            )

                                            if (state.data.personalSignature.isNotBlank()) {
                                                // The spacer is inside the branch, so a blank
                                                // signature removes the 8dp gap as well as the text.
                                                Spacer(modifier = Modifier.height(8.dp))

                                                PlainText(
                                                    state.data.personalSignature,
                                                    color = Color(0xFFB3B3B3),
                                                    fontSize = 12.sp,
                                                    lineHeight = 16.sp
                                                )
                                            }

                                            if (state.data.onlineStatus == 2 || LocalInspectionMode.current) {
                                                // The card is rendered only when onlineStatus is
                                                // exactly 2. LocalInspectionMode is true in a
                                                // preview, so previews always show it. At runtime
                                                // the card depends solely on the status.
                                                Spacer(modifier = Modifier.height(12.dp))
                                                renderUserCard(state.data)
                                            }

                                            Spacer(modifier = Modifier.height(22.dp))

                                            Row(
                                                verticalAlignment = Alignment.CenterVertically,
                                                content = {
                                                    PainterImage(
                                                        modifier = Modifier.size(15.dp),
                                                        painter = painterResource(id = R.mipmap.img_uset_info_about)
                                                    )
                                                    Spacer(modifier = Modifier.width(1.dp))
                                                    PlainText(
                                                        "关于TA",
                                                        fontSize = 15.sp,
                                                        color = colorResource(id = R.color.color_6B6B6B),
                                                        fontWeight = FontWeight.Bold
                                                    )
                                                }
                                            )

                                            Spacer(modifier = Modifier.height(8.dp))

                                            Row(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .shimmerModifier(state.data.id.isBlank()),
                                                verticalAlignment = Alignment.CenterVertically,
                                                content = {
                                                    PlainText(
                                                        "信息:",
                                                        color = colorResource(
                                                            id = R.color.color_666666
                                                        ),
                                                        fontSize = 12.sp
                                                    )

                                                    Spacer(modifier = Modifier.width(8.dp))

                                                    if (state.data.constellation.isNotBlank()) {
                                                        // The constellation chip is drawn only when the
                                                        // value is non-blank. Its trailing 5dp spacer is in
                                                        // the same branch, so the gender chip moves left
                                                        // without a gap when there is no constellation.
                                                        Box(
                                                            modifier = Modifier
                                                                .background(
                                                                    color = Color(0xFFFBE8DC),
                                                                    shape = RoundedCornerShape(12.dp)
                                                                )
                                                                .padding(
                                                                    horizontal = 14.dp,
                                                                    vertical = 4.dp
                                                                ),
                                                            content = {
                                                                PlainText(
                                                                    state.data.constellation,
                                                                    fontSize = 12.sp,
                                                                    color = Color(0xFFF2B38B)
                                                                )
                                                            }
                                                        )

                                                        // Gap between the constellation chip and the gender
                                                        // chip. The gender chip uses the same rule as the
                                                        // sex icon: 0 shows the male label, any other value
                                                        // the female one.
                                                        Spacer(modifier = Modifier.width(5.dp))
                                                    }

                                                    Box(
                                                        modifier = Modifier
                                                            .background(
                                                                color = Color(0xFFFDF0FE),
                                                                shape = RoundedCornerShape(12.dp)
                                                            )
                                                            .padding(
                                                                horizontal = 14.dp,
                                                                vertical = 4.dp
                                                            ),
                                                        content = {
                                                            PlainText(
                                                                if (state.data.sex == 0) "小哥哥" else "小姐姐",
                                                                fontSize = 12.sp,
                                                                color = Color(0xFFE29AE8)
                                                            )
                                                        }
                                                    )
                                                }
                                            )

                                            if (state.data.personalTagNames.isNotEmpty()) {
                                                // The whole tag row, including its top spacer, is
                                                // left out when personalTagNames is empty. FlowRow
                                                // wraps tags onto new lines with 5dp between items
                                                // and 8dp between lines.
                                                Spacer(modifier = Modifier.height(8.dp))

                                                // The label and FlowRow sit in one Row, so wrapped
                                                // tags stay indented past the "标签:" label instead of
                                                // going back to the left margin.
                                                Row(
                                                    verticalAlignment = Alignment.CenterVertically,
                                                    content = {
                                                        PlainText(
                                                            "标签:",
                                                            color = colorResource(
                                                                id = R.color.color_666666
                                                            ),
                                                            fontSize = 12.sp
                                                        )

                                                        Spacer(modifier = Modifier.width(8.dp))

                                                        FlowRow(
                                                            horizontalArrangement = Arrangement.spacedBy(
                                                                5.dp
                                                            ),
                                                            verticalArrangement = Arrangement.spacedBy(
                                                                8.dp
                                                            ),
                                                            content = {
                                                                state.data.personalTagNames.forEach { tag ->
                                                                    TagItem(tag)
                                                                }
                                                            }
                                                        )
                                                    }
                                                )
                                            }

                                            Spacer(modifier = Modifier.height(8.dp))

                                            Row(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .debouncedClickable(state.data.userSkillVos.isNotEmpty()) {
                                                        // The dialog receives the skill list and id from the
                                                        // state as it is at click time. The row is only
                                                        // clickable when userSkillVos is non-empty, so the
                                                        // dialog never opens with an empty list.
                                                        Popup.Builder(this@UserInfoActivity)
                                                            .destroyOnDismiss(true)
                                                            .dismissOnTouchOutside(true)
                                                            .custom(
                                                                UserSkillDialog(
                                                                    this@UserInfoActivity,
                                                                    state.data.userSkillVos,
                                                                    state.data.id,
                                                                    discountType,
                                                                    discountNumber
                                                                )
                                                            )
                                                            .show()
                                                    },
                                                verticalAlignment = Alignment.CenterVertically,
                                                content = {
                                                    PainterImage(
                                                        modifier = Modifier.size(15.dp),
                                                        painter = painterResource(id = R.mipmap.img_uset_info_skill)
                                                    )
                                                    Spacer(modifier = Modifier.width(1.dp))
                                                    PlainText(
                                                        "技能橱窗",
                                                        fontSize = 15.sp,
                                                        color = colorResource(id = R.color.color_6B6B6B),
                                                        fontWeight = FontWeight.Bold
                                                    )
                                                    Spacer(modifier = Modifier.weight(1f))
                                                    PlainText(
                                                        "共${state.data.userSkillVos.size}项",
                                                        fontSize = 12.sp,
                                                        color = colorResource(id = R.color.color_6B6B6B)
                                                    )
                                                    Spacer(modifier = Modifier.width(5.dp))
                                                    PainterImage(
                                                        modifier = Modifier.size(12.dp),
                                                        painter = painterResource(id = R.mipmap.icon_right_back),
                                                        colorFilter = ColorFilter.tint(color = Color(0xFF6B6B6B))
                                                    )
                                                }
                                            )

                                            if (state.data.userSkillVos.isNotEmpty()) {
                                                // Skill cards scroll horizontally with 12dp spacing.
                                                // The count in the header above is
                                                // userSkillVos.size, so it always matches this list.
                                                LazyRow(
                                                    modifier = Modifier.fillMaxWidth(),
                                                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                                                    content = {
                                                        itemsIndexed(state.data.userSkillVos) { _, item ->
                                                            SkillItem(item)
                                                        }
                                                    },
                                                )
                                            } else {
                                                // Empty state. The 49dp spacers above and below the
                                                // bordered label keep the section at a fixed height,
                                                // so the sections after it stay in place.
                                                Spacer(modifier = Modifier.height(49.dp))
                                                Box(
                                                    modifier = Modifier
                                                        .align(Alignment.CenterHorizontally)
                                                        .border(
                                                            1.dp,
                                                            Color(0xFFF2F0FE),
                                                            RoundedCornerShape(19.dp)
                                                        )
                                                        .padding(
                                                            horizontal = 18.dp,
                                                            vertical = 8.dp
                                                        ),
                                                    contentAlignment = Alignment.TopStart,
                                                    content = {
                                                        PlainText(
                                                            "暂无技能",
                                                            fontSize = 12.sp,
                                                            color = colorResource(id = R.color.color_6B6B6B)
                                                        )
                                                    }
                                                )
                                                // Second half of the fixed-height empty placeholder.
                                                // It must match the 49dp above.
                                                Spacer(modifier = Modifier.height(49.dp))
                                            }

                                            Spacer(modifier = Modifier.height(12.dp))

                                            Row(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .debouncedClickable(state.data.userSkillVos.isNotEmpty()) {
                                                        // Opens the shared gift and medal page on page 0.
                                                        // The medal row uses the same route with page 1. It
                                                        // passes the userId field, not state.data.id.
                                                        this@UserInfoActivity.jump(
                                                            PageRoute.GiftMedalWall,
                                                            bundleOf("userId" to userId, "page" to 0)
                                                        )
                                                    },
                                                verticalAlignment = Alignment.CenterVertically,
                                                content = {
                                                    PainterImage(
                                                        modifier = Modifier.size(15.dp),
                                                        painter = painterResource(id = R.mipmap.img_uset_info_girl)
                                                    )
                                                    Spacer(modifier = Modifier.width(1.dp))
                                                    PlainText(
                                                        "礼物墙",
                                                        fontSize = 15.sp,
                                                        color = colorResource(id = R.color.color_6B6B6B),
                                                        fontWeight = FontWeight.Bold
                                                    )
                                                    Spacer(modifier = Modifier.weight(1f))
                                                    PlainText(
                                                        "共${state.mGiftAndMedalNumModel.giftNum}个",
                                                        fontSize = 12.sp,
                                                        color = colorResource(id = R.color.color_6B6B6B)
                                                    )
                                                    Spacer(modifier = Modifier.width(5.dp))
                                                    PainterImage(
                                                        modifier = Modifier.size(12.dp),
                                                        painter = painterResource(id = R.mipmap.icon_right_back),
                                                        colorFilter = ColorFilter.tint(color = Color(0xFF6B6B6B))
                                                    )
                                                }
                                            )

                                            if (state.data.giftWallVos.isNotEmpty()) {
                                                // The gift count in the header comes from
                                                // mGiftAndMedalNumModel, not from giftWallVos.size.
                                                // The two can differ if the server sends only part
                                                // of the list.
                                                LazyRow(
                                                    modifier = Modifier.fillMaxWidth(),
                                                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                                                    content = {
                                                        itemsIndexed(state.data.giftWallVos) { _, item ->
                                                            GiftItem(item)
                                                        }
                                                    },
                                                )
                                            } else {
                                                // Same fixed-height empty placeholder as the skill
                                                // section: 49dp above and 49dp below the label.
                                                Spacer(modifier = Modifier.height(49.dp))
                                                Box(
                                                    modifier = Modifier
                                                        .align(Alignment.CenterHorizontally)
                                                        .border(
                                                            1.dp,
                                                            Color(0xFFF2F0FE),
                                                            RoundedCornerShape(19.dp)
                                                        )
                                                        .padding(
                                                            horizontal = 18.dp,
                                                            vertical = 8.dp
                                                        ),
                                                    contentAlignment = Alignment.TopStart,
                                                    content = {
                                                        PlainText(
                                                            "暂无礼物",
                                                            fontSize = 12.sp,
                                                            color = colorResource(id = R.color.color_6B6B6B)
                                                        )
                                                    }
                                                )
                                                // Keeps the placeholder symmetric with the 49dp
                                                // spacer above.
                                                Spacer(modifier = Modifier.height(49.dp))
                                            }

                                            Row(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .debouncedClickable(state.data.userSkillVos.isNotEmpty()) {
                                                        // Same destination as the gift row, opened on page
                                                        // 1. The page index is the only argument that
                                                        // differs between the two rows.
                                                        this@UserInfoActivity.jump(
                                                            PageRoute.GiftMedalWall,
                                                            bundleOf("userId" to userId, "page" to 1)
                                                        )
                                                    },
                                                verticalAlignment = Alignment.CenterVertically,
                                                content = {
                                                    PainterImage(
                                                        modifier = Modifier.size(15.dp),
                                                        painter = painterResource(id = R.mipmap.img_uset_info_medal)
                                                    )
                                                    Spacer(modifier = Modifier.width(1.dp))
                                                    PlainText(
                                                        "荣誉勋章",
                                                        fontSize = 15.sp,
                                                        color = colorResource(id = R.color.color_6B6B6B),
                                                        fontWeight = FontWeight.Bold
                                                    )
                                                    Spacer(modifier = Modifier.weight(1f))
                                                    PlainText(
                                                        "共${state.mGiftAndMedalNumModel.medalNum}个",
                                                        fontSize = 12.sp,
                                                        color = colorResource(id = R.color.color_6B6B6B)
                                                    )
                                                    Spacer(modifier = Modifier.width(5.dp))
                                                    PainterImage(
                                                        modifier = Modifier.size(12.dp),
                                                        painter = painterResource(id = R.mipmap.icon_right_back),
                                                        colorFilter = ColorFilter.tint(color = Color(0xFF6B6B6B))
                                                    )
                                                }
                                            )

                                            if (state.data.userMedalVos.isNotEmpty()) {
                                                // As with gifts, the header's medal count comes from
                                                // mGiftAndMedalNumModel and not from
                                                // userMedalVos.size.
                                                LazyRow(
                                                    modifier = Modifier.fillMaxWidth(),
                                                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                                                    content = {
                                                        itemsIndexed(state.data.userMedalVos) { _, item ->
                                                            MedalItem(item)
                                                        }
                                                    },
                                                )
                                            } else {
                                                // Same fixed-height empty placeholder as the other
                                                // sections.
                                                Spacer(modifier = Modifier.height(49.dp))
                                                Box(
                                                    modifier = Modifier
                                                        .align(Alignment.CenterHorizontally)
                                                        .border(
                                                            1.dp,
                                                            Color(0xFFF2F0FE),
                                                            RoundedCornerShape(19.dp)
                                                        )
                                                        .padding(
                                                            horizontal = 18.dp,
                                                            vertical = 8.dp
                                                        ),
                                                    contentAlignment = Alignment.TopStart,
                                                    content = {
                                                        PlainText(
                                                            "暂无勋章",
                                                            fontSize = 12.sp,
                                                            color = colorResource(id = R.color.color_6B6B6B)
                                                        )
                                                    }
                                                )
                                                // Closes the empty placeholder. This is the last
                                                // item of the sheet, so it also sets the bottom gap
                                                // above the action bar.
                                                Spacer(modifier = Modifier.height(49.dp))
                                            }
                                        }
                                    )

                                    AsyncImage(
                                        Modifier
                                            .padding(start = 18.dp, top = 242.dp)
                                            .clip(shape = CircleShape)
                                            .size(125.dp)
                                            .border(3.dp, Color.White, CircleShape)
                                            .debouncedClickable {
                                                // The avatar is declared after the sheet Column in
                                                // the same Box, so it is drawn on top of the sheet's
                                                // rounded edge. Tapping it opens state.data.avatar
                                                // in the image viewer.
                                                Popup.Builder(this@UserInfoActivity)
                                                    .imageViewer(null, state.data.avatar, OooO_2())
                                                    .show()
                                            },
                                        state.data.avatar,
                                    )
                                }
                            )

                            // The action bar sits outside the scrolling Box with a fixed 76dp
                            // height, so it stays visible while the profile scrolls. dropShadow is
                            // applied before background, which keeps the shadow drawn behind the
                            // white fill.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(76.dp)
                                    .dropShadow(Shadow(color = Color(0x29000000), blurRadius = 50f))
                                    .background(color = Color.White),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically,
                                content = {
                                    if (userId == UserConfig.userModel.id) {
                                        // Own profile. The single edit button has a fixed 201dp
                                        // width and is centred by the Row's Center arrangement. It
                                        // only responds once state.data.id is non-blank, which
                                        // means the data has loaded.
                                        Row(
                                            modifier = Modifier
                                                .width(201.dp)
                                                .height(38.dp)
                                                .background(
                                                    brush = Brush.horizontalGradient(
                                                        listOf(
                                                            Color(0xFFB49FFC),
                                                            Color(0xFFF6DDD9)
                                                        )
                                                    ),
                                                    shape = RoundedCornerShape(25.dp)
                                                )
                                                .debouncedClickable(state.data.id.isNotBlank()) {
                                                    // The safe call does nothing when ActivityStack has
                                                    // no current activity.
                                                    ActivityStack.currentActivity()?.jump(PageRoute.EditInfo)
                                                },
                                            horizontalArrangement = Arrangement.Center,
                                            verticalAlignment = Alignment.CenterVertically,
                                            content = {
                                                PainterImage(
                                                    modifier = Modifier.size(18.dp),
                                                    painter = painterResource(id = R.mipmap.icon_edit_text),
                                                    colorFilter = ColorFilter.tint(Color(0xFF986DD8))
                                                )
                                                Spacer(modifier = Modifier.width(2.dp))
                                                PlainText(
                                                    "编辑资料",
                                                    color = Color(0xFF986DD8),
                                                    fontSize = 16.sp
                                                )
                                            }
                                        )
                                    } else {
                                        // For another user the two buttons share the width by
                                        // weight 1 : 1.5 after the fixed gaps. On a 360dp-wide
                                        // screen: 360 − 18 − 8 − 18 = 316dp, so follow is about
                                        // 126.4dp and chat about 189.6dp. The trailing 18dp spacer
                                        // after the branch also applies to the edit-button case.
                                        Spacer(modifier = Modifier.width(18.dp))
                                        Row(
                                            modifier = Modifier
                                                .weight(1f)
                                                .height(38.dp)
                                                .border(
                                                    1.dp,
                                                    Color(0xFFBDA7F7),
                                                    RoundedCornerShape(25.dp)
                                                )
                                                .debouncedClickable(state.data.id.isNotBlank()) {
                                                    // Sends the isFollow value from the last rendered
                                                    // state together with userId. Taps before the data
                                                    // has loaded are ignored because of the non-blank id
                                                    // check.
                                                    vm.toggleFollow(userId, state.data.isFollow)
                                                },
                                            horizontalArrangement = Arrangement.Center,
                                            verticalAlignment = Alignment.CenterVertically,
                                            content = {
                                                PainterImage(
                                                    modifier = Modifier.size(18.dp),
                                                    painter = painterResource(
                                                        id = if (state.data.isFollow == 1) R.mipmap.img_uset_info_liked else R.mipmap.img_uset_info_like
                                                    ),
                                                    colorFilter = ColorFilter.tint(Color(0xFFBDA7F7))
                                                )
                                                Spacer(modifier = Modifier.width(2.dp))
                                                PlainText(
                                                    if (state.data.isFollow == 1) "已关注" else "关注",
                                                    color = Color(0xFFBDA7F7),
                                                    fontSize = 16.sp
                                                )
                                            }
                                        )
                                        // Fixed gap between the follow and chat buttons. It counts
                                        // against the width that is split by weight.
                                        Spacer(modifier = Modifier.width(8.dp))
                                        // The chat button takes 1.5 shares of the remaining width
                                        // against 1 for follow. It uses the same gradient as the
                                        // edit button.
                                        Row(
                                            modifier = Modifier
                                                .weight(1.5f)
                                                .height(38.dp)
                                                .background(
                                                    brush = Brush.horizontalGradient(
                                                        listOf(
                                                            Color(0xFFB49FFC),
                                                            Color(0xFFF6DDD9)
                                                        )
                                                    ),
                                                    RoundedCornerShape(25.dp)
                                                )
                                                .debouncedClickable(state.data.id.isNotBlank()) {
                                                    // Starts the chat with state.data.id, the id from
                                                    // the loaded data, rather than the userId field. The
                                                    // click is disabled while that id is blank.
                                                    IMManager.startPrivateChat(state.data.id)
                                                },
                                            horizontalArrangement = Arrangement.Center,
                                            verticalAlignment = Alignment.CenterVertically,
                                            content = {
                                                PainterImage(
                                                    modifier = Modifier.size(18.dp),
                                                    painter = painterResource(id = R.mipmap.img_uset_info_chat),
                                                    colorFilter = ColorFilter.tint(Color(0xFF986DD8))
                                                )
                                                Spacer(modifier = Modifier.width(2.dp))
                                                PlainText(
                                                    "私信",
                                                    color = Color(0xFF986DD8),
                                                    fontSize = 16.sp
                                                )
                                            }
                                        )
                                    }
                                    Spacer(modifier = Modifier.width(18.dp))
                                }
                            )

                        }
                        Box(
                            modifier = Modifier
                                .statusBarsPadding()
                                .fillMaxSize(),
                            contentAlignment = Alignment.TopStart,
                            content = {
                                TopBar("", { TopBarActions(state.data) }) {
                                    // The back action closes only this activity.
                                    finish()
                                }
                            }
                        )
                    }
                )
            }
        }
    }

}
