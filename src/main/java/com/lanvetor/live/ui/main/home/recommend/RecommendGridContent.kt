/*
 * Builds the recommend tab as a two-column staggered grid with full-width header sections on top,
 * then paged player cards, loading items and a bottom spacer. Header visibility is decided while
 * the grid is built, by reading RecommendUiState through RecommendFragment.extractUiState. Content
 * only delegates to StaggeredGrid.
 */
package com.lanvetor.live.ui.main.home.recommend

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

import app.paging.lazy.addStaggeredGridLoadingItems
import com.lanvetor.live.models.LabelPlayerListModel

/**
 * forceShow makes the curated and banner sections appear even when their data is empty.
 */
internal class RecommendGridContent(
    private val forceShow: Boolean,
    private val pagingItems: LazyPagingItems<LabelPlayerListModel>,
    private val vm: RecommendVm,
    private val fragment: RecommendFragment,
    private val state: State<RecommendUiState>
) {
    @Composable
    fun Content() {
        StaggeredGrid()
    }

    @Composable
    private fun StaggeredGrid() {
        val listModifier = Modifier
            .fillMaxSize()

        // Two fixed columns with 8dp between them, 18dp side padding and 5dp between rows.
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Fixed(2),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            modifier = listModifier.padding(horizontal = 18.dp),
            verticalItemSpacing = 5.dp,
        ) {
            buildGrid()
        }
    }

    /**
     * Items appear in the order they are added here. Each header has a distinct string key, and
     * the three title items share the contentType "featured_title" so their slots can be reused
     * for one another.
     */
    private fun LazyStaggeredGridScope.buildGrid() {
        RecommendComposables.run {
            item(
                key = "top_room",
                contentType = "top_room",
                span = StaggeredGridItemSpan.FullLine
            ) {
                TopRoomItem(vm)
            }

            item(
                key = "hot_label_item",
                contentType = "hot_label_item",
                span = StaggeredGridItemSpan.FullLine
            ) {
                fragment.HotLabelItem(this, state)
            }

            // The hot section is hidden only when the list is loaded and empty. For example, a
            // null list still shows the title plus five placeholders, a list of three shows three
            // users, and an empty list adds nothing.
            if ((RecommendFragment.extractUiState(state).hotPlayList.isNullOrEmpty()).not() || RecommendFragment.extractUiState(state).hotPlayList == null) {
                item(
                    key = "featured_title",
                    contentType = "featured_title",
                    span = StaggeredGridItemSpan.FullLine,
                    content = hotTitleLambda
                )
                // apply puts this HotLabelListItem in scope so its RenderHotLabels extension can
                // be called inside the item. A new instance is made each time the grid content is
                // built.
                HotLabelListItem(fragment, state).apply {
                    item(
                        key = "hot_user_list",
                        contentType = "hot_user_list_item",
                        span = StaggeredGridItemSpan.FullLine
                    ) {
                        RenderHotLabels()
                    }
                }
            }

            // Shows the curated title and BannerGridItem unless recommendIndex reports itself
            // empty, with forceShow overriding that check.
            if ((RecommendFragment.extractUiState(state).recommendIndex.getIsEmpty().not()) || forceShow) {
                item(
                    key = "featured_title2",
                    contentType = "featured_title",
                    span = StaggeredGridItemSpan.FullLine,
                    content = choiceTitleLambda
                )

                item(
                    key = "curated_for_you",
                    contentType = "curated_for_you",
                    span = StaggeredGridItemSpan.FullLine
                ) {
                    BannerGridItem(fragment, state, vm).content()
                }
            }

            // This title is added in every case, whatever the state holds.
            item(
                key = "featured_title4",
                contentType = "featured_title",
                span = StaggeredGridItemSpan.FullLine,
                content = godTitleLambda
            )

            // With no span given, the banner fills one column, so the first paged card can sit
            // beside it.
            if ((RecommendFragment.extractUiState(state).newRecommendList.isEmpty().not()) || forceShow) {
                item(
                    contentType = "recommend_banner",
                    key = "recommend_banner"
                ) {
                    fragment.RecommendBannerItem(this, vm)
                }
            }

            // Every paged cell gets the same content type, so any card can reuse another's
            // composition.
            fun paging(id: Int): Any? {
                return "recommend_item"
            }

            val pagingRenderer = RecommendPagingItem(pagingItems)
            // One cell per paged position, each one column wide. No key is given, so cells are
            // identified by position.
            items(
                pagingItems.itemCount,
                contentType = {
                    paging(it)
                }
            ) { index ->
                with(pagingRenderer) {
                    RenderPagingItem(index)
                }
            }

            // This is added after the paged cells, so whatever it adds follows them.
            addStaggeredGridLoadingItems(
                pagingItems,
                null,
                15,
                placeholderLambda
            )

            // Always the last item, spanning both columns.
            item(
                key = "bottom_spacer",
                contentType = "bottom_spacer",
                span = StaggeredGridItemSpan.FullLine,
                content = spacerLambda
            )
        }
    }
}
