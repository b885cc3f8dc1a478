/*
 * Renders one paged player card and turns its action callbacks into navigation from the activity
 * on top of ActivityStack. Action 0 opens UserInfoActivity with a userId extra, action 1 enters
 * the player's voice room, and other codes do nothing. If there is no top activity, the tap is
 * dropped.
 */
package com.lanvetor.live.ui.main.home.recommend

import android.content.Intent

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems

import com.drake.serialize.intent.putExtras
import com.lanvetor.live.app.ext.enterVoiceRoom
import com.lanvetor.live.models.LabelPlayerListModel
import com.lanvetor.live.ui.user.UserInfoActivity

import app.ui.player.LabelPlayerListItem
import app.util2.ActivityStack

internal class RecommendPagingItem(
    private val items: LazyPagingItems<LabelPlayerListModel>
) {
    @Composable
    fun LazyStaggeredGridItemScope.RenderPagingItem(index: Int) {
        // Reading through LazyPagingItems lets Paging load pages near this index, and a slot that
        // is not loaded yet returns null and draws nothing.
        val item = items[index]
        if (item != null) {
            LabelPlayerListItem(item, true) { action, data ->
                when (action) {
                    0 -> {
                        ActivityStack.getTopActivity()?.let { activity ->
                            val params = arrayOf("userId" to data.id)
                            // The profile screen gets the card's id under the "userId" extra.
                            val intent = Intent(activity, UserInfoActivity::class.java)
                            if (params.isNotEmpty()) {
                                intent.putExtras(*params)
                            }
                            activity.startActivity(intent)
                        }
                    }

                    1 -> {
                        // Passes both the room id and the player's id to enterVoiceRoom.
                        ActivityStack.getTopActivity()?.let { activity ->
                            activity.enterVoiceRoom(data.roomId, data.id)
                        }
                    }
                }
            }
        }
    }
}
