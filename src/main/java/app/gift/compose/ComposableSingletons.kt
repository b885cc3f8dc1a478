/*
 * Holds three composable lambdas for a room PK progress display, each forwarding to a private
 * object that draws one piece: a thumb image, a two-layer gradient bar, or a panel. Keeping them
 * as vals in one object gives callers a single lambda instance per piece to pass around. The
 * lambda signatures carry more parameters than the drawing code reads: the bar uses only its
 * modifier and progress fraction, and the thumb uses only its modifier.
 */
package app.gift.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.image.PainterImage
import app.util2.innerShadow
import com.lanvetor.live.R

internal object ComposableSingletons {
    val progressThumbLambda: @Composable (Modifier, Dp, MutableInteractionSource, Boolean, DpSize) -> Unit =
        { modifier, size, mutableSource, enabled, dpSize ->
            ProgressThumbContent.drawProgressThumb(modifier, size, mutableSource, enabled, dpSize)
        }
    val gradientBarLambda: @Composable (Modifier, Float, MutableInteractionSource, List<*>, Boolean) -> Unit =
        { modifier, progress, interactionSource, sliderState, enabled ->
            GradientBarContent.drawGradientBar(modifier, progress, interactionSource, sliderState, enabled)
        }
    val placeholderLambda: @Composable () -> Unit = {
        PlaceholderContent.drawPlaceholder()
    }
}

private object ProgressThumbContent {
    @Composable
    fun drawProgressThumb(
        modifier: Modifier,
        size: Dp,
        mutableSource: MutableInteractionSource,
        enabled: Boolean,
        dpSize: DpSize,
    ) {
        // The thumb is a fixed 53dp image resource, and the size and dpSize arguments do not
        // change it.
        PainterImage(
            painter = painterResource(R.mipmap.img_room_pk_progress_thumb),
            modifier = modifier.size(53.dp),
        )
    }
}

private object GradientBarContent {
    @Composable
    fun drawGradientBar(
        modifier: Modifier,
        progress: Float,
        interactionSource: MutableInteractionSource,
        sliderState: List<*>,
        enabled: Boolean,
    ) {
        // Both spacers align to the top-start corner, so the second one overlays the first
        // starting from the left edge.
        Box(contentAlignment = Alignment.TopStart,
            modifier = Modifier.height(18.dp).then(modifier)
        ) {
            // Full-width blue track; RoundedCornerShape(100) is a percentage, which gives
            // pill-shaped ends.
            Spacer(modifier = Modifier.background(Brush.linearGradient(listOf(
                Color(0xff4da9f7),
                Color(0xff64d3f9)
            )), RoundedCornerShape(100)).innerShadow(RoundedCornerShape(10.dp), Color(
                0xffffc9e6
            )).fillMaxHeight().fillMaxWidth().then(modifier)
            )

            // Red fill drawn over the track at progress times the width, so progress 0.25 covers
            // the left quarter and leaves three quarters of blue visible.
            Spacer(modifier = Modifier.background(Brush.linearGradient(listOf(
                Color(0xfffe0e35),
                Color(0xfff76244)
            )), RoundedCornerShape(100)).innerShadow(RoundedCornerShape(10.dp), Color(
                0xffffc9e6
            )).fillMaxHeight().fillMaxWidth(progress).then(modifier)
            )

        }
    }
}

private object PlaceholderContent {
    @Composable
    fun drawPlaceholder() = PkRoomPanel()
}
