/*
 * Shows a full-screen, paged list of visitor records grouped by date, drawn in Compose inside a
 * fragment. visitorsFlow is built once per fragment instance from pagingFlow and
 * loadRecentVisitors. renderContent collects it into LazyPagingItems on each composition and hands
 * them to PullRefreshPagingContent, which wraps drawContent. renderDate draws one HistoryByDate
 * section and also serves as a placeholder when given no item.
 */
package com.lanvetor.live.ui.common.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.effects.LoadState2
import app.image.AsyncImage
import app.paging.GlobalPagingConfig
import app.paging.pager.pagingFlow
import app.ui.text.PlainText
import app.ui.widget.TopBar
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseComposeFragment
import com.lanvetor.live.models.HistoryByDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import me.ktx.helper.components.pullrefresh.PullRefreshPagingContent

/**
 * 最近访客 (RecentVisitorsPage): the users who visited my page, grouped under their visit date.
 * Pages come from [loadRecentVisitors]; [drawContent] lays out the list.
 */
class RecentVisitorsFragment : BaseComposeFragment() {

    /** Set to Content by [loadRecentVisitors] once the first page arrives. */
    val stateFlow = MutableStateFlow<LoadState2>(LoadState2.Loading)

    /**
     * Built in a property initializer so the same flow survives recomposition; a flow created
     * inside renderContent would start paging over on every recompose. The cast is unchecked, so
     * the element type is not verified at runtime, and a mismatch shows up only when an item is
     * read.
     */
    @Suppress("UNCHECKED_CAST")
    private val visitorsFlow = pagingFlow(GlobalPagingConfig(20)) { page ->
        loadRecentVisitors(this, page)
    } as Flow<PagingData<HistoryByDate>>

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun renderContent() {
        val items = visitorsFlow.collectAsLazyPagingItems()
        // background comes before systemBarsPadding, so home_bg also fills the area behind the
        // system bars while the content is inset from them.
        Column(
            Modifier
                .fillMaxSize()
                .background(colorResource(R.color.home_bg))
                .systemBarsPadding()
        ) {
            // Back finishes the whole hosting activity rather than popping this fragment.
            // requireActivity throws IllegalStateException if the fragment is not attached.
            TopBar(title = "最近访客", onBack = { requireActivity().finish() })
            // no visitors: the empty-list picture and text instead of a blank list
            PullRefreshPagingContent(pagingData = items as LazyPagingItems<Any>) { drawContent(items) }
        }
    }

    /** One date section: the date, then a row per visitor. Without [item] it draws a loading placeholder. */
    @Composable
    fun renderDate(item: HistoryByDate? = null) {
        Column(Modifier.fillMaxWidth()) {
            PlainText(text = item?.date ?: "", color = Color(0xFF999999), fontSize = 12.sp)
            // When the list expression is null, which is always the case when item is null, the
            // loop runs once with user null and draws one placeholder row. An empty list draws no
            // rows, only the date line.
            for (user in item?.listSelectLikeUserModel ?: listOf(null)) {
                // Modifier order shapes the card. The 8dp top padding sits outside the white
                // rounded background and leaves a gap between rows, while the 12dp padding after
                // it insets the avatar and text inside the card.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                        .background(Color.White, RoundedCornerShape(12.dp))
                        .padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AsyncImage(modifier = Modifier.size(48.dp).clip(CircleShape), model = user?.avatar)
                    Spacer(Modifier.width(10.dp))
                    Column {
                        PlainText(text = user?.nickname ?: "", color = Color(0xFF333333), fontSize = 15.sp)
                        PlainText(text = user?.personalSignature ?: "", color = Color(0xFF999999), fontSize = 12.sp, maxLines = 1)
                    }
                }
            }
        }
    }
}
