/*
 * Shows a paged list of room manager operation log entries in Compose. pagingFlow asks loadData
 * for each page; loadData POSTs the page number, a page size of 20 and roomId to the operation log
 * path and converts the reply to BaseList<ManagerOperationLogModel>. renderContent collects those
 * pages as LazyPagingItems and hands them to RenderList and buildList, which draw one LogItem per
 * loaded entry plus loading placeholders. loadState is shared by the UI and loadData: it starts as
 * Content, controls pull-to-refresh in the UI, and is set back to Content after a first page
 * loads.
 */
package com.lanvetor.live.ui.common.roommanagement

import android.os.Parcelable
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
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.drake.net.OooO0O0_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.utils.OooO0OO_2
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseComposeFragment
import com.lanvetor.live.models.ManagerOperationLogModel
import com.lanvetor.live.models.base.BaseList
import com.lanvetor.live.app.net.deferred.DeferredWrapper
import delegate.argumentField
import net.gardanex.handleThrowable
import app.image.PainterImage
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import app.paging.lazy.addLoadingItems
import app.effects.LoadState2
import app.effects.isRefreshingState
import me.ktx.helper.components.pullrefresh.rememberPullRefreshState
import me.ktx.helper.components.pullrefresh.PullRefreshPagingBox
import app.paging.pager.pagingFlow
import app.paging.GlobalPagingConfig
import app.paging.PagingListWrapper
import app.net.media.RequestBuilder2
import com.drake.net.request.converter
import com.drake.net.request.setKType
import app.ui.text.AnnotatedText
import app.ui.text.PlainText
import app.ui.widget.TopBar
import java.util.concurrent.CancellationException
import kotlin.reflect.KProperty
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class RoomManagementLogFragment : BaseComposeFragment() {

    /**
     * 房间 id，从 Fragment 参数中读取，缺省为空字符串
     */
    private val roomId: String by argumentField { fragment: Fragment?, property: KProperty<*> ->
        val key = property.name
        // String does not implement Parcelable, so this check is false and the argument is read
        // with getSerializable under the property name "roomId". A missing argument or a
        // non-String value gives "".
        val value = if (Parcelable::class.java.isAssignableFrom(String::class.java)) {
            fragment?.arguments?.getParcelable<Parcelable>(key) as? String
        } else {
            fragment?.arguments?.getSerializable(key) as? String
        }
        value ?: ""
    }

    /**
     * The page size 20 here must match the hard-coded 20 in applyPageParams and in the hasNextPage
     * call. Otherwise the requested pages and the hasMore result would not line up with the
     * pager's pages.
     */
    private val logPages = pagingFlow(config = GlobalPagingConfig(pageSize = 20)) {
        loadData(it)
    }

    /**
     * The first-page branch in loadData only ever sets this back to Content. The LaunchedEffect
     * and the pull-refresh state in renderContent read it to decide when to refresh.
     */
    private val loadState = MutableStateFlow<LoadState2>(LoadState2.Content)

    override fun onTick2() {

    }

    @Composable
    override fun renderContent() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.home_bg))
        ) {

            // The Box stacks its children, so this image draws behind the Column. The Column alone
            // applies systemBarsPadding, so the image can reach under the system bars while the
            // list and top bar stay clear of them.
            PainterImage(
                modifier = Modifier.fillMaxWidth(),
                painter = painterResource(id = R.mipmap.img_main_title_bg)
            )

            Column(
                modifier = Modifier
                    .systemBarsPadding()
                    .fillMaxSize()
            ) {
                // The back action finishes the whole host activity, not just this fragment.
                TopBar(title = "操作记录") {
                    finishHost()
                }

                val listItems = logPages.collectAsLazyPagingItems()
                val loadStateFlow by loadState.collectAsStateWithLifecycle()
                // A pull gesture calls refresh on the paging items, which reloads the list through
                // loadData.
                val refreshState = rememberPullRefreshState(
                    refreshing = loadStateFlow.isRefreshingState,
                    onRefresh = { listItems.refresh() }
                )

                // Keyed on the load state, so the list refreshes each time the state changes to
                // one that isRefreshingState accepts, not just once.
                LaunchedEffect(loadStateFlow) {
                    if (loadStateFlow.isRefreshingState) {
                        listItems.refresh()
                    }
                }


                // Pull-to-refresh is enabled only while the load state passes isRefreshingState,
                // the same test that drives the refresh spinner above.
                PullRefreshPagingBox(
                    modifier = Modifier.fillMaxSize(),
                    pagingData = listItems,
                    state = refreshState,
                    enablePullRefresh = loadStateFlow.isRefreshingState,
                ) {
                    RenderList(items = listItems)
                }
            }
        }
    }

    /**
     * The default argument lets addLoadingItems draw placeholder rows with an empty model. Those
     * rows show whatever default content, nickname and time ManagerOperationLogModel has.
     */
    @Composable
    fun LogItem(
        model: ManagerOperationLogModel = ManagerOperationLogModel()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(shape = RoundedCornerShape(10.dp), color = Color.White)
                .padding(horizontal = 12.dp, vertical = 14.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val builder = buildAnnotatedString {
                withStyle(style = SpanStyle(color = Color(0xFF333333))) {
                    append(model.content)
                }
            }

            AnnotatedText(
                text = builder,
                fontSize = 14.sp,
                lineHeight = 20.sp
            )

            Spacer(modifier = Modifier.height(14.dp))

            // This 1dp divider, with 14dp of space on each side, separates the log text from the
            // operator and time row.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(color = Color(0xFFEEEEEE))
            )

            Spacer(modifier = Modifier.height(14.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the nickname all the width left over, so the creation time
                // keeps its natural width at the end of the row.
                PlainText(
                    text = "操作人：${model.userNickname}",
                    modifier = Modifier.weight(1f),
                    color = colorResource(id = R.color.color_333333),
                    fontSize = 14.sp,
                    lineHeight = 20.sp
                )

                Spacer(modifier = Modifier.width(width = 10.dp))
                PlainText(
                    text = model.createTime,
                    color = colorResource(id = R.color.color_999999),
                    fontSize = 10.sp
                )
            }
        }
    }

    @Composable
    private fun RenderList(items: LazyPagingItems<Any>) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 18.dp)
                .padding(top = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            buildList(pagingItems = items)
        }
    }


    private fun LazyListScope.buildList(
        pagingItems: LazyPagingItems<Any>
    ) {
        // Reading pagingItems[index] also tells the paging library how far the user has scrolled,
        // so further pages load as rows come into view. A null entry or a
        // non-ManagerOperationLogModel entry renders nothing.
        items(
            count = pagingItems.itemCount,
            contentType = { "page_item" },
        ) { index ->
            (pagingItems[index] as? ManagerOperationLogModel)?.let { item ->
                LogItem(model = item)
            }
        }

        // 加载中占位条目
        addLoadingItems(pagingItems, 10, { LogItem() })
    }


    /**
     * 结束当前界面逻辑
     */
    private fun finishHost() {
        // requireActivity throws IllegalStateException if the fragment is not attached when the
        // back action runs.
        val next = requireActivity()
        next.finish()
    }

    /**
     * 拼装 分页 参数
     */
    private fun RequestBuilder2.applyPageParams(page: Int) {
        // pageNum is the page key the pager passes in; roomId may be "" if no argument was given.
        addParams(
            "pageNum" to page,
            "pageSize" to 20,
            "roomId" to roomId
        )
    }

    /**
     * 分页加载逻辑
     */
    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun loadData(page: Int): PagingListWrapper {
        return OooO0OO_2.OooO0o {
            // runCatching turns any failure into a Result, including the converter exceptions
            // below and a CancellationException. getOrElse then passes it on.
            runCatching {
                val list = DeferredWrapper(
                    async(Dispatchers.IO + SupervisorJob()) {
                        // Stops with a CancellationException before any request is built if the
                        // coroutine was already cancelled.
                        coroutineContext.ensureActive()
                        val request = RequestBuilder2()
                        request.setPath("api/v2/room/manager/operationLog")

                        request.setMethod(Method.POST)

                        // Passes the CoroutineExceptionHandler from the current context, or null
                        // if the context has none.
                        request.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
                        request.setTag(null)
                        request.applyPageParams(page = page)
                        OooO0O0_2.OooO00o.OooO()?.accept(request)
                        // Records the expected result type on the OkHttp request before it is
                        // built.
                        request.okHttpRequest
                            .setKType(typeOf<BaseList<ManagerOperationLogModel>>())
                        val okHttpRequest = request.buildRequest()
                        // execute() blocks the thread until the response arrives, which is why
                        // this work runs on Dispatchers.IO.
                        val response = request.okHttpClient.newCall(okHttpRequest).execute()
                        // Cancellation and NetException pass through unchanged. Any other
                        // converter failure is wrapped in a ConvertException that carries the
                        // response and the cause.
                        try {
                            response.request.converter().convert(
                                typeOf<BaseList<ManagerOperationLogModel>>().javaType,
                                response
                            ) as BaseList<ManagerOperationLogModel>
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: NetException) {
                            throw e
                        } catch (e: Throwable) {
                            throw ConvertException(response, "An unexpected error occurred in the converter", e)
                        }
                    }
                ).await()
                // Only a successful first page resets the shared state; later pages leave it
                // alone. For example, a pull refresh reloads page 1, and the state becomes Content
                // again, which re-keys the LaunchedEffect in renderContent.
                if (page == 1 && loadState.value != LoadState2.Content) {
                    loadState.value = LoadState2.Content
                }
                // hasMore comes from hasNextPage, given the current page and the same page size of
                // 20. The rows of the page become its list.
                PagingListWrapper(
                    list = list.rows,
                    hasMore = list.hasNextPage(page, 20)
                )
            }.getOrElse {
                // The error is first passed to handleThrowable and then rethrown, so the paging
                // library still sees the page load as failed.
                it.handleThrowable()
                throw it
            }
        }
    }
}
