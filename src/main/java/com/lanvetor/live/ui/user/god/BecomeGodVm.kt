package com.lanvetor.live.ui.user.god

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeNetLife

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method

import com.lanvetor.live.models.ClassifyModel
import com.lanvetor.live.models.SelectUserSkillModel

import java.util.concurrent.CancellationException

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import me.ktx.helper.base.vm.BaseViewModel
import me.ktx.helper.base.vm.IUiEffect
import me.ktx.helper.base.vm.UiState

import com.lanvetor.live.app.net.deferred.DeferredWrapper
import app.net.media.ApiRequest
import app.net.media.RequestBuilder
import com.drake.net.request.converter
import com.drake.net.request.setKType

import app.util2.logInfo

class BecomeGodVm : BaseViewModel<UiState, IUiEffect>() {
    var editing = false
    val refreshInfoLiveData = MutableLiveData<Any>(0)
    var skillModel = SelectUserSkillModel()

    // 1.游戏 2.娱乐
    var categoryType: Int = 1

    init {
        "init: BecomeGodVm".logInfo("BecomeGodVm")
    }

    private val mutableLabels = MutableStateFlow<List<Any>>(emptyList())
    val labelsFlow: StateFlow<List<Any>> = mutableLabels

    @OptIn(ExperimentalStdlibApi::class)
    fun getLabelList() {
        // The category is checked only after the request completes, so a categoryType change
        // during the call decides which labels are published.
        scopeNetLife {
            val ret = DeferredWrapper(async(Dispatchers.IO + SupervisorJob()) {
                // Cancelling before the request is built avoids a network call for a scope that
                // has already gone.
                coroutineContext.ensureActive()
                val request: RequestBuilder = ApiRequest()
                request.setPath("api/v2/skill/skillLabels")
                request.setMethod(Method.GET)
                request.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
                request.setTag(null)
                // The interceptor must run before buildRequest so its changes reach the built
                // request.
                NetConfig.requestInterceptor?.accept(request)
                // Keep this type matching the one passed to convert below.
                request.okHttpRequest.setKType(typeOf<ClassifyModel>())
                val okRequest = request.buildRequest()
                // execute() blocks, which is why this runs on Dispatchers.IO.
                val response = request.okHttpClient.newCall(okRequest).execute()
                try {
                    val result: Any? = response.request.converter()
                        .convert(typeOf<ClassifyModel>().javaType, response)
                    result as ClassifyModel
                } catch (e: CancellationException) {
                    throw e
                } catch (e: NetException) {
                    throw e
                } catch (e: Throwable) {
                    throw ConvertException(response, "An unexpected error occurred in the converter", e)
                }
            }).await()
            //游戏标签
            mutableLabels.value = if (categoryType == 1) ret.gameLabels else ret.amusementLabels
        }
    }

    override fun initUiState(): UiState {
        return UiState()
    }

}
