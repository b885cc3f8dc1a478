/*
 * Shows the user's own profile screen as a Compose fragment backed by MineVm. Each time the
 * fragment resumes it asks the view model for user info, gift info and counts, while renderContent
 * hands the same view model to MineScreen. MineScreen collects the view model's state with
 * lifecycle awareness, ties pull-to-refresh to vm.onRefresh, and passes drawing to
 * MineScreenContent. Banner wraps a NestedBanner Android view that loads images with Coil, and
 * draws its own dot indicator from Compose state that the banner's page callbacks update.
 */
package com.lanvetor.live.ui.main.mine

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.Coil
import coil.request.ImageRequest
import com.lanvetor.live.app.base.fragment.BaseComposeFragment
import com.lanvetor.live.app.widget.NestedBanner
import com.lanvetor.live.models.BannerModel
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.listener.OnPageChangeListener
import me.ktx.helper.components.pullrefresh.PullRefreshStateContent
import me.ktx.helper.components.pullrefresh.rememberPullRefreshState
import app.effects.isRefreshingState
import app.util2.shimmerModifier

/**
 * 我的用户信息页面
 */
class MineFragment : BaseComposeFragment() {

    /**
     * Scoped to this fragment through viewModels(), and passed explicitly to MineScreen, so
     * MineScreen's default viewModel() argument is not used on this path.
     */
    val vm: MineVm by viewModels()

    /**
     * Runs on every resume, so returning to this screen from elsewhere requests fresh user info,
     * gift info and counts, issued one after another in this order.
     */
    override fun onResume() {
        super.onResume()
        vm.loadUserInfo()
        vm.loadMyGiftInfo()
        vm.loadUserCount()
    }

    @Composable
    override fun renderContent() {
        MineScreen(vm)
    }

    override fun onTick2() {

    }


    /** Banner 组合式组件 */
    @Composable
    fun Banner(
        list: List<BannerModel> = emptyList(),
        onClick: (BannerModel, Int) -> Unit
    ) {
        // An empty list counts as loading, so the shimmer stays on until at least one banner item
        // arrives; an empty result keeps the placeholder showing.
        val isLoading = list.isEmpty()

        // 启用骨架屏效果
        val modifier = Modifier
            .fillMaxSize()
            .shimmerModifier(isLoading) // 骨架屏加载效果

        // 使用 Box 来堆叠 Banner 和控制器
        Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
            // 当前页码
            var curPosition by remember { mutableIntStateOf(0) }

            // In inspection mode the factory returns a bare NestedBanner with no lifecycle
            // observer, adapter, listeners or data, and update never calls setDatas.
            val isInspectionMode = LocalInspectionMode.current

            // The list last handed to the banner.
            val boundList = remember { arrayOf(list) }

            // boundList is a remembered one-element array, so writing to it in update survives
            // recomposition without triggering another one; the check uses !=, so a new list whose
            // items are equal to the old one does not reset the pages.
            AndroidView(
                factory = { context ->
                    NestedBanner<BannerModel, BannerImageAdapter<BannerModel>>(context).apply {
                        // 启用嵌套滚动
                        ViewCompat.setNestedScrollingEnabled(this, true)

                        if (!isInspectionMode) {
                            // Ties the banner to the fragment's view lifecycle rather than the
                            // fragment's own, so its observer follows view creation and
                            // destruction.
                            addBannerLifecycleObserver(this@MineFragment.viewLifecycleOwner)
                            // The adapter starts with the list seen on first composition; later
                            // lists arrive only through setDatas in update.
                            setAdapter(object : BannerImageAdapter<BannerModel>(list) {
                                override fun onBindView(
                                    holder: BannerImageHolder?,
                                    data: BannerModel?,
                                    position: Int,
                                    size: Int
                                ) {
                                    // A null holder binds nothing; a null model still enqueues a
                                    // request, with null as the image data.
                                    holder?.imageView?.let { imageView ->
                                        Coil.imageLoader(imageView.context).enqueue(
                                            ImageRequest.Builder(imageView.context)
                                                .data(data?.imgUrl)
                                                .target(imageView)
                                                .build()
                                        )
                                    }
                                }
                            })

                            isAutoLoop(true)
                            // Clicks on a null model are dropped, so onClick always receives a
                            // non-null BannerModel and its position.
                            setOnBannerListener(OnBannerListener<BannerModel> { model, position ->
                                model?.let { onClick(it, position) }
                            })
                            // 监听 Banner 的位置变化，更新指示器位置
                            addOnPageChangeListener(object : OnPageChangeListener {
                                // Also updating on scroll lets the highlighted dot move while the
                                // user drags, before a page is finally selected.
                                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                                    // 页面滚动时更新当前页面
                                    curPosition = position
                                }

                                override fun onPageSelected(position: Int) {
                                    // 页面被选中时更新当前页面
                                    curPosition = position
                                }

                                override fun onPageScrollStateChanged(state: Int) {}
                            })

                            // Data is set last, after the adapter and both listeners are attached.
                            this.setDatas(list)
                        }
                    }
                },
                modifier = Modifier.fillMaxSize(),
                update = { banner ->
                    if (!isInspectionMode && boundList[0] != list) {
                        // Pages are reset only when the list differs from the one last bound.
                        boundList[0] = list
                        banner.setDatas(list)
                    }
                }
            )

            // 替换 Banner 的 CircleIndicator
            if (list.size > 1) {
                // With zero or one item no indicator is drawn at all.
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(start = 9.dp, top = 0.dp, end = 9.dp, bottom = 14.dp)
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
                    // One mark per item: the index equal to curPosition becomes an 18×6 dp white
                    // pill, the rest 6 dp translucent circles; for example, with three items and
                    // curPosition 1 the row shows dot, pill, dot.
                    list.forEachIndexed { index, item ->
                        if (index == curPosition) {
                            Box(
                                modifier = Modifier
                                    .padding(
                                        horizontal = 3.dp,
                                        vertical = 0.dp
                                    )
                                    .width(18.dp)
                                    .height(6.dp)
                                    .clip(CircleShape)
                                    .background(Color.White)
                            )
                        } else {
                            Box(
                                modifier = Modifier
                                    .padding(
                                        horizontal = 3.dp,
                                        vertical = 0.dp
                                    )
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

    /** 个人信息页面 */
    @Composable
    fun MineScreen(vm: MineVm = viewModel()) {

        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED; the
        // result is cast to a typed State so that MineScreenContent can take it.
        @Suppress("UNCHECKED_CAST")
        val uiStateHolder = vm.stateFlow.collectAsStateWithLifecycle() as State<MineVmUiState>
        // The holder itself is kept as well as the delegated value, because MineScreenContent is
        // given the State object and reads it there, not a snapshot.
        val uiState by uiStateHolder

        // Despite its name, this holds isRefreshingState and is passed as the refreshing flag.
        val isIdle = uiState.layoutState.isRefreshingState
        // 下拉刷新
        val pullRefreshState = rememberPullRefreshState(
            refreshing = isIdle,
            onRefresh = { vm.onRefresh() }
        )

        // The content lambda builds a MineScreenContent from the state holder, this content scope
        // and the view model on each composition, then draws it.
        PullRefreshStateContent(
            state = pullRefreshState,
            enablePullRefresh = uiState.layoutState.isRefreshingState,
            content = { MineScreenContent(uiStateHolder, this, vm).drawMineScreen() }
        )

    }

}
