/*
 * Holds two image views, looked up once from the img and user ids of the item view.
 */
package com.lanvetor.live.app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanvetor.live.R
import me.ktx.helper.widget.alpha.UIImageView

class UserStarHolder(v: View) : RecyclerView.ViewHolder(v) {

    val image = v.findViewById<UIImageView>(R.id.img)
    val user = v.findViewById<UIImageView>(R.id.user)

}
