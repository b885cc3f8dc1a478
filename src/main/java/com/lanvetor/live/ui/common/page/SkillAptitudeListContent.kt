/*
 * Shows a paged list of SelectUserSkillModel entries in a vertical LazyColumn, with
 * SkillAptitudeFragment drawing each row. content() builds the column and passes its LazyListScope
 * to the companion buildList. buildList adds one slot per current item count, followed by the
 * loading rows from PagingLoadingItems.
 */
package com.lanvetor.live.ui.common.page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.paging.lazy.PagingLoadingItems
import com.lanvetor.live.models.SelectUserSkillModel

/**
 * Holds the pager and the fragment that draws the rows; godPager is public, while the fragment is
 * visible only to this class.
 */
internal class ListContent(val godPager: LazyPagingItems<SelectUserSkillModel> , private val fragment: SkillAptitudeFragment) {

    @Composable
    fun content() {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 18.dp)
                .padding(top = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The column's receiver is passed explicitly so the companion function can add items
            // into it.
            buildList(godPager = godPager, fragment, this)
        }
    }

    companion object{
        private fun buildList(godPager: LazyPagingItems<SelectUserSkillModel> , fragment: SkillAptitudeFragment, lazyListScope: LazyListScope) {
            with(lazyListScope) {
                // Every slot shares the "page_item" content type, so Compose can reuse
                // compositions between rows.
                items(godPager.itemCount, contentType = { "page_item" }) {
                    // Reading an index tells Paging which item was accessed, which can start
                    // loading more pages. A slot whose item is still null draws nothing.
                    godPager[it]?.let{ fragment.renderSkill(it) }
                }

                // Loading / placeholder rows rendered with the default skill item
                PagingLoadingItems.addListLoadingItems(
                    this,
                    pager = godPager,
                    columns = 10,
                    itemCallback = {
                        fragment.renderSkill()
                    }
                )
            }
        }
    }


}
