/*
 * Holds the GSY video player that UserDetailHeadImageMp4Adapter sets up for type-2 entries.
 */
package com.lanvetor.live.app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.lanvetor.live.R

class UserVideoHolder(v: View) : RecyclerView.ViewHolder(v) {

    val player = v.findViewById<StandardGSYVideoPlayer>(R.id.player)

}
