/*
 * Builds a full-size LazyColumn with 8 dp gaps between items. It holds a spacer item first, then
 * one row for each RankListModel in giftInfoVos, which comes from passing the list state to
 * RankSubFragment.getGiftInfoFlag. Each row is drawn by RankSubFragment.rankItem with the
 * fragment, the entry and true. invoke is the entry point and delegates to GiftListContent, which
 * hands the LazyColumn scope to buildGiftList.
 */
package com.lanvetor.live.ui.rank.sub

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.lanvetor.live.models.RankListModel

/** 礼物榜单 LazyColumn 列表核心 */
internal class GiftListPage(
    private val list: State<*>,
    private val fragment: RankSubFragment,
) {

    @androidx.compose.runtime.Composable
    operator fun invoke() {
        GiftListContent()
    }

    @androidx.compose.runtime.Composable
    private fun GiftListContent() {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            buildGiftList(list, fragment, this)
        }
    }

    /**
     * Runs inside the LazyColumn builder because it needs its LazyListScope. Its list and fragment
     * parameters shadow the class fields of the same name.
     */
    private fun buildGiftList(
        list: State<*>,
        fragment: RankSubFragment,
        lazyListScope: LazyListScope,
    ) {
        // The spacer's key and content type are both "Spacer", so it keeps its identity and is not
        // reused for a ranking row, whose content type is null.
        lazyListScope.item("Spacer", "Spacer", RankSpacers.instance.SmallSpacer())

        // giftInfoVos is read once here, so the item count and every row lookup use the same list
        // within one build.
        val giftInfoVos: List<RankListModel> = RankSubFragment.getGiftInfoFlag(list).giftInfoVos

        // key = null means rows are keyed by position and not by entry. An empty giftInfoVos
        // leaves only the spacer.
        lazyListScope.items(
            count = giftInfoVos.size,
            key = null,
            contentType = GiftListContentTypeLambda(giftInfoVos),
            itemContent = { i ->
                val obj = giftInfoVos[i]
                RankSubFragment.rankItem(
                    fragment,
                    obj,
                    true,
                )
            },
        )
    }
}
