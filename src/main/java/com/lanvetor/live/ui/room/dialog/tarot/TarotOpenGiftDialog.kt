/*
 * Shows a full-screen tarot popup for a received gift order: the user picks one of three cards, or
 * a random card is picked when a five-second countdown ends, and the pick is posted to the open
 * endpoint. The open response drives the rest: a room message is sent, the chosen card's
 * foreground is cleared, and after two seconds showResult swaps in the rapport or plain result
 * layout while openGift fills that layout's text and gift grid. showResult starts closeJob, which
 * after seven seconds calls closeCard to post the order to the send-gift endpoint and dismiss. The
 * steps share selectable, countdownJob and closeJob, and onDismiss cancels both jobs.
 */
package com.lanvetor.live.ui.room.dialog.tarot

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import coil.load
import coil.request.repeatCount
import com.bumptech.glide.request.RequestOptions
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.spannable.addSpan
import com.drake.spannable.span.ColorSpan
import com.drake.spannable.span.GlideImageSpan
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lanvetor.live.R
import com.lanvetor.live.app.ext.launchScope
import com.lanvetor.live.app.utils.room.VoiceRoomManager
import com.lanvetor.live.app.utils.room.event.SendFunGameModel
import com.lanvetor.live.app.utils.room.event.SendTarotEventMsg
import com.lanvetor.live.app.utils.room.event.SendTarotModel
import com.lanvetor.live.databinding.DialogTarotOpenGfitBinding
import com.lanvetor.live.models.FunGameTarotOpenModel
import com.lanvetor.live.models.RoomUserInfoModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.ktx.helper.widget.LoadingDialogHelper
import app.util2.ActivityStack
import app.util2.dp2px
import app.util2.setDebouncedClickListener

/**
 * mData supplies the order number, the sender's avatar and nickname and the target users, and
 * roomId is only forwarded into the room message.
 */
class TarotOpenGiftDialog (
    context: Context,
    private var mData: SendFunGameModel,
    private val roomId: String,
) : FullScreenPopupView(context) {
    // region Binding
    private val binding: DialogTarotOpenGfitBinding by lazy { DialogTarotOpenGfitBinding.bind(popupImplView) }
    // endregion

    // region Values
    private var countdownJob: Job? = null
    /**
     * Set by showResult, and cancelling it on dismiss stops the delayed closeCard call.
     */
    private var closeJob: Job? = null

    //是否可选
    private var selectable =  true
    // endregion

    // region Lifecycle
    override fun onCreate() {
        super.onCreate()
        // Repeated taps within 1000 ms are dropped. A tap is still ignored once selectable is
        // false, which happens as soon as an open request is sent.
        binding.ivSelectCard1.setDebouncedClickListener(1000) { onSelectCard1Click(it) }
        binding.ivSelectCard2.setDebouncedClickListener(1000) { onSelectCard2Click(it) }
        binding.ivSelectCard3.setDebouncedClickListener(1000) { onSelectCard3Click(it) }

        // Any failure while building the spanned intro text is swallowed, so the countdown below
        // still starts.
        runCatching {
            binding.tvSelectText.text = "哇！".addSpan(
                "【头像】",
                GlideImageSpan(binding.tvSelectText, mData.userInfo.avatar ?: "")
                    .setRequestOption(RequestOptions.circleCropTransform()).setAlign(GlideImageSpan.Align.BOTTOM)
                    .setDrawableSize(dp2px(20f))
            )
                .addSpan(mData.userInfo.nickname ?: "", ColorSpan("#FCEE21"))
                .addSpan("给您送了一个考验之间默契值的")
                .addSpan("塔罗", ColorSpan("#FCEE21"))
                .addSpan("快选一个吧")
        }
        // 5秒倒计时
        countdownJob = lifecycleScope.launch {
            // Each step waits one second before updating the label, so the random open fires five
            // seconds after onCreate unless a card tap cancels this job first.
            delay(1000L)
            binding.llSelectTextTime.text = "4秒后由系统自动抽选"
            delay(1000L)
            binding.llSelectTextTime.text = "3秒后由系统自动抽选"
            delay(1000L)
            binding.llSelectTextTime.text = "2秒后由系统自动抽选"
            delay(1000L)
            binding.llSelectTextTime.text = "1秒后由系统自动抽选"
            delay(1000L)
            // (1..3).random() picks a card with equal odds, e.g. 2, so the request carries cardNum
            // 2.
            openGift(mData.orderNo ?: "", (1..3).random())
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_tarot_open_gfit

    /**
     * Card 1 relies on openGift's default cardNum of 1.
     */
    private fun onSelectCard1Click(view: View) {
        if (selectable) {
            // Cancelled before opening so the countdown cannot send a second open request.
            countdownJob?.cancel()
            openGift(mData.orderNo ?: "")
        }
    }

    private fun onSelectCard2Click(view: View) {
        if (selectable) {
            countdownJob?.cancel()
            openGift(mData.orderNo ?: "", cardNum = 2)
        }
    }

    private fun onSelectCard3Click(view: View) {
        if (selectable) {
            countdownJob?.cancel()
            openGift(mData.orderNo ?: "", cardNum = 3)
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Both jobs are cancelled so no delayed label update, automatic open or closeCard runs
        // after the popup is gone.
        countdownJob?.cancel()
        closeJob?.cancel()
    }
    // endregion

    // region Method
    private fun closeCard() {
        // Posts only the order number, and the popup is dismissed whether the request succeeds or
        // fails, with the error passed to handleError first.
        lifecycleScope.launchScope {
            Post<String?>("api/v2/funGame/tarot/sendGift") {
                json("orderNo" to mData.orderNo)
            }.await()
            dismiss()
        }.catch {
            handleError(it)
            dismiss()
        }
    }

    /**
     * None of the callers here pass openStatus, so it is always sent as 1.
     */
    private fun openGift(orderNo: String, cardNum: Int = 1, openStatus: Int = 1)  {
        // Set before the request, so no second card can be opened while it is pending.
        // A failed open then dismisses the dialog in the catch handler.
        selectable = false
        lifecycleScope.launchScope {
            // The loading dialog is attached to whichever activity ActivityStack reports as
            // current, and it is closed after the response or in the catch block on failure.
            LoadingDialogHelper.showLoadingDialog(ActivityStack.currentActivity(), false)
            val result = Post<FunGameTarotOpenModel>("api/v2/funGame/tarot/open") {
                json("orderNo" to orderNo, "openStatus" to openStatus, "cardNum" to cardNum)
            }.await()
            LoadingDialogHelper.dismissLoadingDialog()

            //发送公屏
            VoiceRoomManager.sendRoomMessage(SendTarotEventMsg.fromSendTarot(
                SendTarotModel(
                    mData.targetUsers.takeIf { it.isNotEmpty() }?.get(0) ?: RoomUserInfoModel(),
                    mData.userInfo,
                    roomId,
                    result)))

            // The revealed card follows the server's cardNum, not the requested one, and a value
            // outside 1..3 clears no foreground.
            when(result.cardNum){
                1 -> {
                    binding.ivSelectCard1.foreground = null
                }
                2 -> {
                    binding.ivSelectCard2.foreground = null
                }
                3 -> {
                    binding.ivSelectCard3.foreground = null
                }
            }
            // Keeps the revealed card on screen for two seconds before showResult hides the
            // selection layer.
            delay(2000L)
            showResult(result.isRapport)
            // Sums price times num per gift, e.g. gifts (price 10, num 2) and (price 5, num 1)
            // give 25, and an empty list gives 0.
            var rapportValue = 0
            result.tarotGiftInfoList.forEach {
                rapportValue += it.price * it.num
            }
            // This branch tests == 1, the same as showResult, so the text goes to the layout shown.
            if (result.isRapport == 1){
                binding.tvSelectText3.text = "哇！您与".addSpan(
                    "【头像】",
                    GlideImageSpan(binding.tvSelectText3, mData.userInfo.avatar ?: "")
                        .setRequestOption(RequestOptions.circleCropTransform()).setAlign(GlideImageSpan.Align.BOTTOM)
                        .setDrawableSize(dp2px(20f))
                )
                    .addSpan(mData.userInfo.nickname ?: "", ColorSpan("#FCEE21"))
                    .addSpan("的默契爆表！恭喜你抽到了价值")
                    .addSpan(
                        "【钻石】",
                        GlideImageSpan(binding.tvSelectText3, R.mipmap.img_app_diamond)
                            .setRequestOption(RequestOptions.circleCropTransform()).setAlign(GlideImageSpan.Align.BOTTOM)
                            .setDrawableSize(dp2px(13f))
                    )
                    .addSpan(rapportValue.toString(), ColorSpan("#FCEE21"))
                    .addSpan("的默契塔罗，默契值+"+result.rapportValue+"！")
                // Waits four seconds after showResult before filling the grid, and closeJob calls
                // closeCard three seconds later, seven seconds after showResult.
                delay(4000L)
                // Two-column grid with GRID-orientation dividers, where each TarotGiftInfo binds
                // to the gift item layout.
                binding.page3.grid(2)
                    .divider {
                        setDivider(5, true)
                        includeVisible = true
                        orientation = DividerOrientation.GRID
                    }
                    .setup {
                        // 关联数据类型和布局的方法1
                        addType<FunGameTarotOpenModel.TarotGiftInfo>(R.layout.item_tarot_gift_open_list) // 添加数据对象类型
                    }
                    .models = result.tarotGiftInfoList
            }else{
                binding.tvSelectText2.text = "抱歉！您与".addSpan(
                    "【头像】",
                    GlideImageSpan(binding.tvSelectText2, mData.userInfo.avatar ?: "")
                        .setRequestOption(RequestOptions.circleCropTransform()).setAlign(GlideImageSpan.Align.BOTTOM)
                        .setDrawableSize(dp2px(20f))
                )
                    .addSpan(mData.userInfo.nickname ?: "", ColorSpan("#FCEE21"))
                    .addSpan("的默契需要加强哟！只抽到了价值")
                    .addSpan(
                        "【钻石】",
                        GlideImageSpan(binding.tvSelectText2, R.mipmap.img_app_diamond)
                            .setRequestOption(RequestOptions.circleCropTransform()).setAlign(GlideImageSpan.Align.BOTTOM)
                            .setDrawableSize(dp2px(13f))
                    )
                    .addSpan(rapportValue.toString(), ColorSpan("#FCEE21"))
                    .addSpan("的普通塔罗，默契值+"+result.rapportValue+"！")
                // Same four-second wait and grid setup as the rapport branch, but on page2 in the
                // plain layout.
                delay(4000L)
                binding.page2.grid(2)
                    .divider {
                        setDivider(5, true)
                        includeVisible = true
                        orientation = DividerOrientation.GRID
                    }
                    .setup {
                        // 关联数据类型和布局的方法1
                        addType<FunGameTarotOpenModel.TarotGiftInfo>(R.layout.item_tarot_gift_open_list) // 添加数据对象类型
                    }
                    .models = result.tarotGiftInfoList
            }
        }.catch {
            // Any failure in the open request or the later UI steps closes the loading dialog and
            // dismisses the popup, and selectable stays false.
            handleError(it)
            LoadingDialogHelper.dismissLoadingDialog()
            dismiss()
        }
    }

    /**
     * Only isRapport == 1 selects the rapport layout, and any other value shows the plain one.
     */
    private fun showResult(isRapport: Int){
        hideSelectLayer(1)
        if (isRapport == 1){
            binding.clRoot3.isVisible = true
            binding.clRoot2.isVisible = false
            // repeatCount(0) plays the animated image once without looping.
            binding.ivAnime3.load(R.mipmap.img_open_tarot_anime_mq) {
                repeatCount(0)
            }
            // Stored in closeJob so onDismiss can stop it: the label starts counting down at the
            // fourth second, and closeCard runs at the seventh.
            closeJob = lifecycleScope.launch {
                delay(4000L)
                binding.llSelectTextTime3.text = "3秒后自动关闭，开始播放礼物特效"
                delay(1000L)
                binding.llSelectTextTime3.text = "2秒后自动关闭，开始播放礼物特效"
                delay(1000L)
                binding.llSelectTextTime3.text = "1秒后自动关闭，开始播放礼物特效"
                delay(1000L)
                closeCard()
            }
        }else{
            binding.clRoot2.isVisible = true
            binding.clRoot3.isVisible = false
            binding.ivAnime.load(R.mipmap.img_open_tarot_anime) {
                repeatCount(0)
            }
            // Same seven-second schedule as the rapport branch, updating the plain layout's label
            // instead.
            closeJob = lifecycleScope.launch {
                delay(4000L)
                binding.llSelectTextTime2.text = "3秒后自动关闭，开始播放礼物特效"
                delay(1000L)
                binding.llSelectTextTime2.text = "2秒后自动关闭，开始播放礼物特效"
                delay(1000L)
                binding.llSelectTextTime2.text = "1秒后自动关闭，开始播放礼物特效"
                delay(1000L)
                closeCard()
            }
        }
    }

    private fun hideSelectLayer(click: Int){
        // Hiding clRoot removes the three selectable cards, leaving only the result layout that
        // showResult made visible.
        binding.clRoot.isVisible = false
    }
    // endregion
}
