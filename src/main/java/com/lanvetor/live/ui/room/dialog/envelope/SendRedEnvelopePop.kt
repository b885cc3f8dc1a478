/*
 * Bottom popup that sends a red envelope together with a gift to the selected room users. onCreate
 * fixes the gift cost as number × price × selected users, then wires the amount, count and
 * password fields, the agreement checkbox and the countdown picker. The send button validates the
 * fields and posts the envelope request on the IO dispatcher. When that succeeds, it sends a gift
 * message and a game message to the room and then dismisses. The fields totalGiftPrice,
 * totalAmount and countDown are shared between onCreate, the field listeners and updateTotal.
 */
package com.lanvetor.live.ui.room.dialog.envelope

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import callback.PopupListener
import clickable.PlaceholderSeats
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.spannable.span.ColorSpan
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupPosition
import com.lanvetor.live.R
import com.lanvetor.live.app.ext.buildUrl
import com.lanvetor.live.app.ext.launchScope
import com.lanvetor.live.app.ext.openWebPage
import com.lanvetor.live.app.utils.MaxValueInputFilter
import com.lanvetor.live.app.utils.RangeInputFilter
import com.lanvetor.live.app.utils.room.VoiceRoomManager
import com.lanvetor.live.app.utils.room.event.SendFunGameEventMsg
import com.lanvetor.live.app.utils.room.event.SendFunGameModel
import com.lanvetor.live.app.utils.room.event.SendGiftEventMsg
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.databinding.PopSendRedEnvelopeBinding
import com.lanvetor.live.models.GiftModel
import com.lanvetor.live.models.RoomUserInfoModel
import com.lanvetor.live.models.SendGiftModel
import com.lanvetor.live.app.net.deferred.DeferredWrapper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import me.ktx.helper.utils.config.AppConfig
import app.chat.message.GiftMessageModel
import movement.Telemetry
import app.net.media.ConverterProvider
import app.net.media.RequestBuilder2
import app.net.media.RequestTypeBinder
import popup.PopupBuilder
import span.SpanBuilder
import app.util2.ActivityStack
import app.util2.AppGlobals
import app.util2.ToastUtils
import app.util2.setDebouncedClickListener
import web.mode.WebMode
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 发送红包弹窗
 */
class SendRedEnvelopePop(
    context: Context,
    val number: Int,
    val gift: GiftModel?,
    val selectUser: List<RoomUserInfoModel>,
) : BottomPopupView(context) {

    /**
     * Stays null until onCreate binds popupImplView, so any binding?.apply block, including the
     * one in updateTotal, does nothing before that point.
     */
    private var binding: PopSendRedEnvelopeBinding? = null

    //总钻石
    private var totalAmount: Int = 0

    //礼物价格
    private var totalGiftPrice: Int = 0

    // 倒计时秒数：立即发送 0，1分钟 60，5分钟 300，10分钟 600，默认为10分钟
    var countDown = 600

    /**
     * The opt-in is needed for typeOf<SendGiftModel>().javaType, which the response converter
     * below uses.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun onCreate() {
        super.onCreate()
        binding = PopSendRedEnvelopeBinding.bind(popupImplView)
        // The price is held as a string. A missing gift, a missing price or a non-numeric price
        // all count as 0, so the gift part of the total becomes 0.
        val price = gift?.price?.toIntOrNull() ?: 0
        //礼物价格
        totalGiftPrice = number * price * selectUser.size
        binding?.apply {
            ivHelp.setDebouncedClickListener {
                ActivityStack.topActivity?.openWebPage(
                    "https://m.app.example/redPacket".buildUrl(),
                    type = WebMode.FullWeb
                )
            }
            // No envelope amount is entered yet, so the total starts equal to the gift cost. For
            // example, number 2, price 10 and 3 selected users give 60.
            totalAmount = totalGiftPrice
            tvTotalPrice.text = SpanBuilder.build(
                "合计 ${totalAmount}钻",
                "其中礼物价格${totalGiftPrice}钻，红包价格${0}钻",
                listOf(
                    ColorSpan("#ffffff"),
                    AbsoluteSizeSpan(12, true),
                    StyleSpan(Typeface.NORMAL)
                )
            )
            ivClose.setDebouncedClickListener { dismiss() }
            // Both fields start with a bound of 1. The count filter's upper bound is rebuilt in
            // afterTextChanged every time the amount changes.
            etRedEnvelopeAmount.filters = arrayOf(MaxValueInputFilter(1f))
            etRedEnvelopeCount.filters = arrayOf(RangeInputFilter(1f, 1f))
            etRedEnvelopeAmount.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // A blank or unparsable amount is treated as 1, and so is a blank or
                    // unparsable count. This keeps the count's range at least 1..1.
                    val maxFloat = if (s.isNullOrBlank()) 1f
                    else s.toString().toFloatOrNull() ?: 1f
                    val countFloat = etRedEnvelopeCount.text.toString().toFloatOrNull() ?: 1f
                    // The count may never exceed the amount. For example, with amount "5" and
                    // count "8", the count is rewritten to "5", the range becomes 1..5 and the
                    // total adds 5.
                    if (countFloat > maxFloat) {
                        // toInt truncates the fraction, so an amount of "5.7" caps the count at 5.
                        etRedEnvelopeCount.setText(maxFloat.toInt().toString())
                    }
                    etRedEnvelopeCount.filters = arrayOf(RangeInputFilter(1f, maxFloat))
                    // The truncated amount is passed on as the envelope's diamond price for the
                    // running total.
                    this@SendRedEnvelopePop.updateTotal(maxFloat.toInt())
                }
            })

            // The stored flag is set to true only after a successful send. Later popups therefore
            // open with the agreement already ticked and the active button style.
            checkReb.isChecked = AppConfig.firstSendRedEnvelope
            if (AppConfig.firstSendRedEnvelope) {
                tvSendRedEnvelope.background = AppGlobals.getCurrentDrawable(
                    R.drawable.dialog_room_btn_re2_gradient
                )
            } else {
                tvSendRedEnvelope.setTextColor(Color.parseColor("#FFD1D1D1"))
                tvSendRedEnvelope.setBackgroundColor(Color.parseColor("#FF999999"))
            }
            // Swaps the send button between the active gradient with purple text and the grey
            // disabled look, but only when the checkbox changes after setup.
            checkReb.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    tvSendRedEnvelope.setTextColor(Color.parseColor("#FF6416BE"))
                    tvSendRedEnvelope.background = AppGlobals.getCurrentDrawable(
                        R.drawable.dialog_room_btn_re2_gradient
                    )
                } else {
                    tvSendRedEnvelope.setTextColor(Color.parseColor("#FFD1D1D1"))
                    tvSendRedEnvelope.setBackgroundColor(Color.parseColor("#FF999999"))
                }
            }

            // A movement method is set on this text so the tap handlers attached to its spans
            // below can receive touches.
            tvCheckReb.movementMethod = Telemetry.getInstance()
            tvCheckReb.text = SpanBuilder.build(
                SpanBuilder.build("", "勾选即代表阅读并同意", PlaceholderSeats("#ffffff") {
                    // Tapping the agreement prefix toggles the checkbox, which in turn fires the
                    // checked listener above and restyles the button.
                    checkReb.isChecked = !checkReb.isChecked
                }), "《红包说明》", PlaceholderSeats("#FFB2B4F7") {
                    ActivityStack.topActivity?.openWebPage(
                        "https://m.app.example/redPacket".buildUrl(),
                        type = WebMode.FullWeb
                    )
                }
            )
            llRedEnvelopeTime.setDebouncedClickListener {
                // Flips the arrow while the countdown list is open. The onDismiss callback flips
                // it back, so it returns whether or not an item was picked.
                ivRedEnvelopeTimeArrow.scaleY = -1F
                PopupBuilder.Builder(context)
                    .isDestroyOnDismiss(true)
                    .hasShadowBg(false)
                    .popupPosition(PopupPosition.Bottom)
                    .maxWidth(llRedEnvelopeTime.width)
                    .minWidth(llRedEnvelopeTime.width)
                    .atView(llRedEnvelopeTime)
                    .popupCallback(object : PopupListener() {
                        override fun onDismiss(popupView: BasePopupView) {
                            super.onDismiss(popupView)
                            ivRedEnvelopeTimeArrow.scaleY = 1F
                        }
                    })
                    .asAttachList(
                        arrayOf("立即发送", "1分钟", "5分钟", "10分钟"),
                        null
                    ) { position, text ->
                        tvRedEnvelopeTime.text = text
                        // The list index maps to seconds: 0, 60, 300 or 600. The chosen label is
                        // shown as-is, and countDown is read later when the request is built.
                        when (position) {
                            // 倒计时秒数
                            0 -> countDown = 0
                            1 -> countDown = 60
                            2 -> countDown = 300
                            3 -> countDown = 600
                        }
                    }.show()
            }
            tvSendRedEnvelope.setDebouncedClickListener {
                // The checks run in order, and only the first failing one shows a warning. The
                // fields are checked only for blankness, so a non-numeric amount or count still
                // passes and is sent as 0 further down.
                when {
                    etRedEnvelopeAmount.text.toString().isBlank() -> {
                        ToastUtils.showWarning("请输入红包金额")
                    }

                    etRedEnvelopeCount.text.toString().isBlank() -> {
                        ToastUtils.showWarning("请输入红包数量")
                    }

                    etRedEnvelopePassword.text.toString().isBlank() -> {
                        ToastUtils.showWarning("请输入红包口令")
                    }

                    !checkReb.isChecked -> {
                        ToastUtils.showWarning("请阅读并同意《红包发放协议》")
                    }

                    else -> {
                        launchScope {
                            // Only the user ids of the selected users are sent. The full user
                            // models are kept for the gift message that follows the request.
                            val userIds = selectUser.map { it.userId }
                            val senGiftModel = DeferredWrapper(
                                async(Dispatchers.IO + SupervisorJob()) {
                                    // Stops at once if the launching scope was already cancelled
                                    // before the request is built.
                                    coroutineContext.ensureActive()
                                    val request = RequestBuilder2()
                                    request.setPath("api/v2/funGame/redPacket/send")
                                    request.setMethod(Method.POST)
                                    // Forwards whatever CoroutineExceptionHandler is in the
                                    // context, which may be none, so the request can report errors
                                    // through it.
                                    request.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
                                    request.setTag(null)
                                    request.addParams(
                                        "roomId" to VoiceViewManager.roomId,
                                        "targetUserIds" to userIds,
                                        "giftId" to gift?.giftId,
                                        "amount" to (etRedEnvelopeAmount.text.toString()
                                            .toIntOrNull() ?: 0),
                                        "redPacketNum" to (etRedEnvelopeCount.text.toString()
                                            .toIntOrNull() ?: 0),
                                        "num" to number,
                                        "countDown" to countDown,
                                        "word" to etRedEnvelopePassword.text.toString()
                                    )
                                    // The global request interceptor, when one is configured, runs
                                    // after the params are added and before the type is bound and
                                    // the request is built. It can therefore see and change every
                                    // field.
                                    NetConfig.requestInterceptor?.accept(request)
                                    // Records the expected result type on the request so the
                                    // converter picked later knows what to produce.
                                    RequestTypeBinder.bindType(request.okHttpRequest, typeOf<SendGiftModel>())
                                    val okRequest = request.buildRequest()
                                    // execute() blocks until the response arrives, which is why
                                    // this block runs on Dispatchers.IO rather than on the
                                    // caller's thread.
                                    val response = request.okHttpClient.newCall(okRequest).execute()
                                    // 转换响应，转换器的意外错误包装为 ConvertException
                                    try {
                                        // The converter is chosen from the response's own request.
                                        // Cancellation and NetException propagate unchanged, and
                                        // any other failure is wrapped in ConvertException with
                                        // the response attached.
                                        ConverterProvider.converterOf(response.request)
                                            .convert(typeOf<SendGiftModel>().javaType, response) as SendGiftModel
                                    } catch (e: CancellationException) {
                                        throw e
                                    } catch (e: NetException) {
                                        throw e
                                    } catch (e: Throwable) {
                                        throw ConvertException(
                                            response,
                                            "An unexpected error occurred in the converter",
                                            e
                                        )
                                    }
                                }
                            ).await()
                            //发送红包成功，保存标记
                            AppConfig.firstSendRedEnvelope = true
                            // 创建送礼消息并发送
                            val giftMessage = SendGiftEventMsg.fromModel(
                                GiftMessageModel(
                                    giftImgUrl = gift!!.giftImgUrl.orEmpty(),
                                    mobileEffectUrl = gift.mobileEffectUrl.orEmpty(),
                                    pcEffectUrl = gift.pcEffectUrl.orEmpty(),
                                    giftName = gift.giftName.orEmpty(),
                                    isFullScreen = senGiftModel.isFullScreen,
                                    targetUsers = selectUser,
                                    userInfo = VoiceViewManager.userInfo,
                                    num = number,
                                    effectConfig = gift.effectConfig
                                )
                            )
                            // The gift message's full-screen flag comes from the server's
                            // SendGiftModel, while the gift visuals and count come from the local
                            // gift and number.
                            VoiceRoomManager.sendRoomMessage(giftMessage)
                            //发送红包游戏消息
                            val hbGameMessage = SendFunGameEventMsg.fromModel(
                                SendFunGameModel(
                                    userInfo = VoiceViewManager.userInfo,
                                    targetUsers = listOf(),
                                    type = 1,
                                    orderNo = ""
                                )
                            )
                            // The envelope game message carries type 1, an empty target list and
                            // an empty order number. It goes out only after the gift message.
                            VoiceRoomManager.sendRoomMessage(hbGameMessage)
                            // The popup is dismissed only after both messages are sent. If await
                            // throws, the flag, the messages and the dismiss are all skipped, and
                            // the popup stays open.
                            dismiss()
                        }
                    }
                }
            }
        }
    }

    /**
     * 更新合计金额显示
     */
    fun updateTotal(
        redPackPrice: Int
    ) {
        // Recomputes the total as the fixed gift cost plus the given envelope price. For example,
        // a gift cost of 60 and an envelope of 5 show "合计 65钻", with the breakdown 60 and 5 below
        // it.
        binding?.apply {
            //总钻石
            totalAmount = totalGiftPrice + redPackPrice
            // Unlike the initial text in onCreate, the total line here is wrapped in its own bold
            // span ahead of the smaller white breakdown.
            tvTotalPrice.text = SpanBuilder.build(
                SpanBuilder.build("", "合计  ${totalAmount}钻  ", StyleSpan(Typeface.BOLD)),
                "其中礼物价格${totalGiftPrice}钻，红包价格${redPackPrice}钻",
                listOf(
                    ColorSpan("#ffffff"),
                    AbsoluteSizeSpan(12, true)
                )
            )
        }
    }

    /**
     * BottomPopupView inflates this layout into popupImplView, which onCreate then binds to
     * PopSendRedEnvelopeBinding.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.pop_send_red_envelope
    }
}
