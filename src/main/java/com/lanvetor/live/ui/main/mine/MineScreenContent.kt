/*
 * Draws a scrollable profile screen in Jetpack Compose from a single State<MineVmUiState>. It
 * shows a user header with avatar, nickname, user number and an optional logo badge, then follow,
 * fan and visitor counters, with increment badges on the last two. Below come three balance cards,
 * an eight-entry icon grid, a five-row list card and an optional banner strip. Every changing
 * figure is read from UiState.value during composition, so publishing a new state object
 * recomposes the affected parts. Each tap handler calls a private helper in the companion object,
 * and those helpers are stateless: they start an Activity, route through ActivityStack, broadcast
 * a tag, or open a redeem dialog whose callback sends a request through vm.
 */
package com.lanvetor.live.ui.main.mine

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import com.drake.channel.sendTag
import com.drake.net.utils.scopeDialog
import com.drake.serialize.intent.putExtras
import com.lanvetor.live.R
import com.lanvetor.live.app.ext.bannerRoute
import com.lanvetor.live.app.ext.buildUrl
import com.lanvetor.live.app.ext.goToRecharge
import com.lanvetor.live.app.ext.openWebPageInFragment
import com.lanvetor.live.app.ext.startCommonActivity
import com.lanvetor.live.app.widget.dialog.RedeemCoinDialog
import com.lanvetor.live.app.widget.dialog.RedeemDiamondsDialog
import com.lanvetor.live.models.BannerModel
import com.lanvetor.live.ui.common.PageRoute
import com.lanvetor.live.ui.setting.SettingActivity
import com.lanvetor.live.ui.shop.ItemShopActivity
import com.lanvetor.live.ui.user.UserInfoActivity
import com.lanvetor.live.ui.user.center.SkillCenterActivity
import com.lanvetor.live.ui.user.log.OrderLogActivity
import com.lanvetor.live.ui.wallet.WalletActivity
import app.image.AsyncImage
import app.image.PainterImage
import app.ui.text.PlainText
import app.ui.widget.UserNoRow
import app.util2.ActivityStack
import app.util2.debouncedClickable
import app.util2.formatLongOrZero
import popup.PopupBuilder

/**
 * Bundles the three things the screen needs: UiState supplies all displayed data, fragment
 * supplies the Context, Activity and coroutine scope for navigation and requests, and vm receives
 * the exchange calls. None of the three is reassigned or mutated here; the class only reads them
 * and passes them on to the companion helpers.
 */
class MineScreenContent(
    val UiState: State<MineVmUiState>,
    val fragment: MineFragment,
    val vm: MineVm
) {


    /**
     * Builds the whole page in one composable. Each UiState.value read below registers a state
     * read, so a new MineVmUiState triggers recomposition of the blocks that read it. The content
     * is split into header, counters, balance cards, menu grid, list card and banner. The later
     * siblings are drawn over the earlier ones where offsets make them overlap.
     */
    @Composable
    fun drawMineScreen() {

        // The outermost Column owns the vertical scroll, so the header, cards, menu, list and
        // banner all scroll together as one page. rememberScrollState keeps the scroll position
        // across recompositions. The home_bg color shows wherever the header image and cards do
        // not cover the page.
        Column(
            Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.home_bg))
                .verticalScroll(
                    rememberScrollState()
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
        ) {

            // The Box stacks the header background image and the content Column at the same
            // origin, so the content is painted on top of the image instead of being laid out
            // below it.
            Box(
                modifier = Modifier.fillMaxSize(),
            ) {

                // This image gets no statusBarsPadding, unlike the Column drawn over it, so it
                // starts at the very top of the page behind the status bar area.
                PainterImage(
                    modifier = Modifier
                        .fillMaxWidth(),
                    painter = painterResource(R.mipmap.img_main_mine_bg),
                )



                // statusBarsPadding insets only this content Column, so every text and button
                // starts below the status bar while the image behind it still reaches the top
                // edge. The 54dp spacer that follows adds a fixed gap on top of that inset.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .statusBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
                ) {

                    Spacer(
                        modifier = Modifier.height(54.dp)
                    )

                    //用户个人信息
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 18.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        // The avatar is clipped to a circle and sized to 70dp. Its handler is
                        // enabled only while userInfo.id is not blank, so an empty or whitespace
                        // id makes the avatar ignore taps. When a tap does go through,
                        // openUserProfile reads the id from UiState again at click time, so it
                        // uses the latest value rather than the one from this composition.
                        AsyncImage(
                            model = UiState.value.userInfo.avatar,

                            modifier = Modifier
                                .clip(CircleShape)
                                .size(70.dp)
                                .debouncedClickable(
                                    enabled = UiState.value.userInfo.id.isNotBlank()
                                ) {
                                    // UiState is passed as the State holder, not as a read value,
                                    // so the helper resolves userInfo.id only when the tap
                                    // happens.
                                    openUserProfile(fragment, UiState)
                                },
                            )

                        Spacer(
                            modifier = Modifier.width(18.dp)
                        )

                        // weight(1f, fill = false) caps this column at the width left after the
                        // avatar, the spacers and the optional logo column, but lets it shrink to
                        // its content. As a result the logo column sits right after the text
                        // instead of being pushed to the far edge when the name is short.
                        Column(
                            modifier = Modifier
                                .weight(1f, fill = false),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                        ) {

                            Row(
                                modifier = Modifier
                                    .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                            ) {

                                // The nickname is limited to one line and also uses weight(1f,
                                // fill = false), so a long name gives up space first and the 16dp
                                // edit icon after it keeps its size. This handler has no enabled
                                // flag, so it runs with whatever userInfo.id currently holds.
                                PlainText(
                                    text = UiState.value.userInfo.nickname,

                                    color = colorResource(id = R.color.color_333333),
                                    fontSize = 16.sp,
                                    maxLines = 1,

                                    modifier = Modifier
                                        .weight(1f, fill = false)
                                        .debouncedClickable(
                                        ) {
                                            // Leads to the same UserInfoActivity as the avatar
                                            // tap, with the same userId extra.
                                            openUserProfileByName(fragment, UiState)
                                        }
                                )

                                Spacer(
                                    modifier = Modifier.width(3.dp)
                                )

                                PainterImage(
                                    painter = painterResource(R.mipmap.icon_mine_edit),

                                    modifier = Modifier
                                        .size(16.dp)
                                        .debouncedClickable(
                                        ) {
                                            // The small edit icon is the only entry point on this
                                            // screen to EditUserInfoPage.
                                            openEditInfoPage()
                                        }
                                )

                            }

                            Spacer(
                                modifier = Modifier.width(5.dp)
                            )

                            // userNo is converted with toString before being handed over, and
                            // goodImgUrl is passed alongside; how they are shown is up to
                            // UserNoRow.
                            UserNoRow(
                                userNo = UiState.value.userInfo.userNo.toString(),
                                avatarUrl = UiState.value.userInfo.goodImgUrl,
                            )




                        }


                        // This 28dp gap is always composed, even when the logo column below is
                        // skipped.
                        Spacer(
                            modifier = Modifier.width(28.dp)
                        )

                        // The logo column and its trailing 8dp spacer are composed only when
                        // userInfo.logo is not blank. With an empty or whitespace logo, nothing
                        // after the 28dp spacer appears in the header row.
                        if (UiState.value.userInfo.logo.isNotBlank()) {

                            Column(
                                modifier = Modifier
                                    .debouncedClickable(
                                    ) {
                                        // Opens MyWealthLevelPage, the same destination as the
                                        // 我的特权 grid entry further down.
                                        openLogoPage()
                                    },
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {

                                // The logo is drawn at 36dp with no clip, so its shape comes from
                                // the image itself.
                                AsyncImage(
                                    model = UiState.value.userInfo.logo,

                                    modifier = Modifier
                                        .size(36.dp),
                                )

                                Spacer(
                                    modifier = Modifier.height(8.dp)
                                )

                                PlainText(
                                    text = UiState.value.userInfo.name,

                                    color = colorResource(id = R.color.color_333333),
                                    fontSize = 12.sp,
                                )


                            }

                            Spacer(
                                modifier = Modifier.width(8.dp)
                            )

                        }

                    }

                    Spacer(
                        modifier = Modifier.height(6.dp)
                    )

                    // Three counters share the row with weight(1f) each, separated by two 5dp
                    // spacers inside 18dp side padding. For example, on a 360dp wide screen each
                    // column gets (360 − 36 − 10) / 3 ≈ 104.7dp.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 18.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {

                        // The follow counter does not start any page itself; its tap only
                        // broadcasts a tag through sendJumpToAttention, and whichever receiver
                        // listens for that tag decides what happens next.
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .debouncedClickable(
                                ) {
                                    sendJumpToAttention()
                                },
                        horizontalAlignment = Alignment.CenterHorizontally
                        ) {


                            // The follow number gets the same 13dp top padding as the fan and
                            // visitor numbers, which sit between badges in a top-aligned Row, so
                            // all three figures start at the same height.
                            PlainText(
                                text = UiState.value.userNumber.followNum.toString(),
                                fontWeight = FontWeight.Bold,
                                fontSize = 15.sp,
                                color = colorResource(
                                    id = R.color.color_333333
                                ),

                                modifier = Modifier
                                    .padding(top = 13.dp)
                            )

                            Spacer(
                                modifier = Modifier.height(5.dp)
                            )

                            PlainText(
                                text = "关注",
                                fontSize = 12.sp,
                                color = colorResource(id = R.color.color_999999),
                            )

                        }

                        Spacer(
                            modifier = Modifier.width(5.dp)
                        )

                        // The fan column leads to UserFanPage with a classType of 2 in the bundle,
                        // via openClassPage.
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .debouncedClickable(
                                ) {
                                    //粉丝页面
                                    openClassPage(fragment)
                                },
                        horizontalAlignment = Alignment.CenterHorizontally
                        )
                        {
                            // The Row holds three texts: an invisible copy of the badge, the fan
                            // count, and the badge itself. The invisible copy has the same text,
                            // font size and padding as the badge, so both sides have equal width
                            // and the count stays centred over the 粉丝 label. For example, with
                            // addFansNum = 150 both sides read "99+": the right one is red and
                            // visible, the left one is transparent.
                            Row(
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top
                            ) {

                                // 透明占位，使数字居中
                                PlainText(
                                    text = if (UiState.value.userNumber.addFansNum > 99) {
                                        "99+"
                                    } else {
                                        // Values above 99 collapse to "99+", while anything else,
                                        // including 0 or a negative number, is shown as is. The
                                        // same expression is repeated in both badge branches, so
                                        // the placeholder always matches the right-hand slot.
                                        UiState.value.userNumber.addFansNum.toString()
                                    },

                                    color = Color.Transparent,
                                    fontSize = 12.sp,

                                    modifier = Modifier
                                        .background(
                                            color = Color.Transparent,
                                            shape = CircleShape
                                        )
                                        .padding(horizontal = 3.dp),
                                )


                                PlainText(
                                    text = UiState.value.userNumber.fansNum.toString(),

                                    color = colorResource(id = R.color.color_333333),
                                    fontWeight = FontWeight.Bold,
                                    fontSize = 15.sp,
                                    modifier = Modifier
                                        .padding(top = 13.dp)
                                )

                                // Only a positive addFansNum draws the red circular badge with
                                // white text. For 0 or less the else branch draws the same text in
                                // transparent color, so the right slot keeps the placeholder's
                                // width. For example, with addFansNum = 0 both sides render an
                                // invisible "0" and the count stays centred.
                                if (UiState.value.userNumber.addFansNum > 0) {

                                    PlainText(
                                        text = if (UiState.value.userNumber.addFansNum > 99) {
                                            "99+"
                                        } else {
                                            // Same 99 cap as the placeholder: 99 stays "99", and
                                            // 100 becomes "99+".
                                            UiState.value.userNumber.addFansNum.toString()
                                        },
                                        color = colorResource(id = R.color.white),
                                        fontSize = 12.sp,

                                        modifier = Modifier
                                            .background(
                                                color = Color(0xFFFF3636),
                                                shape = CircleShape
                                            )
                                            .padding(horizontal = 3.dp),
                                    )
                                } else {

                                    // This branch draws nothing visible; it only reserves space
                                    // matching the left placeholder.
                                    PlainText(
                                        text = if (UiState.value.userNumber.addFansNum > 99) {
                                            "99+"
                                        } else {
                                            UiState.value.userNumber.addFansNum.toString()
                                        },

                                        color = Color.Transparent,
                                        fontSize = 12.sp,
                                        modifier = Modifier
                                            .background(
                                                color = Color.Transparent,
                                                shape = CircleShape
                                            )
                                            .padding(horizontal = 3.dp),
                                    )

                                }

                            }



                            Spacer(
                                modifier = Modifier.height(5.dp)
                            )

                            PlainText(
                                text = "粉丝",
                                fontSize = 12.sp,
                                color = colorResource(id = R.color.color_999999),
                            )

                        }

                        Spacer(
                            modifier = Modifier.width(5.dp)
                        )

                        // The visitor column mirrors the fan column: addVisitorNum drives both the
                        // placeholder and the badge, and a tap opens RecentVisitorsPage through
                        // openMessagePage.
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .debouncedClickable(
                                ) {
                                    //访客页面
                                    openMessagePage(fragment)
                                },
                        horizontalAlignment = Alignment.CenterHorizontally
                        ) {

                            // Same three-part layout as the fan counter: invisible copy, visitor
                            // count, badge. The equal side widths keep visitorNum centred over the
                            // 访客 label.
                            Row(
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top
                            ) {

                                // 透明占位，使数字居中
                                PlainText(
                                    text = if (UiState.value.userNumber.addVisitorNum > 99) {
                                        "99+"
                                    } else {
                                        UiState.value.userNumber.addVisitorNum.toString()
                                    },

                                    color = Color.Transparent,
                                    fontSize = 12.sp,
                                    modifier = Modifier
                                        .background(
                                            color = Color.Transparent,
                                            shape = CircleShape
                                        )
                                        .padding(horizontal = 3.dp),
                                )

                                PlainText(
                                    text = UiState.value.userNumber.visitorNum.toString(),

                                    color = colorResource(id = R.color.color_333333),
                                    fontWeight = FontWeight.Bold,
                                    fontSize = 15.sp,
                                    modifier = Modifier
                                        .padding(top = 13.dp)
                                )

                                // The badge is visible only when addVisitorNum > 0. As with fans,
                                // 100 or more reads "99+", 1 to 99 shows the number, and 0 or less
                                // falls to the transparent branch.
                                if (UiState.value.userNumber.addVisitorNum > 0) {

                                    PlainText(
                                        text = if (UiState.value.userNumber.addVisitorNum > 99) {
                                            "99+"
                                        } else {
                                            UiState.value.userNumber.addVisitorNum.toString()
                                        },
                                        color = colorResource(id = R.color.white),
                                        fontSize = 12.sp,

                                        modifier = Modifier
                                            .background(
                                                color = Color(0xFFFF3636),
                                                shape = CircleShape
                                            )
                                            .padding(horizontal = 3.dp),
                                    )
                                } else {

                                    PlainText(
                                        text = if (UiState.value.userNumber.addVisitorNum > 99) {
                                            "99+"
                                        } else {
                                            UiState.value.userNumber.addVisitorNum.toString()
                                        },

                                        color = Color.Transparent,
                                        fontSize = 12.sp,
                                        modifier = Modifier
                                            .background(
                                                color = Color.Transparent,
                                                shape = CircleShape
                                            )
                                            .padding(horizontal = 3.dp),
                                    )

                                }

                            }


                            Spacer(
                                modifier = Modifier.height(5.dp)
                            )

                            PlainText(
                                text = "访客",
                                fontSize = 12.sp,
                                color = colorResource(id = R.color.color_999999),
                            )

                        }

                    }

                    // This 22dp gap separates the counters from the balance cards. The menu block
                    // below is shifted up into the cards, so the cards' own bottom edge is partly
                    // covered later.
                    Spacer(
                        modifier = Modifier.height(22.dp)
                    )

                    // Three balance cards share the row. Each uses weight(1f) followed by
                    // widthIn(max = 121dp), so on narrow screens the cards split the width
                    // equally, and on wide screens each stops at 121dp while SpaceBetween spreads
                    // the leftover width. For example, at 480dp: 480 − 58 − 10 = 412, a share of
                    // ≈137dp is capped to 121dp.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = 29.dp,
                            ),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {

                        //前两个钻石和金币
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .widthIn(max = 121.dp)
                                .height(114.dp)
                                .debouncedClickable(
                                ) {
                                    // The diamond card starts the recharge flow through
                                    // goToRecharge on the fragment's activity. requireActivity
                                    // throws if the fragment is not attached when the tap arrives.
                                    openAccountPage(fragment)
                                },

                            contentAlignment = Alignment.TopStart
                        ) {

                            // The card background is stretched with FillBounds and stops 10dp
                            // short of the right edge. The button image, aligned to the Box rather
                            // than to this image, therefore overhangs the background by 10dp. On a
                            // 121dp card the background spans 111dp and the 52dp button covers the
                            // last 52dp.
                            PainterImage(
                                modifier = Modifier
                                    .padding(end = 10.dp)
                                    .fillMaxWidth()
                                    .width(110.dp),
                                painter = painterResource(R.mipmap.img_mine_diamond_bg),
                                contentScale = ContentScale.FillBounds
                            )

                            // The text column is inset 11dp at the start and 21dp at the end. The
                            // figure inside adds 32dp more end padding, so the number ends 53dp
                            // from the card's right edge, just past the 52dp button.
                            Column(
                                modifier = Modifier
                                    .padding(start = 11.dp, end = 21.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                            ) {

                                Row(
                                    modifier = Modifier.padding(
                                        top = 8.dp
                                    ),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {

                                    PlainText(
                                        text = "钻石",

                                        color = colorResource(id = R.color.color_534B98),
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Bold
                                    )

                                    Spacer(
                                        modifier = Modifier.width(5.dp)
                                    )

                                    PainterImage(
                                        painter = painterResource(R.mipmap.icon_diamond),
                                        modifier = Modifier
                                            .size(11.dp)
                                    )

                                }


                                Spacer(
                                    modifier = Modifier.height(7.dp)
                                )

                                // diamondCost is the figure shown on this card; like the other two
                                // card figures, it is formatted through formatLongOrZero.
                                val value = UiState.value.userInfo.diamondCost
                                PlainText(
                                    text = formatLongOrZero(value),

                                    color = colorResource(id = R.color.color_534B98),
                                    fontSize = 13.sp,
                                    modifier = Modifier.padding(
                                        end = 32.dp
                                    )
                                )
                            }



                            // AbsoluteAlignment.CenterRight keeps the 52×39dp button on the
                            // physical right even in a right-to-left layout, where
                            // Alignment.CenterEnd would move it to the left. Because it is
                            // declared last in the Box, it is drawn above the background and the
                            // text.
                            PainterImage(
                                painter = painterResource(R.mipmap.img_mine_diamond_btn),
                                modifier = Modifier
                                    .height(39.dp)
                                    .width(52.dp)
                                    .align(AbsoluteAlignment.CenterRight),

                                contentScale = ContentScale.FillBounds
                            )

                        }

                        Spacer(
                            modifier = Modifier.width(5.dp)
                        )

                        // The gold card has the same structure as the diamond card: the same size
                        // limits, background overhang, text insets and right-pinned button.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .widthIn(max = 121.dp)
                                .height(114.dp)
                                .debouncedClickable(
                                ) {
                                    // A tap on the gold card opens RedeemDiamondsDialog.
                                    // Confirming it passes the dialog's string to exchangeGold,
                                    // which calls vm.goldExchangeRequest.
                                    showRedeemDiamondsDialog(fragment, vm)
                                },

                            contentAlignment = Alignment.TopStart
                        ) {

                            PainterImage(
                                modifier = Modifier
                                    .padding(end = 10.dp)
                                    .fillMaxWidth()
                                    .width(110.dp),
                                painter = painterResource(R.mipmap.img_mine_gold_bg),
                                contentScale = ContentScale.FillBounds
                            )

                            // The text insets match the diamond card, so the numbers on the two
                            // cards line up at the same position.
                            Column(
                                modifier = Modifier
                                    .padding(start = 11.dp, end = 21.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ){

                                Row(
                                    modifier = Modifier.padding(
                                        top = 8.dp
                                    ),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {

                                    PlainText(
                                        text = "金币",

                                        color = colorResource(id = R.color.color_CA59B3),
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Bold
                                    )

                                    Spacer(
                                        modifier = Modifier.width(5.dp)
                                    )

                                    // The gold icon is 17dp, larger than the 11dp diamond and gift
                                    // icons; the Row's CenterVertically keeps it aligned with the
                                    // label either way.
                                    PainterImage(
                                        painter = painterResource(R.mipmap.icon_gold),
                                        modifier = Modifier
                                            .size(17.dp)
                                    )

                                }

                                Spacer(
                                    modifier = Modifier.height(7.dp)
                                )

                                // goldNum is read from userInfo, like diamondCost, and goes
                                // through the same formatter.
                                val value = UiState.value.userInfo.goldNum
                                PlainText(
                                    text = formatLongOrZero(value),

                                    color = colorResource(id = R.color.color_CA59B3),
                                    fontSize = 13.sp,

                                    modifier = Modifier.padding(
                                        end = 32.dp
                                    )
                                )

                            }



                            PainterImage(
                                painter = painterResource(R.mipmap.img_mine_gold_btn),
                                modifier = Modifier
                                    .height(39.dp)
                                    .width(52.dp)
                                    .align(AbsoluteAlignment.CenterRight),
                                contentScale = ContentScale.FillBounds
                            )

                        }

                        Spacer(
                            modifier = Modifier.width(5.dp)
                        )

                        // The third card keeps the same size limits as the other two but stacks
                        // two figures: the received-gift count and the charm balance.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .widthIn(max = 121.dp)
                                .height(114.dp)
                                .debouncedClickable(
                                ) {
                                    // A tap opens RedeemCoinDialog. Confirming it passes the
                                    // dialog's string to exchangeCharm, which calls
                                    // vm.charmExchangeRequest.
                                    showRedeemCoinDialog(fragment, vm)
                                },

                            contentAlignment = Alignment.TopStart
                        ) {

                            PainterImage(
                                modifier = Modifier
                                    .padding(end = 10.dp)
                                    .fillMaxWidth()
                                    .width(110.dp),
                                painter = painterResource(R.mipmap.img_mine_gift_bg),
                                contentScale = ContentScale.FillBounds
                            )

                            Column(
                                modifier = Modifier
                                    .padding(start = 11.dp, end = 21.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {

                                Row(
                                    modifier = Modifier
                                        .padding(top = 8.dp),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {

                                    PlainText(
                                        text = "收礼数量",

                                        color = colorResource(id = R.color.color_50A499),
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Bold
                                    )

                                    Spacer(
                                        modifier = Modifier.width(5.dp)
                                    )

                                    PainterImage(
                                        painter = painterResource(R.mipmap.icon_gift),
                                        modifier = Modifier
                                            .size(11.dp)
                                    )

                                }


                                Spacer(
                                    modifier = Modifier.height(7.dp)
                                )

                                // receiveNum is the only card figure taken from giftInfo; every
                                // other figure on the cards comes from userInfo.
                                val value = UiState.value.giftInfo.receiveNum
                                PlainText(
                                    text = formatLongOrZero(value),

                                    color = colorResource(id = R.color.color_50A499),
                                    fontSize = 13.sp,

                                    modifier = Modifier.padding(
                                        end = 32.dp
                                    )
                                )

                                Spacer(
                                    modifier = Modifier.height(3.dp)
                                )

                                // The 魅力值余额 caption and its value use the 10sp size and the
                                // lighter color_A850A499, which sets them apart from the 13sp
                                // count above them.
                                PlainText(
                                    text = "魅力值余额",

                                    color = colorResource(id = R.color.color_A850A499),
                                    fontSize = 10.sp,

                                    modifier = Modifier.padding(
                                        end = 32.dp
                                    )
                                )

                                Spacer(
                                    modifier = Modifier.height(4.dp)
                                )

                                // totalCharisma is formatted like the other figures, but its end
                                // padding is 10dp instead of 32dp. Together with the 21dp column
                                // inset, it ends 31dp from the card's right edge.
                                PlainText(
                                    text = formatLongOrZero(UiState.value.userInfo.totalCharisma),

                                    color = colorResource(id = R.color.color_A850A499),
                                    fontSize = 10.sp,

                                    modifier = Modifier.padding(
                                        end = 10.dp
                                    )
                                )
                            }



                            // The gift button uses the same size and physical-right alignment as
                            // the other two card buttons.
                            PainterImage(
                                painter = painterResource(R.mipmap.img_mine_gift_btn),
                                modifier = Modifier
                                    .height(39.dp)
                                    .width(52.dp)
                                    .align(AbsoluteAlignment.CenterRight),
                                contentScale = ContentScale.FillBounds
                            )

                        }

                    }


                    //我的功能版块
                    Column(
                        modifier = Modifier
                            // 整体上移15dp
                            .offset {
                                // The offset lambda runs with a Density receiver, so 15.dp.toPx()
                                // uses the current screen density; at density 3.0 it gives −45px.
                                // offset moves only where the block is placed, not the space it
                                // takes, so the menu draws over the bottom 15dp of the balance
                                // cards, and the 24dp spacer below looks like 39dp.
                                IntOffset(0, -15.dp.toPx().toInt())
                            }
                            .padding(horizontal = 18.dp)
                            .fillMaxWidth()
                            .height(216.dp)

                            .paint(
                                painterResource(R.mipmap.img_mine_mune_bg),
                                contentScale = ContentScale.FillBounds
                            )

                            .padding(horizontal = 29.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {


                        // The background is painted after the 18dp outer padding but before the
                        // 29dp inner padding. The image therefore fills the 216dp block inset by
                        // 18dp, and the icon rows sit 29dp further in. Arrangement.Center
                        // vertically centres the two rows and the 42dp gap inside that fixed
                        // height.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            //我的钱包
                            Column(
                                modifier = Modifier
                                    .debouncedClickable {
                                        // Opens WalletActivity with an explicit Intent built from
                                        // the fragment's context.
                                        openWallet(fragment)
                                    },
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {

                                PainterImage(
                                    painter = painterResource(R.mipmap.icon_mine_purse),
                                    modifier = Modifier
                                        .size(18.dp)
                                )

                                Spacer(
                                    modifier = Modifier.height(19.dp)
                                )

                                PlainText(
                                    text = "我的钱包",

                                    color = colorResource(id = R.color.color_9C4B3B9C),
                                    fontSize = 14.sp
                                )

                            }

                            Spacer(
                                modifier = Modifier.width(5.dp)
                            )

                            //优惠券
                            Column(
                                modifier = Modifier
                                    .debouncedClickable {
                                        // Despite the helper's name, the only effect is starting
                                        // CouponsListPage from the top activity; the fragment
                                        // argument is not used for the navigation.
                                        openTopActivityRoute(fragment)
                                    },
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {

                                PainterImage(
                                    painter = painterResource(R.mipmap.icon_mine_coupon),
                                    modifier = Modifier
                                        .size(18.dp)
                                )

                                Spacer(
                                    modifier = Modifier.height(19.dp)
                                )

                                PlainText(
                                    text = "优惠券",

                                    color = colorResource(id = R.color.color_9C4B3B9C),
                                    fontSize = 14.sp
                                )

                            }

                            Spacer(
                                modifier = Modifier.width(5.dp)
                            )

                            //我的订单
                            Column(
                                modifier = Modifier
                                    .debouncedClickable {
                                        // Opens OrderLogActivity with an explicit Intent, in the
                                        // same way as the wallet entry.
                                        openOrderLog(fragment)
                                    },
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {

                                PainterImage(
                                    painter = painterResource(R.mipmap.icon_mine_order),
                                    modifier = Modifier
                                        .size(18.dp)
                                )

                                Spacer(
                                    modifier = Modifier.height(19.dp)
                                )

                                PlainText(
                                    text = "我的订单",

                                    color = colorResource(id = R.color.color_9C4B3B9C),
                                    fontSize = 14.sp
                                )

                            }

                            Spacer(
                                modifier = Modifier.width(5.dp)
                            )

                            //房间管理
                            Column(
                                modifier = Modifier
                                    .debouncedClickable {
                                        // Routes to RoomManagementPage through the top activity,
                                        // so no fragment is passed.
                                        openRoomManagePage()
                                    },
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {

                                PainterImage(
                                    painter = painterResource(R.mipmap.icon_mine_room),
                                    modifier = Modifier
                                        .size(18.dp)
                                )

                                Spacer(
                                    modifier = Modifier.height(19.dp)
                                )

                                PlainText(
                                    text = "房间管理",

                                    color = colorResource(id = R.color.color_9C4B3B9C),
                                    fontSize = 14.sp
                                )

                            }

                        }

                        // Vertical gap between the two icon rows; the Center arrangement places
                        // the leftover height above the first row and below the second.
                        Spacer(
                            modifier = Modifier.height(42.dp)
                        )

                        Row(
                            modifier = Modifier
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            //道具商城
                            Column(
                                modifier = Modifier
                                    .debouncedClickable {
                                        // Opens ItemShopActivity with an explicit Intent from the
                                        // fragment's context.
                                        openItemShop(fragment)
                                    },
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {

                                PainterImage(
                                    painter = painterResource(R.mipmap.icon_mine_item),
                                    modifier = Modifier
                                        .size(18.dp)
                                )

                                Spacer(
                                    modifier = Modifier.height(19.dp)
                                )

                                PlainText(
                                    text = "道具商城",

                                    color = colorResource(id = R.color.color_9C4B3B9C),
                                    fontSize = 14.sp
                                )

                            }

                            Spacer(
                                modifier = Modifier.width(5.dp)
                            )

                            //我的特权
                            Column(
                                modifier = Modifier
                                    .debouncedClickable {
                                        // Routes to MyWealthLevelPage, the same page the header
                                        // logo opens.
                                        openPrivilegePage()
                                    },
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {

                                PainterImage(
                                    painter = painterResource(R.mipmap.icon_mine_privilege),
                                    modifier = Modifier
                                        .size(18.dp)
                                )

                                Spacer(
                                    modifier = Modifier.height(19.dp)
                                )

                                PlainText(
                                    text = "我的特权",

                                    color = colorResource(id = R.color.color_9C4B3B9C),
                                    fontSize = 14.sp
                                )

                            }

                            Spacer(
                                modifier = Modifier.width(5.dp)
                            )

                            //帮助中心
                            Column(
                                modifier = Modifier
                                    .debouncedClickable {
                                        // Routes to HelpPage through the top activity.
                                        openTopActivityRouteC()
                                    },
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {

                                PainterImage(
                                    painter = painterResource(R.mipmap.icon_mine_help),
                                    modifier = Modifier
                                        .size(18.dp)
                                )

                                Spacer(
                                    modifier = Modifier.height(19.dp)
                                )

                                PlainText(
                                    text = "帮助中心",

                                    color = colorResource(id = R.color.color_9C4B3B9C),
                                    fontSize = 14.sp
                                )

                            }

                            Spacer(
                                modifier = Modifier.width(5.dp)
                            )

                            //大神技能
                            Column(
                                modifier = Modifier
                                    .debouncedClickable {
                                        // Opens SkillCenterActivity with an explicit Intent from
                                        // the fragment's context.
                                        openSkillCenter(fragment)
                                    },
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {

                                PainterImage(
                                    painter = painterResource(R.mipmap.icon_mine_skill),
                                    modifier = Modifier
                                        .size(18.dp)
                                )

                                Spacer(
                                    modifier = Modifier.height(19.dp)
                                )

                                PlainText(
                                    text = "大神技能",

                                    color = colorResource(id = R.color.color_9C4B3B9C),
                                    fontSize = 14.sp
                                )

                            }

                        }

                    }

                    // Visual gap under the shifted menu block; since the offset leaves layout
                    // untouched, the actual space on screen is this 24dp plus the 15dp shift.
                    Spacer(
                        modifier = Modifier.height(24.dp)
                    )

                    // 整个卡片的点击进入我的足迹
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 18.dp)
                            .fillMaxWidth()
                            .debouncedClickable {
                                // The whole card carries the handler that opens FootListPage.
                                // debouncedClickable is applied before background, so the tap area
                                // and the white rounded background cover the same padded width.
                                openFootprintPage(fragment)
                            }
                            .background(
                                color = Color.White,
                                shape = RoundedCornerShape(12.dp)
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        //我的足迹
                        Row(
                            modifier = Modifier
                                .padding(start = 24.dp, end = 16.dp)
                                .fillMaxWidth()
                                .padding(vertical = 14.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            // The footprint row has no handler of its own; it relies on the
                            // card-level handler registered on the enclosing Column.
                            PainterImage(
                                painter = painterResource(R.mipmap.icon_mine_footprints),
                                modifier = Modifier
                                    .size(20.dp)
                            )

                            Spacer(
                                modifier = Modifier.width(7.dp)
                            )

                            PlainText(
                                text = "我的足迹",

                                color = colorResource(id = R.color.color_333333),
                                fontSize = 12.sp,
                                modifier = Modifier.weight(1f)
                            )

                            PainterImage(
                                painter = painterResource(R.mipmap.icon_right_back),
                                modifier = Modifier
                                    .size(12.dp)
                            )

                        }

                        //关于我们
                        Row(
                            modifier = Modifier
                                .padding(start = 24.dp, end = 16.dp)
                                .fillMaxWidth()
                                .debouncedClickable {
                                    // Opens AboutUsPage through openHelpCenter. The handler sits
                                    // after the horizontal padding and before the vertical
                                    // padding, so the tap area is inset 24dp on the left and 16dp
                                    // on the right but includes the 14dp above and below the text.
                                    // The same order is used for every row after this one.
                                    openHelpCenter()
                                }
                                .padding(vertical = 14.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            PainterImage(
                                painter = painterResource(R.mipmap.icon_mine_about),
                                modifier = Modifier
                                    .size(20.dp)
                            )

                            Spacer(
                                modifier = Modifier.width(7.dp)
                            )

                            PlainText(
                                text = "关于我们",

                                color = colorResource(id = R.color.color_333333),
                                fontSize = 12.sp,
                                modifier = Modifier.weight(1f)
                            )

                            PainterImage(
                                painter = painterResource(R.mipmap.icon_right_back),
                                modifier = Modifier
                                    .size(12.dp)
                            )

                        }

                        //在线客服
                        Row(
                            modifier = Modifier
                                .padding(start = 24.dp, end = 16.dp)
                                .fillMaxWidth()
                                .debouncedClickable {
                                    // Opens a web page inside the fragment, titled 在线客服; the fixed
                                    // address is passed through buildUrl first.
                                    openOnlineService(fragment)
                                }
                                .padding(vertical = 14.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            PainterImage(
                                painter = painterResource(R.mipmap.icon_mine_online_service),
                                modifier = Modifier
                                    .size(20.dp)
                            )

                            Spacer(
                                modifier = Modifier.width(7.dp)
                            )

                            PlainText(
                                text = "在线客服",

                                color = colorResource(id = R.color.color_333333),
                                fontSize = 12.sp,
                                modifier = Modifier.weight(1f)
                            )

                            PainterImage(
                                painter = painterResource(R.mipmap.icon_right_back),
                                modifier = Modifier
                                    .size(12.dp)
                            )

                        }

                        //邀请好友
                        Row(
                            modifier = Modifier
                                .padding(start = 24.dp, end = 16.dp)
                                .fillMaxWidth()
                                .debouncedClickable {
                                    // Routes to InviteFriendsPage from the fragment's activity.
                                    openInviteFriends(fragment)
                                }
                                .padding(vertical = 14.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            PainterImage(
                                painter = painterResource(R.mipmap.icon_mine_invite_friends),
                                modifier = Modifier
                                    .size(20.dp)
                            )

                            Spacer(
                                modifier = Modifier.width(7.dp)
                            )

                            PlainText(
                                text = "邀请好友",

                                color = colorResource(id = R.color.color_333333),
                                fontSize = 12.sp,
                                modifier = Modifier.weight(1f)
                            )

                            PainterImage(
                                painter = painterResource(R.mipmap.icon_right_back),
                                modifier = Modifier
                                    .size(12.dp)
                            )

                        }

                        //设置
                        Row(
                            modifier = Modifier
                                .padding(start = 24.dp, end = 16.dp)
                                .fillMaxWidth()
                                .debouncedClickable {
                                    // Opens SettingActivity with an explicit Intent from the
                                    // fragment's context.
                                    openSettings(fragment)
                                }
                                .padding(vertical = 14.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            PainterImage(
                                painter = painterResource(R.mipmap.icon_mine_setting),
                                modifier = Modifier
                                    .size(20.dp)
                            )

                            Spacer(
                                modifier = Modifier.width(7.dp)
                            )

                            PlainText(
                                text = "设置",

                                color = colorResource(id = R.color.color_333333),
                                fontSize = 12.sp,
                                modifier = Modifier.weight(1f)
                            )

                            PainterImage(
                                painter = painterResource(R.mipmap.icon_right_back),
                                modifier = Modifier
                                    .size(12.dp)
                            )

                        }

                    }

                    // The banner block and its 28dp top spacer are composed only when the banner
                    // list is not empty. With no banners, the list card is followed directly by
                    // the 74dp bottom spacer.
                    if (UiState.value.banner.isNotEmpty()) {

                        Spacer(
                            modifier = Modifier.height(28.dp)
                        )

                        // clip is applied before the size modifiers, so the 12dp rounded corners
                        // cut whatever Banner draws inside the 120dp tall box.
                        Box(
                            modifier = Modifier
                                .padding(horizontal = 18.dp)
                                .clip(RoundedCornerShape(12.dp))
                                .fillMaxWidth()
                                .height(120.dp)
                        ) {

                            // Tap handling is passed in as a lambda, so Banner reports the
                            // tapped model and its position back to openBanner.
                            fragment.Banner(UiState.value.banner) { model, position ->
                                openBanner(model, position)
                            }

                        }

                    }

                    // Fixed trailing space at the end of the scroll content, so the last item can
                    // scroll clear of the bottom edge of the page.
                    Spacer(
                        modifier = Modifier.height(74.dp)
                    )

                }
            }
        }
    }


    /**
     * The helpers live in the companion object, so they cannot see the instance's UiState,
     * fragment or vm. Every caller in drawMineScreen passes these explicitly. All of them are
     * private, so drawMineScreen's handlers are their only callers.
     */
    companion object {

        /**
         * Routing is delegated entirely to the bannerRoute extension on the tapped model.
         */
        private fun openBanner(data: BannerModel, position: Int) {
            data.bannerRoute()
        }



        /**
         * Builds an explicit Intent to UserInfoActivity and adds userId through putExtras. The id
         * is read from UiState at call time. If fragment.context is null, a plain Intent() with no
         * target is passed to startActivity instead.
         */
        private fun openUserProfile(fragment: MineFragment, UiState: State<MineVmUiState>) {
            fragment.startActivity(
                fragment.context?.let {
                    Intent(it, UserInfoActivity::class.java).apply {
                        putExtras("userId" to UiState.value.userInfo.id)
                    }
                } ?: Intent()
            )

        }


        /**
         * Starts MyWealthLevelPage from the activity that ActivityStack reports as top; when none
         * is returned, the safe call skips navigation.
         */
        private fun openLogoPage() {
            ActivityStack.getTopActivity()?.startCommonActivity(PageRoute.MyWealthLevelPage)
        }


        /**
         * Starts EditUserInfoPage on the top activity; a null top activity means nothing happens.
         */
        private fun openEditInfoPage() {
            ActivityStack.getTopActivity()?.startCommonActivity(
                PageRoute.EditUserInfoPage,
            )
        }

        /**
         * Builds the same Intent as openUserProfile, so the nickname and the avatar lead to the
         * identical page with the identical userId extra.
         */
        private fun openUserProfileByName(fragment: MineFragment, UiState: State<MineVmUiState>) {
            fragment.startActivity(fragment.context?.let {
                Intent(it, UserInfoActivity::class.java).apply {
                    putExtras("userId" to UiState.value.userInfo.id)
                }
            } ?: Intent())
        }


        /**
         * Explicit Intent to WalletActivity, with the same null-context fallback to a bare Intent
         * as the other startActivity helpers.
         */
        private fun openWallet(fragment: MineFragment) {
            fragment.startActivity(
                fragment.context?.let {
                    Intent(it, WalletActivity::class.java)
                } ?: Intent()
            )
        }

        /**
         * Explicit Intent to ItemShopActivity, with the same context fallback.
         */
        private fun openItemShop(fragment: MineFragment) {
            fragment.startActivity(
                fragment.context?.let {
                    Intent(it, ItemShopActivity::class.java)
                } ?: Intent()
            )
        }


        /**
         * requireActivity throws when the fragment is not attached, so the safe calls here never
         * receive null; goToRecharge runs on the hosting activity.
         */
        private fun openAccountPage(fragment: MineFragment) {
            fragment?.requireActivity()?.goToRecharge()
        }


        /**
         * Routes to InviteFriendsPage on the fragment's own activity rather than on the
         * ActivityStack top activity.
         */
        private fun openInviteFriends(fragment: MineFragment) {
            fragment?.requireActivity()?.startCommonActivity(PageRoute.InviteFriendsPage)
        }


        /**
         * The page opens inside this fragment with the title shown on the row, not in a separate
         * activity started from here.
         */
        private fun openOnlineService(fragment: MineFragment) {
            fragment.openWebPageInFragment(
                "https://m.service.example/customerService".buildUrl(),
                title = "在线客服"
            )

        }

        /**
         * Routes to CouponsListPage on the top activity; nothing is taken from the fragment.
         */
        private fun openTopActivityRoute(fragment: MineFragment) {
            ActivityStack.getTopActivity()
                ?.startCommonActivity(PageRoute.CouponsListPage)
        }

        /**
         * Routes to RoomManagementPage on the top activity, or does nothing if there is none.
         */
        private fun openRoomManagePage() {
            ActivityStack.getTopActivity()?.startCommonActivity(PageRoute.RoomManagementPage)
        }

        /**
         * Starts UserFanPage on the fragment's activity with a Bundle holding classType = 2.
         * requireActivity throws if the fragment is detached.
         */
        private fun openClassPage(fragment: MineFragment) {
            fragment.requireActivity().startCommonActivity(
                PageRoute.UserFanPage,
                bundleOf("classType" to 2)
            )
        }

        /**
         * Routes to RecentVisitorsPage on the fragment's activity; no extras are passed.
         */
        private fun openMessagePage(fragment: MineFragment) {
            fragment.requireActivity().startCommonActivity(PageRoute.RecentVisitorsPage)
        }

        /**
         * Routes to FootListPage on the fragment's activity; called from the card-level handler.
         */
        private fun openFootprintPage(fragment: MineFragment) {
            fragment.requireActivity().startCommonActivity(PageRoute.FootListPage)
        }

        /**
         * Explicit Intent to SkillCenterActivity, with the same context fallback as the other
         * Intent helpers.
         */
        private fun openSkillCenter(fragment: MineFragment) {
            fragment.startActivity(
                fragment.context?.let {
                    Intent(it, SkillCenterActivity::class.java)
                } ?: Intent()
            )
        }

        /**
         * Despite the helper's name, this starts AboutUsPage; the 帮助中心 grid entry goes to HelpPage
         * through openTopActivityRouteC.
         */
        private fun openHelpCenter() {
            ActivityStack.getTopActivity()?.startCommonActivity(PageRoute.AboutUsPage)
        }

        /**
         * Starts HelpPage on the top activity.
         */
        private fun openTopActivityRouteC() {
            ActivityStack.getTopActivity()?.startCommonActivity(PageRoute.HelpPage)
        }


        /**
         * Explicit Intent to OrderLogActivity, with the same context fallback.
         */
        private fun openOrderLog(fragment: MineFragment) {
            fragment.startActivity(
                fragment.context?.let {
                    Intent(it, OrderLogActivity::class.java)
                } ?: Intent()
            )
        }


        /**
         * Broadcasts the tag through the Channel event bus and returns at once. Nothing in this
         * class navigates; any effect depends on a receiver registered for this exact tag string.
         */
        private fun sendJumpToAttention() {
            sendTag("TAG_JUMP_TO_ATTENTION")
        }


        /**
         * Explicit Intent to SettingActivity, with the same context fallback.
         */
        private fun openSettings(fragment: MineFragment) {
            fragment.startActivity(
                fragment.context?.let {
                    Intent(it, SettingActivity::class.java)
                } ?: Intent()
            )
        }


        /**
         * Starts MyWealthLevelPage, the same call as openLogoPage.
         */
        private fun openPrivilegePage() {
            ActivityStack.getTopActivity()
                ?.startCommonActivity(PageRoute.MyWealthLevelPage)
        }


        /**
         * Builds the popup on the fragment's activity, and setCancelable(true) lets the user
         * dismiss it. The dialog's callback hands back a String, which is forwarded unchanged;
         * nothing here parses or checks it.
         */
        private fun showRedeemDiamondsDialog(fragment: MineFragment, vm: MineVm) {
            PopupBuilder.Builder(fragment.requireActivity())
                .setCancelable(true)
                .asCustom(RedeemDiamondsDialog(fragment.requireActivity()) {
                    // Runs only when RedeemDiamondsDialog invokes its callback, passing that
                    // string as the gold amount.
                    exchangeGold(fragment, vm, it)
                })
                .show()
        }


        /**
         * Sends the amount through vm.goldExchangeRequest inside the fragment's scopeDialog block,
         * so the request runs in a coroutine scope bound to the fragment.
         */
        private fun exchangeGold(fragment: MineFragment, vm: MineVm, gold: String) {

            fragment.scopeDialog {

                vm.goldExchangeRequest(gold)

            }

        }




        /**
         * Same popup setup as the diamonds dialog, but with RedeemCoinDialog, whose callback
         * string goes to exchangeCharm.
         */
        private fun showRedeemCoinDialog(fragment: MineFragment, vm: MineVm) {
            PopupBuilder.Builder(fragment.requireActivity())
                .setCancelable(true)
                .asCustom(RedeemCoinDialog(fragment.requireActivity()) {
                    // Runs only when RedeemCoinDialog invokes its callback, passing that string as
                    // the charm amount.
                    exchangeCharm(fragment, vm, it)
                })
                .show()
        }


        /**
         * Mirrors exchangeGold: it calls vm.charmExchangeRequest with the dialog's string inside
         * the fragment's scopeDialog block.
         */
        private fun exchangeCharm(fragment: MineFragment, vm: MineVm, charm: String) {
            fragment.scopeDialog {

                vm.charmExchangeRequest(charm)

            }
        }



    }





}
