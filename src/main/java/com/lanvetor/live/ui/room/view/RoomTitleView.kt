/*
 * Fills the room header: setData sets the cover, name, number, heat count and favourite icon, and
 * setTopFrame builds an overlapping row of user avatars with rank badges. setClickListener sends
 * debounced clicks from the avatar row, the like button and the more button to one listener, which
 * tells them apart by the view it receives. setData and setTopFrame write to different views, so
 * they can be called in either order.
 */
package com.lanvetor.live.ui.room.view

import coil.Coil
import coil.request.ImageRequest
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.util2.AppGlobals
import app.util2.dp
import app.util2.setDebouncedClickListeners
import com.lanvetor.live.R
import com.lanvetor.live.databinding.ViewRoomTitleBinding
import com.lanvetor.live.models.RoomGetModel
import com.lanvetor.live.models.RoomListUserModel
import me.ktx.helper.widget.alpha.UIImageView

class RoomTitleView: FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Filled by the init block; every method goes through ?., so a null binding makes them do
     * nothing.
     */
    var binding: ViewRoomTitleBinding? = null

    init {
        binding = ViewRoomTitleBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Each click passes the tapped view on, so one listener must check whether it was ucropFrame,
     * roomLike or roomMore.
     */
    fun setClickListener(listener: OnClickListener){
        binding?.apply {
            setDebouncedClickListeners(arrayOf(ucropFrame, roomLike, roomMore)){
                listener.onClick(it)
            }
        }
    }

    fun setData(data: RoomGetModel){
        binding?.apply {
            Coil.imageLoader(roomImg.context)
                .enqueue(ImageRequest.Builder(roomImg.context).data(data.coverImg).target(roomImg).build())
            roomTitle.text = data.roomName
            // The room number is drawn in white, with goodImgUrl passed along to setUserNoInfo.
            tvRoomNo.setUserNoInfo(data.roomNo, goodImgUrl = data.goodImgUrl, color = Color.parseColor("#ffffff"))
            tvRoomHot.text = data.hotNum.toString()
            // Only an isCollect of exactly 1 shows the liked icon; any other value shows the
            // unliked one.
            if(data.isCollect == 1){
                roomLike.setImageResource(R.mipmap.icon_voice_room_liked)
            } else {
                roomLike.setImageResource(R.mipmap.icon_voice_room_like)
            }
        }
    }

    /**
     * The frame is cleared first, so repeated calls replace the row; an empty list leaves it empty
     * but visible.
     */
    fun setTopFrame(list: List<RoomListUserModel>){
        binding?.apply {
            ucropFrame.removeAllViews()
            ucropFrame.visibility = View.VISIBLE
            // The left offset starts at 12 per extra user and drops by 12 each step; with three
            // users the offsets are 24, 12 and 0, so the first user sits furthest right.
            var margin = (list.size - 1) * 12
            list.forEachIndexed { index, userModel ->
                val view = View.inflate(ucropFrame.context, R.layout.view_room_user, null)
                view.findViewById<UIImageView>(R.id.iv_user).apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }
                view.findViewById<ImageView>(R.id.iv_rank).apply {
                    // Index 0 gets the third-place icon and index 2 the first-place icon; from
                    // index 3 on no rank image is set.
                    when(index){
                        0 -> setImageResource(R.mipmap.icon_room_user_third)
                        1 -> setImageResource(R.mipmap.icon_room_user_second)
                        2 -> setImageResource(R.mipmap.icon_room_user_first)
                    }
                }
                // A blank avatar gets the default image at once; otherwise that image is the
                // placeholder and the error image.
                if (userModel.avatar.isNotBlank()) {
                    val userImage = view.findViewById<UIImageView>(R.id.iv_user)
                    val imageLoader = Coil.imageLoader(userImage.context)
                    val builder = ImageRequest.Builder(userImage.context).data(userModel.avatar).target(userImage)
                    builder.error(R.mipmap.icon_room_user_df)
                    builder.placeholder(R.mipmap.icon_room_user_df)
                    imageLoader.enqueue(builder.build())
                } else {
                    view.findViewById<UIImageView>(R.id.iv_user).setImageDrawable(AppGlobals.getDrawable(
                        view.findViewById<UIImageView>(R.id.iv_user).context, R.mipmap.icon_room_user_df))
                }
                // Each child is added after the previous one, so in the FrameLayout it draws on
                // top of the one placed further right.
                val layoutParams = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                layoutParams.setMargins(margin.toFloat().dp, 0, 0, 0)
                ucropFrame.addView(view, layoutParams)
                margin -= 12
            }

        }
    }

}
