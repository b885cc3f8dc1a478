/*
 * Attaches a small popup to an anchor view that shows a boss's request from one DispatchInfoModel:
 * a cover image loaded by Glide, a remark, and a service summary. The summary turns empty or coded
 * fields into readable Chinese labels.
 */
package com.lanvetor.live.ui.room.dialog.seat

import android.content.Context
import com.bumptech.glide.Glide
import com.lxj.xpopup.core.AttachPopupView
import com.lanvetor.live.R
import com.lanvetor.live.databinding.PopFocusStatusMoreOptionBinding
import com.lanvetor.live.models.DispatchInfoModel

/**
 * 老板需求信息弹框
 */
class BossRequirePop(context: Context, val data: DispatchInfoModel) :
    AttachPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.pop_focus_status_more_option
    }

    override fun onCreate() {
        super.onCreate()
        val binding = PopFocusStatusMoreOptionBinding.bind(popupImplView)
        Glide.with(context).load(data.logo).into(binding.gameCover)
        binding.tvMark.text = "备注: ${data.remark}"
        // An empty levelName means no level limit, otherwise it reads as that level "or above".
        val level = if (data.levelName.isEmpty()) "不限等级" else "${data.levelName}及以上等级"
        // Blank means no limit, "0" maps to male, "1" to female, and any other code falls back to
        // "不限".
        val sex = when {
            data.sex.isBlank() -> "不限性别"
            data.sex == "0" -> "男"
            data.sex == "1" -> "女"
            else -> "不限"
        }
        // A null or blank price shows "不限", and priceUnit is always appended, so a price of "50"
        // with unit "/局" gives "50/局" and an empty price gives "不限/局".
        binding.tvServer.text =
            "服务：${data.labelName}\n${level} | $sex\n${data.price?.takeIf { it.isNotBlank() } ?: "不限"}${data.priceUnit}"

    }
}
