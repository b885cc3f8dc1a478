/*
 * Shows a floating red-envelope entry in a voice room that stays hidden until a POST for the
 * room's envelope list returns at least one entry. setupView must be called first: it reads the
 * room id, loads the avatar, runs the first fetch and installs the tap handler. Each fetch stores
 * the first envelope and shows either a ready label or a per-second countdown for it, plus a badge
 * with the list size. Tapping opens a popup for the stored envelope. Closing that popup, or the
 * countdown finishing, triggers a new fetch. Detaching from the window cancels both the request
 * and the countdown.
 */
package com.lanvetor.live.ui.room.view

import android.content.Context
import app.net.media.ConverterProvider
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.scope.AndroidScope
import com.drake.net.time.Interval
import com.drake.net.utils.scopeNetLife
import com.lxj.xpopup.core.BasePopupView
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.databinding.ViewSendRedEnvelopeBinding
import com.lanvetor.live.models.FunGameredPacketlistModel
import com.lanvetor.live.models.FunGameredPacketlistModel.ListRed
import com.lanvetor.live.ui.room.dialog.envelope.GetRedEnvelopePop
import com.lanvetor.live.app.net.deferred.DeferredWrapper
import coil.Coil
import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import app.net.media.RequestBuilder2
import com.drake.net.request.converter
import com.drake.net.request.setKType
import popup.PopupBuilder
import popupcallback.PopupListener
import app.util2.currentTimeMillis
import app.util2.formatMinuteSecond
import app.util2.setDebouncedClickListener
import app.util2.toTimeMillis
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class GetRedEnvelopeView : FrameLayout {
    /**
     * Set once in init; being nullable lets each method skip its work through binding?.let.
     */
    private var binding: ViewSendRedEnvelopeBinding? = null

    constructor(context: Context) : super(context) {
        // Each constructor starts the view hidden; only a fetch that returns a non-empty list
        // makes it visible.
        visibility = GONE
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        visibility = GONE
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        visibility = GONE
    }

    /**
     * Scope of the latest list request; getData replaces it and releaseResources cancels it.
     */
    private var requestScope: AndroidScope? = null
    /**
     * The countdown that is running, or null when none runs; cancelCountDown always resets it to
     * null.
     */
    private var countDownInterval: Interval? = null

    private var roomId: String? = null
    /**
     * First entry of the last non-empty list; the tap handler opens the popup only while this is
     * non-null.
     */
    private var redEnvelope: ListRed? = null

    init {
        binding = ViewSendRedEnvelopeBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setupView() {
        roomId = VoiceViewManager.roomId
        binding?.ivAvatar?.let { view ->
            Coil.imageLoader(view.context).enqueue(
                ImageRequest.Builder(view.context)
                    .data("https://cdn.example/mobile/10.webp")
                    .target(view)
                    .build()
            )
        }
        // Fetches before the tap handler is set; until a fetch stores an envelope, taps do
        // nothing.
        getData()
        binding?.rootView?.setDebouncedClickListener {

            redEnvelope?.let { redEnvelope ->

                val redEnvelopePop = PopupBuilder
                    .Builder(context)
                    .isDestroyOnDismiss(true)
                    .setPopupCallback(

                        object : PopupListener() {
                            // Refresh the list once the popup is closed
                            override fun onDismiss(popupView: BasePopupView) {
                                super.onDismiss(popupView)
                                // Refetches after the popup closes so the badge, label and
                                // visibility follow the server list again.
                                getData()
                            }
                        }
                    )
                    .asCustom(
                        GetRedEnvelopePop(
                            context,
                            redEnvelope,
                            (roomId ?: "")
                        )
                    )
                redEnvelopePop.show()
            }
        }
    }

    fun releaseResources() {
        requestScope?.cancel()
        cancelCountDown()
    }

    fun showRedEnvelope(data: ListRed?, redEnvelopeCount: Int) {
        if (data == null) return
        binding?.let { binding ->

            if (data.openStatus == 1) {
                // openStatus 1 means the envelope can be opened now, so any running countdown is
                // stopped and the fixed ready label is shown.
                cancelCountDown()
                binding.tvMessage.text = "可领取"
            } else {

                // Stops any earlier countdown first, so that two intervals never write to the same
                // label.
                cancelCountDown()
                // Count down in seconds until the envelope can be opened
                val countDownTime = data.countDownTime.toTimeMillis() - currentTimeMillis()
                // Whole seconds remaining, truncated: a target 90,500 ms ahead gives 90.
                val endTime = countDownTime / 1000
                // A one-second interval started from endTime; each tick value is shown in minutes
                // and seconds.
                countDownInterval = Interval(1, 1, TimeUnit.SECONDS, endTime)
                countDownInterval?.subscribe {
                    binding.tvMessage.text = formatMinuteSecond(it)
                }?.finish {
                    binding.tvMessage.text = "可领取"
                    // Marks the stored envelope as open on the device before the refetch, so a tap
                    // made before the new result arrives still opens it as ready.
                    redEnvelope = redEnvelope?.copy(openStatus = 1)
                    getData()
                }?.start()
            }

            // The badge counts every envelope in the list, not only the one shown.
            setBadgeCount(binding.tvBigNumber, redEnvelopeCount)
        }
    }

    fun setBadgeCount(textView: TextView, number: Int) {
        // The badge shows only for two or more envelopes: 1 hides it, 42 shows "42", 150 shows
        // "99+".
        if (number > 1) {
            textView.text = if (number > 99) "99+" else number.toString()
            textView.visibility = VISIBLE
        } else {
            textView.visibility = GONE
        }
    }

    fun cancelCountDown() {
        countDownInterval?.cancel()
        countDownInterval = null
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun getData() {
        // Cancels the earlier request so an older response cannot overwrite the state set by a
        // newer one.
        requestScope?.cancel()
        requestScope = scopeNetLife {

            // POST request built and converted on the IO dispatcher
            val deferred: Deferred<FunGameredPacketlistModel?> = DeferredWrapper(
                async(Dispatchers.IO + SupervisorJob()) {
                    // Stops before any network work if the scope was already cancelled.
                    coroutineContext.ensureActive()
                    val request = RequestBuilder2()
                    request.setPath("api/v2/funGame/redPacket/list")
                    request.setMethod(Method.POST)
                    request.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
                    request.setTag(null)
                    request.json("roomId" to roomId)
                    // The global request interceptor can change the request before it is built.
                    NetConfig.requestInterceptor?.accept(request)
                    request.okHttpRequest.setKType(typeOf<FunGameredPacketlistModel?>())
                    // A blocking execute, which runs inside the Dispatchers.IO block.
                    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
                    try {
                        ConverterProvider.converterOf(response.request).convert(
                            typeOf<FunGameredPacketlistModel?>().javaType,
                            response,
                        ) as FunGameredPacketlistModel?
                    } catch (e: CancellationException) {
                        // Cancellation and network errors pass through unchanged; any other
                        // converter failure is wrapped in a ConvertException that carries the
                        // response.
                        throw e
                    } catch (e: NetException) {
                        throw e
                    } catch (e: Throwable) {
                        throw ConvertException(
                            response,
                            "An unexpected error occurred in the converter",
                            e,
                        )
                    }
                }
            )

            // A non-empty list shows the view with its first entry; an empty list or a null result
            // stops the countdown and hides the view.
            deferred.await()?.let { item ->
                if (item.list.isNotEmpty()) {
                    visibility = VISIBLE
                    redEnvelope = item.list.first()
                    showRedEnvelope(redEnvelope, item.list.size)
                } else {
                    cancelCountDown()
                    visibility = GONE
                }
            } ?: run {
                cancelCountDown()
                visibility = GONE
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the pending request and the countdown so that neither updates the view after
        // detaching.
        releaseResources()
    }

}
