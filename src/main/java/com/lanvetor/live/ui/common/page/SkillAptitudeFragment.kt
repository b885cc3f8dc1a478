/*
 * Shows the signed-in user's skill qualifications of one type as a pull-to-refresh paged list, and
 * lets the user toggle or edit each skill. loadData fetches the full skill list and a separate
 * revenue list, then copies revenueSum onto matching skills. It keeps only the group whose type
 * equals the fragment's type and records in enabled whether no skill has onOffState 1. uiStateFlow
 * is the shared refresh signal: actions that change a skill set it to Refreshing, renderContent
 * reacts by refreshing the pager, and loadData sets it back to Content on the first page. The top
 * bar toggles every service at once or opens BecomeGodActivity to add a skill.
 */
package com.lanvetor.live.ui.common.page

import android.content.Intent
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.drake.net.Post
import com.drake.net.utils.OooO0o
import com.drake.net.utils.scopeDialog
import com.drake.serialize.intent.bundle
import com.drake.serialize.intent.putExtras
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseComposeFragment
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.ext.isOn
import com.lanvetor.live.app.ext.startCommonActivity
import com.lanvetor.live.models.SelectUserSkillModel
import com.lanvetor.live.ui.common.PageRoute
import com.lanvetor.live.ui.user.god.BecomeGodActivity
import json.JsonResponseConverter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.encodeToString
import me.ktx.helper.components.pullrefresh.PullRefreshPagingBox
import me.ktx.helper.components.pullrefresh.rememberPullRefreshState
import androidx.compose.foundation.lazy.LazyColumn
import app.paging.GlobalPagingConfig
import app.paging.PagingListWrapper
import app.paging.pager.createPager
import app.clip.DialogHelper
import app.effects.LoadState2
import app.effects.isRefreshingState
import app.image.AsyncImage
import app.image.PainterImage
import app.ui.text.PlainText
import app.ui.widget.TopBar
import app.util2.debouncedClickable
import app.util2.shimmerModifier
import net.gardanex.handleThrowable

class SkillAptitudeFragment :BaseComposeFragment(){
    /**
     * Chooses both the title and which type group loadData keeps. It is read from the fragment
     * arguments with 1 as the fallback, and forwarded to BecomeGodActivity as the type extra.
     */
    private val type: Int by bundle(1)
    /**
     * True while no loaded skill has onOffState 1. loadData overwrites it on every load,
     * toggleServiceConfirmed flips it, and showServiceDialog picks its wording from it.
     */
    internal var enabled = true

    /**
     * 这是界面的状态流
     * */
    internal val uiStateFlow = MutableStateFlow<LoadState2>(LoadState2.Content)
    /**
     * 这是数据层的流
     * */
    val pagingFlow = createPager(GlobalPagingConfig(15)) { loadData(it) }
    override fun onTick2() { }

    @Composable
    override fun renderContent() {
        Box(Modifier.fillMaxSize().background(colorResource(R.color.home_bg))) {
            //背景
            PainterImage(Modifier.fillMaxWidth(), painterResource(R.mipmap.img_main_title_bg))

            //初始化lazy paging items
            val pagingItems = pagingFlow.collectAsLazyPagingItems()

            //这个状态会决定刷新动画
            val uiState = uiStateFlow.collectAsStateWithLifecycle()

            // The pull gesture refreshes the pager directly, while the spinner follows
            // isRefreshingState of uiState rather than the pager's own load state.
            val logger =
                rememberPullRefreshState(uiState.value.isRefreshingState, { pagingItems.refresh() })

            //状态为刷新时重新加载分页数据
            LaunchedEffect(uiState.value) {
                if (uiState.value == LoadState2.Refreshing) pagingItems.refresh()
            }

            Column(Modifier.systemBarsPadding().fillMaxSize()) {
                TopBar(
                    title = if (type== 1)"我的游戏资质" else "我的娱乐资质",
                    leftContent = {
                        Row(Modifier, verticalAlignment = Alignment.CenterVertically) {
                            // Opens the confirmation for switching all services on or off at once.
                            PainterImage(
                                Modifier
                                    .size(18.dp)
                                    .debouncedClickable { showServiceDialog() },
                                painterResource(R.mipmap.img_skill_off)
                            )
                            Spacer(modifier = Modifier.width(18.dp))

                            PainterImage(
                                Modifier
                                    .size(18.dp)
                                    .debouncedClickable {
                                        val intent = context?.let {
                                            Intent(it, BecomeGodActivity::class.java)
                                                .putExtras("type" to type)
                                        } ?: Intent()
                                        startActivity(intent)
                                    },
                                painterResource(R.mipmap.img_skill_add)
                            )
                            Spacer(modifier = Modifier.width(18.dp))
                        }
                    },
                    onBack = { requireActivity().finish() }
                )
                PullRefreshPagingBox(
                    Modifier.fillMaxSize(),
                    pagingItems,
                    logger,
                    uiState.value.isRefreshingState,
                    true
                ) {
                    LazyColumn(Modifier.fillMaxSize()) {
                        // This top spacer, the bottom one and the spacer after each card give
                        // equal 12dp gaps around every card.
                        item {
                            Spacer(modifier = Modifier.height(12.dp))
                        }
                        // Keys come from each model's id, so ids must be unique within the list or
                        // LazyColumn throws. The key cast assumes every loaded item is a
                        // SelectUserSkillModel.
                        items(
                            pagingItems.itemCount,
                            pagingItems.itemKey { (it as SelectUserSkillModel).id },
                            pagingItems.itemContentType { it }
                        ) { position ->
                            val item = pagingItems[position] as? SelectUserSkillModel ?: SelectUserSkillModel()
                            SkillItem(item)
                            Spacer(modifier = Modifier.height(12.dp))
                        }

                        item {
                            Spacer(modifier = Modifier.height(12.dp))
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws one skill card: logo with a status overlay, then name, level, revenue and price, then
     * either a blank gap or the on/off and edit buttons, depending on applyStatus.
     */
    @Composable
    private fun SkillItem(
        model: SelectUserSkillModel = SelectUserSkillModel()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(12.dp))
                .debouncedClickable(enabled = model.labelId.isNotBlank()) {
                    onSkillItemClick(model)
                }
                .padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                //图标
                Box(
                    Modifier
                        .size(52.dp)
                        .clip(RoundedCornerShape(12.dp))
                ) {
                    AsyncImage(
                        Modifier.size(52.dp),
                        model.labelLogo
                    )
                    // applyStatus 0 and 2 each darken the logo with a translucent overlay and a
                    // centred label, and other values show the plain logo.
                    if(model.applyStatus==0){
                        Box(Modifier.matchParentSize().background(Color(0x70000000)))
                        PlainText(
                            text = "审核中",
                            modifier = Modifier.align(Alignment.Center),
                            color = colorResource(R.color.white),
                            fontSize = 10.sp,
                        )
                    }
                    else if(model.applyStatus==2){
                        Box(Modifier.matchParentSize().background(Color(0x70000000)))
                        PlainText(
                            text = "审核失败",
                            modifier = Modifier.align(Alignment.Center),
                            color = colorResource(R.color.white),
                            fontSize = 10.sp,
                        )
                    }

                }

                Spacer(modifier = Modifier.width(12.dp))

                //信息
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    PlainText(
                        text = model.labelName,
                        color = colorResource(R.color.color_333333),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1,
                        modifier = Modifier.shimmerModifier(enabled = model.labelId.isBlank(),),
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    PlainText(
                        model.levelName,
                        color = colorResource(R.color.color_999999),
                        fontSize = 12.sp,
                        maxLines = 1,
                        modifier = Modifier.shimmerModifier(enabled = model.labelId.isBlank(),),
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    PlainText(
                        "已完成接单流水：${model.revenueSum}钻",
                        modifier = Modifier.shimmerModifier(enabled = model.labelId.isBlank(),),
                        color = colorResource(R.color.color_333333),
                        fontSize = 12.sp,
                        maxLines = 1,
                    )
                }

                // Only integer prices show as written. For example, "30" shows 30 followed by
                // unitName, while "12.5" fails toIntOrNull and shows 0.
                PlainText(
                    "${model.price.toIntOrNull() ?: 0}${model.unitName}",
                    Modifier.padding(top = 12.dp).align(Alignment.Top).shimmerModifier(enabled = model.labelId.isBlank(),),
                    colorResource(R.color.color_333333),
                    12.sp,
                    maxLines = 1,
                )
            }

            Spacer(Modifier.height(17.dp))
            Box(Modifier.padding(horizontal = 16.dp).fillMaxWidth().height(1.dp).background(Color(0xFFEFEFEF)))
            Spacer(Modifier.height(6.dp))

            // Cards with applyStatus 0 or 2 get a 30dp gap in place of the buttons, so only other
            // statuses can be switched or edited from the card.
            if (model.applyStatus == 0 || model.applyStatus == 2) {
                Spacer(Modifier.height(30.dp))
            } else {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    modifier =Modifier.align(Alignment.End)
                ){
                    // The border colour, text colour and label all follow isOn(onOffState).
                    Box(Modifier
                        .border(
                            1.dp,
                            if (isOn(model.onOffState)) Color(0xFF986DD8) else Color(0xFF999999),
                            RoundedCornerShape(16.dp)
                        )
                        .debouncedClickable(enabled = model.labelId.isNotBlank()) { onSkillSwitchClick(model) }
                        .padding(horizontal = 28.dp, vertical = 6.dp)
                    ) {
                        PlainText(
                            if (isOn(model.onOffState)) "上架" else "下架",
                            color = if (isOn(model.onOffState)) Color(0xFF986DD8) else Color(
                                0xFF999999
                            ),
                            fontSize = 13.sp,
                        )
                    }

                    Spacer(modifier = Modifier.width(16.dp))

                    Box(Modifier
                        .border(1.dp, Color(0xFF986DD8), RoundedCornerShape(16.dp))
                        .debouncedClickable(enabled = model.labelId.isNotBlank()) { openSkillSettings(model) }
                        .padding(horizontal = 15.dp, vertical = 6.dp)
                    ) {
                        PlainText(
                            "修改资料",
                            color = Color(0xFF986DD8),
                            fontSize = 13.sp
                        )
                    }
                }
            }
        }
    }

    /**
     * Sends the type parameter inverted from the passed state: 1 sends 0, and any other value
     * sends 1. Only when await returns without throwing does it set Refreshing, which makes the
     * list reload through renderContent.
     */
    private fun setSkillOnOff(type: Int, labelId: String) {
        scopeDialog(null, false) {
            Post<String>("api/v1/userAttest/userAttest/editOneOnOff") {
                param("userId", UserConfig.userModel.id)
                param("type", if (type == 1) 0 else 1)
                param("labelId", labelId)
            }.await()
            //主动刷新数据
            uiStateFlow.value = LoadState2.Refreshing
        }
    }

    /**
     * The wording depends on enabled: true asks to close all services and false asks to open them.
     * Confirming calls toggleServiceConfirmed.
     */
    private fun showServiceDialog() {
        DialogHelper.showConfirm(
            requireActivity(),
            if(enabled) "确定关闭全部陪玩服务吗？" else "确定开启全部陪玩服务吗？",
            if(enabled) "如您无法及时接单，建议关闭哦，过期和退款订单将会严重影响您的推荐排序" else "全部开启后，请及时接单，过期和退款订单将会严重影响您的推荐排序"
        ) { toggleServiceConfirmed() }
    }

    /**
     * enabled is flipped before the request in scopeDialog starts. The next loadData then
     * recomputes it from the server's onOffState values.
     */
    private fun toggleServiceConfirmed() {
        enabled = enabled.not()
        scopeDialog {
            SwitchSkillAction(this@SkillAptitudeFragment)(this)
        }
    }

    /**
     * When isOn reports the skill as on, the change goes through a confirmation dialog first;
     * otherwise the request is sent at once. Both paths pass the current onOffState, which
     * setSkillOnOff inverts.
     */
    private fun onSkillSwitchClick(item: SelectUserSkillModel) {
        if (isOn(item.onOffState)) {
            DialogHelper.showConfirm(
                requireActivity(),
                "开启 ${item.labelName}的接单状态，您将订阅来自当前品类的派单消息推送，是否开启"
            ) { switchSkillOn(item) }
        } else {
            setSkillOnOff(item.onOffState, item.labelId)
        }
    }

    private fun switchSkillOn(item: SelectUserSkillModel) {
        setSkillOnOff(item.onOffState,item.labelId)
    }

    /**
     * Passes the fragment type and the model serialized with the shared JsonResponseConverter.json
     * instance. Without a context, an empty Intent is started.
     */
    private fun openSkillSettings(item: SelectUserSkillModel) {
        val intent = context?.let {
            Intent(it, BecomeGodActivity::class.java)
                .putExtras("type" to type, "json" to JsonResponseConverter.json.encodeToString(item))
        } ?: Intent()
        startActivity(intent)
    }

    /**
     * applyStatus 1 opens the revenue page with the skill id, and any other status opens the
     * certification page with the model as JSON. The card disables this click when labelId is
     * blank.
     */
    private fun onSkillItemClick(item: SelectUserSkillModel) {
        //审核通过 跳转流水页面
        if (item.applyStatus==1) requireActivity().startCommonActivity(PageRoute.GodWaterPage, bundleOf("skillId" to item.id))
        else requireActivity().startCommonActivity(PageRoute.GodCertificationPage, bundleOf("json" to JsonResponseConverter.json.encodeToString(item)))
    }

    /**
     * 加载数据
     * */
    private suspend fun loadData(page: Int): PagingListWrapper = OooO0o {
        // The page number only matters for the state reset, since each call refetches and returns
        // the whole filtered list.
        try {
            //请求技能列表
            val skillList = Post<List<SelectUserSkillModel>>("api/v1/userAttest/userAttest/selectUserSkill") {
                param("userId", UserConfig.userModel.id)
            }.await()

            //流水
            val skillRevenue = Post<List<SelectUserSkillModel>>("api/v2/god/manager/selectUserSkillRevenue").await()

            //塞流水
            skillList.forEach { skill ->
                skillRevenue.forEach {
                    // Every skill is compared with every revenue entry. If several entries match
                    // one labelId, the last one's revenueSum wins, and a skill with no match keeps
                    // its own value.
                    if (skill.labelId == it.skillTagId) {
                        skill.revenueSum = it.revenueSum
                    }
                }
            }
            // Groups by each skill's type so that only the group equal to the fragment's type is
            // returned. A type with no skills yields an empty list.
            val wrappedList = skillList.groupBy { it.type }

            // Searches the ungrouped list, so enabled becomes true only when no skill of any type
            // has onOffState 1.
            skillList.find {
                it.onOffState == 1
            }.let {
                enabled = it == null
            }

            // On the first page, any non-Content state is reset to Content, which ends the refresh
            // spinner and lets a later Refreshing register as a change. Later pages leave the
            // state untouched.
            uiStateFlow.value = if (page == 1 && uiStateFlow.value != LoadState2.Content) LoadState2.Content else uiStateFlow.value

            return@OooO0o PagingListWrapper(wrappedList[type] ?: emptyList<SelectUserSkillModel>(), false)
        } catch (e: Throwable) {
            // The same reset runs before the error is handled and rethrown, so a failed load still
            // stops the spinner and the pager still receives the exception.
            uiStateFlow.value = if (page == 1 && uiStateFlow.value != LoadState2.Content) LoadState2.Content else uiStateFlow.value
            e.handleThrowable()
            throw e
        }
    }
}
