/*
 * Shows a full-screen tarot-opening popup for the user named in a TarotShowEvent. A header names
 * that user, and a countdown runs until a SendTarotModel event arrives or the popup closes itself.
 * onCreate starts autoSelectJob and subscribes to the event. An event cancels that job and passes
 * the result to openGift. openGift uncovers the drawn card, waits, and calls showResult to swap
 * clRoot for one of two result panels, then fills that panel's text and gift list. showResult
 * starts countdownJob, which closes the popup, and onDismiss cancels both jobs so no timer keeps
 * changing the views after closing.
 */
package com.lanvetor.live.ui.room.dialog.tarot

import coil.request.ImageRequest

import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.drake.brv.annotaion.DividerOrientation
import com.drake.channel.receiveEventLive
import com.drake.spannable.span.ColorSpan
import com.drake.spannable.span.GlideImageSpan
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lanvetor.live.R
import com.lanvetor.live.app.utils.room.event.SendTarotModel
import com.lanvetor.live.databinding.DialogTarotOpenGfitBinding
import com.lanvetor.live.models.FunGameTarotOpenModel
import com.lanvetor.live.models.event.TarotShowEvent
import coil.Coil
import coil.request.repeatCount
import o000OoO.OooO0OO
import o000OoO.OooO0oO
import o000OoO.OooOO0O
import o000OOoO.OooO00o
import o000OOoO.OooO0OO
import com.bumptech.glide.request.RequestOptions
import app.util2.ToastUtils
import app.util2.dp2px
import app.util2.setDebouncedClickListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TarotShowOpenGiftPop(context: Context, mData: TarotShowEvent) : FullScreenPopupView(context) {

    /**
     * Supplies the avatar and nickname used in the header and in both result texts. It is mutable,
     * but the shown code only reads it.
     */
    var tarotEvent = mData

    override fun onCreate() {
        super.onCreate()

        binding.ivClose.visibility = View.VISIBLE
        binding.ivClose.setDebouncedClickListener { dismiss() }

        // A failure while composing the header spans leaves the text unset instead of aborting
        // onCreate and the countdown that follows.
        runCatching {
            binding.tvSelectText.apply {
                text = "".OooO0OO(
                    "【头像】",
                    GlideImageSpan(
                        binding.tvSelectText,
                        tarotEvent.userInfo?.avatar ?: ""
                    ).OooOOo0(
                        RequestOptions.circleCropTransform()
                    ).OooOOO0(GlideImageSpan.Align.BOTTOM).OooOOOO(dp2px(20f))
                ).OooO0OO(tarotEvent.userInfo?.nickname ?: "", ColorSpan("#FCEE21"))
                    .OooO00o("正在抽取您赠送的塔罗牌~")
            }
        }

        // With no result, the text changes each second from 1 s to 5 s, and the popup closes 8 s
        // later, which is 13 s after onCreate. The job is kept so the event handler and onDismiss
        // can cancel it.
        autoSelectJob =  lifecycleScope.launch {
            delay(1000)
            binding.llSelectTextTime.text = "4秒后由系统自动抽选"
            delay(1000)
            binding.llSelectTextTime.text = "3秒后由系统自动抽选"
            delay(1000)
            binding.llSelectTextTime.text = "2秒后由系统自动抽选"
            delay(1000)
            binding.llSelectTextTime.text = "1秒后由系统自动抽选"
            delay(1000)
            binding.llSelectTextTime.text = "系统自动抽选中"
            delay(8000)
            dismiss()
        }

        // 收到抽牌结果后停止自动抽选并打开礼物
        receiveEventLive<SendTarotModel> {
            autoSelectJob?.cancel()
            openGift(it)
        }
    }

    /**
     * Both jobs run on lifecycleScope and are kept only so they can be cancelled: autoSelectJob by
     * a result or by dismissal, countdownJob by dismissal.
     */
    var autoSelectJob: Job? = null
    var countdownJob: Job? = null

    override fun onDismiss() {
        super.onDismiss()
        autoSelectJob?.cancel()
        countdownJob?.cancel()
    }

    /**
     * Lazy because popupImplView holds the layout from getImplLayoutId only after the popup builds
     * its view. The first use is in onCreate.
     */
    private val binding: DialogTarotOpenGfitBinding by lazy {
        DialogTarotOpenGfitBinding.bind(popupImplView)
    }

    private fun hideClRoot() {
        binding.clRoot.visibility = View.GONE
    }

    /**
     * An isRapport of 1 selects clRoot3 with ivAnime3 and its own animation resource. Any other
     * value selects clRoot2 with ivAnime. In both cases clRoot is hidden first.
     */
    private fun showResult(isRapport: Int) {
        hideClRoot()
        if (isRapport == 1) {
            binding.clRoot3.visibility = View.VISIBLE
            binding.clRoot2.visibility = View.GONE
            val imageView = binding.ivAnime3
            val imageLoader = Coil.imageLoader(imageView.context)
            val requestBuilder = ImageRequest.Builder(imageView.context)
                .data(R.mipmap.img_open_tarot_anime_mq)
                .target(imageView)
            // Setting repeatCount to 0 on the builder makes Coil play the animation once without
            // looping.
            requestBuilder.repeatCount(0)
            imageLoader.enqueue(requestBuilder.build())
            // Closes the popup 7 s after showResult: 4 s of animation, then the text for 3, 2 and
            // 1 seconds, one second apart.
            countdownJob = lifecycleScope.launch {
                delay(4000)
                binding.llSelectTextTime3.text = "3秒后自动关闭，开始播放礼物特效"
                delay(1000)
                binding.llSelectTextTime3.text = "2秒后自动关闭，开始播放礼物特效"
                delay(1000)
                binding.llSelectTextTime3.text = "1秒后自动关闭，开始播放礼物特效"
                delay(1000)
                dismiss()
            }
        } else {
            binding.clRoot2.visibility = View.VISIBLE
            binding.clRoot3.visibility = View.GONE
            val imageView = binding.ivAnime
            val imageLoader = Coil.imageLoader(imageView.context)
            val requestBuilder = ImageRequest.Builder(imageView.context)
                .data(R.mipmap.img_open_tarot_anime)
                .target(imageView)
            requestBuilder.repeatCount(0)
            imageLoader.enqueue(requestBuilder.build())
            countdownJob = lifecycleScope.launch {
                delay(4000)
                binding.llSelectTextTime2.text = "3秒后自动关闭，开始播放礼物特效"
                delay(1000)
                binding.llSelectTextTime2.text = "2秒后自动关闭，开始播放礼物特效"
                delay(1000)
                binding.llSelectTextTime2.text = "1秒后自动关闭，开始播放礼物特效"
                delay(1000)
                dismiss()
            }
        }
    }

    /**
     * Called by the event handler after autoSelectJob is cancelled. The reveal, result panel, text
     * and list all run in order inside one lifecycleScope coroutine.
     */
    fun openGift(data: SendTarotModel) {
        // With no activity, only the toast shows. Because the caller already cancelled
        // autoSelectJob, the popup then stays open until it is closed by hand.
        if (activity == null) {
            ToastUtils.showToast("打开失败")
            return
        }
        lifecycleScope.launch {
            runCatching {
                val resultData = data.result
                // Clearing the foreground of card 1, 2 or 3 uncovers the drawn card. Any other
                // cardNum, or a null result, leaves every card unchanged.
                when (resultData?.cardNum) {
                    1 -> binding.ivSelectCard1.foreground = null
                    2 -> binding.ivSelectCard2.foreground = null
                    3 -> binding.ivSelectCard3.foreground = null
                }
                // The 2 s pause keeps the uncovered card visible before showResult hides clRoot.
                delay(2000)

                // A null result or a null isRapport counts as 0, which takes the non-rapport
                // panel.
                showResult(resultData?.isRapport ?: 0)
                // The total multiplies each gift's price by its num and sums the products. For
                // example, gifts of 10 × 2 and 5 × 1 give 25. A null result or list gives 0.
                val price = resultData?.tarotGiftInfoList?.sumOf { it.price * it.num } ?: 0

                if (resultData?.isRapport != 1) {
                    binding.tvSelectText2.text = "抱歉！您与".OooO0OO(
                        "【头像】",
                        GlideImageSpan(
                            binding.tvSelectText2,
                            tarotEvent.userInfo.avatar ?: ""
                        ).OooOOo0(
                            RequestOptions.circleCropTransform()
                        ).OooOOO0(GlideImageSpan.Align.BOTTOM).OooOOOO(dp2px(20f))
                    ).OooO0OO(tarotEvent.userInfo.nickname ?: "", ColorSpan("#FCEE21"))
                        .OooO00o("的默契需要加强哟！TA只抽到了价值")
                        .OooO0OO(
                            "【钻石】",
                            GlideImageSpan(
                                binding.tvSelectText2,
                                R.mipmap.img_app_diamond
                            ).OooOOo0(
                                RequestOptions.circleCropTransform()
                            ).OooOOO0(GlideImageSpan.Align.BOTTOM).OooOOOO(dp2px(13f))
                        ).OooO0OO(price.toString(), ColorSpan("#FCEE21"))
                        .OooO00o("的普通塔罗，默契值+${resultData?.rapportValue}！")
                    // The gift list fills 4 s after showResult, so it is on screen for about 3 s
                    // before countdownJob dismisses the popup at 7 s.
                    delay(4000)
                    binding.page2.OooO0oO(2).OooO0OO {
                        OooOO0o(5, true)
                        OooOOO0(true)
                        OooOOO(DividerOrientation.GRID)
                    }.OooOO0O {
                        addType<FunGameTarotOpenModel.TarotGiftInfo>(R.layout.item_tarot_gift_open_list)
                    }.OoooOOo(data.result?.tarotGiftInfoList)
                } else {
                    binding.tvSelectText3.text = "哇！您与".OooO0OO(
                        "【头像】",
                        GlideImageSpan(
                            binding.tvSelectText3,
                            tarotEvent.userInfo.avatar ?: ""
                        ).OooOOo0(
                            RequestOptions.circleCropTransform()
                        ).OooOOO0(GlideImageSpan.Align.BOTTOM).OooOOOO(dp2px(20f))
                    ).OooO0OO(tarotEvent.userInfo.nickname ?: "", ColorSpan("#FCEE21"))
                        .OooO00o("的默契爆表！恭喜TA抽到了价值")
                        .OooO0OO(
                            "【钻石】",
                            GlideImageSpan(
                                binding.tvSelectText3,
                                R.mipmap.img_app_diamond
                            ).OooOOo0(
                                RequestOptions.circleCropTransform()
                            ).OooOOO0(GlideImageSpan.Align.BOTTOM).OooOOOO(dp2px(13f))
                        ).OooO0OO(price.toString(), ColorSpan("#FCEE21"))
                        .OooO00o("的默契塔罗，默契值+${resultData?.rapportValue}！")
                    // This is the same 4 s wait as in the other branch, timed against the same 7 s
                    // countdown.
                    delay(4000)

                    binding.page3.OooO0oO(2).OooO0OO {
                        OooOO0o(5, true)
                        OooOOO0(true)
                        OooOOO(DividerOrientation.GRID)
                    }.OooOO0O {
                        addType<FunGameTarotOpenModel.TarotGiftInfo>(R.layout.item_tarot_gift_open_list)
                    }.OoooOOo(data.result?.tarotGiftInfoList)
                }
            }.onFailure {
                ToastUtils.showToast("打开失败")
            }
        }
    }

    /**
     * This layout is inflated into popupImplView, which the binding wraps.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_tarot_open_gfit
    }

}
