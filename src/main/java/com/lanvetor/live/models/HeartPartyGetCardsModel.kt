package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * The heart-party cards on sale: the audition (voice) card and the talent card, image and unit
 * price of each.
 */
@Serializable
data class HeartPartyGetCardsModel(
    var voiceImgUrl: String = "",
    var voicePrice: Int = 0,
    var talentImgUrl: String = "",
    var talentPrice: Int = 0,
)
