/*
 * Shows a room's heart-value list as a Compose screen. renderContent collects
 * VoiceViewManager.heartRoomFlow into a lifecycle-aware State and hands that State to populateList
 * inside a LazyColumn. populateList first adds a top spacer, then builds one SystemMessage per
 * model and shows it through RoomSeatItem. Each new emission of the flow recomposes the list.
 */
package com.lanvetor.live.ui.room.msg

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lanvetor.live.app.base.fragment.BaseComposeFragment
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.models.HeartGuestsCollectModel
import app.chat.message.SystemMessage

/**
 * Lists heart-value totals, one row per HeartGuestsCollectModel from
 * VoiceViewManager.heartRoomFlow.
 */
class RoomHeardChatFragment : BaseComposeFragment() {

    @Composable
    override fun renderContent() {
        // Collection pauses while the lifecycle is below STARTED, and each new value recomposes
        // the column.
        val state = VoiceViewManager.heartRoomFlow.collectAsStateWithLifecycle()
        LazyColumn(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            populateList(state)
        }
    }

    private val State<*>.asList: List<HeartGuestsCollectModel>
        get() = value as List<HeartGuestsCollectModel>

    private fun LazyListScope.populateList(state: State<*>) {
        // The fixed key keeps the top gap as a stable item while rows are added or removed.
        item(key = "Spacer", contentType = "Spacer") {
            Spacer(Modifier.height(10.dp))
        }
        // Rows have no key, so Compose tracks them by position, and their shared content type lets
        // it reuse row layouts. For example, a heartbeatValue of 520 gives the suffix "心动值 520".
        itemsIndexed(state.asList, contentType = { _, _ -> "RequestSeatItem" }) { _, it ->
            RoomSeatItem(
                SystemMessage(
                    userInfo = it.userFullInfo,
                    infix = "累计赠送",
                    targetUserInfo = it.targetUserFullInfo,
                    suffix = "心动值 ${it.heartbeatValue}",
                ),
            )
        }
    }

    /**
     * This override has an empty body, so calls to it do nothing in this fragment.
     */
    override fun onTick2() {

    }
}
