/*
 * Shows a user number in one of two styles and can make the whole row copy that number. A blank
 * avatarUrl prints the number as plain text with an ID prefix. Otherwise the URL is loaded as an
 * 82x21dp background and the bare number is laid over it in white. Any nonzero showCopy both
 * enables the row's click handler and appends a small tinted copy icon, so the icon never appears
 * without the tap action.
 */
package app.ui.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanvetor.live.R

import app.clip.ClipboardUtils
import app.image.AsyncImage
import app.image.PainterImage
import app.ui.text.PlainText
import app.util2.ToastUtils
import app.util2.debouncedClickable

@Composable
fun UserNoRow(
    modifier: Modifier = Modifier,
    userNo: String,
    avatarUrl: String = "",
    fontSize: TextUnit = 12.sp,
    textColor: Color = colorResource(R.color.color_999999),
    copyTint: Color = colorResource(R.color.color_999999),
    showCopy: Int = 0,
) {
    // The handler sits on the row's own modifier, so taps on the text, the image or the icon all
    // copy. With showCopy at zero the handler is disabled.
    Row(
        modifier = modifier
            .debouncedClickable(
                enabled = showCopy != 0,
            ) {
                ClipboardUtils.copyToClipboard(userNo)
                ToastUtils.showSuccess("复制成功")

            },

        verticalAlignment = Alignment.CenterVertically,

        ) {
        if (avatarUrl.isBlank()) {
            // Line height equal to the font size keeps the line box as tall as the text size, so
            // 12sp text gets a 12sp line.
            PlainText(
                "ID：$userNo",
                color = textColor,
                fontSize = fontSize,
                lineHeight = fontSize,
            )
        }
        if (!avatarUrl.isBlank()) {
            Box(modifier = Modifier.width(82.dp).height(21.dp)) {
                AsyncImage(
                    Modifier.width(82.dp).height(21.dp),
                    avatarUrl,
                    contentScale = ContentScale.FillBounds
                )
                // AbsoluteAlignment keeps the number on the left even in right-to-left layouts,
                // and the 22dp inset starts it that far into the image.
                PlainText(
                    "$userNo",
                    color = Color.White,
                    fontSize = 11.sp,
                    lineHeight = 11.sp,
                    modifier = Modifier
                        .padding(start = 22.dp)
                        .align(AbsoluteAlignment.CenterLeft)
                )
            }
        }
        if (showCopy != 0) {
            Spacer(Modifier.width(4.dp))
            PainterImage(
                painter = painterResource(R.mipmap.icon_mine_copy),
                modifier = Modifier.size(12.dp),
                colorFilter = ColorFilter.tint(copyTint),
            )
        }
    }
}
