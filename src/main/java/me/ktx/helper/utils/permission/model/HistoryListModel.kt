/*
 * A serializable wrapper around a mutable string list, empty by default.
 */
package me.ktx.helper.utils.permission.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class HistoryListModel(
    val data: MutableList<String> = ArrayList()
)
