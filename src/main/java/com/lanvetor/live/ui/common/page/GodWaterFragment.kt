/*
 * Shows one skill's monthly statement: a summary card, a month picker and a paged list of bill
 * rows. Every request goes through loadData, which godPager calls with a page number; it posts the
 * skill id, the chosen month and the page, and passes the rows back to the pager. The response for
 * page 1 also fills skillStreamInfo, which feeds the title and the summary card. Three state flows
 * are shared between the UI and loadData. yearMonth is read by each request. Setting statusFlow to
 * Refreshing makes the UI reload the pager, and loadData puts it back to Content once page 1
 * succeeds or fails.
 */
package com.lanvetor.live.ui.common.page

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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import com.drake.net.Post
import com.drake.net.utils.OooO0o
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseComposeFragment
import com.lanvetor.live.app.widget.dialog.SelectYearMonDialog
import com.lanvetor.live.models.GetSkillStreamInfoModel
import delegate.bundle
import app.effects.LoadState2
import app.effects.isRefreshingState
import net.gardanex.handleThrowable
import app.image.PainterImage
import kotlinx.coroutines.flow.MutableStateFlow
import app.paging.lazy.addListLoadingItems
import me.ktx.helper.components.pullrefresh.PullRefreshPagingBox
import me.ktx.helper.components.pullrefresh.rememberPullRefreshState
import app.paging.pager.pagingFlow
import app.paging.GlobalPagingConfig
import app.paging.PagingListWrapper
import popup.PopupBuilder
import app.ui.text.PlainText
import app.util2.currentTimeMillis
import app.util2.debouncedClickable
import app.util2.formatTime
import app.util2.shimmerModifier
import app.ui.widget.TopBar

/**
 * Fragment whose Compose content is built in renderContent. The only network access is loadData,
 * which runs through the godPager paging flow.
 */
class GodWaterFragment : BaseComposeFragment() {

    /**
     * Month in "yyyy-MM" form, starting at the current month. loadData reads its value when each
     * request is sent, so a change reaches the list only through a pager reload.
     */
    private val yearMonth = MutableStateFlow(formatTime(currentTimeMillis(), "yyyy-MM"))

    //标签
    private val skillId by bundle(defValue = "")

    /**
     * Summary taken from the latest page-1 response. It starts as a default model so the title and
     * header can render before the first load ends; later pages never overwrite it.
     */
    private val skillStreamInfo = MutableStateFlow(GetSkillStreamInfoModel())

    /**
     * Reload switch: the LaunchedEffect in renderContent refreshes the pager when this holds a
     * refreshing state, and loadData writes Content back after page 1 succeeds or fails.
     */
    private val statusFlow = MutableStateFlow<LoadState2>(LoadState2.Content)
    /**
     * Pages of bill rows, 15 per page. The same 15 is written again in loadData's request body and
     * in its hasNextPage call, so all three must change together.
     */
    private val godPager = pagingFlow(
        config = GlobalPagingConfig(
            pageSize = 15,
        )
    ) {
        // The page number is passed straight through, and loadData treats page 1 as the first
        // page, which resets the status and the summary.
        loadData(it)
    }

    override fun onTick2() {

    }

    @Composable
    override fun renderContent() {
        val pager = godPager.collectAsLazyPagingItems()
        val storeData by skillStreamInfo.collectAsStateWithLifecycle()
        val yearMonth by yearMonth.collectAsStateWithLifecycle()
        val statusFlow by statusFlow.collectAsStateWithLifecycle()
        // The spinner follows statusFlow. A pull gesture calls pager.refresh directly and leaves
        // statusFlow unchanged.
        val pullRefreshState = rememberPullRefreshState(
            statusFlow.isRefreshingState,
            onRefresh = { pager.refresh() }
        )

        // Keyed on the status value, so this reruns each time statusFlow changes. Only a
        // refreshing state reloads; the Content value that loadData writes afterwards reruns the
        // effect without reloading.
        LaunchedEffect(statusFlow) {
            if (statusFlow.isRefreshingState) {
                pager.refresh()
            }
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.home_bg)),
            contentAlignment = Alignment.TopStart,
        ) {
            PainterImage(
                modifier = Modifier.fillMaxWidth(),
                painter = painterResource(id = R.mipmap.img_main_title_bg)
            )
            Column(
                modifier = Modifier
                    .systemBarsPadding()
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // skillName comes from the page-1 response and holds the default model's value
                // until then. The back action finishes the whole activity.
                TopBar(title = "${storeData.skillName}流水") {
                    requireActivity().finish()
                }
                Column(
                    modifier = Modifier
                        .padding(horizontal = 18.dp)
                        .fillMaxWidth()
                        .background(
                            color = Color.White,
                            RoundedCornerShape(12.dp)
                        )
                        .padding(12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Three equal-weight cells separated by 12dp spacers: order count, average
                    // score and revenue sum. The label row below uses the same weights and
                    // spacers, so each figure stays above its label.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        PlainText(
                            modifier = Modifier.weight(1f),
                            text = storeData.orderSumNum.toString(),
                            color = Color(0xFF333333),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                        Spacer(modifier = Modifier.width(12.dp))
                        PlainText(
                            modifier = Modifier.weight(1f),
                            text = storeData.scoreAvg.toString(),
                            color = Color(0xFF333333),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                        Spacer(modifier = Modifier.width(12.dp))
                        PlainText(
                            modifier = Modifier.weight(1f),
                            text = storeData.revenueSum.toString(),
                            color = Color(0xFF333333),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                    }
                    Spacer(modifier = Modifier.height(10.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {

                        PlainText(
                            modifier = Modifier.weight(1f),
                            text = "接单总量",
                            color = Color(0XFF999999),
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center
                        )
                        Spacer(modifier = Modifier.width(12.dp))
                        PlainText(
                            modifier = Modifier.weight(1f),
                            text = "评分",
                            color = Color(0XFF999999),
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center
                        )
                        Spacer(modifier = Modifier.width(12.dp))
                        // The revenue label is a nested Row so its text and diamond icon stay
                        // centred together inside the third weighted column.
                        Row(
                            modifier = Modifier.weight(1f),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Center
                        ) {

                            PlainText(
                                text = "总收入",
                                color = Color(0XFF999999),
                                fontSize = 14.sp
                            )
                            PainterImage(
                                modifier = Modifier.size(19.dp),
                                painter = painterResource(id = R.mipmap.icon_diamond)
                            )
                        }
                    }

                }
                Spacer(modifier = Modifier.height(15.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 18.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    PlainText(
                        modifier = Modifier.weight(1f),
                        text = "结算流水",
                        color = Color(0xFF333333),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    // Month chip: it shows the current yearMonth and opens the year/month picker
                    // dialog when clicked.
                    Row(
                        modifier = Modifier
                            .border(
                                width = 1.dp,
                                color = Color(0xFFB2B4F7),
                                shape = RoundedCornerShape(12.dp)
                            )
                            .debouncedClickable {
                                PopupBuilder.Builder(requireActivity())
                                    .setCancelable(true)
                                    .setContent(
                                        SelectYearMonDialog(
                                            requireActivity()
                                        ) {
                                            // The new month is stored first, then the status is
                                            // set to Refreshing. The LaunchedEffect then refreshes
                                            // the pager, and loadData sends this month for page 1
                                            // onward.
                                            this@GodWaterFragment.yearMonth.value = formatTime(it, "yyyy-MM")
                                            this@GodWaterFragment.statusFlow.value = LoadState2.Refreshing
                                        }
                                    )
                                    .show()
                            }
                            .padding(horizontal = 4.dp, vertical = 2.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        PlainText(
                            modifier = Modifier.padding(horizontal = 4.dp),
                            text = yearMonth,
                            color = Color(0XFF999999),
                            fontSize = 14.sp
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        PainterImage(
                            modifier = Modifier.size(12.dp),
                            painter = painterResource(id = R.mipmap.icon_time_shaixuan)
                        )
                    }
                }
                // Pull-to-refresh wrapper bound to pager and to pullRefreshState, which follows
                // statusFlow.
                PullRefreshPagingBox(
                    modifier = Modifier.fillMaxSize(),
                    pagingData = pager,
                    state = pullRefreshState,
                    enablePullRefresh = statusFlow.isRefreshingState,
                ) {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 18.dp)
                            .padding(top = 12.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {

                        // An item that is not a Bills.Row renders nothing and leaves an empty
                        // slot. Reading pager[index] also tells Paging which position is on
                        // screen, which drives loading of further pages.
                        items(
                            count = pager.itemCount,
                            contentType = { "page_item" }
                        ) { index ->
                            (pager[index] as? GetSkillStreamInfoModel.Bills.Row)?.let { info ->
                                renderBillRow(info)
                            }

                        }
                        // Ten placeholder rows are drawn with renderBillRow and no argument, so
                        // each is the default bill and shows shimmer.
                        addListLoadingItems(
                            pagingData = pager,
                            count = 10,
                            loadingContent = { renderBillRow() }
                        )
                    }
                }
            }
        }
    }

    /**
     * Draws one bill card, with the type description and creation time on the left and the signed
     * amount on the right. When called with no argument it draws the default model, which is used
     * as a loading placeholder.
     */
    @Composable
    fun renderBillRow(
        bill: GetSkillStreamInfoModel.Bills.Row = GetSkillStreamInfoModel.Bills.Row()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                PlainText(
                    modifier = Modifier.shimmerModifier(enabled = bill.orderNo.isBlank()),
                    text = bill.typeDesc,
                    color = Color(0xFF333333),
                    fontSize = 14.sp
                )
                Spacer(
                    modifier = Modifier.height(6.dp)
                )
                PlainText(
                    modifier = Modifier.shimmerModifier(enabled = bill.orderNo.isBlank()),
                    text = bill.createTime,
                    color = Color(0XFF999999),
                    fontSize = 12.sp
                )
            }
            // Sign and amount are joined as text: for example, sign "-" and changeGold 30 show as
            // "-30".
            PlainText(
                modifier = Modifier.shimmerModifier(enabled = bill.orderNo.isBlank()),
                text = "${bill.sign}${bill.changeGold}",
                color = Color(0xFF333333),
                fontSize = 14.sp
            )
        }
    }

    /**
     * Fetches one page for the current skill and month and wraps its rows for the pager. Page 1
     * also resets the status and the summary. A failure is passed to handleThrowable and then
     * rethrown.
     */
    private suspend fun loadData(page: Int): PagingListWrapper {
        // The request block runs inside OooO0o, and whatever it returns is the page handed to the
        // pager.
        return OooO0o {
            runCatching {
                // Each page is a new POST with skill id, month, page number and size. yearMonth is
                // read at this moment, so a page fetched after a month change but before the
                // reload already uses the new month.
                val info = Post<GetSkillStreamInfoModel>("api/v2/god/manager/getSkillStreamInfo") {
                    json(
                        "skillTagId" to skillId,
                        "yearMonth" to yearMonth.value,
                        "pageNum" to page,
                        "pageSize" to 15
                    )
                }.await()
                // Page 1 puts the status back to Content, which ends the refresh started by a
                // month pick and stops the spinner.
                if (page == 1) {
                    if (statusFlow.value != LoadState2.Content) {
                        statusFlow.value = LoadState2.Content
                    }
                }
                // Only page 1 replaces the summary, so scrolling through later pages leaves the
                // header showing that month's totals.
                if (page == 1) {
                    skillStreamInfo.value = info
                }
                // The rows and the next-page flag both come from info.bills. The 15 given to
                // hasNextPage has to match the requested pageSize, or the end of the list is
                // misjudged.
                return@OooO0o PagingListWrapper(info.bills.rows, info.bills.hasNextPage(page, 15))
            }.getOrElse {
                // On failure page 1 still resets the status so the spinner stops. handleThrowable
                // then runs, and the error is rethrown so the pager records a failed load rather
                // than an empty page.
                if (page == 1) {
                    if (statusFlow.value != LoadState2.Content) {
                        statusFlow.value = LoadState2.Content
                    }
                }
                it.handleThrowable()
                throw it
            }
        }
    }
}
