/*
 * Serializable record of one user's room role and profile. The numeric userRole drives both a
 * display color and a text label, and the defaults let decoding fill in any missing fields.
 */
package com.lanvetor.live.models

import android.content.Context
import app.util2.AppGlobals
import com.lanvetor.live.R
import kotlinx.serialization.Serializable

@Serializable
data class ManagerSelectAdminModel(
    var userRole: Int = 0,
    var roleName: String = "",
    var nickname: String = "",
    var avatar: String = "",
    var userNo: Int = 0,
    var userId: String = "",
    var goodImgUrl: String = "",
) {

    /**
     * Roles 2, 3 and any unknown value share one color, so only roles 0 and 1 get their own
     * colors.
     */
    fun getRoleNameColor(context: Context): Int {
        return when (userRole) {
            0 -> AppGlobals.getColor(context,R.color.color_FFFF7CF6)
            1 -> AppGlobals.getColor(context,R.color.color_FFFF7C7C)
            2 -> AppGlobals.getColor(context,R.color.color_FFFFA97C)
            3 -> AppGlobals.getColor(context,R.color.color_FFFFA97C)
            else -> AppGlobals.getColor(context,R.color.color_FFFFA97C)
        }
    }


    /**
     * An unknown role returns an empty label rather than failing; for example, userRole 5 gives
     * "".
     */
    fun getRoleNameText(): String {
        return when (userRole) {
            0 -> "房主"
            1 -> "超管"
            2 -> "管理"
            3 -> "游客"
            else -> ""
        }
    }
}
