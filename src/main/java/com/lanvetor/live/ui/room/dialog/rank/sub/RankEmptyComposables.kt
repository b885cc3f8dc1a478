/*
 * Supplies ready-made composable lambdas for a ranking dialog: a full-size centered empty state
 * with an image above one line of gray text, plus fixed-height spacers. The spacers are typed as
 * LazyItemScope extensions so they can be passed directly as lazy list item content. As
 * object-level vals, each lambda is built once when the object initializes.
 */
package com.lanvetor.live.ui.room.dialog.rank.sub

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanvetor.live.R

import app.image.PainterImage
import app.ui.text.PlainText

internal object RankEmptyComposables {

    // Centered placeholder shown when the pairing ranking has no entries for today.
    val emptyContentLambda: @Composable (() -> Unit) -> Unit = { content ->
        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The fixed 134 by 160 dp size makes the image's footprint independent of the
            // painter's intrinsic size.
            PainterImage(
                painter = painterResource(R.mipmap.img_companion_bear_3d),
                modifier = Modifier
                    .width(134.dp)
                    .height(160.dp),
            )
            // This 13 dp gap separates the image from the caption.
            Spacer(Modifier.height(13.dp))
            // maxLines = 1 keeps the caption on one line instead of wrapping.
            PlainText(
                text = "今日还没有配对榜单数据",
                modifier = Modifier,
                color = Color(0xFFD1D1D1),
                fontSize = 14.sp,
                maxLines = 1,
            )
        }
    }

    val spacer20Lambda: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(Modifier.height(20.dp))
    }

    val spacer82Lambda: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(Modifier.height(82.dp))
    }

    /**
     * Draws the same 20 dp gap as spacer20Lambda but is a separate lambda instance.
     */
    val secondSpacer20Lambda: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(Modifier.height(20.dp))
    }

    /**
     * Draws the same 82 dp gap as spacer82Lambda but is a separate lambda instance.
     */
    val secondSpacer82Lambda: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(Modifier.height(82.dp))
    }
}
