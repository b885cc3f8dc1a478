/*
 * Shows a notice that a user has come online: showOnlineNotify loads a background image and the
 * user's avatar, writes the message, and sets a click that opens that user's profile. Mystery
 * users get a fixed anonymous message and a toast instead of the profile. The view is created GONE
 * and is made VISIBLE with its root at alpha 0.
 */
package com.lanvetor.live.ui.room.view

import coil.Coil
import coil.request.ImageRequest
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.util2.ActivityStack
import app.util2.ToastUtils
import com.drake.serialize.intent.OooO0Oo
import com.drake.spannable.span.ColorSpan
import com.lanvetor.live.app.ext.checkMysteryMen
import com.lanvetor.live.app.utils.room.event.UserOnlineNotifyModel
import com.lanvetor.live.databinding.ViewRoomUserOnlineBinding
import com.lanvetor.live.ui.user.UserInfoActivity
import spannable.append
import spannable.appendSpan

class RoomOnlineView: FrameLayout {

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
     * Filled by the init block before the constructor body hides the view; uses go through ?., so
     * a null binding skips all drawing.
     */
    var binding: ViewRoomUserOnlineBinding? = null

    init {
        binding = ViewRoomUserOnlineBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Returns the ConstraintLayout whose alpha showOnlineNotify sets to 0.
     */
    fun getMyRootView(): ConstraintLayout? {
        return binding?.rootView
    }

    fun showOnlineNotify(data: UserOnlineNotifyModel, mRoomId: String){
        binding?.apply {
            rootView.setOnClickListener {
                // The same checkMysteryMen test decides both the click action and the message text
                // below.
                if(checkMysteryMen(data.userInfo.isMysteryMen)){
                    ToastUtils.showToast("暂时无法查看神秘人的个人主页哦~")
                } else {
                    // If no activity is on top of the stack, the click does nothing.
                    val activity = ActivityStack.getTopActivity()
                    if (activity != null) {
                        // The userId is the only extra, handed to the intent through OooO0Oo.
                        val params = arrayOf<Pair<String, Any?>>("userId" to data.userInfo.userId)
                        val intent = Intent(activity, UserInfoActivity::class.java)
                        if (params.isNotEmpty()) {
                            intent.OooO0Oo(*params)
                        }
                        activity.startActivity(intent)
                    }
                }
            }
            Coil.imageLoader(imgOnlineBg.context)
                .enqueue(ImageRequest.Builder(imgOnlineBg.context).data(data.bgImg).target(imgOnlineBg).build())
            Coil.imageLoader(imgOnlineHead.context)
                .enqueue(ImageRequest.Builder(imgOnlineHead.context).data(data.userInfo.avatar).target(imgOnlineHead).build())
            if(checkMysteryMen(data.userInfo.isMysteryMen)){
                binding?.tvOnlineName?.text = "".append("高深莫测的神秘人上线了")
            } else {
                // The message is data.text, then the nickname padded with spaces in the highlight
                // colour, then 上线了.
                binding?.tvOnlineName?.text = "".append(data.text)
                    .appendSpan(" ${data.userInfo.nickname} ", ColorSpan("#FFFFE686"))
                    .append("上线了")
            }
            // The root is left fully transparent, so the view becomes VISIBLE yet shows nothing
            // until its alpha is raised.
            rootView.alpha = 0f
        }

        visibility = View.VISIBLE
    }

}
