/*
 * Confirmation popup for buying a prop and sending it to another user. onCreate wires the two
 * buttons and fills the name, icon, type and price sentence from the prop, its chosen option and
 * the recipient. Confirming posts the purchase in a scope tied to the current activity. The
 * success toast and dismiss run only after await returns.
 */
package com.lanvetor.live.app.widget.dialog

import android.content.Context
import app.util2.ActivityStack
import app.util2.ToastUtils
import app.util2.setDebouncedClickListener
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.drake.spannable.span.ColorSpan
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetor.live.R
import com.lanvetor.live.databinding.DialogConfirmBestowBinding
import com.lanvetor.live.models.PropModel
import com.lanvetor.live.models.SelectLikeUserModel
import coil.Coil
import coil.request.ImageRequest
import spans.SpanUtils

/**
 * @Description 送心意弹框
 */
class ConfirmBestowDialog (context: Context, private val data: PropModel,
                          private val dataList: PropModel.PropsSecond,private val user: SelectLikeUserModel) : CenterPopupView(context) {
    /**
     * Bound on first use in onCreate, after the popup's content view exists.
     */
    private val mBind by lazy { DialogConfirmBestowBinding.bind(popupImplView) }
    override fun onCreate() {
        super.onCreate()
        mBind.tvCancel.setDebouncedClickListener {
            dismiss()
        }
        mBind.tvSure.setDebouncedClickListener {
            // If there is no current activity, or it cannot be turned into a FragmentActivity, the
            // tap does nothing and the dialog stays open.
            val activity = ActivityStack.currentActivity()
            if (activity != null) {
                // scopeDialog shows a loading dialog while the request runs. If the request fails,
                // await throws and the toast and dismiss below are skipped.
                ActivityStack.toFragmentActivity(activity)?.scopeDialog {
                    Post<String>("api/v2/props/propsInfo/buyProps") {
                        // The body ties together the recipient, the prop id and the selected
                        // option id.
                        json(
                            "isSendOther" to 1,
                            "sendUserId" to user.userId,
                            "propsId" to data.id,
                            "secondId" to dataList.id
                        )
                    }.await()
                    ToastUtils.showSuccess("赠送成功")
                    dismiss()
                }
            }
        }
        mBind.tvName.setText(data.name)
        data.logo.also {
            // Coil loads the logo asynchronously into ivIcon, so the icon may appear after the
            // dialog does.
            val imageLoader = Coil.imageLoader(mBind.ivIcon.context)
            val imageRequest = ImageRequest.Builder(mBind.ivIcon.context)
                .data(it)
                .target(mBind.ivIcon)
                .build()
            imageLoader.enqueue(imageRequest)
        }
        mBind.tvTip.setText(data.typeName)
        // Only the price part is colored; for example, a price of 100 becomes " 100钻 " in color,
        // followed by the name, x, propsTime, a slash, the unit text and the nickname.
        mBind.tvContent
            .setText(
                SpanUtils.concat(
                SpanUtils.colorText(
                    "是否花费",
                    " ${dataList.price}钻 ",
                    ColorSpan(context, R.color.color_FF986DD8)
                ),
                "购买道具${data.name}x${dataList.propsTime}/${dataList.textPropsTimeUnit}\n赠送给${user.nickname}?"
            ))
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_confirm_bestow
    }
}
