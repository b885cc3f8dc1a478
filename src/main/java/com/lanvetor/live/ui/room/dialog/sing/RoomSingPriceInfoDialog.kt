/*
 * A bubble popup, attached to an anchor, that prices a singing order from a VoiceGetConfigModel.
 * onCreate styles the bubble and then branches on selectItem. Branch 0 shows one audition card.
 * Branches 1 and 2 show a song card plus a site card row whose visibility follows showSite. Each
 * total is unit price times size, computed here and shown as text beside an "x<size>" count.
 */
package com.lanvetor.live.ui.room.dialog.sing

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View

import com.bumptech.glide.Glide
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.lanvetor.live.R
import com.lanvetor.live.databinding.PopSingPriceInfoBinding
import com.lanvetor.live.models.VoiceGetConfigModel

@SuppressLint("ViewConstructor")
class RoomSingPriceInfoDialog(
    context: Context,
    private val showSite: Boolean,
    private val selectItem: Int,
    private val size: Int,
    private val singData: VoiceGetConfigModel
) : BubbleAttachPopupView(context) {

    /**
     * Lazily bound to popupImplView; its first read is in onCreate after super.onCreate, once the
     * layout has been inflated.
     */
    private val mBind: PopSingPriceInfoBinding? by lazy {
        PopSingPriceInfoBinding.bind(this.popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_sing_price_info
    }

    override fun onCreate() {
        super.onCreate()
        // Style the bubble
        setBubbleBgColor(Color.parseColor("#271051"))
        setBubbleRadius(XPopupUtils.dp2px(context, 10f))
        // Any selectItem other than 0, 1 or 2 gets only the bubble styling.
        when (selectItem) {
            0 -> {
                mBind?.llGiftInfo?.visibility = View.VISIBLE
                mBind?.llGiftInfo2?.visibility = View.GONE
                Glide.with(context).load(singData.voiceUrl).into(mBind!!.giftIcon)
                mBind?.tvBalance?.text = "试音卡"
                mBind?.tvGiftNum2?.text = "x${size}"
                // For example, audition 4 with size 2 displays "8".
                mBind?.tvGiftName?.text = "${singData.audition * size}"
            }

            1, 2 -> {
                mBind?.llGiftInfo?.visibility = View.VISIBLE
                // Only the row's visibility depends on showSite, while the site card views below
                // are filled either way.
                mBind?.llGiftInfo2?.visibility = if (showSite) View.VISIBLE else View.GONE
                Glide.with(context).load(singData.songUrl).into(mBind!!.giftIcon)
                mBind?.tvBalance?.text = "点唱卡"
                mBind?.tvGiftNum2?.text = "x${size}"
                mBind?.tvGiftName?.text = "${singData.chooseSong * size}"

                // The site row reuses view names for different roles: tvGiftName2 holds the label,
                // tvBalance2 holds the count and tvGiftNum holds the total. For example, sitePrice
                // 10 with size 2 shows "x2" and "20".
                Glide.with(context).load(singData.sitePriceUrl)
                    .into(mBind!!.giftIcon2)
                mBind?.tvGiftName2?.text = "场地卡"
                mBind?.tvBalance2?.text = "x${size}"
                mBind?.tvGiftNum?.text = "${singData.sitePrice * size}"
            }

        }

    }
}
