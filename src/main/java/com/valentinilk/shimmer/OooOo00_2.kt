/*
 * Holds the default theme value and a static composition local whose default is that theme.
 * Composables read the theme through the local, and a provider can override it for a subtree.
 */
@file:JvmName("OooOo00_2")

package com.valentinilk.shimmer

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Default theme: endlessly restarting linear sweep, faded at both edges of the band.
val OooO00o = OooOOOO_2(
    infiniteRepeatable(
        animation = OooOOO_2.OooO00o(
            800,
            1500,
            LinearEasing,
        ),
        repeatMode = RepeatMode.Restart,
    ),
    BlendMode.DstIn,
    15.0f,
    listOf(
        Color.Unspecified.copy(alpha = 0.25f),
        Color.Unspecified.copy(alpha = 1.0f),
        Color.Unspecified.copy(alpha = 0.25f),
    ),
    listOf(
        0.0f,
        0.5f,
        1.0f,
    ),
    400.dp,
)

/**
 * Because the local is static, providing a new value recomposes the whole subtree below it rather
 * than tracking individual reads.
 */
val OooO0O0: ProvidableCompositionLocal<OooOOOO_2> =
    staticCompositionLocalOf { OooO00o }
