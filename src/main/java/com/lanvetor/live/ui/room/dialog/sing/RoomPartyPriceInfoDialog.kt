/*
 * A bubble popup, attached to an anchor, that prices a card purchase from a
 * HeartPartyGetCardsModel. onCreate styles the bubble and then branches on selectItem to pick the
 * card image, label and unit price. It shows the count as "x<size>" and the total as unit price
 * times size. The view binding is shared by every branch and is built lazily from popupImplView.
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
import com.lanvetor.live.models.HeartPartyGetCardsModel

@SuppressLint("ViewConstructor")
class RoomPartyPriceInfoDialog(
    context: Context,
    private val showSite: Boolean,
    private val selectItem: Int,
    private val size: Int,
    private val singData: HeartPartyGetCardsModel
) : BubbleAttachPopupView(context) {

    /**
     * Built on first access, which happens in onCreate after super.onCreate, so the layout from
     * getImplLayoutId is already in popupImplView.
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
        // A value of 0 uses the voice fields, and 1 and 2 share the talent fields; any other value
        // leaves the inflated layout unchanged apart from the bubble style.
        when (selectItem) {
            0 -> {
                mBind?.llGiftInfo?.visibility = View.VISIBLE
                mBind?.llGiftInfo2?.visibility = View.GONE
                Glide.with(context).load(singData.voiceImgUrl)
                    .into(mBind!!.giftIcon)
                mBind?.tvBalance?.text = "专属试音卡"
                mBind?.tvGiftNum2?.text = "x${size}"
                // The total is computed here rather than taken from the model, so voicePrice 5
                // with size 3 shows "15".
                mBind?.tvGiftName?.text = "${singData.voicePrice * size}"
            }

            1, 2 -> {
                mBind?.llGiftInfo?.visibility = View.VISIBLE
                // The second row follows showSite only in this branch; branch 0 always hides it.
                mBind?.llGiftInfo2?.visibility = if (showSite) View.VISIBLE else View.GONE
                Glide.with(context).load(singData.talentImgUrl)
                    .into(mBind!!.giftIcon)
                mBind?.tvBalance?.text = "专属才艺卡"
                mBind?.tvGiftNum2?.text = "x${size}"
                mBind?.tvGiftName?.text = "${singData.talentPrice * size}"
                // Unlike RoomSingPriceInfoDialog, this branch fills no site card and hides the
                // second icon and its texts.
                mBind?.tvGiftName2?.visibility = View.GONE
                mBind?.tvBalance2?.visibility = View.GONE
                mBind?.tvGiftNum?.visibility = View.GONE
                mBind?.giftIcon2?.visibility = View.GONE

            }

        }

    }
}
