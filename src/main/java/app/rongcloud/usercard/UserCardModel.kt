/*
 * Carries a user's card data as a serializable value whose four string fields all default to
 * empty, with equals, hashCode and toString written out over those same four fields.
 */
package app.rongcloud.usercard

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lanvetor.live.app.third.rongcloud.event.UserCardModel")
class UserCardModel(
    val userId: String = "",
    val avatar: String = "",
    val nickname: String = "",
    val personalSignature: String = "",
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserCardModel) return false

        if (userId != other.userId) return false
        if (avatar != other.avatar) return false
        if (nickname != other.nickname) return false
        if (personalSignature != other.personalSignature) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + avatar.hashCode()
        result = 31 * result + nickname.hashCode()
        result = 31 * result + personalSignature.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserCardModel(userId=$userId, avatar=$avatar, nickname=$nickname, personalSignature=$personalSignature)"
    }
}
