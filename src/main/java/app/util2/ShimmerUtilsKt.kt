/*
 * Builds reusable Compose modifiers: a themed shimmer placeholder, a click handler that drops
 * repeat clicks for 500 ms, and an inner shadow drawn over the content. createShimmer feeds
 * shimmerModifier, which shimmer and toShimmer forward to. appClickable and the top-level
 * debouncedClickable both forward to the Modifier.debouncedClickable extension.
 */
package app.util2

import android.graphics.BlurMaskFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.theme2.themeColor
import app.theme2.whiteColor

import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.defaultShimmerTheme
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer

import kotlinx.coroutines.delay

/**
 * Each cycle is an 800 ms linear sweep after a 1500 ms delay, so a sweep starts every 2300 ms. The
 * stops put color2 in the middle and color1 at both ends, giving one band, and BlendMode.Src makes
 * the gradient replace the pixels beneath instead of mixing with them.
 */
internal fun createShimmer(
    color1: Color,
    color2: Color
) = defaultShimmerTheme.copy(

    animationSpec = infiniteRepeatable(
        animation = tween(
            durationMillis = 800,
            delayMillis = 1500,
            easing = LinearEasing
        ),

        /*the animation repeats infinite times and never plays in reverse */
        repeatMode = RepeatMode.Restart
    ),

    blendMode = BlendMode.Src,
    shaderColors = listOf(
        color1,
        color2,
        color1
    ),

    shaderColorStops = listOf(
        0f,
        0.5f,
        1f, )

)

@Composable
fun Modifier.shimmerModifier(enabled:Boolean, shape: Shape = RoundedCornerShape(8.dp)): Modifier {
    // When disabled, the receiver comes back unchanged. The single-argument defaultMinSize sets
    // only a 50 dp minimum width.
    return then(
        if (enabled) Modifier
            .clip(shape)
            .defaultMinSize(50.dp)
            .shimmer(
                rememberShimmer(
                    ShimmerBounds.View,
                    createShimmer(
                        color1 = themeColor,
                        color2 = whiteColor
                    )
                )
            )
        else Modifier
    )
}

/* ignores further clicks until 500 ms after the last accepted one */
@Composable
fun Modifier.debouncedClickable(
    enabled: Boolean = true,
    showIndication: Boolean = false,
    onClick: () -> Unit
): Modifier {
    // The gate: true means the next click is accepted. The click handler closes it and the effect
    // below reopens it.
    val enableAgain = remember { mutableStateOf(true) }
    val enable by enableAgain
    // Keyed on the gate, so each switch to false restarts this effect, which waits 500 ms and
    // reopens it. On true, including the first composition, it returns at once.
    LaunchedEffect(enable) {
        if (enableAgain.value)
            return@LaunchedEffect
        delay(500)
        enableAgain.value = true
    }
    return then(
        Modifier.clickable(
            indication = if (showIndication) LocalIndication.current else null,
            interactionSource = remember { MutableInteractionSource() },
            enabled = enabled,
            onClick = {
                if (enableAgain.value){
                    // Closing the gate before onClick runs means any tap in the next 500 ms is
                    // dropped.
                    enableAgain.value = false
                    onClick()
                }
            }
        )
    )
}


/*inner shadow*/
fun Modifier.innerShadow(
    shape: Shape,
    color: Color = Color.Black,
    blurRadius: Dp = 4.dp,
    offsetY: Dp = 1.dp,
    offsetX: Dp = 1.dp,
    spread: Dp = 0.dp
) = this.drawWithContent {
        // Content is drawn first so the shadow layer lands over it.
        drawContent()

        val rect = Rect(Offset.Zero, size)
        val paint = Paint()


        paint.color = color
        paint.isAntiAlias = true

        val shadowOutline = shape.createOutline(size, layoutDirection, density = this)

        // In the saved layer the shape is filled with color, then a shifted copy is erased with
        // DST_OUT, leaving a strip along the edges opposite the offset. With offsetX 1 dp at
        // density 2 and no spread, the cut-out moves 2 px right and leaves a strip on the left
        // edge.
        drawIntoCanvas { canvas ->
            canvas.saveLayer(rect, paint)
            // draw the area as if it is not drawn
            canvas.drawOutline(shadowOutline, paint)

            paint.asFrameworkPaint().apply {
                xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                // draw the shadow around the area
                if (blurRadius.toPx() > 0)
                    // A blur is set only for a positive radius, so zero gives a hard edge.
                    maskFilter = BlurMaskFilter(blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL)
            }

            // fill in color for the shadow
            paint.color = Color.Black

            // draw the offset shadow
            canvas.translate(
                offsetX.toPx() + (if (offsetX.toPx() < 0) -spread.toPx() else spread.toPx()),
                offsetY.toPx() + (if (offsetY.toPx() < 0) -spread.toPx() else spread.toPx())
            )
            // Spread follows each offset's sign, with zero counted as positive: offsetX −1 dp with
            // spread 2 dp shifts by −3 dp.
            canvas.drawOutline(shadowOutline, paint)

            // restore back the original drawing canvas
            canvas.restore()
        }
    }

/**
 * Both aliases use the default 8 dp rounded shape. This overload takes a Boolean, not the
 * library's shimmer argument.
 */
@Composable
fun Modifier.shimmer(enabled: Boolean): Modifier = shimmerModifier(enabled)

@Composable
fun Modifier.toShimmer(enabled: Boolean): Modifier = shimmerModifier(enabled)

/**
 * showIndication stays false, so clicks show no indication.
 */
@Composable
fun Modifier.appClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier = debouncedClickable(enabled, onClick = onClick)

/** Call form of [Modifier.debouncedClickable] taking the modifier it extends. */
@Composable
fun debouncedClickable(modifier: Modifier, isEnable: Boolean = true, onClick: () -> Unit): Modifier =
    modifier.debouncedClickable(isEnable, onClick = onClick)
