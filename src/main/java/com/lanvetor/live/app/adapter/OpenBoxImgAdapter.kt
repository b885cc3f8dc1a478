/*
 * Feeds blind-box entries to a banner carousel. Each slide inflates item_open_box, and Glide loads
 * the entry's imgUrl into that slide's image view.
 */
package com.lanvetor.live.app.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanvetor.live.R
import com.lanvetor.live.models.BlindBoxListModel
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

/**
 * 开箱图片轮播图适配器
 */
class OpenBoxImgAdapter(imageUrls: List<BlindBoxListModel>) :
    BannerAdapter<BlindBoxListModel, OpenBoxImgAdapter.OpenBoxImgHolder>(imageUrls) {

    class OpenBoxImgHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.iv_box)
    }

    /**
     * The Glide request is built from the item view, and a null entry passes a null URL to load.
     */
    override fun onBindView(holder: OpenBoxImgHolder?, data: BlindBoxListModel?, position: Int, size: Int) {
        holder?.let {
            // 使用 Glide 加载图片
            Glide.with(it.itemView)
                .load(data?.imgUrl)
                .into(it.imageView)
        }
    }

    /**
     * Inflates item_open_box against the parent through the banner library's helper.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): OpenBoxImgHolder {
        val view = BannerUtils.getView(parent, R.layout.item_open_box)
        return OpenBoxImgHolder(view)
    }
}
