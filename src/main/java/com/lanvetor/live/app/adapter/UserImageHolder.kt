/*
 * Holds an image view and a player icon view; the banner adapter shows the icon only for type 3.
 */
package com.lanvetor.live.app.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lanvetor.live.R
import me.ktx.helper.widget.alpha.UIImageView

class UserImageHolder(v: View) : RecyclerView.ViewHolder(v) {

    val image = v.findViewById<UIImageView>(R.id.img)
    val player = v.findViewById<ImageView>(R.id.player)

}
