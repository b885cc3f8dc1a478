/*
 * Composable pieces for a recommendation feed laid out in a lazy staggered grid: a row of three
 * room-entry images, three section headers, a placeholder list item and a blank spacer. Apart from
 * TopRoomItem, each piece lives in a nested object and is exposed as a stored lambda value, so a
 * grid builder can pass it directly as item content. The only outward call is vm.randomEnterRoom,
 * made when a room image is tapped; nothing here holds state.
 */
package com.lanvetor.live.ui.main.home.recommend

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.image.PainterImage
import app.ui.player.LabelPlayerListItem
import app.ui.text.PlainText
import app.util2.debouncedClickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Arrangement

import com.lanvetor.live.R

object RecommendComposables {
    /**
     * Top row of room entries: 心动派对 (room type 2), 歌手点唱 (type 4) and 人工派单 (type 6). A tap
     * enters a random room of that type.
     */
    @Composable
    fun LazyStaggeredGridItemScope.TopRoomItem(vm: RecommendVm) {
        // The row fills the available width and puts a fixed 8dp gap between neighbours, so the
        // three tiles share what remains after the two gaps.
        Row(
            modifier = Modifier.padding(top = 10.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each pair is an image resource and the room type sent on tap. Every tile gets weight
            // 1 and is 1.2 times as wide as it is tall: in a 300dp row, each tile is (300 - 16) /
            // 3 ≈ 94.7dp wide and about 78.9dp tall. Adding a pair shrinks every tile.
            listOf(R.mipmap.img_home_xdpd to 2, R.mipmap.img_home_gsdc to 4, R.mipmap.img_home_rgpd to 6).forEach { (img, type) ->
                PainterImage(
                    modifier = Modifier
                        .weight(1f)
                        .aspectRatio(1.2f)
                        .debouncedClickable { vm.randomEnterRoom(type) },
                    painter = painterResource(img)
                )
            }
        }
    }

    object HotTitleComposable {
        @Composable
        fun LazyStaggeredGridItemScope.Content() {
            // Headers share this layout: 16dp above the item, with the text and icon centred on
            // one vertical axis.
            Row(modifier = Modifier.padding(top = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                PlainText(
                    text = "今日HOT",
                    color = colorResource(id = R.color.color_333333),
                    fontWeight = FontWeight.Bold,
                    fontSize = 18.sp
                )
                Spacer(Modifier.width(4.dp))
                // This header's icon is 21dp; the other two headers use 20dp.
                val painter = painterResource(R.mipmap.img_home_hot)
                PainterImage(
                    modifier = Modifier.size(21.dp),
                    painter = painter
                )
            }
        }
    }

    /**
     * apply makes HotTitleComposable the dispatch receiver, so its member extension Content can
     * run against the LazyStaggeredGridItemScope this lambda receives. Both receivers are required
     * for the call to compile.
     */
    val hotTitleLambda: @Composable LazyStaggeredGridItemScope.() -> Unit = {
        HotTitleComposable.apply { Content() }
    }


    object ChoiceTitleComposable {
        @Composable
        fun LazyStaggeredGridItemScope.Content() {
            Row(modifier = Modifier.padding(top = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                PlainText(
                    text = "为你精选",
                    color = colorResource(id = R.color.color_333333),
                    fontWeight = FontWeight.Bold,
                    fontSize = 18.sp
                )
                Spacer(Modifier.width(4.dp))
                val painter = painterResource(R.mipmap.img_home_hg)
                PainterImage(
                    modifier = Modifier.size(20.dp),
                    painter = painter
                )
            }
        }
    }

    /**
     * Same pattern as hotTitleLambda; only the text and icon resource differ.
     */
    val choiceTitleLambda: @Composable LazyStaggeredGridItemScope.() -> Unit = {
        ChoiceTitleComposable.apply { Content() }
    }


    object GodTitleComposable {
        @Composable
        fun LazyStaggeredGridItemScope.Content() {
            Row(modifier = Modifier.padding(top = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                PlainText(
                    text = "今日大神",
                    color = colorResource(id = R.color.color_333333),
                    fontWeight = FontWeight.Bold,
                    fontSize = 18.sp
                )
                Spacer(Modifier.width(4.dp))
                val painter = painterResource(R.mipmap.img_home_title_star)
                PainterImage(
                    modifier = Modifier.size(20.dp),
                    painter = painter
                )
            }
        }
    }

    /**
     * Same pattern as the other header lambdas, with its own title text and a 20dp star icon.
     */
    val godTitleLambda: @Composable LazyStaggeredGridItemScope.() -> Unit = {
        GodTitleComposable.apply { Content() }
    }

    /**
     * Unlike the other objects, this Content is not an extension on LazyStaggeredGridItemScope.
     * Its lambda therefore has no receiver and cannot be passed where the scoped lambda type is
     * expected.
     */
    object PlaceholderComposable {
        @Composable
        fun Content() {
            LabelPlayerListItem()
        }
    }

    val placeholderLambda: @Composable () -> Unit = {
        PlaceholderComposable.Content()
    }

    object SpacerItemComposable {
        @Composable
        fun LazyStaggeredGridItemScope.Content() {
            // The item only reserves 64dp of empty height; it draws nothing and has no width of
            // its own.
            Spacer(Modifier.height(64.dp))
        }
    }

    val spacerLambda: @Composable LazyStaggeredGridItemScope.() -> Unit = {
        SpacerItemComposable.apply { Content() }
    }
}
