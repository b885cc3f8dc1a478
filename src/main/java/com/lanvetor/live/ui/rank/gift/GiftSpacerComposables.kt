/*
 * Holds a reusable lazy-list item lambda that draws a blank spacer 7 dp wide, to put a fixed
 * horizontal gap between items in a lazy row.
 */
package com.lanvetor.live.ui.rank.gift

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object GiftSpacerComposables {


    val spacerItem: (@Composable LazyItemScope.() -> Unit) = {
        Spacer(modifier = Modifier.width(7.dp))
    }

}
