/*
 * Serializable title and content pair; both default to empty, so decoding tolerates missing
 * fields.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class RankRulerModel(val title:String="",val content:String="")
