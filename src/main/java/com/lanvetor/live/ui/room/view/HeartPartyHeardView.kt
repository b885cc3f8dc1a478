/*
 * Shows the user chosen in a heart-party status update: that user's nickname and avatar over a
 * fixed background image. The layout is inflated once in init. setData reads only chooseUserInfo
 * from the model and can be called again to refresh the view.
 */
package com.lanvetor.live.ui.room.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lanvetor.live.app.utils.room.event.UpdateHbPartyStatusModel
import com.lanvetor.live.databinding.ViewHeartPartyHeardBinding
import coil.Coil
import coil.request.ImageRequest

class HeartPartyHeardView : FrameLayout {
    private var binding: ViewHeartPartyHeardBinding? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    init {
        // Inflated with this view as its parent, so the layout is in place before setData is
        // called.
        binding = ViewHeartPartyHeardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setData(
        seatInfo: UpdateHbPartyStatusModel
    ) {
        binding?.let {
            it.tvHandHeardName.text = seatInfo.chooseUserInfo.nickname
            val avatarView = it.ivHandHeardIcon
            // Coil loads the avatar asynchronously, so it may appear after setData returns.
            Coil.imageLoader(avatarView.context).enqueue(
                ImageRequest.Builder(avatarView.context)
                    .data(seatInfo.chooseUserInfo.avatar)
                    .target(avatarView)
                    .build()
            )
            val backgroundView = it.ivHandHandHeardBg
            // The background is the same fixed image for every model passed in.
            Coil.imageLoader(backgroundView.context).enqueue(
                ImageRequest.Builder(backgroundView.context)
                    .data("https://cdn.example/mobile/8.png")
                    .target(backgroundView)
                    .build()
            )
        }
    }
}
