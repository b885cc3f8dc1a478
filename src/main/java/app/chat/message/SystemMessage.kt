/*
 * Holds a room system message built from text pieces placed around two users, with value equality
 * written by hand over all nine properties. Since uuid defaults to a fresh random UUID, two
 * messages made with identical arguments but no explicit uuid compare unequal and usually hash
 * differently.
 */
package app.chat.message

import com.lanvetor.live.models.RoomUserInfoModel
import java.util.UUID

class SystemMessage(
        val prefix: String = "",
        val userInfo: RoomUserInfoModel = RoomUserInfoModel(),
        val infix: String = "",
        val targetUserInfo: RoomUserInfoModel = RoomUserInfoModel(),
        val suffix: String = "",
        val type: Int = 0,
        /**
         * 是否为进入房间操作
         */
        val isEnter: Boolean = false,
        val interactiveItemUrl: String = "",
        val uuid: String = UUID.randomUUID().toString(),
) : BaseMessage() {

    /**
     * Identity returns true at once. Otherwise each property is compared in declaration order,
     * returning false at the first mismatch, so uuid separates messages that are otherwise equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SystemMessage) return false

        if (prefix != other.prefix) return false
        if (userInfo != other.userInfo) return false
        if (infix != other.infix) return false
        if (targetUserInfo != other.targetUserInfo) return false
        if (suffix != other.suffix) return false
        if (type != other.type) return false
        if (isEnter != other.isEnter) return false
        if (interactiveItemUrl != other.interactiveItemUrl) return false
        if (uuid != other.uuid) return false

        return true
    }

    /**
     * Combines property hashes in the same order as equals, using the 31 multiplier, so equal
     * messages give equal hashes; type is an Int and is added as is.
     */
    override fun hashCode(): Int {
        var result = prefix.hashCode()
        result = 31 * result + userInfo.hashCode()
        result = 31 * result + infix.hashCode()
        result = 31 * result + targetUserInfo.hashCode()
        result = 31 * result + suffix.hashCode()
        result = 31 * result + type
        result = 31 * result + isEnter.hashCode()
        result = 31 * result + interactiveItemUrl.hashCode()
        result = 31 * result + uuid.hashCode()
        return result
    }

    /**
     * Prints every property in declaration order, uuid included.
     */
    override fun toString(): String {
        return "SystemMessage(prefix=$prefix, userInfo=$userInfo, infix=$infix, targetUserInfo=$targetUserInfo, suffix=$suffix, type=$type, isEnter=$isEnter, interactiveItemUrl=$interactiveItemUrl, uuid=$uuid)"
    }


}
