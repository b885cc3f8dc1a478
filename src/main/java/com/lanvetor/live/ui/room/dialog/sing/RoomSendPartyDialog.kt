/*
 * onCreate lays out the dialog in this order: seats and option handlers, the default audition
 * card, the balance, the send button, and then an asynchronous fetch of the card prices. Until
 * that fetch returns, totals use the default prices in cards. The chosen type and the checked
 * seats feed updatePrice. The send button posts the order, refreshes the balance, and then sends
 * two room messages: the order-success event and a gift message showing the card. The price and
 * info icons open their own popups.
 */
package com.lanvetor.live.ui.room.dialog.sing

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.drake.net.Post
import com.drake.spannable.span.ColorSpan
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lanvetor.live.R
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.ext.goToRecharge
import com.lanvetor.live.app.ext.launchRequest
import com.lanvetor.live.app.ext.safeLaunch
import com.lanvetor.live.app.utils.room.VoiceRoomManager
import com.lanvetor.live.app.utils.room.event.SendGiftEventMsg
import com.lanvetor.live.app.utils.room.event.VoiceOrderSuccessEventMsg
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.databinding.DialogRoomSendPartyBinding
import com.lanvetor.live.models.HeartPartyGetCardsModel
import com.lanvetor.live.models.RoomUserInfoModel
import com.lanvetor.live.models.SeatInfo
import app.util2.blurFrameLayout
import app.util2.getCurrentActivity
import app.util2.setDebouncedClickListener
import app.util2.showToast
import app.util2.showWarning
import app.chat.message.GiftMessageModel
import app.chat.message.VoiceOrderSuccessEvent
import popup.PopupLauncher
import recycler.mutable
import spans.addSpan
import spans.appendText

/**
 * The party order (派对点单) of a dating room's bottom bar: the exclusive audition card (type 0)
 * or talent card (type 1) for the people on the seats. Written from its callers (RoomBottomView's
 * party button, RoomPartyPriceInfoDialog's card prices, SendSingInfoDialog's type 1 texts, the
 * room message's "试音" / "才艺展示" types) after its sibling RoomSendSingDialog.
 */
class RoomSendPartyDialog(context: Context) : BottomPopupView(context) {
    /**
     * Bound on first use, which happens in onCreate.
     */
    private val binding by lazy {
        DialogRoomSendPartyBinding.bind(popupImplView)
    }

    /** Starts at -1 so the first selectType() call from onCreate is not skipped by its guard. */
    private var selectedType = -1
    /** Holds default values until getCards returns. */
    private var cards = HeartPartyGetCardsModel()

    override fun onCreate() {
        super.onCreate()
        // The balance is fetched before the prices, and the two run separately.
        blurFrameLayout(binding.rootCopy)
        initViews()
        // Called after initViews, so the seat list is already set up when updatePrice counts the
        // checked seats.
        selectType()
        showDiamondBalance(binding.tvBalance)
        initSendButton()
        lifecycleScope.safeLaunch {
            // A null result becomes default values, so the labels and totals still show.
            cards = Post<HeartPartyGetCardsModel>("api/v2/heartParty/getCards").await() ?: HeartPartyGetCardsModel()
            // The unit price is shown in white, followed by "/人".
            binding.tvSendAuditionPrice.text = "".addSpan(
                cards.voicePrice.toString(),
                listOf(ColorSpan(context, R.color.white))
            ).appendText("/人")
            binding.tvSendTalentPrice.text = "".addSpan(
                cards.talentPrice.toString(),
                listOf(ColorSpan(context, R.color.white))
            ).appendText("/人")
            // Recomputes the total once the real prices have arrived.
            updatePrice()
        }
        binding.ivSingDes.setDebouncedClickListener {
            showSingInfo(it)
        }
        binding.ivSingPriceDes.setDebouncedClickListener {
            showPriceInfo(it)
        }
    }

    /**
     * Any exception while reading the checked models gives an empty list, so the counts read 0.
     */
    private fun checkedSeats(): List<SeatInfo> = try {
        binding.rvSelectSeat.mutable.getCheckedModels<SeatInfo>()
    } catch (_: Exception) {
        emptyList()
    }

    private fun initSendButton() {
        binding.tvChooseOne.setDebouncedClickListener {
            val checks = checkedSeats()
            // Both lists are mapped from the same checked list, so they stay in the same order.
            val userIds = checks.map { it.userId }
            val seats = checks.map { it.userInfo }
            // With no seat checked, a warning is shown and no request is sent.
            if (userIds.isEmpty()) {
                showWarning("请选择赠送对象")
                return@setDebouncedClickListener
            }
            launchRequest {
                // The type is read once here. The card name and image below follow this value, not
                // a later change of selection.
                val orderType = selectedType
                val params = HashMap<String, Any?>()
                params["type"] = orderType
                params["targetUserId"] = userIds
                params["roomId"] = VoiceViewManager.roomId
                params["userId"] = UserConfig.userModel.id
                Post<String?>("api/v2/heartParty/order") {
                    json(params)
                }.await()
                // Runs only after the order request has returned.
                showDiamondBalance(binding.tvBalance)
                // When loadHost returns null, an empty RoomUserInfoModel stands in for the host.
                val voiceUser = VoiceViewManager.loadHost() ?: RoomUserInfoModel()
                // Type 0 gives 试音, 专属试音卡 and voiceImgUrl. Any other type gives the talent card's
                // name, label and image.
                val (orderName, cardName, cardUrl) = if (orderType == 0) {
                    Triple("试音", "专属试音卡", cards.voiceImgUrl)
                } else {
                    Triple("才艺展示", "专属才艺卡", cards.talentImgUrl)
                }
                // The first room message is the order-success event, carrying the host and the
                // chosen seats' users.
                VoiceRoomManager.sendRoomMessage(
                    VoiceOrderSuccessEventMsg.fromVoiceUser(VoiceOrderSuccessEvent(orderName, voiceUser, seats))
                )
                // The second room message is a gift with num 1 and isFullScreen 0. The card image
                // is used as its icon and both of its effects, and userInfo is set to the host.
                SendGiftEventMsg.fromModel(
                    GiftMessageModel(
                        giftImgUrl = cardUrl,
                        mobileEffectUrl = cardUrl,
                        pcEffectUrl = cardUrl,
                        giftName = cardName,
                        isFullScreen = 0,
                        targetUsers = seats,
                        num = 1,
                        userInfo = voiceUser
                    )
                ).apply {
                    VoiceRoomManager.sendRoomMessage(this)
                }
                showToast("下单成功")
            }
        }
    }

    /** The people on the seats (setupOrderSeats), the options, recharge. */
    private fun initViews() = binding.run {
        // Every check change recomputes the count and the total.
        rvSelectSeat.setupOrderSeats { updatePrice() }
        flAllSeat.setDebouncedClickListener {
            // If any seat is unchecked this checks all of them, otherwise it clears them all. The
            // price then updates through the onChecked callback.
            rvSelectSeat.toggleAllSeats()
        }
        tvRecharge.setDebouncedClickListener {
            getCurrentActivity()?.goToRecharge()
        }
        // Card clicks go through selectType, which ignores a tap on the card that is already
        // chosen.
        rlAudition.setOnClickListener {
            selectType(0)
        }
        rlTalent.setOnClickListener {
            selectType(1)
        }
    }

    /** The price bubble for the chosen card and the number of people checked. Party cards carry no site fee. */
    private fun showPriceInfo(it: View) {
        // The bubble is anchored to ivSingPriceDes. It gets the current type, the number of
        // checked seats and the prices at the moment it opens.
        PopupLauncher.Builder(context).isDestroyOnDismiss(false).hasShadowBg(true).atView(binding.ivSingPriceDes)
            .popupAnimation(PopupAnimation.ScrollAlphaFromBottom)
            .asCustom(RoomPartyPriceInfoDialog(context, false, selectedType, checkedSeats().size, cards))
            .show()
    }

    /** The card's unit price × the people checked (the same figure as the price bubble's). */
    private fun updatePrice() {
        // For example, with voicePrice 10, type 0 and 3 seats checked, the total is 30. Any type
        // other than 0 or 1 gives 0.
        val size = checkedSeats().size
        binding.tvSingPriceDes.text =
            "已选择".addSpan(" $size ", ColorSpan(context, R.color.white)).appendText("人")
        binding.tvDiamond.text = when (selectedType) {
            0 -> cards.voicePrice * size
            1 -> cards.talentPrice * size
            else -> 0
        }.toString()
    }

    private fun selectType(selectItem: Int = 0) {
        // A tap on the card that is already chosen redraws nothing.
        if (selectedType == selectItem) {
            return
        }
        // The chosen card gets the white border and the other one a transparent border, so exactly
        // one is outlined.
        binding.rlAudition.setBorderColor(if (selectItem == 0) Color.parseColor("#ffffff") else Color.TRANSPARENT)
        binding.rlTalent.setBorderColor(if (selectItem == 1) Color.parseColor("#ffffff") else Color.TRANSPARENT)
        // selectedType is set before updatePrice because updatePrice reads it.
        selectedType = selectItem
        updatePrice()
    }

    /** Type 1 of the info sheet describes the two party cards. */
    private fun showSingInfo(it: View) {
        // Raised with the keyboard via moveUpToKeyboard.
        PopupLauncher.Builder(context)
            .moveUpToKeyboard(true)
            .asCustom(SendSingInfoDialog(context, 1))
            .show()
    }

    /**
     * The layout that BottomPopupView inflates into popupImplView, which binding binds to.
     */
    override fun getImplLayoutId() = R.layout.dialog_room_send_party
}
