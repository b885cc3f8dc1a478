/*
 * Holds two reusable composable lambdas for a lazy grid: one draws a label player list item.
 */
package com.lanvetor.live.ui.main.home.discount.sub

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.player.LabelPlayerListItem

object DiscountSubComposables {
    val contentLambda:@Composable () -> (Unit) = {
        LabelPlayerListItem()
    }
    /**
     * Adds a fixed 64 dp vertical gap when placed as an item in a lazy grid.
     */
    val itemSpacerLambda: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(64.dp))
    }
}
