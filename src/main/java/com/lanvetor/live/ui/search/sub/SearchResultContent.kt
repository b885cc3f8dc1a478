/*
 * Renders paged search results as a composable lambda. Invoking it draws a padded, evenly spaced
 * lazy column whose rows come from the paging items and end with a load-state footer. The fragment
 * is handed down to each row and to the footer.
 */
package com.lanvetor.live.ui.search.sub

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.paging.lazy.addListLoadingItems

class SearchResultContent(
    private val userResultPaging: LazyPagingItems<*>,
    private val fragment: SearchSubFragment,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        composeResultList()
    }

    @Composable
    fun composeResultList() {
        LazyColumn(
            modifier = Modifier
                .padding(horizontal = 36.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            buildUserResultItems(userResultPaging, fragment)
        }
    }

    private companion object {

        private fun LazyListScope.buildUserResultItems(
            userResultPaging: LazyPagingItems<*>,
            fragment: SearchSubFragment,
        ) {
            // The row count is read from the paging items on each composition. Each index goes to
            // LabelPlayerItems along with the paging items and the fragment.
            items(
                count = userResultPaging.itemCount,
                itemContent = { i -> LabelPlayerItems(userResultPaging, fragment, i) }
            )
            // Adds the paging load-state footer after the result items
            addListLoadingItems(userResultPaging, 10, { LabelPlayerFooter(fragment) })
        }


    }

}
