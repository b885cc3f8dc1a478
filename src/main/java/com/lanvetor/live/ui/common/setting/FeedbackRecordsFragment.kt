/*
 * Shows a paged, pull-to-refreshable list of feedback records. The pager from createPager calls
 * loadData with each page number. loadData fetches that page from the feedback list endpoint and
 * returns its rows plus a has-next flag. renderContent collects the pager as lazy paging items and
 * reads uiState, whose isRefreshingState drives the pull-refresh indicator. A successful first
 * page sets uiState to Content. Each record is drawn by renderItem, which also draws the loading
 * rows by using its default empty model.
 */
package com.lanvetor.live.ui.common.setting

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import com.drake.net.Get
import com.drake.net.utils.OooO0o
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseComposeFragment
import com.lanvetor.live.models.FeedbackListModel
import com.lanvetor.live.models.base.BaseList
import net.gardanex.handleThrowable
import app.image.AsyncImage
import app.image.PainterImage
import kotlinx.coroutines.flow.MutableStateFlow
import app.paging.lazy.pagingLoadingItems
import app.effects.LoadState2
import app.effects.isRefreshingState
import me.ktx.helper.components.pullrefresh.rememberPullRefreshState
import me.ktx.helper.components.pullrefresh.PullRefreshPagingBox
import app.paging.pager.createPager
import app.paging.GlobalPagingConfig
import app.paging.PagingListWrapper
import app.ui.text.PlainText
import app.ui.widget.TopBar

class FeedbackRecordsFragment : BaseComposeFragment() {

    /**
     * Written by loadData and read by renderContent. The shown code only ever assigns Content, and
     * only after a successful first page.
     */
    private val uiState: MutableStateFlow<LoadState2> = MutableStateFlow(LoadState2.Content)

    /**
     * The lambda passes the pager's page number unchanged to loadData, so each page load is one
     * request.
     */
    private val pagingData = createPager(GlobalPagingConfig(15)) {
        loadData(it)
    }

    /**
     * Runs the request inside OooO0o and returns the page's rows with a flag saying whether more
     * pages follow. On failure the error goes through handleThrowable and is then rethrown, so the
     * pager sees a failed load rather than an empty page.
     */
    private suspend fun loadData(page: Int): PagingListWrapper {
        return OooO0o {
            runCatching {
                // await suspends until the response is parsed into BaseList. pageNum is the
                // pager's page, so page 1 is the first request after each refresh.
                val newWrapper = Get<BaseList<FeedbackListModel>>("api/v1/feedback/queryFeedbackList") {
                    param("pageSize", 10)
                    param("pageNum", page)
                }.await()
                // Only a successful first page resets the state, so later pages never touch it.
                // The inequality check avoids writing the value again when it is already Content.
                if (page == 1) {
                    if (uiState.value != LoadState2.Content) {
                        uiState.value = LoadState2.Content
                    }
                }
                // hasNextPage gets the same page number and size 10 used in the request, e.g. page
                // 3 with size 10, so its answer matches what was fetched.
                return@OooO0o PagingListWrapper(
                    newWrapper.rows,
                    newWrapper.hasNextPage(page, 10)
                )
            }.getOrElse {
                it.handleThrowable()
                // Rethrowing after handleThrowable keeps the failure visible to the paging library
                // instead of swallowing it.
                throw it
            }
        }
    }

    override fun onTick2() {

    }

    @Composable
    override fun renderContent() {
        val pagingItems = pagingData.collectAsLazyPagingItems()
        // Collection pauses while the fragment's lifecycle is below started, so state writes in
        // that time are picked up on return.
        val loadState by uiState.collectAsStateWithLifecycle()
        val state = rememberPullRefreshState(
            loadState.isRefreshingState,
            {
                // A pull gesture restarts paging, which reloads from page 1 through loadData.
                pagingItems.refresh()
            })
        Box(
            Modifier
                .fillMaxSize()
                .background(color = colorResource(id = R.color.home_bg))
        ) {
            // Drawn before the Column, so the top bar and list sit over this header background.
            PainterImage(
                Modifier.fillMaxWidth(),
                painterResource(id = R.mipmap.img_main_title_bg)
            )
            // systemBarsPadding keeps the bar and list clear of the system bars, while the
            // background image above still extends behind them.
            Column(
                Modifier
                    .systemBarsPadding()
                    .fillMaxSize()
            ) {
                // Back finishes the whole host activity, not just this fragment.
                TopBar(
                    title = "反馈记录",
                    onBack = {
                        requireActivity().finish()
                    }
                )
                PullRefreshPagingBox(
                    Modifier
                        .fillMaxSize(),
                    pagingItems,
                    state,
                    loadState.isRefreshingState
                ) {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 18.dp)
                            .padding(top = 12.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        items(pagingItems.itemCount, contentType = {
                            "page_item"
                        }) {
                            // A slot that is not loaded yet, or holds something other than a
                            // FeedbackListModel, yields null here and renders nothing.
                            val rowItem = pagingItems[it] as? FeedbackListModel
                            rowItem?.let { it1 -> renderItem(it1) }
                        }
                        // Appends loading rows after the real items. Each is drawn by the lambda
                        // as an empty record, so its layout matches the loaded rows.
                        pagingLoadingItems(
                            pagingItems,
                            10,
                            {
                                renderItem()
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * The default empty model lets pagingLoadingItems reuse this layout as a placeholder without
     * real data.
     */
    @Composable
    private fun renderItem(
        model: FeedbackListModel = FeedbackListModel()
    ) {
        Column(
            Modifier
                .fillMaxWidth()
        ) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp)
            ) {
                AsyncImage(
                    model = model.avatar,
                    modifier = Modifier
                        .size(44.dp)
                        .clip(CircleShape)
                )
                Spacer(modifier = Modifier.size(12.dp))
                Column(
                    Modifier
                        .weight(1f)
                ) {
                    PlainText(
                        text = model.content,
                        fontSize = 13.sp,
                        color = Color(0xFF333333)
                    )
                    Spacer(modifier = Modifier.size(12.dp))
                    FlowRow(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        // Each entry in imgList becomes a 100dp image. FlowRow wraps them onto new
                        // lines when a row fills, with 12dp gaps both ways.
                        model.imgList.forEach {
                            AsyncImage(
                                modifier = Modifier.size(100.dp), model = it
                            )
                        }
                    }
                    Spacer(modifier = Modifier.size(12.dp))
                    PlainText(
                        text = "联系方式：${model.contactWay}",
                        fontSize = 13.sp,
                        color = Color(0xFF333333)
                    )
                    Spacer(modifier = Modifier.size(12.dp))
                    PlainText(
                        text = "反馈类型：${model.typeName}",
                        fontSize = 12.sp,
                        color = Color(0xFF999999)
                    )
                    Spacer(modifier = Modifier.size(12.dp))
                    PlainText(
                        text = "反馈时间：${model.createTime}",
                        fontSize = 12.sp,
                        color = Color(0xFF999999)
                    )
                    // The reply line appears only when handleTime is non-blank. Its text comes
                    // from handleContent.
                    if(model.handleTime.isNotBlank()){
                        Spacer(modifier = Modifier.size(12.dp))
                        PlainText(
                            text = "平台回复：${model.handleContent}",
                            fontSize = 12.sp,
                            color = Color(0xFF333333)
                        )
                    }
                }
            }
            // A 1dp light divider closes each record. LazyColumn's 12dp spacing adds the gap
            // between records.
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(Color(0xFFF8F8F8))
            )
        }
    }

}
