/*
 * Draws a wealth ranking screen in Compose: a scrolling list of ranked users, with a fixed bar for
 * the current user laid over its bottom edge. renderMyWealthBar reads one RankInfoModel snapshot
 * from the State, and hands the list body to populateWealthList, which delegates each row to the
 * fragment's rankItem. The bottom bar shows the current user's rank, avatar, name, badges and gap
 * to the next place. Tapping it calls openUserInfo, which launches UserInfoActivity from whatever
 * activity is on top.
 */
package com.lanvetor.live.ui.rank.sub

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.drake.serialize.intent.OooO00o_2
import com.lanvetor.live.R
import com.lanvetor.live.models.RankListModel
import com.lanvetor.live.ui.user.UserInfoActivity

import app.image.AsyncImage
import app.image.PainterImage
import com.lanvetor.live.models.RankInfoModel
import app.ui.text.PlainText
import app.util2.ActivityStack
import app.util2.debouncedClickable
import app.util2.formatInt

@Composable
internal fun renderMyWealthBar(
    state: State<RankInfoModel>,
    fragment: RankSubFragment
) {
    // Read once per recomposition, so every part of the bar shows the same snapshot; a new
    // RankInfoModel in the State recomposes the whole bar.
    val mineWealthInfo = state.value.mineWealthInfo
    Box(contentAlignment = Alignment.TopStart) {
        // The list and the bar share one Box and the Row comes later, so the bar is drawn over the
        // list rather than below it.
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(horizontal = 11.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            populateWealthList(state, fragment, this)
        }

        // 我的排行榜
        Row(
            modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter)
                .height(76.dp)
                .paint(painterResource(R.mipmap.img_rank_list_wealth_my_bg), contentScale = ContentScale.FillBounds)
                .debouncedClickable(enabled = mineWealthInfo.userId.isNotBlank()) { state.value.openUserInfo() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(Modifier.width(6.dp))
            // Ranks 1 to 3 get a title image instead of a number; any other value falls to the
            // text branch.
            if (mineWealthInfo.rank == 1) PainterImage(
                Modifier.size(26.dp),
                painterResource(R.mipmap.img_rank_list_top1_title)
            )
            else if (mineWealthInfo.rank == 2) PainterImage(
                Modifier.size(26.dp),
                painterResource(R.mipmap.img_rank_list_top2_title)
            )
            else if (mineWealthInfo.rank == 3) PainterImage(
                Modifier.size(26.dp),
                painterResource(R.mipmap.img_rank_list_top3_title)
            )
            else Box(Modifier.defaultMinSize(minWidth = 26.dp), Alignment.TopStart) {
                // A rank of 0 prints "20+" rather than "0"; for example rank 7 prints "7", and
                // rank 0 prints "20+".
                PlainText(
                    if (mineWealthInfo.rank != 0) "${mineWealthInfo.rank}" else "20+",
                    color = Color.Black,
                    fontSize = 20.sp, fontWeight = FontWeight.Bold
                )
            }
            Spacer(Modifier.width(7.dp))
            // Clipping comes before the border so the image itself is rounded, and the border
            // reuses the same 12dp shape so both edges line up; ranks above 3 or 0 get no border.
            AsyncImage(
                Modifier.size(55.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .then(
                        if (mineWealthInfo.rank == 1) Modifier.border(
                            1.dp,
                            Color(0xffebb900),
                            RoundedCornerShape(12.dp)
                        ) else if (mineWealthInfo.rank == 2) Modifier.border(
                            1.dp,
                            Color(0xff6b7f9e),
                            RoundedCornerShape(12.dp)
                        ) else if (mineWealthInfo.rank == 3) Modifier.border(
                            1.dp,
                            Color(0xffc15b30),
                            RoundedCornerShape(12.dp)
                        ) else Modifier
                    ), model = mineWealthInfo.userAvatar
            )
            Spacer(Modifier.width(6.dp))
            // weight(1f) gives this column whatever width remains after the rank, avatar and
            // spacers, so long text cannot push the bar wider than the screen.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // weight with fill = false lets a long name shrink and cut at one line while
                    // the two badges keep their 20dp, yet a short name does not stretch and push
                    // the badges to the far end.
                    PlainText(
                        mineWealthInfo.userName,
                        Modifier.weight(1f, fill = false),
                        color = Color.Black,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1
                    )
                    Spacer(Modifier.width(3.dp))
                    AsyncImage(Modifier.size(20.dp), mineWealthInfo.wealthClassInfo.badgeImg)
                    Spacer(Modifier.width(3.dp))
                    AsyncImage(Modifier.size(20.dp), mineWealthInfo.charmClassInfo.badgeImg)
                }
                Spacer(Modifier.height(8.dp))
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    PlainText(
                        "距离前一名相差",
                        Modifier,
                        fontSize = 11.sp,
                        color = Color(0xff797979),
                        maxLines = 1
                    )
                    Spacer(Modifier.width(3.dp))
                    // The number is shown right after the label, formatted by formatInt from the
                    // diff field.
                    PlainText(
                        formatInt(mineWealthInfo.diff),
                        Modifier,
                        fontSize = 11.sp,
                        color = Color(0xff797979),
                        fontWeight = FontWeight.Bold,
                        maxLines = 1
                    )
                }
            }
        }
    }
}

private fun populateWealthList(
    state: State<RankInfoModel>,
    fragment: RankSubFragment,
    lazyListScope: LazyListScope
) {
    // Item keys must be unique within the LazyColumn, so the leading and trailing spacers use
    // different keys; a repeated key would throw at layout time.
    lazyListScope.item("Spacer", "Spacer", RankSpacers.smallSpacerLambdaC)
    val wealthInfoVos: List<RankListModel> = state.value.wealthInfoVos
    // Every entry uses the standard row; rankItem styles ranks 1 to 3 itself.
    lazyListScope.itemsIndexed(wealthInfoVos) { index, item ->
        fragment.rankItem(item, true)
    }
    // This trailing spacer adds room after the last row. The height comes from RankSpacers, so it
    // decides whether the final rows can scroll out from under the 76dp bar.
    lazyListScope.item("Spacer2", "Spacer2", RankSpacers.largeSpacerLambdaB)
}

/**
 * The click handler is only enabled for a non-blank userId, so this is not reached from the bar
 * when the id is blank. The id is read from the model when the click happens.
 */
private fun RankInfoModel.openUserInfo() {
    // Uses the topmost activity instead of the fragment's context; if there is none, the click
    // does nothing and no error is raised.
    val context: Context? = ActivityStack.topActivity
    if (context != null) {
        val pairs = arrayOf<Pair<String, Any?>>("userId" to mineWealthInfo.userId)
        val intent = Intent(context, UserInfoActivity::class.java)
        if (pairs.isNotEmpty()) {
            OooO00o_2.OooO0Oo(intent, *pairs)
        }
        // Launching from an activity context means the new screen joins that activity's task
        // without extra intent flags.
        context.startActivity(intent)
    }
}
