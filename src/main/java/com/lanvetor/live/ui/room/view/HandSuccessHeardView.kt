/*
 * Shows a matched pair from a heart-guest choice: the chooser's name and avatar next to the chosen
 * guest's name and avatar, over a fixed background image. The layout is inflated once in init, and
 * setData fills it in. Calling setData again replaces the pair.
 */
package com.lanvetor.live.ui.room.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lanvetor.live.databinding.ViewHandHandHeardBinding
import com.lanvetor.live.models.HeartGuestChooseInfoModel
import coil.Coil
import coil.request.ImageRequest

class HandSuccessHeardView : FrameLayout {
    private var binding: ViewHandHandHeardBinding? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    init {
        // Inflated with this view as its parent, so the layout is attached as soon as the view is
        // built.
        binding = ViewHandHandHeardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setData(
        seatInfo: HeartGuestChooseInfoModel
    ) {
        binding?.let {
            // The first name and icon use the model's own fields; the second pair uses the
            // choose-prefixed fields.
            it.tvHandHeardName.text = seatInfo.nickName
            it.tvHandHeardName2.text = seatInfo.chooseNickName
            val avatarView = it.ivHandHeardIcon
            // Coil loads each image asynchronously, so the images may appear after setData
            // returns.
            Coil.imageLoader(avatarView.context).enqueue(
                ImageRequest.Builder(avatarView.context).data(seatInfo.avatar).target(avatarView).build()
            )
            val chooseAvatarView = it.ivHandHeardIcon2
            Coil.imageLoader(chooseAvatarView.context).enqueue(
                ImageRequest.Builder(chooseAvatarView.context)
                    .data(seatInfo.chooseAvatar)
                    .target(chooseAvatarView)
                    .build()
            )
            // The background does not depend on the model and always loads the same fixed image.
            val backgroundView = it.ivHandHandHeardBg
            Coil.imageLoader(backgroundView.context).enqueue(
                ImageRequest.Builder(backgroundView.context)
                    .data("https://cdn.example/mobile/7.png")
                    .target(backgroundView)
                    .build()
            )
        }
    }
}
