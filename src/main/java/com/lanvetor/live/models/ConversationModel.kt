/*
 * Pairs an optional Rong IM Conversation with a default-constructed ListUserInfoModel unless one
 * is given.
 */
package com.lanvetor.live.models

import io.rong.imlib.model.Conversation

data class ConversationModel(
    val conversation: Conversation? = null,
    val userInfo: ListUserInfoModel = ListUserInfoModel(),
)
