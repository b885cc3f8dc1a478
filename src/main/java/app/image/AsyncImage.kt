/*
 * Wraps Coil's image loading and Compose's Image in composables that always pass a null content
 * description and expose only a few options. AsyncImage uses one painter for the loading,
 * null-model and failed states, while PainterImage draws a painter the caller already has.
 */
package app.image

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import app.theme2.themeColor
import coil.compose.AsyncImage

/**
 * The default painter is a solid fill in themeColor, so each state shows a plain block until the
 * image arrives, or permanently if it never does.
 */
@Composable
fun AsyncImage(modifier: Modifier= Modifier,
               model:Any?,
               @SuppressLint("ModifierParameter") painter: Painter = ColorPainter(color = themeColor),
               contentScale: ContentScale = ContentScale.Crop
){
    // Resolves to Coil's AsyncImage, because the explicit import outranks this same-package
    // function, so this function does not call itself.
    return AsyncImage(modifier = modifier,
                    model = model,
                    placeholder = painter,
                    fallback = painter,
                    error = painter,
                    contentScale = contentScale,
                    contentDescription = null
                )
}
@Composable
fun PainterImage(
        modifier: Modifier=Modifier,
        painter: Painter,
        alignment: Alignment =Alignment.Center,
        contentScale: ContentScale = ContentScale.Fit,
        alpha : Float=1f,
        colorFilter: ColorFilter?=null
){
    Image(
            modifier = modifier,
            painter = painter,
            contentDescription = null,
            alignment = alignment,
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter,
            )
}
