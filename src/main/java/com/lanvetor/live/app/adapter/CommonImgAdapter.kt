/*
 * Shows each URL string as one banner page, loading it with Glide into the box image of an
 * item_open_box view.
 */
package com.lanvetor.live.app.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanvetor.live.R
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class CommonImgAdapter(imageUrls: List<String>) :
    BannerAdapter<String, CommonImgAdapter.OpenBoxImgHolder>(imageUrls) {

    class OpenBoxImgHolder(view: View) : RecyclerView.ViewHolder(view) {
        val boxImage: ImageView = itemView.findViewById(R.id.iv_box)
    }


    override fun onBindView(holder: OpenBoxImgHolder?, data: String?, position: Int, size: Int) {
        // A null holder is skipped, and a null URL is passed on as an empty string.
        holder?.let {
            // Using the item view ties the Glide request to the lifecycle of that view's host.
            Glide.with(it.itemView)
                .load(data ?: "")
                .into(holder.boxImage)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): OpenBoxImgHolder {
        return OpenBoxImgHolder(BannerUtils.getView(parent, R.layout.item_open_box))
    }

}
