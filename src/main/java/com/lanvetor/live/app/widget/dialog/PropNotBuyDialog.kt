/*
 * Shows a bottom popup for a prop, with its logo, its name and a line of text chosen by subtype
 * that says how it is obtained. mBind is bound lazily to popupImplView on first use, so it must
 * not be read before the popup view exists. The close button dismisses the popup through a
 * debounced click.
 */
package com.lanvetor.live.app.widget.dialog

import android.content.Context
import android.view.View
import coil.load
import com.lxj.xpopup.core.BottomPopupView
import com.lanvetor.live.R
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.databinding.DialogPropNotBuyBinding
import com.lanvetor.live.models.PropModel
import app.util2.setDebouncedClickListener

class PropNotBuyDialog(context: Context, private val bean: PropModel) : BottomPopupView(context) {
    private val mBind: DialogPropNotBuyBinding by lazy {
        DialogPropNotBuyBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_prop_not_buy
    }

    override fun onCreate() {
        super.onCreate()
        mBind.ivClose.setDebouncedClickListener {
            dismiss()
        }

        //头像
        if (bean.type == 0) {
            mBind.ivHeard.load(UserConfig.userModel.avatar)
            mBind.ivHeard.visibility = View.VISIBLE
        } else {
            mBind.ivHeard.visibility = View.GONE
        }
        //礼物
        mBind.ivLogo.load(bean.logo)
        mBind.tvName.text = bean.name
        // Subtypes 1 and 2 insert the required class name from the bean, and a subtype outside 0–6
        // leaves the label empty.
        mBind.tvType.text = when (bean.subtype) {
            0 -> "钻石兑换"
            1 -> "财富等级达到${bean.wealthClassName}时获得"
            2 -> "房间vip达到${bean.roomVipClassName}时获得"
            3 -> "专属定制"
            4 -> "活动专属"
            5 -> "签到奖励"
            6 -> "邀新奖励"
            else -> ""
        }
    }

}
