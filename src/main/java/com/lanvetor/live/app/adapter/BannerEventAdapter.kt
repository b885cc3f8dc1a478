/*
 * Drives a banner from pairs of an activity entry and an Int view type. The Int picks both the
 * layout and the holder, and binding then loads the entry's icon with Coil. For example, (info, 1)
 * gets the star-user layout, while (info, 0) or any other value gets the head-image layout.
 */
package com.lanvetor.live.app.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanvetor.live.R
import com.lanvetor.live.models.ActivityListModel
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils
import coil.Coil
import coil.request.ImageRequest

class BannerEventAdapter(data: List<Pair<ActivityListModel.AllActivityInfo, Int>>) :
    BannerAdapter<Pair<ActivityListModel.AllActivityInfo, Int>, RecyclerView.ViewHolder>(data) {

    override fun onBindView(
        holder: RecyclerView.ViewHolder?,
        data: Pair<ActivityListModel.AllActivityInfo, Int>?,
        position: Int,
        size: Int
    ) {
        // A null holder has no view type, so it falls to the else branch and then fails the holder
        // check, which means nothing is bound.
        when (holder?.itemViewType) {
            // Type 1 fills two views: the entry's icon goes into the user view and a fixed star
            // image goes into the image view.
            1 -> if (holder is UserStarHolder) {
                val userView = holder.user
                Coil.imageLoader(userView.context)
                    .enqueue(
                        ImageRequest.Builder(userView.context).data(data?.first?.icon).target(userView).build()
                    )
                val starView = holder.image
                Coil.imageLoader(starView.context)
                    .enqueue(
                        ImageRequest.Builder(starView.context)
                            .data("https://file.example/mobile/img_user_gift_star_prop.png")
                            .target(starView)
                            .build()
                    )
            }
            else -> if (holder is UserImageHolder) {
                // The player is set to GONE on every bind, so this layout only ever shows the
                // still icon.
                holder.player.visibility = View.GONE
                val imageView = holder.image
                Coil.imageLoader(imageView.context)
                    .enqueue(
                        ImageRequest.Builder(imageView.context).data(data?.first?.icon).target(imageView).build()
                    )
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                UserStarHolder(BannerUtils.getView(parent, R.layout.item_banner_star_user))
            }
            else -> {
                UserImageHolder(BannerUtils.getView(parent, R.layout.item_user_detail_head_image))
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // getRealData maps the banner's position to an index in the data list. The second value of
        // that pair becomes the view type, and onCreateHolder and onBindView both branch on it.
        return (getRealData(position) as Pair<*, *>).second as Int
    }
}
