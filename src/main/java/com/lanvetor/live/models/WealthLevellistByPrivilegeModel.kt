/*
 * Serializable model of an unlock count and privilege entries; each entry picks its name's text
 * color from its unlock flag.
 */
package com.lanvetor.live.models

import android.content.Context
import app.util2.AppGlobals
import com.lanvetor.live.R
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats missing fields as optional.
 */
@Serializable
data class WealthLevellistByPrivilegeModel(
    var unLockNum: Int = 0,
    var privilegeVoList: List<PrivilegeVo> = emptyList()
) {
    @Serializable
    data class PrivilegeVo(
        var id: String = "",
        var logo: String = "",
        var name: String = "",
        var description: String = "",
        var levelId: String = "",
        var level: Int = 0,
        var remark: String = "",
        var isUnlock: Int = 0,
    ) {
        fun getNameTextColor(context: Context): Int {
            // Only 0 counts as locked; any other value, such as 1 or -1, takes the unlocked color.
            return if (isUnlock == 0) {
                AppGlobals.getColor(context, R.color.color_FF626163)
            } else {
                AppGlobals.getColor(context, R.color.color_FFF3FDC9)
            }
        }
    }
}
