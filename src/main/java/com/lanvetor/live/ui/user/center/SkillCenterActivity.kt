/*
 * Renders a scrollable profile and earnings hub in Compose and sends taps on to guild, skill,
 * settings, order and identity pages. SkillCenterVm supplies five state flows (user, guild
 * application, income and two skill groups), and updateContent collects them with lifecycle
 * awareness, so each emission recomposes the cards that read it. The only local UI state is the
 * selected income period tab. onResume asks the view model to re-query guild membership and reload
 * skills, so the guild card and skill rows refresh whenever the screen comes back to the
 * foreground. Tap handlers branch on the same status fields the display code reads.
 */
package com.lanvetor.live.ui.user.center

import androidx.activity.viewModels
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.drake.serialize.intent.openActivity
import com.lanvetor.live.R
import com.lanvetor.live.app.base.activity.BaseComposeActivity
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.ext.startCommonActivity
import com.lanvetor.live.app.utils.AuditDialogHelper
import com.lanvetor.live.models.IncomeType
import com.lanvetor.live.ui.common.PageRoute
import com.lanvetor.live.ui.user.log.OrderLogActivity
import app.clip.DialogHelper
import app.image.AsyncImage
import app.image.PainterImage
import app.ui.text.AnnotatedText
import app.ui.text.PlainText
import app.ui.widget.TopBar
import app.util2.debouncedClickable

class SkillCenterActivity : BaseComposeActivity() {

    /**
     * Activity-scoped view model that onResume uses to trigger refreshes. renderContent gets its
     * own reference through the Compose viewModel() helper. When the composition's store owner is
     * this activity, both calls use the same default key and so get the same instance. That shared
     * instance is what lets onResume's reloads reach the flows the UI collects.
     */
    val viewModel: SkillCenterVm by viewModels()

    @Composable
    override fun renderContent() {
        // Passed down explicitly so updateContent does not fall back to its own default-argument
        // lookup.
        val vm: SkillCenterVm = viewModel()
        // Box stacks its children, so the header image drawn first sits behind the Column that
        // follows it.
        Box(
            Modifier
                .fillMaxSize()
                .background(colorResource(R.color.home_bg))
        ) {
            // Only the width is constrained here. The image lies behind the top bar and the
            // profile header.
            PainterImage(
                modifier = Modifier.fillMaxWidth(),
                painter = painterResource(id = R.mipmap.img_main_mine_bg)
            )
            // systemBarsPadding keeps the bar and content out from under the status and navigation
            // bars. The background image above has no such padding, so it still extends beneath
            // them.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .systemBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The title is empty, and the back action simply finishes this activity.
                TopBar(title = "") { finish() }
                Spacer(modifier = Modifier.height(6.dp))
                updateContent(vm)
            }
        }
    }

    /**
     * Builds the scrollable body from the view model's flows. The default argument lets callers
     * omit the view model, in which case one is resolved through viewModel(). Every card reads the
     * collected snapshots, so any flow emission recomposes the parts that depend on it. The guild
     * card's logo condition, its name condition and its tap branches all test applyStatus, so
     * change them together.
     */
    @Composable
    fun updateContent(vm: SkillCenterVm = viewModel()) {
        // collectAsStateWithLifecycle stops collecting while the activity is below the started
        // state. Values here can therefore lag until the screen is visible again.
        val userData by vm.userState.collectAsStateWithLifecycle()
        val guildData by vm.guildApplyState.collectAsStateWithLifecycle()
        // Income state exposes play and gift sub-objects plus getLastText, and every income text
        // below is looked up by the selected tab value.
        val incomeData by vm.incomeState.collectAsStateWithLifecycle()
        // Each skill group is a pair. The first value is the count shown in the text. The second
        // value is the list whose logos are drawn and whose emptiness picks the text.
        val gameSkillList by vm.skillGroupOneState.collectAsStateWithLifecycle()
        val theSkillList by vm.skillGroupTwoState.collectAsStateWithLifecycle()
        // Holds the selected income tab as an IncomeType value, and every check below compares
        // against it with ==. It starts at TODAY. Because it uses plain remember rather than
        // rememberSaveable, it resets to TODAY if the activity is recreated. Destructuring yields
        // the current value and its setter.
        val (selectTimeType, onOptionSelected) = remember { mutableStateOf(IncomeType.TODAY.value) }
        // verticalScroll lets the stacked cards grow past the screen height, and the column keeps
        // 18dp on each side.
        Column(
            modifier = Modifier
                .padding(horizontal = 18.dp)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Circular 70dp avatar loaded from the user's avatar field.
                AsyncImage(
                    modifier = Modifier
                        .size(70.dp)
                        .clip(CircleShape),
                    model = userData.avatar,
                )
                // Gap between the avatar and the name column.
                Spacer(modifier = Modifier.width(18.dp))
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    PlainText(
                        userData.nickname,
                        color = colorResource(R.color.color_333333),
                        fontSize = 16.sp
                    )
                    Spacer(modifier = Modifier.height(5.dp))
                    // The signature line is smaller and grey, with a 16sp line height, so
                    // multi-line signatures stay compact beside the avatar.
                    PlainText(
                        userData.personalSignature,
                        color = colorResource(R.color.color_999999),
                        fontSize = 12.sp,
                        lineHeight = 16.sp
                    )
                }
            }
            // Separates the profile header from the guild card.
            Spacer(modifier = Modifier.height(10.dp))
            // Guild card. Its background is white at alpha 0x33 (about 20%) over the page art,
            // outlined by a 1dp white border with the same 12dp corners.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        Color(0x33FFFFFF),
                        RoundedCornerShape(12.dp)
                    )
                    .border(1.dp, Color.White, RoundedCornerShape(12.dp))
                    .debouncedClickable {
                        // applyStatus 2 opens guild management whatever the audit result. For any
                        // other status, the user must have auditResults 2 to reach a join or
                        // cancel page, and any other audit result opens the auth dialog instead.
                        // Example: applyStatus 1 with auditResults 2 shows the confirm dialog, and
                        // only its confirm callback opens the join page.
                        if (guildData.applyStatus == 2) {
                            startCommonActivity(PageRoute.GuildManagePage)
                        } else if (userData.auditResults == 2) {
                            // When the audit result is 2, applyStatus 0 opens the cancel-join
                            // page, 1 shows the rejection dialog, and any other value opens the
                            // join page directly.
                            if (guildData.applyStatus == 0) {
                                startCommonActivity(PageRoute.CancelJoinGuildPage)
                            } else if (guildData.applyStatus == 1) {
                                // The reason text comes from UserConfig.userModel rather than the
                                // collected userData, so it shows whatever the global config holds
                                // at tap time.
                                DialogHelper.showConfirm(
                                    this@SkillCenterActivity,
                                    title = "审核被拒绝",
                                    content = "拒绝原因：${UserConfig.userModel.auditReason}",
                                    sureBtn = "重新认证",
                                    cancelBtn = "取消",
                                    callback = {
                                        startCommonActivity(PageRoute.JoinGuildPage)
                                    },
                                )
                            } else {
                                // Covers every applyStatus other than 0, 1 and 2 for a user whose
                                // audit result is 2.
                                startCommonActivity(PageRoute.JoinGuildPage)
                            }
                        } else {
                            AuditDialogHelper.openAuthDialog()
                        }
                    }
                    .padding(16.dp, 7.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The guild's own logo and name appear only when applyStatus is 2, or when
                // applyStatus is 0 and type is 1. Every other combination shows the placeholder
                // icon and the not-joined text. The same condition is repeated for the name below,
                // and the two must match so the logo and name agree.
                AsyncImage(
                    modifier = Modifier.size(57.dp),
                    model = if (guildData.applyStatus == 2 || (guildData.applyStatus == 0 && guildData.type == 1))
                        guildData.guildLogo else R.mipmap.icon_guild_title
                )
                Spacer(modifier = Modifier.width(15.dp))
                // weight(1f) gives this column the width left over after the logo and chevron,
                // which pushes the chevron to the right edge.
                Column(
                    modifier = Modifier.weight(1.0f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Uses the tab highlight RGB 4B3B9C with alpha 0x9C, about 61% opacity. The
                    // literal exceeds the Int range, so Color's Long ARGB overload is used.
                    PlainText(
                        "我的公会",
                        color = Color(0x9C4B3B9C),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.height(5.dp))
                    PlainText(
                        if (guildData.applyStatus == 2 || (guildData.applyStatus == 0 && guildData.type == 1))
                            guildData.guildName else "尚未加入公会",
                        color = colorResource(R.color.color_999999),
                        fontSize = 12.sp
                    )
                }
                // Grey-tinted trailing chevron marking the card as tappable.
                PainterImage(
                    modifier = Modifier.size(13.dp),
                    painter = painterResource(id = R.mipmap.icon_right_back),
                    colorFilter = ColorFilter.tint(colorResource(R.color.color_999999))
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            // Income card. Period tabs sit on top, followed by two equal-weight tiles for
            // companion coins and gift charm values.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        Color(0x33FFFFFF),
                        RoundedCornerShape(12.dp)
                    )
                    .border(1.dp, Color.White, RoundedCornerShape(12.dp))
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Income period tabs
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each tab sets the shared selection. The selected tab is drawn bold in
                    // 0xFF4B3B9C and the others in normal grey. The four tabs differ only in which
                    // IncomeType entry they use.
                    PlainText(
                        IncomeType.TODAY.value,
                        modifier = Modifier.debouncedClickable { onOptionSelected(IncomeType.TODAY.value) },
                        color = if (selectTimeType == IncomeType.TODAY.value) Color(0xFF4B3B9C) else Color(0xFF999999),
                        fontSize = 14.sp,
                        fontWeight = if (selectTimeType == IncomeType.TODAY.value) FontWeight.Bold else FontWeight.Normal
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    PlainText(
                        IncomeType.WEAK.value,
                        modifier = Modifier.debouncedClickable { onOptionSelected(IncomeType.WEAK.value) },
                        color = if (selectTimeType == IncomeType.WEAK.value) Color(0xFF4B3B9C) else Color(0xFF999999),
                        fontSize = 14.sp,
                        fontWeight = if (selectTimeType == IncomeType.WEAK.value) FontWeight.Bold else FontWeight.Normal
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    PlainText(
                        IncomeType.MONTH.value,
                        modifier = Modifier.debouncedClickable { onOptionSelected(IncomeType.MONTH.value) },
                        color = if (selectTimeType == IncomeType.MONTH.value) Color(0xFF4B3B9C) else Color(0xFF999999),
                        fontSize = 14.sp,
                        fontWeight = if (selectTimeType == IncomeType.MONTH.value) FontWeight.Bold else FontWeight.Normal
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    PlainText(
                        IncomeType.ALL.value,
                        modifier = Modifier.debouncedClickable { onOptionSelected(IncomeType.ALL.value) },
                        color = if (selectTimeType == IncomeType.ALL.value) Color(0xFF4B3B9C) else Color(0xFF999999),
                        fontSize = 14.sp,
                        fontWeight = if (selectTimeType == IncomeType.ALL.value) FontWeight.Bold else FontWeight.Normal
                    )
                }
                // Separates the tab row from the two income tiles.
                Spacer(modifier = Modifier.height(14.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Both tiles take weight 1 and a fixed 114dp height. FillBounds stretches the
                    // background art to that box regardless of its aspect ratio.
                    Box(
                        modifier = Modifier
                            .weight(1.0f)
                            .height(114.dp)
                            .paint(
                                painterResource(id = R.mipmap.img_skill_coin_bg),
                                contentScale = ContentScale.FillBounds
                            )
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 12.dp)
                                .padding(top = 12.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                PainterImage(
                                    modifier = Modifier.size(17.dp),
                                    painter = painterResource(id = R.mipmap.icon_gold)
                                )
                                Spacer(modifier = Modifier.width(5.dp))
                                PlainText(
                                    "陪玩收益",
                                    color = colorResource(R.color.color_CA59B3),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                            Spacer(modifier = Modifier.height(12.dp))
                            // Amount and unit share one AnnotatedText. The coin text for the
                            // selected period is bold at 16sp, the unit suffix uses the 12sp base
                            // size, and both take the tile color.
                            AnnotatedText(
                                buildAnnotatedString {
                                    withStyle(
                                        SpanStyle(
                                            fontSize = 16.sp,
                                            fontWeight = FontWeight.Bold
                                        )
                                    ) { append(incomeData.play.getCoinText(selectTimeType)) }
                                    // Two leading spaces separate the unit from the bold amount.
                                    append("  金币")
                                },
                                modifier = Modifier,
                                color = colorResource(R.color.color_CA59B3),
                                fontSize = 12.sp
                            )
                            // The previous-period line is not shown for the "all" tab
                            if (selectTimeType != IncomeType.ALL.value) {
                                Spacer(modifier = Modifier.height(12.dp))
                                AnnotatedText(
                                    buildAnnotatedString {
                                        // Shows the label from getLastText, looked up with the tab
                                        // value and followed by two spaces, then the bold
                                        // previous-period coin amount.
                                        append(incomeData.getLastText(selectTimeType) + "  ")
                                        withStyle(
                                            SpanStyle(
                                                fontSize = 16.sp,
                                                fontWeight = FontWeight.Bold
                                            )
                                        ) { append(incomeData.play.getLastCoinText(selectTimeType)) }
                                    },
                                    modifier = Modifier,
                                    color = colorResource(R.color.color_CA59B3),
                                    fontSize = 12.sp
                                )
                            }
                        }
                    }
                    // A 28dp gap sits between the two tiles, which split the remaining width
                    // equally.
                    Spacer(modifier = Modifier.width(28.dp))
                    Box(
                        modifier = Modifier
                            .weight(1.0f)
                            .height(114.dp)
                            .paint(
                                painterResource(id = R.mipmap.img_skill_gift_bg),
                                contentScale = ContentScale.FillBounds
                            )
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 12.dp)
                                .padding(top = 12.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                PainterImage(
                                    modifier = Modifier.size(17.dp),
                                    painter = painterResource(id = R.mipmap.icon_gift)
                                )
                                Spacer(modifier = Modifier.width(5.dp))
                                PlainText(
                                    "收到礼物",
                                    color = colorResource(R.color.color_50A499),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                            Spacer(modifier = Modifier.height(12.dp))
                            // The gift tile mirrors the coin tile, reading incomeData.gift instead
                            // of play and appending the charm unit.
                            AnnotatedText(
                                buildAnnotatedString {
                                    withStyle(
                                        SpanStyle(
                                            fontSize = 16.sp,
                                            fontWeight = FontWeight.Bold
                                        )
                                    ) { append(incomeData.gift.getGiftText(selectTimeType)) }
                                    // Same two-space separation as the coin unit.
                                    append("  魅力值")
                                },
                                modifier = Modifier,
                                color = colorResource(R.color.color_50A499),
                                fontSize = 12.sp
                            )
                            // Same rule as the coin tile: the ALL tab hides the previous-period
                            // line, so the fixed-height tile shows less content.
                            if (selectTimeType != IncomeType.ALL.value) {
                                Spacer(modifier = Modifier.height(12.dp))
                                AnnotatedText(
                                    buildAnnotatedString {
                                        append(incomeData.getLastText(selectTimeType) + "  ")
                                        withStyle(
                                            SpanStyle(
                                                fontSize = 16.sp,
                                                fontWeight = FontWeight.Bold
                                            )
                                        ) { append(incomeData.gift.getLastGiftText(selectTimeType)) }
                                    },
                                    modifier = Modifier,
                                    color = colorResource(R.color.color_50A499),
                                    fontSize = 12.sp
                                )
                            }
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
            // Skill qualification card. It has one row per skill group, and both rows open the
            // same aptitude page with a different type extra.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFFFFFFFF), RoundedCornerShape(12.dp))
                    .padding(16.dp, 11.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Card title. From here on the cards use a solid white background and no border,
                // unlike the translucent cards above.
                PlainText(
                    "我的技能资质",
                    color = Color(0xFF1B1727),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(24.dp))
                // The whole row is the tap target, not just the label or the chevron.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .debouncedClickable {
                            // Any applyStatus other than 2 blocks entry with a title-only confirm
                            // dialog. Only status 2 opens the aptitude page, and this row passes
                            // type 1.
                            if (guildData.applyStatus != 2) {
                                DialogHelper.showConfirm(this@SkillCenterActivity, title = "请先加入公会")
                            } else {
                                startCommonActivity(PageRoute.SkillAptitudePage, bundleOf("type" to 1))
                            }
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        modifier = Modifier.weight(1.0f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        PlainText("游戏技能", color = Color(0xFF1B1727), fontSize = 14.sp)
                        Spacer(modifier = Modifier.height(4.dp))
                        // The count comes from the pair's first value, while the check uses the
                        // list. An empty list shows the not-enabled text even if first is
                        // non-zero.
                        PlainText(
                            if (gameSkillList.second.isNotEmpty()) "${gameSkillList.first}个技能已开启" else "接单尚未开启",
                            color = colorResource(R.color.color_999999),
                            fontSize = 12.sp
                        )
                    }
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Draws one 28dp logo per skill, each followed by a 10dp spacer, so the
                        // last logo also keeps a gap before the chevron.
                        for (model in gameSkillList.second) {
                            AsyncImage(modifier = Modifier.size(28.dp), model = model.labelLogo)
                            Spacer(modifier = Modifier.width(10.dp))
                        }
                    }
                    PainterImage(
                        modifier = Modifier.size(13.dp),
                        painter = painterResource(id = R.mipmap.icon_right_back),
                        colorFilter = ColorFilter.tint(colorResource(R.color.color_999999))
                    )
                }
                Spacer(modifier = Modifier.height(24.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .debouncedClickable {
                            if (guildData.applyStatus != 2) {
                                DialogHelper.showConfirm(this@SkillCenterActivity, title = "请先加入公会")
                            } else {
                                // Same guild guard as the game row, but this row passes type 2.
                                startCommonActivity(PageRoute.SkillAptitudePage, bundleOf("type" to 2))
                            }
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        modifier = Modifier.weight(1.0f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        PlainText("娱乐技能", color = Color(0xFF1B1727), fontSize = 14.sp)
                        Spacer(modifier = Modifier.height(4.dp))
                        // Same count-versus-list rule as the game skill row, applied to the second
                        // group.
                        PlainText(
                            if (theSkillList.second.isNotEmpty()) "${theSkillList.first}个技能已开启" else "接单尚未开启",
                            color = colorResource(R.color.color_999999),
                            fontSize = 12.sp
                        )
                    }
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        for (model in theSkillList.second) {
                            AsyncImage(modifier = Modifier.size(28.dp), model = model.labelLogo)
                            Spacer(modifier = Modifier.width(10.dp))
                        }
                    }
                    PainterImage(
                        modifier = Modifier.size(13.dp),
                        painter = painterResource(id = R.mipmap.icon_right_back),
                        colorFilter = ColorFilter.tint(colorResource(R.color.color_999999))
                    )
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
            // Order settings card. Its two rows navigate unconditionally, with no guild or audit
            // check.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFFFFFFFF), RoundedCornerShape(12.dp))
                    .padding(16.dp, 11.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                PlainText(
                    "接单设置",
                    color = Color(0xFF1B1727),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(24.dp))
                // Opens the message settings page without any precondition.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .debouncedClickable { startCommonActivity(PageRoute.MsgSettingsPage) },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        modifier = Modifier.weight(1.0f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        PlainText("消息设置", color = Color(0xFF1B1727), fontSize = 14.sp)
                    }
                    PainterImage(
                        modifier = Modifier.size(13.dp),
                        painter = painterResource(id = R.mipmap.icon_right_back),
                        colorFilter = ColorFilter.tint(colorResource(R.color.color_999999))
                    )
                }
                Spacer(modifier = Modifier.height(24.dp))
                // Opens the activity settings page without any precondition.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .debouncedClickable { startCommonActivity(PageRoute.GodActivitySettingsPage) },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        modifier = Modifier.weight(1.0f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        PlainText("活动设置", color = Color(0xFF1B1727), fontSize = 14.sp)
                    }
                    PainterImage(
                        modifier = Modifier.size(13.dp),
                        painter = painterResource(id = R.mipmap.icon_right_back),
                        colorFilter = ColorFilter.tint(colorResource(R.color.color_999999))
                    )
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFFFFFFFF), RoundedCornerShape(12.dp))
                    .padding(16.dp, 11.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Opens the order log with the extra "page" set to 1.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .debouncedClickable { openActivity<OrderLogActivity>("page" to 1) },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        modifier = Modifier.weight(1.0f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        PlainText("订单记录", color = Color(0xFF1B1727), fontSize = 14.sp)
                    }
                    PainterImage(
                        modifier = Modifier.size(13.dp),
                        painter = painterResource(id = R.mipmap.icon_right_back),
                        colorFilter = ColorFilter.tint(colorResource(R.color.color_999999))
                    )
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFFFFFFFF), RoundedCornerShape(12.dp))
                    .padding(16.dp, 11.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The identity row always opens the auth dialog, whatever the current audit
                // result. The guild card, by contrast, opens it only when the audit result is not
                // 2.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .debouncedClickable { AuditDialogHelper.openAuthDialog() },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        modifier = Modifier.weight(1.0f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        PlainText("大神实名认证", color = Color(0xFF1B1727), fontSize = 14.sp)
                    }
                    // Status text and color follow the user's real-name audit result
                    val authText = when (userData.auditResults) {
                        0 -> "审核中"
                        1 -> "审核未通过，查看原因"
                        // For result 2, the view model's maskName is applied to userName and the
                        // result is appended to the verified label.
                        2 -> "已认证" + vm.maskName(userData.userName)
                        else -> "去认证"
                    }
                    // The color mapping is separate from the text mapping. Values -1 and 2 are
                    // grey, 1 is red, and everything else, including 0, is dark. Example:
                    // auditResults 0 shows the in-review text in 0xFF1B1727, while -1 shows the
                    // go-verify text in grey.
                    val authColor = when (userData.auditResults) {
                        -1 -> Color(0xFF999999)
                        1 -> Color(0xFFFC3131)
                        2 -> Color(0xFF999999)
                        else -> Color(0xFF1B1727)
                    }
                    // No weight is set here, so the status text sits just before the chevron,
                    // after the weighted label column.
                    PlainText(authText, color = authColor, fontSize = 14.sp)
                    PainterImage(
                        modifier = Modifier.size(13.dp),
                        painter = painterResource(id = R.mipmap.icon_right_back),
                        colorFilter = ColorFilter.tint(colorResource(R.color.color_999999))
                    )
                }
            }
            // Trailing space so the last card does not touch the end of the scroll area.
            Spacer(modifier = Modifier.height(12.dp))
        }
    }

    /**
     * Runs each time the activity returns to the foreground, including the first start, so changes
     * made on the guild or aptitude pages appear when the user comes back.
     */
    override fun onResume() {
        super.onResume()
        // Guild status drives the guild card's logo, name and tap branches, and both skill-row
        // guards.
        viewModel.queryJoinGuild()
        // Refreshes the two skill-group pairs. User and income state are not requested from here.
        viewModel.loadSkillList()
    }

}
