/*
 * Builds the recommend tab in Jetpack Compose: a pull-to-refresh screen whose grid shows a room
 * banner, a row of hot labels and hot-player cards, all fed by RecommendVm. renderRecommendScreen
 * collects the view model's UI state and paging flow once and hands them, with this fragment, to
 * RecommendGridContent; section composables such as HotLabelItem and RecommendBannerItem read that
 * state. The banner is a classic NestedBanner view wrapped in AndroidView, and a remembered
 * MutableIntState links it to a Compose dot indicator: the view writes the selected page, Compose
 * reads it. Navigation helpers live in the companion object and start activities from the fragment
 * or from the top activity.
 */
package com.lanvetor.live.ui.main.home.recommend

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.lanvetor.live.R
import com.lanvetor.live.app.adapter.HomeImageAdapter
import com.lanvetor.live.app.base.fragment.BaseComposeFragment
import com.lanvetor.live.app.ext.enterVoiceRoom
import com.lanvetor.live.app.widget.NestedBanner
import com.lanvetor.live.models.HotLabelModel
import com.lanvetor.live.models.LabelPlayerListModel
import com.lanvetor.live.models.event.BannerCommonModel
import com.lanvetor.live.ui.user.UserInfoActivity
import com.drake.serialize.intent.OooO00o_2
import me.ktx.helper.components.pullrefresh.PullRefreshStateContent
import me.ktx.helper.components.pullrefresh.rememberPullRefreshState
import app.image.AsyncImage
import app.image.PainterImage
import app.util2.debouncedClickable
import app.util2.formatNumericString
import app.util2.ActivityStack.getTopActivity
import app.util2.shimmerModifier
import app.clip.BlurTransformation
import coil.request.ImageRequest
import androidx.compose.runtime.getValue
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import com.lanvetor.live.ui.classification.ClassificationActivity
import com.lanvetor.live.ui.classification.ClassificationDelActivity
import com.drake.serialize.intent.putExtras
import app.effects.isRefreshingState
import app.ui.text.PlainText
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.listener.OnPageChangeListener

// ──────────────────── 推荐页面片段 ────────────────────

/**
 * 推荐页面 Fragment — 使用 Compose 实现 Banner + 热门标签 + 用户列表
 */
class RecommendFragment : BaseComposeFragment() {

    // ─────────────── 顶层入口 ───────────────

    override fun onTick2() {}

    @Composable
    override fun renderContent() {
        // The whole screen is built here, so the view model comes from the default viewModel()
        // owner of this fragment.
        renderRecommendScreen()
    }

    // ── 辅助 Composable ──────────────────

    @Composable
    fun renderBannerSection(
        list: List<BannerCommonModel> = emptyList(),
        onClick: (BannerCommonModel, Int) -> Unit,
    ) {
        // While the list is empty the box only shows a shimmer placeholder; the banner view and
        // indicator are created once data arrives.
        Box(
            modifier = Modifier.fillMaxSize().shimmerModifier(list.isEmpty())
        ) {
            if (list.isNotEmpty()) {
                // Shared between the banner view and the dots: PageChangeListener writes the
                // selected page, and reading it in the Row below makes the dots recompose on each
                // page change.
                val curPosition = remember { mutableIntStateOf(0) }
                val isInspection = LocalInspectionMode.current
                // The factory runs once per view, so later list changes reach the banner only
                // through update, which resets data only when the list differs from the adapter's.
                AndroidView(
                    factory = { context ->
                        createBanner(isInspection, this@RecommendFragment, list, onClick, curPosition, context)
                    },
                    modifier = Modifier.fillMaxSize(),
                    update = { banner -> updateBannerDatas(list, banner) },
                )

                // 轮播指示器
                if (list.size > 1) {
                    // The indicator appears only for two or more items, since a single page has
                    // nothing to switch to.
                    Row(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(start = 9.dp, end = 9.dp, bottom = 14.dp)
                            .background(
                                brush = Brush.linearGradient(
                                    colors = listOf(
                                        Color(0xA64E4E4E),
                                        Color(0xA62B5080)
                                    )
                                ),
                                shape = RoundedCornerShape(12.dp)
                            )
                            .padding(horizontal = 12.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // One dot per banner item; the selected index draws an 18×6 dp pill and
                        // the rest 6 dp circles, so with 3 items and page 1 selected the second
                        // dot is the wide one.
                        list.forEachIndexed { index, _ ->
                            if (index == getCurPosition(curPosition)) {
                                Box(
                                    modifier = Modifier
                                        .padding(horizontal = 3.dp)
                                        .width(18.dp)
                                        .height(6.dp)
                                        .clip(CircleShape)
                                        .background(Color(0xFFFFFFFF))
                                )
                            } else {
                                Box(
                                    modifier = Modifier
                                        .padding(horizontal = 3.dp)
                                        .size(6.dp)
                                        .clip(CircleShape)
                                        .background(Color(0x73FFFFFF))
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws one label cell that takes an equal share of the row through weight(1f); clicks are
     * ignored while the id is blank, so loading placeholders are not tappable.
     */
    @Composable
    fun RowScope.renderHotLabelItem(model: HotLabelModel = HotLabelModel(), onClick: ((String) -> Unit)? = null) {
        // The 更多 entry is matched by its id, uses a local mipmap instead of the logo URL and shows
        // the id as its text.
        val isMore = model.id == "更多"
        Column(
            modifier = Modifier
                .weight(1f)
                .debouncedClickable(model.id.isNotBlank()) {
                    onHotLabelClick(onClick, model)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            AsyncImage(
                model = if (isMore) R.mipmap.img_home_more else model.logo,
                modifier = Modifier
                    .size(if (isMore) 39.dp else 46.dp)
                    .shimmerModifier(model.logo.isBlank())
            )

            // The image and spacer sizes balance out: 39 + 11 and 46 + 4 both give 50 dp, so the
            // text sits at the same height in every cell.
            Spacer(modifier = Modifier.size(if (isMore) 11.dp else 4.dp))
            PlainText(
                text = if (isMore) model.id else model.name,
                fontSize = 14.sp,
                color = colorResource(R.color.color_6A6A6A),
                textAlign = TextAlign.Center,
                maxLines = 1,
                modifier = Modifier
                    .padding(horizontal = 2.dp)
                    .fillMaxWidth()
                    .shimmerModifier(model.name.isBlank())
            )
        }
    }

    /**
     * Stacks three layers in one equal-width cell: a blurred avatar card, a round avatar
     * overlapping its top and the name with hot count at its bottom. While the id is blank every
     * layer shimmers and the card cannot be clicked.
     */
    @Composable
    fun RowScope.renderHotUserItem(model: LabelPlayerListModel = LabelPlayerListModel()) {
        Box(
            modifier = Modifier
                .weight(1f)
                .debouncedClickable(model.id.isNotBlank()) {
                    openUserInfo(this@RecommendFragment, model)
                },
            contentAlignment = Alignment.TopStart
        ) {

            // The 17 dp top padding lowers the card so the 56 dp round avatar overlaps its upper
            // edge; the cell is 17 + 78 = 95 dp tall.
            Box(
                modifier = Modifier.padding(start = 2.dp, top = 17.dp, end = 2.dp)
            ) {
                val context = LocalContext.current
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(model.avatar)
                        .transformations(BlurTransformation(context))
                        .build(),
                    modifier = Modifier
                        .clip(RoundedCornerShape(11.dp))
                        .fillMaxWidth()
                        .height(78.dp)
                        .shimmerModifier(model.id.isBlank(), RoundedCornerShape(11.dp)),
                )
                // 加载完成后叠加一层半透明遮罩
                if (model.id.isNotBlank()) {
                    // The dim overlay is drawn only once the model is loaded, so placeholders show
                    // the bare shimmer.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(78.dp)
                            .clip(RoundedCornerShape(11.dp))
                            .background(Color(0x1A000000))
                    )
                }
            }

            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
            ) {
                AsyncImage(
                    modifier = Modifier
                        .clip(CircleShape)
                        .border(1.dp, colorResource(R.color.white), CircleShape)
                        .size(56.dp)
                        .shimmerModifier(model.id.isBlank(), CircleShape),
                    model = model.avatar
                )

                // When onlineStatus equals 2 a small badge appears on the avatar, and tapping it
                // enters the player's voice room through jumpToLiveRoom instead of opening the
                // profile.
                if (model.onlineStatus == 2) {
                    PainterImage(
                        painter = painterResource(R.mipmap.img_home_hot_chating),
                        modifier = Modifier
                            .size(16.dp)
                            .align(Alignment.BottomEnd)
                            .debouncedClickable(model.id.isNotBlank()) {
                                jumpToLiveRoom(model)
                            }
                    )
                }
            }

            // Aligned to the bottom with the card's 78 dp height, this column covers the same 17
            // to 95 dp band as the blurred image, so the text lies on the card.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(start = 2.dp, end = 2.dp)
                    .fillMaxWidth()
                    .height(78.dp),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                PlainText(
                    text = model.nickname,
                    fontSize = 15.sp,
                    lineHeight = 15.sp,
                    color = colorResource(R.color.white),
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    modifier = Modifier.padding(start = 8.dp, end = 8.dp)
                )

                // hot下方布局
                Row(
                    modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    PainterImage(
                        painter = painterResource(R.mipmap.img_home_hot),
                        modifier = Modifier.size(11.dp)
                    )
                    PlainText(
                        text = model.hot.formatNumericString(),
                        fontSize = 12.sp,
                        lineHeight = 12.sp,
                        color = colorResource(R.color.white),
                        maxLines = 1
                    )
                }

                // Keeps the hot row 5 dp above the card's bottom edge.
                Spacer(modifier = Modifier.height(5.dp))
            }
        }
    }


    /** Hot labels row: the first four labels and 更多, placeholders until they load. */
    @Composable
    fun HotLabelItem(scope: LazyStaggeredGridItemScope, state: State<RecommendUiState>) {
        // Reading the state value inside composition makes this row recompose when the label list
        // changes.
        val labels = extractUiState(state).hotLabelList
        Row(
            modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            // Until labels load, five default models are shown so the row keeps its layout and
            // shimmers.
            labels.ifEmpty { List(5) { HotLabelModel() } }.forEach { label ->
                renderHotLabelItem(label) { id -> openLabel(this@RecommendFragment, id) }
            }
        }
    }

    /** One hot-player card in the row; a null model is a loading placeholder. */
    @Composable
    fun invokeHotUserItem(scope: RowScope, model: LabelPlayerListModel?) {
        // A null model, as the paging list yields for unloaded items, becomes a default model so
        // the card draws as a placeholder.
        with(scope) { renderHotUserItem(model ?: LabelPlayerListModel()) }
    }

    /** Single-column banner of new rooms; a tap enters the room. */
    @Composable
    fun RecommendBannerItem(scope: LazyStaggeredGridItemScope, vm: RecommendVm) {
        // Collects the view model's state separately, so only this item recomposes on new banner
        // data.
        val state by vm.stateFlow.collectAsStateWithLifecycle()
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.97461927f)
                .clip(RoundedCornerShape(8.dp))
        ) {
            // The page index from the banner callback is dropped; only the tapped item goes to the
            // view model.
            renderBannerSection((state as RecommendUiState).newRecommendList) { data, _ -> vm.onBannerClick(data) }
        }
    }

    @Composable
    fun renderRecommendScreen(vm: RecommendVm = viewModel()) {
        // The state flow and paging flow are collected once here, with unchecked casts to the
        // recommend types, and passed down so each section reads the same instances.
        @Suppress("UNCHECKED_CAST")
        val collectAsStateWithLifecycle = vm.stateFlow.collectAsStateWithLifecycle() as State<RecommendUiState>
        @Suppress("UNCHECKED_CAST")
        val collectAsLazyPagingItems = vm.getPagingFlow().collectAsLazyPagingItems() as LazyPagingItems<LabelPlayerListModel>
        // The pull state takes the refreshing flag from the UI state's layoutState, and a pull
        // runs refreshAll.
        val onRefreshStates = rememberPullRefreshState(extractUiState(collectAsStateWithLifecycle).layoutState.isRefreshingState, { refreshAll(collectAsLazyPagingItems, vm) })
        // Inspection mode is captured in composition and passed on, because the grid content and
        // the banner factory cannot read composition locals themselves.
        val isInspection = LocalInspectionMode.current
        // The same refreshing flag drives both the pull state and enablePullRefresh.
        PullRefreshStateContent(state = onRefreshStates, enablePullRefresh = extractUiState(collectAsStateWithLifecycle).layoutState.isRefreshingState, content = {
            RecommendGridContent(isInspection, collectAsLazyPagingItems, vm, this@RecommendFragment, collectAsStateWithLifecycle).Content()
        })
    }

    // 轮播页切换时记录当前位置
    private class PageChangeListener(private val curPosition: MutableIntState) : OnPageChangeListener {
        /**
         * Only page selection matters to the indicator, so scroll progress is ignored.
         */
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        /**
         * Called by the banner view on each settled page, including pages reached by auto-loop,
         * which keeps the dots in step.
         */
        override fun onPageSelected(position: Int) {
            setCurPosition(curPosition, position)
        }

        /**
         * Scroll-state changes are not used.
         */
        override fun onPageScrollStateChanged(state: Int) {}
    }

    // ─────────────── 辅助方法（内部） ───────────

    companion object {

        /**
         * Returns the current value of the collected state; calling it during composition
         * subscribes the caller to later changes.
         */
        internal fun extractUiState(collectAsStateWithLifecycle: State<RecommendUiState>) =
            collectAsStateWithLifecycle.value

        /**
         * Refreshes the paged player list and then asks the view model to reload the rest of the
         * screen, so one pull updates every section.
         */
        private fun refreshAll(items: LazyPagingItems<*>, vm: RecommendVm) {
            items.refresh(); vm.onRefresh()
        }

        /**
         * Opens the user profile, passing the player id as the "userId" extra.
         */
        private fun openUserInfo(context: RecommendFragment, model: LabelPlayerListModel) {
            val params = arrayOf<Pair<String, Any?>>("userId" to model.id)
            val hostContext = context.context
            val intent = if (hostContext != null) {
                Intent(hostContext, UserInfoActivity::class.java).apply {
                    // The extras are attached through OooO00o_2.OooO0Oo only when params is
                    // non-empty.
                    if (params.isNotEmpty()) OooO00o_2.OooO0Oo(this, *params)
                }
            } else {
                Intent()
            }
            context.startActivity(intent)
        }

        /** 更多 opens the category list; any other label opens its hot players. */
        private fun openLabel(fragment: RecommendFragment, id: String) {
            // A fragment with no context is not attached, so the tap is dropped instead of
            // building an intent.
            val context = fragment.context ?: return
            val intent = if (id == "更多") {
                Intent(context, ClassificationActivity::class.java)
            } else {
                // Other labels open the detail list with type 热门 and the tapped label id.
                Intent(context, ClassificationDelActivity::class.java).putExtras("type" to "热门", "labelId" to id)
            }
            fragment.startActivity(intent)
        }

        /**
         * Uses the top activity from ActivityStack rather than this fragment; if there is none,
         * nothing happens.
         */
        private fun jumpToLiveRoom(model: LabelPlayerListModel) {
            getTopActivity()?.apply {
                enterVoiceRoom(model.roomId, model.id)
            }
        }

        /**
         * Calls the click lambda with the label id; a null lambda makes the tap do nothing.
         */
        private fun onHotLabelClick(onClick: ((String) -> Unit)?, model: HotLabelModel) {
            onClick?.invoke(model.id)
        }

        /**
         * Builds the banner view for AndroidView. In inspection mode it is left unconfigured, with
         * no adapter, lifecycle observer or data, so previews do not run the live banner.
         */
        private fun createBanner(
            isInspection: Boolean,
            fragment: RecommendFragment,
            models: List<BannerCommonModel>,
            click: (BannerCommonModel, Int) -> Unit,
            curPosition: MutableIntState,
            context: Context
        ): NestedBanner<BannerCommonModel, HomeImageAdapter> = NestedBanner<BannerCommonModel, HomeImageAdapter>(context).apply {
            if (!isInspection) {
                // Tying the banner to the view lifecycle owner lets it follow the fragment's view
                // rather than the fragment itself.
                addBannerLifecycleObserver(fragment.viewLifecycleOwner)
                // The adapter starts empty and receives the models through setDatas below, the
                // same call updateBannerDatas uses later.
                setAdapter(HomeImageAdapter(emptyList()))
                isAutoLoop(true)
                // Forwards banner taps to the click lambda with the tapped item and its position.
                setOnBannerListener(OnBannerListener<BannerCommonModel> { data, position -> click(data!!, position) })
                // Connects the view to the Compose indicator through the shared curPosition state.
                addOnPageChangeListener(PageChangeListener(curPosition))
                setDatas(models)
            }
        }

        /**
         * Reading intValue during composition is what subscribes the indicator to page changes.
         */
        private fun getCurPosition(curPosition: MutableIntState) = curPosition.intValue

        /**
         * Writing intValue from the view callback schedules recomposition of the dots.
         */
        private fun setCurPosition(curPosition: MutableIntState, position: Int) {
            curPosition.intValue = position
        }

        /**
         * Runs on every recomposition of the AndroidView.
         */
        private fun updateBannerDatas(list: List<BannerCommonModel>, view: NestedBanner<BannerCommonModel, HomeImageAdapter>) {
            val adapter = view.adapter as HomeImageAdapter
            // Data is reset only when the new list does not equal the adapter's current data, so
            // recompositions with the same list leave the banner page alone.
            if (list != adapter.datas) view.setDatas(list)
        }
    }
}
