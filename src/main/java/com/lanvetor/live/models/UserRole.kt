package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * Encoded as the numeric value, not the constant name, through UserRoleSerializer.
 */
@Serializable(with = UserRoleSerializer::class)
enum class UserRole(val value: Int) {
    //-1 平台管理 房主 超管 管理 观众 游客
    PLATFORM_MANAGER(-1),//平台管理
    ROOM_OWNER(0), // 房主
    SUPER_ADMIN(1),//超管
    ADMIN(2), //管理
    AUDIENCE(3), //观众
    VISITOR(4); //访客

    /**
     * getRoleStr gives audience and visitors the newcomer label only when isNew is 1, otherwise an
     * empty string.
     */
    companion object {
        /**
         * 获取用户身份
         * @param isNew 1新人，0不是新人
         * */
        fun getRoleStr(role: UserRole, isNew: Int) =
            when (role) {
                PLATFORM_MANAGER -> "官方"
                ROOM_OWNER -> "房主"
                SUPER_ADMIN -> "超管"
                ADMIN -> "管理"
                else -> if (isNew == 1) "萌新" else ""
            }
    }
}
