/*
 * Models a selectable gift quantity whose check flag drives a background colour and text colour
 * that are recomputed on every read.
 */
package com.lanvetor.live.ui.room.dialog.room

import android.graphics.Color
import androidx.annotation.Keep
import androidx.databinding.BaseObservable

@Keep
data class GiftNumberModel(
    val value: Int,
    val text: String,
    var check: Boolean = false
) : BaseObservable() {

    /**
     * Unchecked uses the same RGB with alpha 00, so the background becomes fully transparent.
     */
    val BGCheck: Int
        get() = (if (check) Color.parseColor("#B9B8F7") else Color.parseColor(
            "#00B9B8F7"
        ))

    val textColorCheck: Int
        get() = (if (check) Color.parseColor("#986DD8") else Color.parseColor("#999999"))
}
