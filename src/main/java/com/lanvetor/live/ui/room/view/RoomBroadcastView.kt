/*
 * Builds and shows one broadcast banner for a room event such as a gift, a matched pair, a PK win
 * or a red envelope. setBroadcast is the entry point: it installs a click handler that offers to
 * switch rooms, hides the three content views, picks one show method and one background from
 * data.mode and then data.type, and finally resets alpha and offsets the banner by its own width
 * before making it visible. The show methods only fill views of the shared binding, so calling one
 * directly sets no background, click handler or view visibility.
 */
package com.lanvetor.live.ui.room.view

import coil.Coil
import coil.request.ImageRequest
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.clip.DialogHelper
import app.util2.ActivityStack
import app.util2.ToastUtils
import app.util2.getScreenDimension
import com.drake.spannable.span.ColorSpan
import com.lanvetor.live.R
import com.lanvetor.live.app.ext.enterVoiceRoom
import com.lanvetor.live.app.utils.room.VoiceRoomManager
import com.lanvetor.live.app.utils.room.event.BroadcastGiftModel
import com.lanvetor.live.databinding.ViewRoomBroadcastBinding
import spannable.append
import spannable.appendSpan

class RoomBroadcastView: FrameLayout {

    /**
     * Each constructor body runs after the init block, so the layout is already inflated when the
     * view is hidden; it stays GONE until setBroadcast runs.
     */
    constructor(context: Context) : super(context) {
        visibility = View.GONE
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        visibility = View.GONE
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        visibility = View.GONE
    }

    /**
     * Filled by the init block; every use goes through ?., so nothing is drawn if it is later set
     * to null.
     */
    var binding: ViewRoomBroadcastBinding? = null


    init {
        binding = ViewRoomBroadcastBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun getMyRootView(): ConstraintLayout? {
        return binding?.rootLayout
    }

    /**
     * Makes the text, gift icon and count visible again after setBroadcast has set them INVISIBLE.
     */
    fun showGift(data: BroadcastGiftModel) {
        binding?.apply {
            tvBroadcastContent.visibility = View.VISIBLE
            ivGiftIcon.visibility = View.VISIBLE
            tvGiftNum.visibility = View.VISIBLE
        }

        // Only type 2 together with businessType 1 uses 获得; any other pair, including type 2 with
        // another businessType, uses 送出.
        val str = if(data.type == 2 && data.businessType == 1){
            " 获得 "
        } else {
            " 送出 "
        }

        binding?.run {
            tvBroadcastContent.text = "".appendSpan(data.userInfo.nickname, ColorSpan("#FFE686"))
                .append(" 在 ")
                .appendSpan(data.roomName, ColorSpan("#FFE686"))
                .append(str)
                .append(data.giftName)
        }

        binding?.run {
            // The icon loads asynchronously through Coil's shared loader, so the text and count
            // are set before the image arrives.
            Coil.imageLoader(ivGiftIcon.context)
                .enqueue(ImageRequest.Builder(ivGiftIcon.context).data(data.giftImgUrl).target(ivGiftIcon).build())
        }

        binding?.run {
            // For example, a num of 3 shows as x3.
            tvGiftNum.text = "x${data.num}"
        }
    }

    /**
     * Only the text is made visible, so the gift icon and count stay INVISIBLE from setBroadcast.
     */
    fun showHeartGift(data: BroadcastGiftModel) {
        // Only the first target user is named; with an empty list the second name becomes an empty
        // string.
        val model = data.targetUsers.firstOrNull()
        binding?.apply {
            tvBroadcastContent.visibility = View.VISIBLE
        }
        binding?.run {
            tvBroadcastContent.text = "       "
                .appendSpan(data.userInfo.nickname, ColorSpan("#FFE686"))
                .append("和")
                .appendSpan(model?.nickname ?: "", ColorSpan("#FFE686"))
                .append("在")
                .appendSpan(data.roomName, ColorSpan("#FFE686"))
                .append("牵手成功")
        }
    }

    fun showPkWin(data: BroadcastGiftModel) {
        binding?.apply {
            tvBroadcastContent.visibility = View.VISIBLE
        }

        binding?.run {
            // Every part of the text is a coloured span, and the room name gets a different colour
            // from the words around it.
            tvBroadcastContent.text = "          "
                .appendSpan("恭喜", ColorSpan("#370303"))
                .appendSpan(data.roomName, ColorSpan("#B81A0D"))
                .appendSpan("直播厅在跨房pk中赢得了胜利！", ColorSpan("#370303"))
        }
    }

    fun showRedEnvelope(data: BroadcastGiftModel) {
        binding?.apply {
            tvBroadcastContent.visibility = View.VISIBLE
        }
        binding?.run {
            tvBroadcastContent.text = "         "
                .appendSpan(data.userInfo.nickname, ColorSpan("#FFE686"))
                .append("在")
                .appendSpan(data.roomName, ColorSpan("#FFE686"))
                .append("放出大额红包，一起来参与吧！")
        }
    }

    /**
     * mRoomId is the room the viewer is in; here it only chooses the background for type 1 gifts.
     */
    fun setBroadcast(data: BroadcastGiftModel, mRoomId: String) {
        binding?.apply {
            // The listener captures this data, so each call points the banner's click at the
            // newest event.
            rootLayout.setOnClickListener {
                // If the event's room is the current one, a toast is shown instead of the switch
                // dialog.
                if(data.roomId == VoiceRoomManager.roomId2){
                    ToastUtils.showToast("您已经在房间内")
                } else {
                    DialogHelper.showConfirm(context,
                        "是否切换到${data.roomName}？",
                        sureBtn = "确认",
                        callback = {
                            val pid = if(data.type == 7){
                                "${data.userInfo.userId}@${data.userInfo.isMysteryMen}@type1"
                            } else {
                                "${data.userInfo.userId}@${data.userInfo.isMysteryMen}"
                            }
                            ActivityStack.getTopActivity()?.enterVoiceRoom(data.roomId, pid, 500)
                        }
                    )
                }

            }
            // INVISIBLE rather than GONE keeps the views' space in the layout while the chosen
            // show method reveals only what it needs.
            tvBroadcastContent.visibility = View.INVISIBLE
            ivGiftIcon.visibility = View.INVISIBLE
            tvGiftNum.visibility = View.INVISIBLE

            // Branches are checked in order, so mode wins over type: an event with mode 3 and type
            // 1 shows as a heart banner, and type is read only when mode is neither 3 nor 2.
            if(data.mode == 3){
                showHeartGift(data)
                rootLayout.setBackgroundResource(R.mipmap.bg_broadcast_room_gift_heart)
            } else if(data.mode == 2){
                showPkWin(data)
                rootLayout.setBackgroundResource(R.mipmap.bg_broadcast_room_pk_win)
            } else if(data.type == 1){
                // A type 1 gift in the viewer's own room gets the room gift background, and one
                // from another room gets the plain gift background.
                if(data.roomId == mRoomId){
                    rootLayout.setBackgroundResource(R.mipmap.bg_broadcast_room_gift)
                } else {
                    rootLayout.setBackgroundResource(R.mipmap.bg_broadcast_gift)
                }
                showGift(data)
            } else if(data.type == 2){
                showGift(data)
                rootLayout.setBackgroundResource(R.mipmap.bg_broadcast_gift_box)
            } else if(data.type == 7){
                showRedEnvelope(data)
                rootLayout.setBackgroundResource(R.mipmap.bg_broadcast_room_red_envelope)
            } else {
                showGift(data)
                rootLayout.setBackgroundResource(R.mipmap.bg_broadcast_gift)
            }

            // Alpha is reset and the banner is shifted right by its own width, for example 1080 px
            // for a 1080 px wide banner; nothing here moves it back to its resting place.
            rootLayout.alpha = 1f
            // Falls back to the screen dimension while the layout has not been measured yet
            rootLayout.translationX = rootLayout.width.toFloat().takeIf { it != 0f } ?: getScreenDimension(0).toFloat()
        }

        visibility = View.VISIBLE
    }

}
