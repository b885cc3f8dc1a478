/*
 * Shows a centered popup with two ranking pages, filled from two POST requests run one after the
 * other on the IO dispatcher. After both results arrive, the heartbeat list becomes one page and
 * the rapport list becomes another, with its top three folded into one header model. Both pages go
 * to a ViewPager2 that is linked to a tab layout. Each response's own-rank info sets one half of
 * the rankTexts pair, and each tab change copies the matching half into the tip view.
 */
package com.lanvetor.live.ui.room.dialog.tarot

import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.net.media.ConverterProvider
import app.net.media.RequestBuilder2
import app.net.media.RequestTypeBinder
import app.util2.setDebouncedClickListener
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.drake.net.OooO0O0_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.OooOOO0_2
import com.lanvetor.live.R
import com.lanvetor.live.app.adapter.TarotRankPagerAdapter
import com.lanvetor.live.app.ext.launchTask
import com.lanvetor.live.databinding.PopTarotRankListBinding
import com.lanvetor.live.models.TarotHeartBeatChartModel
import com.lanvetor.live.models.TarotRankPageModel
import com.lanvetor.live.models.TarotRapportChartModel
import com.lanvetor.live.models.TarotRapportTopChartModel
import com.lanvetor.live.app.net.deferred.DeferredWrapper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import popup.PopupBuilder
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class TarotRankListDialog(context: Context) : CenterPopupView(context) {
    private var binding : PopTarotRankListBinding? = null
    /**
     * Tip texts for tab index 0 (first) and every other index (second); both start with the same
     * default text, and each half is replaced only when its response carries own-rank info.
     */
    private var rankTexts = Pair("很遗憾，你还未上榜，继续加油", "很遗憾，你还未上榜，继续加油")

    override fun getImplLayoutId(): Int {
        return R.layout.pop_tarot_rank_list
    }

    override fun getMaxHeight(): Int {
        // Caps height at 85% of the value returned for the context, with toInt truncating the
        // fraction; for example, 2000 gives 1700.
        return (OooOOO0_2.OooOOo0(context) * 0.85f).toInt()
    }

    override fun getMaxWidth(): Int {
        // Multiplying by 1f keeps the value whole, so the width cap equals that value.
        return (OooOOO0_2.OooOOo(context) * 1f).toInt()
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onCreate() {
        super.onCreate()
        // Binds to the already inflated popupImplView; binding is nullable, so the later lambdas
        // reach views through safe calls.
        binding = PopTarotRankListBinding.bind(popupImplView)
        binding?.apply {
            ivClose.setDebouncedClickListener { OooOOO0() }
            tvTaluoInfo.setDebouncedClickListener {
                PopupBuilder.Builder(context)
                    .isDestroyOnDismiss(true)
                    .asCustom(TarotInfoListDialog(context))
                    .show()
            }
            // Each async is awaited before the next one is created, so the rapport request starts
            // only after the heartbeat result has been converted.
            lifecycleScope.launchTask {
                // POST request executed and converted on the IO dispatcher
                val heartbeatResult = DeferredWrapper(
                    async(Dispatchers.IO + SupervisorJob()) {
                        // Stops before building anything if the task is already cancelled.
                        coroutineContext.ensureActive()
                        val request = RequestBuilder2()
                        request.setPath("api/v2/funGame/tarot/heartbeat/chart")
                        request.setMethod(Method.POST)
                        // Passes any CoroutineExceptionHandler in the current context to the
                        // request, or null if there is none.
                        request.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
                        request.setTag(null)
                        OooO0O0_2.OooO00o.OooO()?.accept(request)
                        // The same type is registered on the OkHttp request here and passed to the
                        // converter below.
                        RequestTypeBinder.bindType(request.okHttpRequest, typeOf<TarotHeartBeatChartModel>())
                        val okRequest = request.buildRequest()
                        // execute() blocks the calling thread, which is why this block runs on
                        // Dispatchers.IO.
                        val response = request.okHttpClient.newCall(okRequest).execute()
                        try {
                            ConverterProvider.converterOf(response.request)
                                .convert(typeOf<TarotHeartBeatChartModel>().javaType, response) as TarotHeartBeatChartModel
                        } catch (e: CancellationException) {
                            // Cancellation and network exceptions pass through unchanged; any
                            // other converter failure is wrapped in a ConvertException that keeps
                            // the response.
                            throw e
                        } catch (e: NetException) {
                            throw e
                        } catch (e: Throwable) {
                            throw ConvertException(response, "An unexpected error occurred in the converter", e)
                        }
                    }
                ).await()
                // Same request flow as above, for the rapport chart path and model.
                val rapportResult = DeferredWrapper(
                    async(Dispatchers.IO + SupervisorJob()) {
                        coroutineContext.ensureActive()
                        val request = RequestBuilder2()
                        request.setPath("api/v2/funGame/tarot/rapport/chart")
                        request.setMethod(Method.POST)
                        request.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
                        request.setTag(null)
                        OooO0O0_2.OooO00o.OooO()?.accept(request)
                        RequestTypeBinder.bindType(request.okHttpRequest, typeOf<TarotRapportChartModel>())
                        val okRequest = request.buildRequest()
                        val response = request.okHttpClient.newCall(okRequest).execute()
                        try {
                            ConverterProvider.converterOf(response.request)
                                .convert(typeOf<TarotRapportChartModel>().javaType, response) as TarotRapportChartModel
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: NetException) {
                            throw e
                        } catch (e: Throwable) {
                            throw ConvertException(response, "An unexpected error occurred in the converter", e)
                        }
                    }
                ).await()
                val dataList = mutableListOf<TarotRankPageModel>()
                // If the heartbeat list is null, no page is added here and dataList ends up
                // holding only the rapport page.
                heartbeatResult.list?.let {
                    val model = TarotRankPageModel(it, emptyList())
                    dataList.add(model)
                }
                val rapportData = mutableListOf<Any>()
                rapportResult.list?.let {
                    // The first three entries fill one top model, and missing slots are padded
                    // with an empty MyRankInfo; for example, a list of 2 gives it[0], it[1] and an
                    // empty entry.
                    val model =
                        TarotRapportTopChartModel(
                            if (it.size >= 1) it[0] else TarotRapportChartModel.MyRankInfo(),
                            if (it.size >= 2) it[1] else TarotRapportChartModel.MyRankInfo(),
                            if (it.size >= 3) it[2] else TarotRapportChartModel.MyRankInfo()
                        )
                    rapportData.add(model)
                    // Entries past the top three follow the header one by one; with 5 entries,
                    // rapportData becomes the top model, it[3] and it[4].
                    if (it.size > 3) {
                        rapportData.addAll(it.subList(3, it.size))
                    }
                }
                // The rapport page is always added, and it is empty when the response list is
                // null.
                dataList.add(TarotRankPageModel(emptyList(), rapportData))
                heartbeatResult.myRankInfo?.let {
                    // Here isRank is compared with 0 as a number, while the rapport side compares
                    // it with the string "0"; any other value puts the rank number into the label.
                    if (it.isRank == 0) {
                        rankTexts = rankTexts.copy(first = "很遗憾，你还未上榜，继续加油")
                    }else{
                        rankTexts = rankTexts.copy(first = "第${it.rank}名")
                    }
                }
                rapportResult.myRankInfo?.let {
                    if (it.isRank == "0") {
                        rankTexts = rankTexts.copy(second = "很遗憾，你还未上榜，继续加油")
                    }else{
                        rankTexts = rankTexts.copy(second = "第${it.rank}名")
                    }
                }
                pager.adapter = TarotRankPagerAdapter(pager.context, dataList)
                // A limit of 2 keeps pages on both sides of the current one created.
                pager.offscreenPageLimit = 2
                ViewPager2Delegate.install(pager, tabLayout)
                // On every tab change the tip shows first for index 0 and second for any other
                // index; the pager is moved only when fromUser is true.
                tabLayout.OooOo0 { _, toIndex, _, fromUser ->
                    if (toIndex == 0) {
                        binding?.tvRankTip?.text = rankTexts.first
                    } else {
                        binding?.tvRankTip?.text = rankTexts.second
                    }
                    if (fromUser) {
                        pager.setCurrentItem(toIndex, true)
                    }
                }
                // Shows the tip for the first tab right away, before any tab change occurs.
                binding?.tvRankTip?.text = rankTexts.first
            }
        }
    }
}
