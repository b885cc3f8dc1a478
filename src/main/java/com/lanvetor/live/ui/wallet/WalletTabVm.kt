/*
 * Fetches paged wallet history from the backend for a wallet tab. Three methods read ledger lists
 * that decode into WalletUseInfoModel pages, and one reads a gift send/receive list that decodes
 * into GiftSendAndGetListModel pages. Every fetch reads the shared beginTime and endTime fields
 * when it is called, so callers must set the date range first. Each method builds an ordered
 * parameter map in the caller's coroutine, runs a blocking POST on the IO dispatcher inside async,
 * converts the response, and suspends on await until a typed page or an exception returns.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.lanvetor.live.ui.wallet

import androidx.lifecycle.MutableLiveData
import com.drake.net.OooO0O0_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.lanvetor.live.models.GiftSendAndGetListModel
import com.lanvetor.live.models.WalletUseInfoModel
import com.lanvetor.live.models.base.BaseList
import com.lanvetor.live.app.net.deferred.DeferredWrapper
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import me.ktx.helper.base.vm.BaseViewModel
import me.ktx.helper.base.vm.IUiEffect
import me.ktx.helper.base.vm.UiState
import app.net.media.ConverterProvider
import app.net.media.RequestBuilder2
import app.net.media.RequestTypeBinder
import app.util2.addMonthsFromToday
import app.util2.currentTimeMillis
import app.util2.formatTime

/**
 * Keeps no UI state of its own beyond the default UiState; callers launch its suspend request
 * methods.
 */
class WalletTabVm : BaseViewModel<UiState, IUiEffect>() {

    /**
     * The default range covers the last month up to now. Only the date part is sent, so the time
     * of day in either bound is dropped.
     */
    // No check is made against endTime, so a range with begin after end is passed through as is.
    var beginTime: Long = addMonthsFromToday(-1)
    /**
     * Defaults to the moment the view model is created, not the moment of each request, so it must
     * be reassigned for the range to move forward.
     */
    var endTime: Long = currentTimeMillis()

    val loading = MutableLiveData(false)

    /**
     * Gives the base class a default-constructed UiState, which nothing in this class changes
     * afterwards.
     */
    override fun createInitialUiState(): UiState {
        return UiState()
    }

    /**
     * Loads one page of the gold ledger. pageNum and pageSize pass through unchecked, and the
     * awaited page is the value of coroutineScope, so it becomes the function's result.
     */
    suspend fun getGoldLogList(
        pageNum: Int,
        pageSize: Int,
        billType: Int
    ) = coroutineScope {
        // LinkedHashMap keeps insertion order, so parameters go out as beginTime, endTime,
        // pageNum, pageSize, then billType if it was added. Both dates are formatted here, before
        // the switch to IO, so changing the range after this point does not affect this request.
        val params = linkedMapOf<String, Any>(
            "beginTime" to formatTime(beginTime, "yyyy-MM-dd"),
            "endTime" to formatTime(endTime, "yyyy-MM-dd"),
            "pageNum" to pageNum,
            "pageSize" to pageSize,
        ).apply {
            // Zero means no type filter. With billType = 0 the map has four entries and no
            // billType key; with billType = 3 a fifth entry, billType=3, is appended.
            if (billType != 0) {
                put("billType", billType)
            }
        }
        // POST request run on the IO dispatcher, its response converted to the result type
        DeferredWrapper(async(Dispatchers.IO + SupervisorJob()) {
            // Throws before any request is built if the coroutine was cancelled while waiting for
            // an IO thread.
            coroutineContext.ensureActive()
            val request = RequestBuilder2()
            request.setPath("api/v2/wallet/useMyGold")
            request.setMethod(Method.POST)
            // Passes along the CoroutineExceptionHandler from this coroutine's context, or null
            // when none is installed.
            request.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
            request.setTag(null)
            request.addParams(params)
            // When this call returns non-null, that object's accept gets the request after path,
            // method and params are set but before type binding and execution.
            OooO0O0_2.OooO00o.OooO()?.accept(request)
            // Binds to the OkHttp request the same type the converter is asked for below; the two
            // typeOf calls must stay in step.
            RequestTypeBinder.bindType(request.okHttpRequest, typeOf<BaseList<WalletUseInfoModel>>())
            // execute() blocks the IO thread until the response arrives. Failures thrown here are
            // outside the try below and propagate as thrown.
            val response = request.okHttpClient.newCall(request.buildRequest()).execute()
            // The converter is looked up from the request carried by the response. The cast checks
            // only the raw BaseList class because of erasure.
            try {
                ConverterProvider.converterOf(response.request)
                    .convert(typeOf<BaseList<WalletUseInfoModel>>().javaType, response) as BaseList<WalletUseInfoModel>
            } catch (e: CancellationException) {
                // Cancellation and NetException are rethrown unchanged, so callers can tell them
                // apart from conversion failures.
                throw e
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                // Any other failure from the lookup, the conversion or the cast is wrapped
                // together with the response, so the response travels with the error.
                throw ConvertException(response, "An unexpected error occurred in the converter", e)
            }
        }).await()
    }

    /**
     * Same flow as getGoldLogList, against the diamond ledger path, with the same optional
     * billType filter and result type.
     */
    suspend fun getDiamondDetail(
        pageNum: Int,
        pageSize: Int,
        billType: Int
    ) = coroutineScope {
        val params = linkedMapOf<String, Any>(
            "beginTime" to formatTime(beginTime, "yyyy-MM-dd"),
            "endTime" to formatTime(endTime, "yyyy-MM-dd"),
            "pageNum" to pageNum,
            "pageSize" to pageSize,
        ).apply {
            if (billType != 0) {
                put("billType", billType)
            }
        }
        // POST request run on the IO dispatcher, its response converted to the result type
        DeferredWrapper(async(Dispatchers.IO + SupervisorJob()) {
            coroutineContext.ensureActive()
            val request = RequestBuilder2()
            request.setPath("api/v2/wallet/useDiamond")
            request.setMethod(Method.POST)
            request.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
            request.setTag(null)
            request.addParams(params)
            OooO0O0_2.OooO00o.OooO()?.accept(request)
            RequestTypeBinder.bindType(request.okHttpRequest, typeOf<BaseList<WalletUseInfoModel>>())
            val response = request.okHttpClient.newCall(request.buildRequest()).execute()
            try {
                ConverterProvider.converterOf(response.request)
                    .convert(typeOf<BaseList<WalletUseInfoModel>>().javaType, response) as BaseList<WalletUseInfoModel>
            } catch (e: CancellationException) {
                throw e
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                throw ConvertException(response, "An unexpected error occurred in the converter", e)
            }
        }).await()
    }

    /**
     * Same flow for the charm ledger; only the path differs from the two methods above.
     */
    suspend fun getCharmLogList(
        pageNum: Int,
        pageSize: Int,
        billType: Int
    ) = coroutineScope {
        val params = linkedMapOf<String, Any>(
            "beginTime" to formatTime(beginTime, "yyyy-MM-dd"),
            "endTime" to formatTime(endTime, "yyyy-MM-dd"),
            "pageNum" to pageNum,
            "pageSize" to pageSize,
        ).apply {
            if (billType != 0) {
                put("billType", billType)
            }
        }
        // POST request run on the IO dispatcher, its response converted to the result type
        DeferredWrapper(async(Dispatchers.IO + SupervisorJob()) {
            coroutineContext.ensureActive()
            val request = RequestBuilder2()
            request.setPath("api/v2/wallet/useCharm")
            request.setMethod(Method.POST)
            request.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
            request.setTag(null)
            request.addParams(params)
            OooO0O0_2.OooO00o.OooO()?.accept(request)
            RequestTypeBinder.bindType(request.okHttpRequest, typeOf<BaseList<WalletUseInfoModel>>())
            val response = request.okHttpClient.newCall(request.buildRequest()).execute()
            try {
                ConverterProvider.converterOf(response.request)
                    .convert(typeOf<BaseList<WalletUseInfoModel>>().javaType, response) as BaseList<WalletUseInfoModel>
            } catch (e: CancellationException) {
                throw e
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                throw ConvertException(response, "An unexpected error occurred in the converter", e)
            }
        }).await()
    }

    /**
     * Loads gift send/receive records. Unlike the ledger methods, type is always sent, including
     * when it is 0.
     */
    suspend fun getGiftLogList(
        pageNum: Int,
        pageSize: Int,
        type: Int
    ) = coroutineScope {
        val params = linkedMapOf<String, Any>(
            "beginTime" to formatTime(beginTime, "yyyy-MM-dd"),
            "endTime" to formatTime(endTime, "yyyy-MM-dd"),
            "pageNum" to pageNum,
            "pageSize" to pageSize,
            "type" to type,
        )
        // POST request run on the IO dispatcher, its response converted to the result type
        DeferredWrapper(async(Dispatchers.IO + SupervisorJob()) {
            coroutineContext.ensureActive()
            val request = RequestBuilder2()
            request.setPath("api/v2/giftGive/giftGive/giftSendAndGetList")
            request.setMethod(Method.POST)
            request.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
            request.setTag(null)
            request.addParams(params)
            OooO0O0_2.OooO00o.OooO()?.accept(request)
            // The page type changes to GiftSendAndGetListModel here, and the conversion below must
            // use the same type.
            RequestTypeBinder.bindType(request.okHttpRequest, typeOf<BaseList<GiftSendAndGetListModel>>())
            val response = request.okHttpClient.newCall(request.buildRequest()).execute()
            try {
                ConverterProvider.converterOf(response.request)
                    .convert(typeOf<BaseList<GiftSendAndGetListModel>>().javaType, response) as BaseList<GiftSendAndGetListModel>
            } catch (e: CancellationException) {
                throw e
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                throw ConvertException(response, "An unexpected error occurred in the converter", e)
            }
        }).await()
    }
}
