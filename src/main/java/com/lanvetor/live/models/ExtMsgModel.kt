/*
 * Defines a mutable, serializable message payload made up of six strings and one integer status.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts input that omits any key.
 */
@Serializable
data class ExtMsgModel(
    var customAction: String = "",
    var applyStatus: Int = 0,
    var customValue: String = "",
    var resourceId: String = "",
    var templateCode: String = "",
    var title: String = "",
    var type: String = ""
)
