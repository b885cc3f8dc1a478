/*
 * Shows banner entries as a main image with an optional tag overlay. The main image loads from
 * imgUrl, or from icon when imgUrl is null or blank. The tag image loads from tagUrl only when
 * that URL is present. Every load is queued on Coil's shared image loader, with the holder's view
 * as the target.
 */
package com.lanvetor.live.app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lanvetor.live.R
import com.lanvetor.live.models.event.BannerCommonModel
import com.youth.banner.adapter.BannerAdapter
import coil.Coil
import coil.request.ImageRequest

class HomeImageAdapter(data: List<BannerCommonModel>) :
    BannerAdapter<BannerCommonModel, HomeImageAdapter.MyBannerImageHolder>(data) {

    /**
     * Holds the main image and the tag overlay views found in view_home_img.
     */
    class MyBannerImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.img)
        val tagView: ImageView = view.findViewById(R.id.imgTag)
    }

    /**
     * Exposes the list that the base BannerAdapter keeps, under a public name, so callers can read
     * the entry at a given position.
     */
    val datas: List<BannerCommonModel> get() = mDatas

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): MyBannerImageHolder {
        return MyBannerImageHolder(
            LayoutInflater.from(parent?.context).inflate(R.layout.view_home_img, parent, false)
        )
    }

    override fun onBindView(holder: MyBannerImageHolder?, data: BannerCommonModel?, position: Int, size: Int) {
        // A null entry also takes this branch, and data?.icon is then null as well.
        if (data?.imgUrl.isNullOrBlank()) {
            // 默认占位图
            holder?.imageView?.let { iv ->
                Coil.imageLoader(iv.context)
                    .enqueue(ImageRequest.Builder(iv.context).data(data?.icon).target(iv).build()) // 本地图标
            }
        } else {
            // 网络图标
            holder?.imageView?.let { iv ->
                Coil.imageLoader(iv.context)
                    .enqueue(ImageRequest.Builder(iv.context).data(data?.imgUrl).target(iv).build()) // 网络图标
            }
        }

        // 只有标签地址非空才显示
        if (data?.tagUrl.isNullOrBlank()) {
            // The tag is hidden explicitly because a recycled holder may still show the tag of a
            // previous entry.
            holder?.tagView?.isVisible = false
        } else {
            // Visibility is set back to true before loading, since the holder may have been hidden
            // by an earlier bind.
            holder?.tagView?.isVisible = true
            holder?.tagView?.let { iv ->
                Coil.imageLoader(iv.context)
                    .enqueue(ImageRequest.Builder(iv.context).data(data?.tagUrl).target(iv).build()) // 网络标签
            }
        }
    }
}
