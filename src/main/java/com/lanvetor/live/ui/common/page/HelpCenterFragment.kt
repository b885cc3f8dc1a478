/*
 * Builds a help center screen in Compose as a fixed list of tappable rows, each wired to a private
 * handler that opens another screen. renderContent arranges the rows in groups separated by gaps
 * and hands the drawing of every row to MenuItem, which sends the tap through debouncedClickable
 * to the lambda it was given. The handlers reach their targets in three ways: an activity started
 * from this fragment, a PageRoute passed to startCommonActivity on the host, or the top activity
 * from ActivityStack with the call run inside scopeDialog. No handler shares state with another,
 * and each looks up its activity or context only when tapped.
 */
package com.lanvetor.live.ui.common.page

import android.content.Intent
import androidx.annotation.DrawableRes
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
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drake.net.utils.scopeDialog
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseComposeFragment
import com.lanvetor.live.app.ext.prepareUrl
import com.lanvetor.live.app.ext.openWebPage
import com.lanvetor.live.app.ext.startCommonActivity
import com.lanvetor.live.ui.common.PageRoute
import com.lanvetor.live.ui.user.center.SkillCenterActivity
import app.image.PainterImage
import app.ui.text.PlainText
import app.ui.widget.TopBar
import app.util2.ActivityStack
import app.util2.debouncedClickable

/**
 * Holds no fields of its own, so every recomposition rebuilds the whole list from the constant
 * titles and icons below.
 */
class HelpCenterFragment : BaseComposeFragment() {

    /**
     * 渲染帮助中心页面的主要内容。
     *
     * 该函数负责构建帮助中心页面的UI结构，包括背景图片、顶部标题栏、以及多个功能菜单项。
     */
    @Composable
    override fun renderContent() {
        // The background image is the Box's first child, so it is drawn beneath the Column,
        // anchored at the top start, while home_bg fills whatever the image does not cover.
        Box(
            modifier = Modifier.fillMaxSize().background(colorResource(R.color.home_bg)),
            contentAlignment = Alignment.TopStart
        ) {
            // 背景装饰图
            PainterImage(
                modifier = Modifier.fillMaxWidth(),
                painter = painterResource(R.mipmap.img_main_title_bg)
            )

            // systemBarsPadding sits on this Column rather than on the Box, so the decorative
            // image still runs under the status bar while the title bar and rows stay clear of the
            // system bars.
            Column(
                modifier = Modifier.systemBarsPadding().fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // 顶部导航栏
                TopBar(
                    title = "帮助中心",
                    onBack = {
                        finishHost()
                    }
                )

                Spacer(modifier = Modifier.height(12.dp))

                // 内容区域可滚动
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // 第一组：基本入口项
                    MenuItem(
                        title = "平台规则",
                        icon = R.mipmap.icon_help_ptgz,
                        showArrow = true,
                    ) { openPlatformRules() }
                    // The 12 dp gaps between groups have no white background, so home_bg shows
                    // through and splits the white rows into separate blocks.
                    Spacer(modifier = Modifier.height(12.dp))

                    // 第二组：常见问题列表
                    MenuItem(
                        title = "信息规范",
                        icon = R.mipmap.icon_help_xxgf,
                        showDivider = true,
                    ) { openInfoStandards() }
                    // Rows inside a group set showDivider so a thin line separates them; the last
                    // row of this group, the real-name agreement, leaves it off, so the group ends
                    // directly at the gap below.
                    MenuItem(
                        title = "认证绑定",
                        icon = R.mipmap.icon_help_rzbd,
                        showDivider = true,
                    ) { openAuthBinding() }
                    MenuItem(
                        title = "成为大神",
                        icon = R.mipmap.icon_help_cwds,
                        showDivider = true,
                    ) { openSkillCenter() }
                    MenuItem(
                        title = "订单问题",
                        icon = R.mipmap.icon_help_ddwt,
                        showDivider = true,
                    ) { openOrderIssues() }
                    MenuItem(
                        title = "充值提现",
                        icon = R.mipmap.icon_help_cztx,
                        showDivider = true,
                    ) { openRechargeWithdraw() }
                    MenuItem(
                        title = "隐私政策",
                        icon = R.mipmap.icon_help_yszc,
                        showDivider = true,
                    ) { openPrivacyPolicy() }
                    MenuItem(
                        title = "示例应用实名认证服务协议",
                        icon = R.mipmap.icon_help_smrz,
                    ) { openRealNameAgreement() }
                    Spacer(modifier = Modifier.height(12.dp))

                    // 第三组：功能项
                    MenuItem(
                        title = "公会入驻",
                        icon = R.mipmap.icon_help_ghrz,
                        showArrow = true,
                    ) { openGuildJoin() }
                    Spacer(modifier = Modifier.height(12.dp))

                    // 第四组：联系方式
                    MenuItem(
                        title = "意见反馈",
                        icon = R.mipmap.icon_help_yjfk,
                        showDivider = true,
                    ) { openFeedback() }
                    MenuItem(
                        title = "在线客服",
                        icon = R.mipmap.icon_help_zxkf,
                        showDivider = true,
                    ) { openOnlineService() }
                    MenuItem(
                        title = "联系我们",
                        icon = R.mipmap.icon_help_lxwm,
                        showDivider = true,
                    ) { openContactUs() }
                }
            }
        }
    }

    /**
     * Finishes the whole hosting activity rather than popping this fragment, so back from the
     * title bar closes that activity; requireActivity throws IllegalStateException if the fragment
     * is no longer attached.
     */
    private fun finishHost() {
        requireActivity().finish()
    }

    /**
     * The base class hook is overridden with an empty body, so calls to it do nothing on this
     * page.
     */
    override fun onTick2() {}

    /**
     * 打开成为大神相关页面。
     */
    private fun openSkillCenter() {
        // Builds an explicit intent for SkillCenterActivity from the fragment's context;
        // startActivity then goes through the fragment itself, which needs a host to succeed.
        val intent = context?.let { Intent(it, SkillCenterActivity::class.java) } ?: Intent()
        startActivity(intent)
    }

    /**
     * 打开公会入驻页面。
     */
    private fun openGuildJoin() {
        // Route-based pages go through startCommonActivity on the host activity, which takes a
        // PageRoute value rather than an activity class.
        requireActivity().startCommonActivity(PageRoute.GuildEntryInstructionsPage)
    }

    /**
     * 打开意见反馈页面。
     */
    private fun openFeedback() {
        // Same route pattern as the guild entry; only the PageRoute value differs, as it does for
        // the contact page below.
        requireActivity().startCommonActivity(PageRoute.FeedbackPage)
    }

    /**
     * 打开联系我们页面。
     */
    private fun openContactUs() {
        requireActivity().startCommonActivity(PageRoute.ContactUsPage)
    }

    /**
     * 公共菜单项组件。
     *
     * @param title 菜单名称
     * @param icon 左侧图标
     * @param subtitle 菜单副名称
     * @param showDivider 是否展示行底部分隔线
     * @param value 右侧显示的值
     * @param showDot 是否显示红点
     * @param showArrow 是否显示箭头
     * @param onClick 点击回调
     */
    @Composable
    fun MenuItem(
        title: String = "标题",
        @DrawableRes icon: Int = R.mipmap.icon_gift,
        subtitle: String = "",
        showDivider: Boolean = false,
        value: String = "",
        showDot: Boolean = false,
        showArrow: Boolean = false,
        onClick: () -> Unit = {}
    ) {
        // The outer Column stacks the clickable row and the optional divider, both on white, so
        // the divider lies outside the click area and a tap on it does nothing.
        Column(
            modifier = Modifier.fillMaxWidth().background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // debouncedClickable comes before padding, so the 18 by 19 dp padding lies inside the
            // touch target and the whole row surface responds before onClick is called.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .debouncedClickable { onClick() }
                    .padding(horizontal = 18.dp, vertical = 19.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                PainterImage(
                    modifier = Modifier.size(20.dp),
                    painter = painterResource(icon)
                )
                Spacer(modifier = Modifier.width(12.dp))

                // weight(1f) gives the title column all the width left after the fixed-size icon,
                // dot, value and arrow, which pushes those trailing parts to the right edge.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    PlainText(
                        text = title,
                        color = Color(0xFF333333),
                        fontSize = 14.sp
                    )

                    // isNotBlank hides the subtitle both for the default empty string and for
                    // whitespace-only text such as " "; every call on this page keeps the default,
                    // so no row shows one.
                    if (subtitle.isNotBlank()) {
                        Spacer(modifier = Modifier.height(2.dp))
                        PlainText(
                            text = subtitle,
                            color = Color(0xFF999999),
                            fontSize = 11.sp
                        )
                    }
                }

                // The dot and its 6 dp gap are added together, so turning showDot off removes 12
                // dp from the trailing side.
                if (showDot) {
                    Box(
                        modifier = Modifier
                            .size(6.dp)
                            .background(Color(0xFFFF3636), CircleShape)
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                }
                // value is drawn even when empty, and the 12 dp spacer after it always stays, so a
                // row with no value and no arrow still keeps 12 dp at its right end in addition to
                // the 18 dp padding.
                PlainText(
                    text = value,
                    color = Color(0xFF666666),
                    fontSize = 13.sp,
                )
                Spacer(modifier = Modifier.width(12.dp))

                if (showArrow) {
                    // The ColorFilter tints the arrow grey, replacing the drawable's own colors;
                    // only rows that pass showArrow true, here the first and third groups, show
                    // it.
                    PainterImage(
                        modifier = Modifier.size(12.dp),
                        painter = painterResource(R.mipmap.icon_right_back),
                        colorFilter = ColorFilter.tint(Color(0xFF999999))
                    )
                }

            }

            if (showDivider) {
                // Because padding comes before fillMaxWidth, the 1 dp line is inset 18 dp on each
                // side, matching the row's horizontal content padding.
                Box(
                    modifier = Modifier.padding(horizontal = 18.dp)
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(Color(0xFFF2F2F2))
                )
            }
        }
    }

    /**
     * 打开在线客服页面。
     */
    private fun openOnlineService() {
        // Uses the activity at the top of ActivityStack instead of this fragment's host; if the
        // stack reports none, the tap does nothing. The address goes through prepareUrl before
        // openWebPage receives it.
        val activity = ActivityStack.getTopActivity()
        if (activity != null) {
            activity.openWebPage(
                url = "https://m.app.example/customerService".prepareUrl(),
                title = "在线客服",
            )
        }
    }

    /**
     * 打开实名认证相关页面。
     */
    private fun openRealNameAgreement() {
        // Needs both a top activity and a FragmentActivity from ActivityStack.fragmentActivity; if
        // either lookup returns null, the tap is silently ignored.
        ActivityStack.getTopActivity()?.let {
            ActivityStack.fragmentActivity(it)?.scopeDialog {
                openRealNameAgreement()
            }
        }
    }

    /**
     * 打开信息规范相关页面。
     */
    private fun openInfoStandards() {
        // Same lookup chain as the other scopeDialog entries; openInformationSpecification is
        // called inside the scope that scopeDialog opens on the activity that was found.
        ActivityStack.getTopActivity()?.let {
            ActivityStack.fragmentActivity(it)?.scopeDialog {
                openInformationSpecification()
            }
        }
    }

    /**
     * 打开认证绑定相关页面。
     */
    private fun openAuthBinding() {
        // authenticationBinding is the only step in the block, and this handler catches nothing,
        // so any exception it throws is left to the scope.
        ActivityStack.getTopActivity()?.let {
            ActivityStack.fragmentActivity(it)?.scopeDialog {
                authenticationBinding()
            }
        }
    }

    /**
     * 打开订单问题相关页面。
     */
    private fun openOrderIssues() {
        // Because the target is looked up at tap time, the dialog scope attaches to whatever
        // activity is on top at that moment, which need not be this fragment's host.
        ActivityStack.getTopActivity()?.let {
            ActivityStack.fragmentActivity(it)?.scopeDialog {
                orderIssues()
            }
        }
    }

    /**
     * 打开充值提现相关页面。
     */
    private fun openRechargeWithdraw() {
        // depositWithdraw is the only call in the block; nothing in this fragment reads a result
        // from it.
        ActivityStack.getTopActivity()?.let {
            ActivityStack.fragmentActivity(it)?.scopeDialog {
                depositWithdraw()
            }
        }
    }

    /**
     * 打开隐私政策相关页面。
     */
    private fun openPrivacyPolicy() {
        // Follows the same null-guarded chain, so if no activity is found, the privacy row gives
        // no feedback at all.
        ActivityStack.getTopActivity()?.let {
            ActivityStack.fragmentActivity(it)?.scopeDialog {
                openPrivacyAgreement()
            }
        }
    }

    /**
     * 打开平台规则相关页面。
     */
    private fun openPlatformRules() {
        // The platform rules row at the top of the first group is the only caller of this handler.
        ActivityStack.getTopActivity()?.let {
            ActivityStack.fragmentActivity(it)?.scopeDialog {
                openPlatformRule()
            }
        }
    }

}
