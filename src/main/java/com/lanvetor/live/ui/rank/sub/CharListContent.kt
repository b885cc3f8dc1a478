/*
 * Draws a charisma ranking screen in Compose: a scrolling list of ranked entries with a fixed bar
 * at the bottom that shows the current user's own entry. Both parts read the same
 * RankSubContract.State through listDelegate. Because they read `.value` during composition, any
 * change to the state recomposes the list and the bar. composeContent stacks a LazyColumn and the
 * bar in one Box. The companion extension populateCharList fills the column. When the user id is
 * non-blank, tapping the bar calls openUserInfo, which starts UserInfoActivity with that id.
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
import com.drake.serialize.intent.putExtras
import com.lanvetor.live.R
import com.lanvetor.live.ui.user.UserInfoActivity
import app.image.AsyncImage
import image.PainterImage
import app.ui.text.PlainText
import app.util2.ActivityStack
import app.util2.debouncedClickable
import app.util2.formatInt

/**
 * Holds the state and fragment that composeContent needs. Nothing else is kept, so all displayed
 * data comes from listDelegate at composition time.
 */
class CharListContent(
    private val listDelegate: State<RankSubContract.State>,
    private val fragment: RankSubFragment,
) {
    companion object {
        /**
         * Declared as a LazyListScope extension so it can run inside any lazy list's content
         * block. It adds a small leading spacer, one row per charisma entry, and a large trailing
         * spacer.
         */
        internal fun LazyListScope.populateCharList(
            listDelegate: State<RankSubContract.State>,
            fragment: RankSubFragment,
        ) {
            // Lazy list keys must be unique within one list, so the two spacer items use different
            // keys ("Spacer" and "Spacer2").
            item(key = "Spacer", contentType = "Spacer", content = RankSpacers.instance.smallSpacerLambdaB())
            run {
                // Reads the list once, so the same snapshot feeds both the item count and the row
                // content built by charListItem. The rows have no explicit key, so they are
                // identified by position.
                val charismaInfoVos = listDelegate.value.charismaInfoVos
                itemsIndexed(
                    items = charismaInfoVos,
                    itemContent = charListItem(dataList = charismaInfoVos, fragment = fragment),
                )
            }
            item(key = "Spacer2", contentType = "Spacer2", content = RankSpacers.instance.largeSpacerLambda())
        }

        /**
         * Uses the top activity from ActivityStack as the launch context instead of the fragment.
         * If the stack has no top activity, the tap does nothing. The user id is read from the
         * state at tap time, not captured when the bar was composed.
         */
        private fun openUserInfo(listDelegate: State<RankSubContract.State>) {
            val context: Context? = ActivityStack.getTopActivity()
            if (context != null) {
                // Each pair becomes an intent extra under its string key, so the profile screen
                // receives the id under "userId".
                val params = arrayOf<Pair<String, Any?>>(
                    "userId" to listDelegate.value.minecharismaInfo.userId,
                )
                val intent = Intent(context, UserInfoActivity::class.java)
                if (params.isNotEmpty()) {
                    intent.putExtras(*params)
                }
                context.startActivity(intent)
            }
        }
    }

    @Composable
    fun composeContent() {
        // The Box lets the bottom bar be aligned over the list instead of placed after it.
        Box(
            modifier = Modifier,
        ) {
            // The 11dp horizontal padding and 8dp spacing also apply to the spacer items, because
            // they are ordinary items of this column.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 11.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                populateCharList(listDelegate = listDelegate, fragment = fragment)
            }

            // Bottom bar with the current user's own ranking
            listDelegate.value.minecharismaInfo.let { minecharismaInfo ->
                val allowed = minecharismaInfo.userId.isNotBlank()
                // The bar is pinned to the bottom centre with a fixed height of 76dp, and its
                // background image is stretched to fill it. Clicks are debounced and enabled only
                // when the user id is non-blank, so an entry with a blank id cannot open a
                // profile.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .height(76.dp)
                        .paint(
                            painter = painterResource(id = R.mipmap.img_rank_list_char_my_bg),
                            contentScale = ContentScale.FillBounds,
                        )
                        .debouncedClickable(
                            enabled = allowed,
                        ) {
                            openUserInfo(listDelegate = listDelegate)
                        },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Spacer(modifier = Modifier.width(6.dp))

                    val rank = minecharismaInfo.rank
                    // Chooses the rank marker. Ranks 1 to 3 show a 26dp badge image, 0 shows the
                    // text "20+", and any other value is printed as a number. For example, rank 7
                    // shows "7" and rank 0 shows "20+".
                    when (rank) {
                        1 -> {
                            //first
                            PainterImage(
                                modifier = Modifier.size(26.dp),
                                painter = painterResource(id = R.mipmap.img_rank_list_top1_title),
                            )
                        }
                        2 -> {
                            PainterImage(
                                modifier = Modifier.size(26.dp),
                                painter = painterResource(id = R.mipmap.img_rank_list_top2_title),
                            )
                        }
                        3 -> {
                            PainterImage(
                                modifier = Modifier.size(26.dp),
                                painter = painterResource(id = R.mipmap.img_rank_list_top3_title),
                            )
                        }
                        // A rank of 0 is shown as "20+" rather than "0".
                        0 -> {
                            Box(
                                modifier = Modifier.defaultMinSize(minWidth = 26.dp),
                            ) {
                                PlainText(
                                    text = "20+",
                                    color = Color.Black,
                                    fontWeight = FontWeight.Bold,
                                    fontSize = 20.sp,
                                )
                            }
                        }
                        else -> {
                            // The minimum width of 26dp matches the badge size, so the avatar
                            // starts at the same x position for one-digit ranks and for badges.
                            Box(
                                modifier = Modifier.defaultMinSize(minWidth = 26.dp),
                            ) {
                                PlainText(
                                    text = rank.toString(),
                                    color = Color.Black,
                                    fontWeight = FontWeight.Bold,
                                    fontSize = 20.sp,
                                )
                            }
                        }
                    }

                    Spacer(modifier = Modifier.width(7.dp))

                    // The top three ranks get a 1dp border with the same 12dp corner radius as the
                    // avatar clip. All other ranks get a plain Modifier, which adds nothing.
                    val modifier2 = when (rank) {
                        1 -> {
                            Modifier.border(1.dp, Color(0xFFEBB900), RoundedCornerShape(12.dp))
                        }
                        2 -> {
                            Modifier.border(1.dp, Color(0xFF6B7F9E), RoundedCornerShape(12.dp))
                        }
                        3 -> {
                            Modifier.border(1.dp, Color(0xFFC15B30), RoundedCornerShape(12.dp))
                        }
                        else -> Modifier
                    }
                    // The modifier order is size, then clip to rounded corners, then the rank
                    // border.
                    AsyncImage(
                        model = minecharismaInfo.userAvatar,
                        modifier = Modifier
                            .size(55.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .then(modifier2)
                    )

                    Spacer(modifier = Modifier.width(6.dp))

                    // weight(1f) gives the text column all the width left after the rank marker,
                    // avatar and spacers.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // With fill = false the name takes only the width it needs, up to the
                            // remaining space. A long name is cut to one line, and the two badges
                            // stay right after it and remain visible.
                            PlainText(
                                text = minecharismaInfo.userName,
                                modifier = Modifier.weight(1f, fill = false),
                                color = Color.Black,
                                fontWeight = FontWeight.Bold,
                                fontSize = 14.sp,
                                maxLines = 1,
                            )

                            Spacer(modifier = Modifier.width(3.dp))
                            // The two badges come from wealthClassInfo and charmClassInfo in that
                            // order, each shown at 20dp.
                            AsyncImage(
                                modifier = Modifier.size(20.dp),
                                model = minecharismaInfo.wealthClassInfo.badgeImg,
                            )
                            Spacer(modifier = Modifier.width(3.dp))
                            AsyncImage(
                                modifier = Modifier.size(20.dp),
                                model = minecharismaInfo.charmClassInfo.badgeImg,
                            )
                        }

                        Spacer(modifier = Modifier.height(8.dp))

                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // This fixed label goes before the gap to the entry ranked one place
                            // higher. It is drawn in grey at 11sp.
                            PlainText(
                                text = "距离前一名相差",
                                modifier = Modifier,
                                color = Color(0xFF797979),
                                fontSize = 11.sp,
                                maxLines = 1,
                            )
                            Spacer(modifier = Modifier.width(3.dp))
                            // The diff value from the state is formatted by formatInt and shown in
                            // bold beside the label, in the same grey colour.
                            PlainText(
                                text = minecharismaInfo.diff.formatInt(),
                                modifier = Modifier,
                                color = Color(0xFF797979),
                                fontWeight = FontWeight.Bold,
                                fontSize = 11.sp,
                                maxLines = 1,
                            )
                        }
                    }
                }
            }
        }
    }
}
