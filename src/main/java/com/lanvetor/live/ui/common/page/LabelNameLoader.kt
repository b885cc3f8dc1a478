/*
 * Copies the name from the current label model into the given mutable guild name state.
 */
package com.lanvetor.live.ui.common.page

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.lanvetor.live.models.GuildLabelModel

fun loadGuildName(userInfoState: State<GuildLabelModel>, guildName: MutableState<String?>) {
    val userModel = userInfoState.value
    guildName.value = userModel.name
}
