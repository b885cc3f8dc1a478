/*
 * Shows a user's header media in a banner, where each entry pairs a string source with an int
 * type: 1 is an image, 2 is a video and 3 is an image with its player icon shown. getItemViewType
 * returns that int, onCreateHolder builds an image or video holder from it, and onBindView fills
 * that holder. Image entries are loaded with Coil; video entries set up a GSY player that loops
 * and has a fullscreen button.
 */
package com.lanvetor.live.app.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.lanvetor.live.R
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class UserDetailHeadImageMp4Adapter(data: List<Pair<String, Int>>) :
    BannerAdapter<Pair<String, Int>, RecyclerView.ViewHolder>(data) {

    /**
     * Stays -1 until getItemViewType meets a type-2 entry; after that it holds the last such
     * position it was given.
     */
    var playingPosition: Int = -1

    private fun UserVideoHolder.startFullscreen(view: View) {
        player.startWindowFullscreen(player.context, false, true)
    }


    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // Type 3 falls through to the else branch, so it also gets a UserImageHolder, which
            // onBindView relies on.
            1 -> UserImageHolder(BannerUtils.getView(parent, R.layout.item_user_detail_head_image))
            2 -> UserVideoHolder(BannerUtils.getView(parent, R.layout.item_user_detail_head_mp4))
            else -> UserImageHolder(BannerUtils.getView(parent, R.layout.item_user_detail_head_image))
        }


    override fun onBindView(holder: RecyclerView.ViewHolder?, data: Pair<String, Int>?, position: Int, size: Int) {
        // A null holder throws here.
        when (holder!!.itemViewType) {
            3, 1 -> (holder as? UserImageHolder)?.let {
                // For example, ("u", 3) shows the player icon over the image and ("u", 1) hides
                // it.
                if (holder.itemViewType == 3) {
                    it.player.visibility = View.VISIBLE
                } else {
                    it.player.visibility = View.GONE
                }
                it.image.load(data?.first)
            }
            2 -> (holder as? UserVideoHolder)?.let {
                it.player.setUp(data?.first, true, null)
                it.player.backButton.visibility = View.GONE
                it.player.fullscreenButton.visibility = View.VISIBLE
                it.player.fullscreenButton.setOnClickListener { view -> it.startFullscreen(view) }
                it.player.setLooping(true)
                it.player.setShowFullAnimation(true)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // getRealData maps the banner position to the entry, so ("v", 2) yields type 2 and records
        // playingPosition.
        if (getRealData(position).second == 2) {
            playingPosition = position
        }
        return getRealData(position).second
    }

}
