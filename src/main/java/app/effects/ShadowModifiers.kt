package app.effects

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.Shape

/**
 * Shadow modifier that lets compose draw shadows using Blur with given radius
 */
fun Modifier.shadow(
    shadow: Shadow,
    shape: Shape = RectangleShape,
): Modifier {
    // Added after the modifiers already in the chain. With the default shape the shadow is a
    // rectangle.
    return this.then(ShadowModifier(shadow, shape))
}
