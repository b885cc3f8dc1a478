/*
 * Builds its view in code as a vertical LinearLayout. On top is a wrap-content ComposeView for the
 * player strip. Under it is a FragmentContainerView that takes the rest of the height, and
 * initView puts the conversation list into it as a child. The strip redraws from the view model's
 * state flow.
 */
package com.lanvetor.live.ui.main.msg.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.image.AsyncImage
import app.theme.AppTheme
import app.ui.text.PlainText
import app.util2.debouncedClickable
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseFragment
import com.lanvetor.live.app.ext.enterVoiceRoom
import com.lanvetor.live.models.LabelPlayerListModel
import io.rong.imkit.conversationlist.ConversationListFragment

/**
 * 消息 tab: the strip of hot players now chatting in a room (from [MsgListVm]) over RongCloud's
 * conversation list. A player opens that player's room; a conversation opens the chat.
 */
class MsgListFragment : BaseFragment() {

    private val vm by viewModels<MsgListVm>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        onPreCreateView()
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(ComposeView(context).apply {
                // The composition is disposed with the fragment's view rather than with the
                // fragment, so a view torn down on the back stack releases it.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent { AppTheme { HotPlayerStrip() } }
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // The container needs the fixed id R.id.containerRongMsg so the child fragment manager
            // can place the conversation list there and restore it. A height of 0 with weight 1
            // gives it all the height left under the strip.
            addView(FragmentContainerView(context).apply { id = R.id.containerRongMsg },
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun initView() {
        // Added once; after a re-creation the fragment manager restores it.
        if (childFragmentManager.findFragmentById(R.id.containerRongMsg) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.containerRongMsg, ConversationListFragment())
                .commit()
        }
    }

    @Composable
    private fun HotPlayerStrip() {
        // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so a
        // hidden tab does not recompose on updates.
        val state by vm.stateFlow.collectAsStateWithLifecycle()
        // The flow's value is cast to MsgListVmUiState to reach hotPlayerList.
        val players = (state as MsgListVmUiState).hotPlayerList
        // Nothing is drawn while no player is online.
        if (players.isEmpty()) return
        LazyRow(
            contentPadding = PaddingValues(horizontal = 18.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Items are keyed by player id, so when the list reorders each item keeps its own
            // state. Compose requires these keys to be unique within the row.
            items(players, key = { it.id }) { HotPlayer(it) }
        }
    }

    @Composable
    private fun HotPlayer(model: LabelPlayerListModel) {
        Column(
            modifier = Modifier
                .width(56.dp)
                .debouncedClickable(model.roomId.isNotBlank()) {
                    // activity is null once the fragment is detached, so a tap that arrives late
                    // does nothing.
                    activity?.enterVoiceRoom(model.roomId, model.id)
                },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A 48dp circular avatar, centered in the 56dp column.
            AsyncImage(
                model = model.avatar,
                modifier = Modifier.size(48.dp).clip(CircleShape)
            )
            // maxLines = 1 keeps a long nickname to a single line under the avatar.
            PlainText(
                text = model.nickname,
                color = colorResource(R.color.color_333333),
                fontSize = 11.sp,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
        }
    }
}
