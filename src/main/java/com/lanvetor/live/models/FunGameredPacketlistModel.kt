/*
 * Serializable model of a list of entries, each with string fields, an Int status and nested user
 * details; every property has a default, so missing input fields still decode.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

@Serializable
data class FunGameredPacketlistModel(
	var list: List<ListRed> = emptyList()
) {
	@Serializable
	data class ListRed(
		var countDownTime: String = "",
		var id: String = "",
		var openStatus: Int = 0,
		var userInfo: UserInfo = UserInfo(),
		var word: String = "",
		var amount: String = "",
	) {
		@Serializable
		data class UserInfo(
			var avatar: String = "",
			var id: String = "",
			var nickname: String = "",
			var userNo: Int = 0,
		)
	}
}
