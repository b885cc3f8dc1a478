package me.ktx.helper.components

import android.graphics.Shader
import androidx.compose.runtime.Immutable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * With useAsCssAngle, 0 points up and angles turn clockwise. 90 minus it gives the usual
 * counterclockwise angle from +x, so CSS 0 becomes 90 and CSS 180 becomes 270.
 */
@Immutable
class LinearGradient(
    val colors: List<Color>,
    val stops: List<Float>?,
    val tileMode: TileMode,
    angleInDegrees: Float,
    useAsCssAngle: Boolean
) : ShaderBrush() {
    /**
     * Represents the angle in degrees of the gradient.
     */
    private val angle: Float = if (useAsCssAngle) {
        // Transform the CSS angle to a regular angle in 0-360 range
        (((90 - angleInDegrees) % 360) + 360) % 360
    } else {
        // Ensure a regular angle is in 0-360 range
        ((angleInDegrees % 360) + 360) % 360
    }

    /**
     * The angle of the gradient in radians.
     */
    private val angleRadians = Math.toRadians(angle.toDouble()).toFloat()

    /**
     * Compute the start and end points of the linear gradient shader based on the angle and size of
     * the Canvas.
     */
    private fun computeEndpoints(size: Size): Pair<Offset, Offset> {
        // Half the diagonal is projected onto the gradient direction, so lines perpendicular to
        // the gradient at both ends touch the far corners. Example: a 100x100 canvas at angle 0
        // gives 70.71 * cos(0 - 45°) = 50, so the gradient runs from (0, 50) to (100, 50).
        val endpointOffset = Offset(
            (sqrt(
                size.width.toDouble().pow(2.0).toFloat() +
                        size.height.toDouble().pow(2.0).toFloat()
            ) / 2 * abs(
                cos(
                    if ((angle > 90 && angle < 180) || (angle > 270 && angle < 360)) {
                        // Between 90 and 180 or 270 and 360 the direction lies along the other
                        // diagonal, so the angle is reflected before being measured against it.
                        PI.toFloat() - angleRadians - acos(size.width / sqrt(size.width * size.width + size.height * size.height))
                    } else {
                        angleRadians - acos(size.width / sqrt(size.width * size.width + size.height * size.height))
                    }
                )
            ) * cos(angleRadians)).toFloat(),
            (sqrt(
                size.width.toDouble().pow(2.0).toFloat() +
                        size.height.toDouble().pow(2.0).toFloat()
            ) / 2 * abs(
                cos(
                    if ((angle > 90 && angle < 180) || (angle > 270 && angle < 360)) {
                        PI.toFloat() - angleRadians - acos(size.width / sqrt(size.width * size.width + size.height * size.height))
                    } else {
                        angleRadians - acos(size.width / sqrt(size.width * size.width + size.height * size.height))
                    }
                )
            ) * sin(angleRadians)).toFloat()
        )

        // The y axis points down on the canvas, so the vertical component is mirrored
        val start = size.center + Offset(-endpointOffset.x, endpointOffset.y)
        val end = size.center + Offset(endpointOffset.x, -endpointOffset.y)
        return Pair(start, end)
    }

    /**
     * Create the shader for the gradient filling.
     */
    override fun createShader(size: Size): Shader {
        val (start, end) = computeEndpoints(size)
        return LinearGradientShader(start, end, colors, stops, tileMode)
    }

    /**
     * Returns whether two [LinearGradient] instances are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LinearGradient) {
            return false
        }
        if (colors != other.colors) {
            return false
        }
        if (stops != other.stops) {
            return false
        }
        // Angles are compared after normalization, so 10 and 370 are equal, and so are CSS 0 and
        // plain 90.
        if (angle != other.angle) {
            return false
        }
        if (tileMode != other.tileMode) {
            return false
        }

        return true
    }

    /**
     * Returns the hash code for the [LinearGradient] instance.
     */
    override fun hashCode(): Int {
        var result = colors.hashCode()
        result = 31 * result + (stops?.hashCode() ?: 0)
        // Uses the same normalized angle as equals, so equal gradients always hash alike.
        result = 31 * result + angle.hashCode()
        result = 31 * result + tileMode.hashCode()
        return result
    }

    /**
     * Returns the string representation of the [LinearGradient] instance.
     */
    override fun toString(): String {
        return "LinearGradient(colors=$colors, stops=$stops, angle=$angle, tileMode=$tileMode)"
    }
}
