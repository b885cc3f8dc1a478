/*
 * A bottom popup that shows one owned prop and lets the user put it on or take it off. onCreate
 * fills the layout from the PropModel: the user's avatar shows only for type 0, and the button
 * label and validity text depend on isDressUp and isTimeLimit. Confirming posts to the dress or
 * cancel endpoint, then calls the onClick callback and dismisses. The binding wraps popupImplView,
 * so it is first read in onCreate after super.onCreate.
 */
package com.lanvetor.live.app.widget.dialog

import android.content.Context
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.util2.ActivityStack.asFragmentActivity
import app.util2.ActivityStack.getTopActivity
import app.util2.setDebouncedClickListener
import coil.load
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.lxj.xpopup.core.BottomPopupView
import com.lanvetor.live.R
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.databinding.DialogPropOwnerBinding
import com.lanvetor.live.models.PropModel

class PropOwnedDialog(context: Context, private val bean: PropModel, private val onClick: () -> Unit) : BottomPopupView(context) {

    /**
     * Lazy, so the bind runs on first access, once popupImplView holds the inflated
     * dialog_prop_owner layout.
     */
    private val mBind: DialogPropOwnerBinding by lazy {
        createBinding()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun createBinding(): DialogPropOwnerBinding {
        return DialogPropOwnerBinding.bind(popupImplView)
    }

    private fun onConfirmClick(view: View) {
        // With no top activity, or one that is not a FragmentActivity, nothing is posted and the
        // dialog stays open; if await throws, onClick and dismiss are skipped.
        getTopActivity()?.asFragmentActivity()?.scopeNetLife {
            if (bean.isDressUp == 0) {
                Post<String>("api/v2/Props/user/dressProps") {
                    // isMedal is 1 only for subtype 3, so subtype 3 sends 1 and subtype 0 sends 0.
                    json("propId" to bean.id, "isMedal" to if (bean.subtype == 3) 1 else 0)
                }.await()
            } else {
                Post<String>("api/v2/Props/user/cancelDressProps") {
                    json("propId" to bean.id, "isMedal" to if (bean.subtype == 3) 1 else 0)
                }.await()
            }
            onClick()
            dismiss()
        }

    }

    override fun onCreate() {
        super.onCreate()
        mBind.ivClose.setDebouncedClickListener { onCloseClick(it) }
        if (bean.type == 0) {
            mBind.ivHeard.load(UserConfig.userModel.avatar)
            mBind.ivHeard.isVisible = true
        } else {
            mBind.ivHeard.isGone = true
        }
        mBind.ivLogo.load(bean.logo)
        mBind.tvName.text = bean.name
        // When isDressUp is 0, a limited prop shows timeText; when it is not 0, it shows toDate
        // with a prefix.
        if (bean.isDressUp == 0) {
            mBind.btnOk.text = "立即装扮"
            if (bean.isTimeLimit == 0) {
                mBind.tvDay.text = "永久"
            } else {
                mBind.tvDay.text = bean.timeText
            }
        } else {
            mBind.btnOk.text = "取消装扮"
            if (bean.isTimeLimit == 0) {
                mBind.tvDay.text = "永久"
            } else {
                mBind.tvDay.text = "有效期至 ${bean.toDate}"
            }
        }
        // Subtypes 1, 2 and 4 add a name from the model; any value outside 0 to 6 gives empty
        // text.
        val propGetText = when (bean.subtype) {
            0 -> {
                "钻石兑换"
            }

            1 -> {
                "财富等级达到${bean.wealthClassName}时获得"
            }

            2 -> {
                "房间vip达到${bean.roomVipClassName}时获得"
            }

            3 -> {
                "专属定制"
            }

            4 -> {
                "参加活动${bean.activityName}时获得"
            }

            5 -> {
                "签到奖励"
            }

            6 -> {
                "邀新奖励"
            }

            else -> {
                ""
            }
        }
        mBind.tvType.text = propGetText
        mBind.btnOk.setDebouncedClickListener { onConfirmClick(it) }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_prop_owner
    }

}
