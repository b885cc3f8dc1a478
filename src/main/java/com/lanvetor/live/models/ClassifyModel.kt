/*
 * Serializable grouping of HotLabel lists into four categories; each defaults to empty, so fields
 * missing from the input decode as empty lists.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class ClassifyModel(
    val amusementLabels: List<HotLabel> = emptyList(),
    val gameLabels: List<HotLabel> = emptyList(),
    val hotLabels: List<HotLabel> = emptyList(),
    val roomLabels: List<HotLabel> = emptyList()
)
