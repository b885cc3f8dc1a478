/*
 * Draws a full-width header bar 56dp high, with a back icon at the start that calls onBack when
 * tapped, an optional bold title in the centre and an optional caller slot at the end. All three
 * children share one Box and are placed only by alignment, so a long title can overlap the icon or
 * the slot instead of pushing them aside.
 */
package app.ui.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanvetor.live.R

import app.image.PainterImage
import app.util2.debouncedClickable
import app.ui.text.PlainText

@Composable
fun TopBar(
    title: String,
    leftContent: (@Composable () -> Unit)? = null,
    onBack: () -> Unit,
) {

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)

    ) {
        // The click modifier comes before padding, so taps land anywhere in the 37dp square while
        // the drawn icon is inset 10dp per side, leaving it 17dp.
        PainterImage(
            painter = painterResource(id = R.mipmap.icon_left_back),
            modifier = Modifier
                .size(37.dp)
                .align(Alignment.CenterStart)
                .debouncedClickable {
                    onBack()
                }
                .padding(10.dp),
        )
        // A title that is empty or only spaces draws no text at all.
        if (title.isNotBlank()) {
            PlainText(
                text = title,
                color = Color(0xFF2B2B2B),
                fontSize = 20.sp,
                modifier = Modifier.align(Alignment.Center),
                fontWeight = FontWeight.Bold
            )
        }
        Box(modifier = Modifier.align(Alignment.CenterEnd)) {
            leftContent?.invoke()
        }
    }

}
