/*
 * Shows the VIP rules as a full-screen popup whose layout holds a title bar and an image. In
 * onCreate, the title bar's click dismisses the popup, and a Coil request loads a remote rule
 * image into the image view without blocking.
 */
package com.lanvetor.live.ui.room.dialog.rank

import android.content.Context
import android.view.View
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lanvetor.live.R
import com.lanvetor.live.app.ext.setupToolbar
import com.lanvetor.live.databinding.DialogRankVipInfoBinding
import coil.Coil
import coil.request.ImageRequest

class RankVipInfoDialog (context: Context) : FullScreenPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_rank_vip_info
    }

    /**
     * This is lazy because popupImplView exists only after the popup inflates its layout, and it
     * is first used in onCreate.
     */
    private val mBind by lazy { DialogRankVipInfoBinding.bind(popupImplView) }

    private fun onToolbarClick(view: View) {
       dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        mBind.titleBar.toolBar.setupToolbar("VIP说明",this::onToolbarClick)
        val imageView = mBind.ivImage
        // Load the VIP rule image into the view asynchronously
        Coil.imageLoader(imageView.context)
            .enqueue(
                ImageRequest.Builder(imageView.context)
                    .data("https://cdn.example/chatRoom/vip-rule.png")
                    .target(imageView)
                    .build()
            )
    }

}
