/*
 * Stores LazyItemScope composable lambdas, each emitting one fixed-height vertical Spacer for lazy
 * list item content; being object vals, each lambda is created once and reused.
 */
package com.lanvetor.live.ui.rank.sub

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object RankSpacers {

    // =======================================================
    // 提供給 List 使用的 Spacer lambda
    // =======================================================
    val smallSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(8.dp))
    }

    /**
     * Emits the same 8dp gap as smallSpacerLambda.
     */
    val smallSpacerLambdaB: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(8.dp))
    }

    /**
     * Emits a 76dp gap, far taller than the 8dp variants.
     */
    val largeSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(76.dp))
    }

    val smallSpacerLambdaC: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(8.dp))
    }

    val largeSpacerLambdaB: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(76.dp))
    }
}
