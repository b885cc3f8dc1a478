/*
 * Serializable wrapper whose player list defaults to empty when the key is absent.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class HotPlayerModel(
    val list: List<LabelPlayerListModel> = emptyList(),
)
