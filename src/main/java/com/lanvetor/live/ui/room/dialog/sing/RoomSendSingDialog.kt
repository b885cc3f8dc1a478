/*
 * Builds a bottom sheet where the user chooses seated room members and places a paid singing order
 * of one of three kinds (audition, song or package), showing a live diamond total as the selection
 * changes. On creation it fetches a price and asset config from the voice API, caches the current
 * user and the host seat, and fills the price labels. Seat checks and option clicks feed
 * `updatePrice`, which reads `selectedType`, `config` and the checked seats of the list. The send
 * button posts the order and then broadcasts room messages for the order and its gift cards, plus
 * a site-fee card for the host when the host is not the one ordering.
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
import com.lanvetor.live.app.ext.isTrue
import com.lanvetor.live.app.ext.launchRequest
import com.lanvetor.live.app.ext.safeLaunch
import com.lanvetor.live.app.utils.room.VoiceRoomManager
import com.lanvetor.live.app.utils.room.event.SendGiftEventMsg
import com.lanvetor.live.app.utils.room.event.VoiceOrderSuccessEventMsg
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.databinding.DialogRoomSendSingBinding
import com.lanvetor.live.models.RoomUserInfoModel
import com.lanvetor.live.models.SeatInfo
import com.lanvetor.live.models.VoiceGetConfigModel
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
 * The bound views come from the popup's inflated content, so every member that touches `binding`
 * must run after the popup has created its content.
 */
class RoomSendSingDialog(context: Context) : BottomPopupView(context) {
    /**
     * Lazy so the bind happens only once the popup content exists, on first use in `onCreate`.
     */
    private val binding by lazy {
        DialogRoomSendSingBinding.bind(popupImplView)
    }

    /**
     * Holds `VoiceViewManager.userInfo` after the config loads; stays null until then.
     */
    private var targetUser: RoomUserInfoModel? = null
    private var hostSeat: SeatInfo? = null
    /**
     * Starts at -1 so that the first `selectType(0)` gets past its same-value guard and paints the
     * borders.
     */
    private var selectedType = -1
    /**
     * Starts as a default model, so any total computed before the config request finishes uses its
     * values.
     */
    private var config = VoiceGetConfigModel()

    /**
     * Setup order matters: the seat list is wired before `selectType` runs `updatePrice`, which
     * reads the checked seats.
     */
    override fun onCreate() {
        super.onCreate()
        blurFrameLayout(binding.rootCopy)
        initViews()
        selectType()
        showDiamondBalance(binding.tvBalance)
        initSendButton()
        // Price labels, `targetUser` and `hostSeat` are filled only after this request returns,
        // and `updatePrice` is then re-run with the real config.
        lifecycleScope.safeLaunch {
            // A null response falls back to a fresh default model rather than leaving the previous
            // one.
            config = Post<VoiceGetConfigModel>("api/v2/voice/getConfig").await() ?: VoiceGetConfigModel()
            binding.tvSendAuditionPrice.text = "".addSpan(
                config.audition.toString(),
                listOf(ColorSpan(context, R.color.white))
            ).appendText("/人")
            binding.tvSendJukeboxPrice.text = "".addSpan(
                config.chooseSong.toString(),
                listOf(ColorSpan(context, R.color.white))
            ).appendText("/人")
            binding.tvSendCharteredPrice.text = "".addSpan(
                config.chooseSong.toString(),
                listOf(ColorSpan(context, R.color.white))
            ).appendText("/人")
            binding.tvSendTip.text = "点唱/包场 每首歌需要向主持人支付${config.sitePrice}钻石场地费哦"
            // Prices compare the orderer's userId with the host seat's to decide whether the site
            // fee is added.
            targetUser = VoiceViewManager.userInfo
            // The first seat whose user is flagged as host, or null when no seat has one.
            hostSeat = VoiceViewManager.seatListState.value.firstOrNull { it.userInfo.isHost.isTrue() }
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
     * Collects the checked seats, checks the preconditions for the chosen type, posts the order,
     * then refreshes the balance and sends the room messages for that type.
     */
    private fun initSendButton() {
        binding.tvChooseOne.setDebouncedClickListener {
            // Any exception while reading the checked models becomes two empty lists, which the
            // check below then turns into a warning instead of an order.
            val (userIds, seats) = try {
                val checks = binding.rvSelectSeat.mutable.getCheckedModels<SeatInfo>()
                checks.map { it.userId } to checks.map { it.userInfo }
            } catch (_: Exception) {
                emptyList<String>() to emptyList()
            }
            if (userIds.isEmpty()) {
                showWarning("请选择赠送对象")
                return@setDebouncedClickListener
            }
            launchRequest {
                val params = HashMap<String, Any?>()
                val targetCount = userIds.size
                val orderType = selectedType
                // Song and package orders go to the host seat: without one nothing is ordered.
                val hostSeat = VoiceViewManager.seatListState.value.firstOrNull { it.userInfo.isHost.isTrue() }
                // Refreshed on every send so that the price dialog and later totals compare
                // against the current host seat.
                this@RoomSendSingDialog.hostSeat = hostSeat
                // An audition (type 0) needs no host; types 1 and 2 stop here when no host is
                // seated.
                if (orderType != 0 && hostSeat == null) {
                    showToast("没有主持不能下单")
                    return@launchRequest
                }
                // The two bodies differ only in sending `voiceId` for auditions and `songId` for
                // song and package orders; any other type posts an empty map.
                when (orderType) {
                    0 -> {
                        params["voiceId"] = config.voiceId
                        params["siteId"] = config.siteId
                        params["targetUserId"] = userIds
                        params["roomId"] = VoiceViewManager.roomId
                        params["userId"] = UserConfig.userModel.id
                    }

                    1, 2 -> {
                        params["songId"] = config.songId
                        params["siteId"] = config.siteId
                        params["targetUserId"] = userIds
                        params["roomId"] = VoiceViewManager.roomId
                        params["userId"] = UserConfig.userModel.id
                    }
                }
                // The messages below go out only after this await returns.
                Post<String?>("api/v2/voice/order") {
                    json(params)
                }.await()
                // Re-read once the order is placed so the label shows the balance after the
                // charge.
                showDiamondBalance(binding.tvBalance)
                // Falls back to an empty user model when `loadHost` gives null, and that model is
                // then named as the sender of every message below.
                val voiceUser = VoiceViewManager.loadHost() ?: RoomUserInfoModel()
                when (orderType) {
                    0 -> {
                        val eventMsg =
                            VoiceOrderSuccessEventMsg.fromVoiceUser(VoiceOrderSuccessEvent("试音", voiceUser, seats))
                        VoiceRoomManager.sendRoomMessage(eventMsg)
                        SendGiftEventMsg.fromModel(
                            GiftMessageModel(
                                giftImgUrl = config.voiceUrl,
                                mobileEffectUrl = config.voiceAnimationMobile,
                                pcEffectUrl = config.voiceAnimation,
                                giftName = "试音卡",
                                isFullScreen = 1,
                                targetUsers = seats,
                                num = 1,
                                userInfo = voiceUser
                            )
                        )
                            .apply {
                                VoiceRoomManager.sendRoomMessage(this)
                            }
                        showToast("下单成功")
                    }

                    1, 2 -> {
                        // `hostSeat` is already known to be non-null for these types; repeating
                        // the check lets the compiler treat it as non-null below.
                        if (hostSeat == null) return@launchRequest
                        val orderName = if (orderType == 1) "点歌" else "包场"
                        val eventMsg =
                            VoiceOrderSuccessEventMsg.fromVoiceUser(
                                VoiceOrderSuccessEvent(
                                    orderName,
                                    voiceUser,
                                    seats
                                )
                            )
                        VoiceRoomManager.sendRoomMessage(eventMsg)
                        SendGiftEventMsg.fromModel(
                            GiftMessageModel(
                                giftImgUrl = config.songUrl,
                                mobileEffectUrl = config.songAnimationMobile,
                                pcEffectUrl = config.songAnimation,
                                giftName = "点唱卡",
                                isFullScreen = 1,
                                targetUsers = seats,
                                num = 1,
                                userInfo = voiceUser
                            )
                        )
                            .apply {
                                VoiceRoomManager.sendRoomMessage(this)
                            }
                        // The site fee card goes to the host only when someone else places the order
                        if (hostSeat.userId != voiceUser.userId) {
                            // The count is the number of selected targets, so with 3 seats chosen
                            // the host receives one card with `num` = 3.
                            SendGiftEventMsg.fromModel(
                                GiftMessageModel(
                                    giftImgUrl = config.sitePriceUrl,
                                    mobileEffectUrl = config.sitePriceUrl,
                                    pcEffectUrl = config.sitePriceUrl,
                                    giftName = "场地卡",
                                    isFullScreen = 0,
                                    targetUsers = listOf(hostSeat.userInfo),
                                    num = targetCount,
                                    userInfo = voiceUser
                                )
                            )
                                .apply {
                                    VoiceRoomManager.sendRoomMessage(this)
                                }
                        }
                        showToast("下单成功")
                    }

                    else -> {}
                }

            }
        }
    }

    /**
     * Wires the seat list, select-all, recharge and the three option rows; each option row only
     * switches `selectedType`.
     */
    private fun initViews() = binding.run {
        // Each change to the seat checks recomputes the total.
        rvSelectSeat.setupOrderSeats { updatePrice() }
        flAllSeat.setDebouncedClickListener {
            rvSelectSeat.toggleAllSeats()
        }
        tvRecharge.setDebouncedClickListener {
            getCurrentActivity()?.goToRecharge()
        }
        rlAudition.setOnClickListener {
            onVoiceOptionClick(it)
        }
        rlJukebox.setOnClickListener {
            onSongOptionClick(it)
        }
        rlSendChartered.setOnClickListener {
            onPackageOptionClick(it)
        }
    }

    /**
     * Opens a dialog breaking down the price; its second argument tells it whether the site fee
     * applies.
     */
    private fun RoomSendSingDialog.showPriceInfo(it: View) {
        // Same fallback as in the send button: a failed read counts as zero selected users.
        val users = try {
            val checks = binding.rvSelectSeat.mutable.getCheckedModels<SeatInfo>()
            checks.map { it.userId }
        } catch (_: Exception) {
            emptyList()
        }
        // The popup is kept after dismiss and anchored to the price info icon.
        PopupLauncher.Builder(context).isDestroyOnDismiss(false).hasShadowBg(true).atView(binding.ivSingPriceDes)
            .isDestroyOnDismiss(false)
            .popupAnimation(PopupAnimation.ScrollAlphaFromBottom)
            .asCustom(
                RoomSingPriceInfoDialog(
                    context,
                    targetUser?.userId != hostSeat?.userId,
                    selectedType,
                    users.size,
                    config
                )
            )
            .show()

    }

    /**
     * Writes the selected count and the diamond total, re-read from the checked seats each time.
     */
    private fun updatePrice() {
        val users = try {
            val checks = binding.rvSelectSeat.mutable.getCheckedModels<SeatInfo>()
            checks.map { it.userId }
        } catch (_: Exception) {
            emptyList()
        }
        // Shows the count padded with spaces and in white, between the fixed prefix and suffix.
        binding.tvSingPriceDes.text =
            "已选择".addSpan(" ${users.size} ", ColorSpan(context, R.color.white)).appendText("人")
        when (selectedType) {
            0 -> {
                // For example, with `audition` = 10 and 3 seats checked the total is 30.
                val totalPrice = config.audition * users.size
                binding.tvDiamond.text = totalPrice.toString()
            }

            1, 2 -> {
                // Both sides are null until the config request returns, and null equals null in
                // Kotlin, so no site fee is added before then.
                if (targetUser?.userId == hostSeat?.userId) {
                    val totalPrice = config.chooseSong * users.size
                    binding.tvDiamond.text = totalPrice.toString()
                } else {
                    val totalPrice = config.chooseSong * users.size
                    // For example, `chooseSong` = 20, `sitePrice` = 5 and 3 seats give 60 + 15 =
                    // 75.
                    val grandPrice = totalPrice + config.sitePrice * users.size
                    binding.tvDiamond.text = grandPrice.toString()
                }
            }

            else -> {
                // Shown when no valid type is selected, such as while `selectedType` is still -1.
                binding.tvDiamond.text = "0"
            }
        }
    }

    /**
     * Marks the chosen option with a white border, clears the other two, stores the type and
     * recomputes the total.
     */
    private fun selectType(selectItem: Int = 0) {
        // Returns early on a repeated pick, so no recompute happens.
        if (selectedType == selectItem) {
            return
        }
        binding.run {
            when (selectItem) {
                0 -> {
                    rlAudition.setBorderColor(Color.parseColor("#ffffff"))
                    rlJukebox.setBorderColor(Color.TRANSPARENT)
                    rlSendChartered.setBorderColor(Color.TRANSPARENT)
                }

                1 -> {
                    rlJukebox.setBorderColor(Color.parseColor("#ffffff"))
                    rlAudition.setBorderColor(Color.TRANSPARENT)
                    rlSendChartered.setBorderColor(Color.TRANSPARENT)
                }

                2 -> {
                    rlSendChartered.setBorderColor(Color.parseColor("#ffffff"))
                    rlJukebox.setBorderColor(Color.TRANSPARENT)
                    rlAudition.setBorderColor(Color.TRANSPARENT)
                    // Choosing a package checks every seat when not all of them are checked
                    // already.
                    val checkedCount = binding.rvSelectSeat.mutable.checkedCount
                    val totalCount = binding.rvSelectSeat.mutable.itemCount
                    val isAllChecked = checkedCount == totalCount
                    if (!isAllChecked) {
                        binding.rvSelectSeat.mutable.checkedAll(true)
                    }
                }

                else -> {

                }
            }
        }
        // Stored only after the borders and checks are applied, so `updatePrice` sees the new
        // type.
        selectedType = selectItem
        updatePrice()
    }

    /**
     * Opens a dialog explaining singing orders; the clicked view is not used.
     */
    private fun showSingInfo(it: View) {
        PopupLauncher.Builder(context)
            .moveUpToKeyboard(true)
            .asCustom(SendSingInfoDialog(context))
            .show()
    }

    /**
     * Supplies the layout that `binding` is bound to.
     */
    override fun getImplLayoutId() = R.layout.dialog_room_send_sing

    /**
     * The clicked view is not used; each option handler only maps its row to a type number.
     */
    private fun onPackageOptionClick(view: View) {
        selectType(2)
    }

    private fun onVoiceOptionClick(view: View) {
        selectType(0)
    }

    private fun onSongOptionClick(view: View) {
        selectType(1)
    }
}
