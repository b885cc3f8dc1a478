/*
 * Shows one ranking list (wealth, charm or gift, each in two variants) picked by the integer
 * `type` bundle argument. On view creation the fragment asks the activity-scoped RankVm to load
 * that list. The composable for the list then collects the matching flow from the view model and
 * draws one row per entry through rankItem. A pull to refresh goes through a companion helper that
 * reloads the same variant and toggles a local refreshing flag around the call. Tapping a row with
 * a non-blank user id opens UserInfoActivity for that user.
 */
package com.lanvetor.live.ui.rank.sub

import android.content.Context
import android.content.Intent

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.drake.serialize.intent.putExtras
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseComposeFragment
import com.lanvetor.live.models.RankListModel
import com.lanvetor.live.ui.rank.RankVm
import com.lanvetor.live.ui.user.UserInfoActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import me.ktx.helper.components.pullrefresh.PullRefreshStateContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import app.effects.showEmptyState
import me.ktx.helper.components.pullrefresh.rememberPullRefreshState

import delegate.bundle

import app.util2.ActivityStack
import app.util2.formatInt
import app.util2.debouncedClickable


import app.ui.text.PlainText

import app.image.AsyncImage
import app.image.PainterImage

/**
 * Compose-backed fragment for a single ranking tab. It keeps no list data of its own: what it
 * shows comes from the flows in RankVm, and `type` decides which load call and which flow it uses.
 */
class RankSubFragment : BaseComposeFragment() {

    // 0/1: wealth, 2/3: charm, 4/5: gift
    private val type: Int by bundle(0)
    /**
     * Scoped to the host activity, so every RankSubFragment in that activity shares one RankVm and
     * reads the flows the others fill.
     */
    private val viewModel: RankVm by activityViewModels()

    /**
     * Starts the load before the content is built, so the flow the list collects is already being
     * filled. For example, type 3 matches the charm branch and calls getCharList(2), because only
     * type 2 maps to 1. The else branch catches values outside 0..5 and loads the wealth list.
     */
    override fun onPreCreateView() {
        super.onPreCreateView()
        when (type) {
            // The first tab of each list (0, 2, 4) passes 1 and fills the primary flow its list
            // shows; the second passes 2. The refresh helpers below repeat this mapping, so
            // change all of them together.
            0, 1 -> viewModel.getWealthList(if (type == 0) 1 else 2)
            2, 3 -> viewModel.getCharList(if (type == 2) 1 else 2)
            4, 5 -> viewModel.getGiftList(if (type == 4) 1 else 2)
            else -> viewModel.getWealthList(if (type == 0) 1 else 2)
        }

    }

    override fun onTick2() {
    }

    @Composable
    override fun renderContent() {
        // Uses the same grouping as onPreCreateView, so a tab draws the list it loaded. A type
        // outside 0..5, say 7, draws WealthList with type 7, which reads the secondary wealth flow
        // because only type 0 selects the primary one.
        when (type) {
            0, 1 -> WealthList(type, viewModel)
            2, 3 -> CharList(type, viewModel)
            4, 5 -> GiftList(type, viewModel)
            else -> WealthList(type, viewModel)
        }
    }

    /**
     * Wealth ranking screen: collects one wealth flow, draws a scrollable column of rows, and
     * reloads on pull.
     */
    @Composable
    fun WealthList(type: Int = 0, vm: RankVm = viewModel()) {
        // Only type 0 reads the primary flow; every other value reads the secondary one.
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
        // the list refreshes when the screen is visible.
        val rankModel by if (type == 0) vm.wealthPrimaryFlow.collectAsStateWithLifecycle()
        else vm.wealthSecondaryFlow.collectAsStateWithLifecycle()
        // Kept per composition with remember, so the flag survives recomposition. The refresh
        // helper receives this state object and sets it to true before the reload and false after
        // it.
        val isRefreshing = remember { mutableStateOf(false) }
        val coroutineScope = rememberCoroutineScope()
        // The pull gesture calls refreshWealthList with this composable's `type`, so a reload
        // targets the same variant the screen is showing.
        PullRefreshStateContent(
            state = rememberPullRefreshState(
                isRefreshing.value,
                onRefresh = { refreshWealthList(coroutineScope, vm, type, isRefreshing) }
            ),
            enablePullRefresh = isRefreshing.value
        ) {
            // An empty ranking shows the empty state in place of the rows.
            if (rankModel.wealthInfoVos.isEmpty()) showEmptyState()
            Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                // Rows are drawn in list order, with no sorting here, so the order and the rank
                // numbers come from the model. isGife keeps its default of false, so each row
                // shows the rank label or the gap line.
                rankModel.wealthInfoVos.forEachIndexed { index, rankListModel ->
                    rankItem(model = rankListModel)
                }
            }
        }
    }

    @Composable
    fun CharList(type: Int = 0, vm: RankVm = viewModel()) {
        // Only type 2 reads the primary charm flow; 3, or any other value, reads the secondary
        // one. This matches the 2→1 mapping used when loading.
        val rankModel by if (type == 2) vm.charmPrimaryFlow.collectAsStateWithLifecycle()
        else vm.charmSecondaryFlow.collectAsStateWithLifecycle()
        // Same refreshing-flag pattern as WealthList; refreshCharList sets it to true and then
        // false.
        val isRefreshing = remember { mutableStateOf(false) }
        val coroutineScope = rememberCoroutineScope()
        PullRefreshStateContent(
            state = rememberPullRefreshState(
                isRefreshing.value,
                onRefresh = { refreshCharList(coroutineScope, vm, type, isRefreshing) }
            ),
            enablePullRefresh = isRefreshing.value
        ) {
            // An empty ranking shows the empty state in place of the rows.
            if (rankModel.charismaInfoVos.isEmpty()) showEmptyState()
            Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                // Charm rows use the same rankItem layout as wealth rows, without the gift line.
                rankModel.charismaInfoVos.forEachIndexed { index, rankListModel ->
                    rankItem(model = rankListModel)
                }
            }
        }
    }

    @Composable
    fun GiftList(type: Int = 0, vm: RankVm = viewModel()) {
        // The check here is on 5 rather than 4. Type 5 reads the secondary gift flow and every
        // other value, 4 included, reads the primary one. That agrees with getGiftList(1) being
        // called for type 4.
        val rankModel by if (type == 5) vm.giftSecondaryFlow.collectAsStateWithLifecycle()
        else vm.giftPrimaryFlow.collectAsStateWithLifecycle()
        // Same refreshing-flag pattern as the other lists; refreshGiftList toggles it around the
        // reload.
        val isRefreshing = remember { mutableStateOf(false) }
        val coroutineScope = rememberCoroutineScope()
        PullRefreshStateContent(
            state = rememberPullRefreshState(
                isRefreshing.value,
                onRefresh = { refreshGiftList(coroutineScope, vm, type, isRefreshing) }
            ),
            enablePullRefresh = isRefreshing.value
        ) {
            // An empty ranking shows the empty state in place of the rows.
            if (rankModel.giftInfoVos.isEmpty()) showEmptyState()
            Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                // Passing true for isGife swaps the rank label line for the gift name, gift icon
                // and count.
                rankModel.giftInfoVos.forEachIndexed { index, rankListModel ->
                    rankItem(model = rankListModel, true)
                }
            }
        }
    }

    /**
     * Draws one 79dp ranking row. Ranks 1 to 3 get a background image, a title image, a bordered
     * avatar and a fixed label. Any other rank gets its number as bold text and, outside gift
     * lists, the gap to the place above. Every model field read here is expected to be non-null,
     * because none of them is checked.
     */
    @Composable
    fun rankItem(model: RankListModel = RankListModel(), isGife: Boolean = false) {

        // For ranks other than 1 to 3 the plain Modifier adds nothing to the chain, so
        // `then(bgModifier)` leaves the row without a background image.
        val bgModifier = when (model.rank) {
            1 -> Modifier.paint(
                painterResource(id = R.mipmap.img_rank_list_top1_bg),
                contentScale = ContentScale.FillBounds
            )
            2 -> Modifier.paint(
                painterResource(id = R.mipmap.img_rank_list_top2_bg),
                contentScale = ContentScale.FillBounds
            )
            3 -> Modifier.paint(
                painterResource(id = R.mipmap.img_rank_list_top3_bg),
                contentScale = ContentScale.FillBounds
            )
            else -> Modifier
        }

        // The row responds to clicks only when userId is not blank, so an entry without a user id
        // cannot open an empty profile.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(79.dp)
                .then(bgModifier)
                .debouncedClickable(
                    enabled = model.userId.isNotBlank(),
                    onClick = { openUserInfo(model) }
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(Modifier.width(6.dp))
            // The top three use 26dp images, and other ranks use a Box at least 26dp wide. This
            // keeps the avatar column in the same place for one-, two- or three-digit ranks.
            when (model.rank) {
                1 -> PainterImage(
                    painter = painterResource(id = R.mipmap.img_rank_list_top1_title),
                    modifier = Modifier.size(26.dp)
                )
                2 -> PainterImage(
                    painter = painterResource(id = R.mipmap.img_rank_list_top2_title),
                    modifier = Modifier.size(26.dp)
                )
                3 -> PainterImage(
                    painter = painterResource(id = R.mipmap.img_rank_list_top3_title),
                    modifier = Modifier.size(26.dp)
                )
                else -> Box(
                    modifier = Modifier.defaultMinSize(minWidth = 26.dp),
                    contentAlignment = Alignment.Center
                ) {
                    PlainText(
                        text = model.rank.toString(),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        color = Color.Black
                    )
                }
            }
            Spacer(Modifier.width(7.dp))
            // The avatar is clipped to a 12dp rounded shape, and ranks 1 to 3 add a 1dp border
            // with the same shape so the border follows the clipped corners. The colour depends on
            // the place.
            AsyncImage(
                modifier = Modifier
                    .size(55.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .then(
                        when (model.rank) {
                            1 -> Modifier.border(
                                width = 1.dp,
                                color = Color(0xFFEBB900),
                                shape = RoundedCornerShape(12.dp)
                            )
                            2 -> Modifier.border(
                                width = 1.dp,
                                color = Color(0xFF6B7F9E),
                                shape = RoundedCornerShape(12.dp)
                            )
                            3 -> Modifier.border(
                                width = 1.dp,
                                color = Color(0xFFC15B30),
                                shape = RoundedCornerShape(12.dp)
                            )
                            else -> Modifier
                        }
                    ),
                model = model.userAvatar
            )
            Spacer(Modifier.width(6.dp))
            // weight(1f) gives this text column all the width left after the rank badge and
            // avatar.
            Column(
                modifier = Modifier.weight(1f),
            ) {

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // The name takes the row's remaining width and is limited to one line, so a
                    // long name cannot push the two 20dp badges out of view.
                    PlainText(
                        modifier = Modifier.weight(1f),
                        text = model.userName,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        color = Color.Black,
                        maxLines = 1,
                    )

                    Spacer(Modifier.width(3.dp))
                    // Wealth and charm level badges are both shown, whichever list this row
                    // belongs to.
                    AsyncImage(
                        modifier = Modifier.size(20.dp),
                        model = model.wealthClassInfo.badgeImg
                    )
                    Spacer(Modifier.width(3.dp))
                    AsyncImage(
                        modifier = Modifier.size(20.dp),
                        model = model.charmClassInfo.badgeImg
                    )
                }

                Spacer(Modifier.height(8.dp))
                // Only gift lists pass true. They show what was sent; the other lists show the
                // rank label or the gap to the previous place.
                if (isGife) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        PlainText(
                            modifier = Modifier.weight(1f),
                            text = model.giftName,
                            fontSize = 11.sp,
                            color = Color(0xFFFF9900),
                            maxLines = 1
                        )
                        AsyncImage(
                            modifier = Modifier.size(14.dp),
                            model = model.giftLogo
                        )
                        // The count is prefixed with "x", so a giftNum of 12 is shown as "x12"
                        // after the gift icon.
                        PlainText(
                            modifier = Modifier,
                            text = "x${model.giftNum}",
                            fontSize = 11.sp,
                            color = Color(0xFFFF9900),
                            maxLines = 1
                        )
                    }
                } else {
                    // Ranks 1, 2 and 3 each get a fixed label in their own colour. Any other rank
                    // shows a gap caption followed by model.diff passed through formatInt.
                    when (model.rank) {
                        1 -> PlainText(
                            modifier = Modifier,
                            text = "冠军",
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Bold,
                            color = Color(0xFFFF9A0C),
                            maxLines = 1
                        )
                        2 -> PlainText(
                            modifier = Modifier,
                            text = "亚军",
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Bold,
                            color = Color(0xFF5E7495),
                            maxLines = 1
                        )
                        3 -> PlainText(
                            modifier = Modifier,
                            text = "季军",
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Bold,
                            color = Color(0xFFC25B30),
                            maxLines = 1
                        )
                        else -> {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                PlainText(
                                    modifier = Modifier,
                                    text = "距离前一名",
                                    fontSize = 11.sp,
                                    color = Color(0xFF797979),
                                    maxLines = 1,
                                )
                                Spacer(Modifier.width(3.dp))
                                PlainText(
                                    modifier = Modifier,
                                    text = formatInt(model.diff),
                                    fontSize = 11.sp,
                                    fontWeight = FontWeight.Bold,
                                    color = Color(0xFF797979),
                                    maxLines = 1,
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts the profile screen from ActivityStack's top activity rather than from the fragment.
     * If ActivityStack returns no activity, the click does nothing. The user id is sent as the
     * "userId" extra through the serialize library's putExtras.
     */
    private fun openUserInfo(model: RankListModel) {
        val context: Context = ActivityStack.getTopActivity() ?: return
        val pairs = arrayOf<Pair<String, Any?>>("userId" to model.userId)
        val intent = Intent(context, UserInfoActivity::class.java)
        if (pairs.isNotEmpty()) {
            intent.putExtras(*pairs)
        }
        context.startActivity(intent)
    }


    /**
     * Holds the pull-to-refresh helpers. The three set functions are identical: each writes the
     * given value into the refreshing state that the list composable reads.
     */
    companion object PullLoad {

        internal fun setRefreshing(state: MutableState<Boolean>, value: Boolean) {
            state.value = value
        }

        internal fun setWealthRefreshing(state: MutableState<Boolean>, value: Boolean) {
            state.value = value
        }

        internal fun setGiftRefreshing(state: MutableState<Boolean>, value: Boolean) {
            state.value = value
        }


        /**
         * Runs in the composable's remembered coroutine scope, so the job is cancelled when that
         * composition leaves. It sets the flag to true, calls getCharList with 1 for type 2 and 2
         * for anything else, then sets the flag to false.
         */
        private fun refreshCharList(
            coroutineScope: CoroutineScope,
            vm: RankVm,
            type: Int,
            isRefreshing: MutableState<Boolean>
        ) {
            coroutineScope.launch {
                setRefreshing(isRefreshing, true)
                vm.getCharList(if (type == 2) 1 else 2)
                setRefreshing(isRefreshing, false)
            }
        }


        /**
         * Same sequence for gifts: type 4 reloads with 1 and any other type reloads with 2. This
         * matches the choice GiftList makes when picking which flow to show.
         */
        private fun refreshGiftList(
            coroutineScope: CoroutineScope,
            vm: RankVm,
            type: Int,
            isRefreshing: MutableState<Boolean>
        ) {
            coroutineScope.launch {
                setGiftRefreshing(isRefreshing, true)
                vm.getGiftList(if (type == 4) 1 else 2)
                setGiftRefreshing(isRefreshing, false)
            }
        }


        /**
         * Same sequence for wealth: type 0 reloads with 1 and any other type with 2. For example,
         * a pull on the type 1 tab calls getWealthList(2), which is the call onPreCreateView made
         * for that tab.
         */
        private fun refreshWealthList(
            coroutineScope: CoroutineScope,
            vm: RankVm,
            type: Int,
            isRefreshing: MutableState<Boolean>
        ) {
            coroutineScope.launch {
                setWealthRefreshing(isRefreshing, true)
                vm.getWealthList(if (type == 0) 1 else 2)
                setWealthRefreshing(isRefreshing, false)
            }
        }

    }
}
