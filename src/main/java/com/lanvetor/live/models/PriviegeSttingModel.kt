/*
 * Holds four mutable integer settings, each defaulting to zero, for kotlinx.serialization.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class PriviegeSttingModel(
        var onlineNotify:Int=0,
        var hideEnter:Int=0,
        var mysteryMen:Int=0,
        var levelHide:Int=0,

)
