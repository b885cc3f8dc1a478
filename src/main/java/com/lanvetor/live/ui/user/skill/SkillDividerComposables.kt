/*
 * Two reusable lazy-list item lambdas, each drawing a full-width 1dp white line, that differ only
 * in the spacing left around it.
 */
package com.lanvetor.live.ui.user.skill

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object SkillDividerComposables {

    /**
     * Padding comes before height and background, so only the inner 1dp strip is painted white;
     * the item takes 25dp in all (12 + 1 + 12).
     */
    val TopPaddedDivider: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .padding(vertical = 12.dp) // 12dp padding above and below
                .fillMaxWidth()
                .height(1.dp)
                .background(Color.White)
        )
    }

    /**
     * The line sits flush against the item above, with 12dp free below, so the item is 13dp tall.
     */
    val BottomPaddedDivider: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .padding(bottom = 12.dp)
                .fillMaxWidth()
                .height(1.dp)
                .background(Color.White)
        )
    }
}
