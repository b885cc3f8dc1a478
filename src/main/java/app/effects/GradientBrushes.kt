/*
 * Adds a Brush factory that takes stop-color pairs and splits them, in the same order, into
 * matching color and stop lists for LinearGradient.
 */
package app.effects

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode

import me.ktx.helper.components.LinearGradient

fun Brush.Companion.linearGradient(
    colorStops: Array<Pair<Float, Color>>,
    tileMode: TileMode = TileMode.Clamp,
    angle: Float = 0f,
    computeEndpoints: Boolean = false,
): Brush = LinearGradient(
    colorStops.map { it.second },
    colorStops.map { it.first },
    tileMode,
    angle,
    computeEndpoints
)
