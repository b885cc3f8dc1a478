@file:OptIn(ExperimentalStdlibApi::class)

package com.lanvetor.live.ui.common.page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.lanvetor.live.app.net.deferred.DeferredWrapper
import app.net.media.ConverterProvider
import app.net.media.RequestBuilder
import app.net.media.RequestBuilder2
import app.net.media.RequestTypeBinder
import app.paging.lazy.addListLoadingItems
import app.util2.ToastUtils
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.lanvetor.live.app.ext.openWebPageInFragment
import com.lanvetor.live.models.QueryRecommendInfoModel
import com.lanvetor.live.models.base.BaseList
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive

class JoinGuildFragment {

    // Loads the guild agreement page address and opens it.
    private suspend fun CoroutineScope.showGuildAgreement() {
        val agreementUrl = DeferredWrapper(
            async(Dispatchers.IO + SupervisorJob()) {
                // Stops before building or sending anything if the coroutine is already cancelled.
                coroutineContext.ensureActive()
                val request = RequestBuilder()
                request.setPath("api/v1/config/getAgreement")
                request.setMethod(Method.GET)
                // The group may be null when the context has no exception handler.
                request.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
                request.setTag(null)
                configureRequest(request)
                // The global interceptor runs last, so it sees the final parameters.
                NetConfig.requestInterceptor?.accept(request)
                // The expected result type is bound to the request before it is built.
                RequestTypeBinder.bindType(request.okHttpRequest, typeOf<String?>())
                // execute() blocks the current thread until the response arrives.
                val response = request.okHttpClient.newCall(request.buildRequest()).execute()
                try {
                    ConverterProvider.converterOf(response.request)
                        .convert(typeOf<String?>().javaType, response) as String?
                } catch (e: CancellationException) {
                    // Coroutine cancellation and network errors pass through unchanged, so callers
                    // can tell them apart from converter failures.
                    throw e
                } catch (e: NetException) {
                    throw e
                } catch (e: Throwable) {
                    // Any other converter failure is wrapped with the response attached.
                    throw ConvertException(response, "An unexpected error occurred in the converter", e)
                }
            }
        ).await()
        // A null body opens an empty address rather than failing.
        this@JoinGuildFragment.openWebPageInFragment(agreementUrl ?: "", title = "公会签约说明")
    }

    private fun configureRequest(block: RequestBuilder) {
        // Selects which config entry the agreement endpoint returns.
        block.param("configName", "guildCsp")
    }

    // Runs a POST request synchronously and converts the body to a String.
    private suspend fun CoroutineScope.addGuildRequest(
        url: String,
        tag: Any?,
        configure: (RequestBuilder2.() -> Unit)?
    ): String {
        coroutineContext.ensureActive()
        val request = RequestBuilder2()
        request.setPath(url)
        request.setMethod(Method.POST)
        request.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
        request.setTag(tag)
        // Caller options run after the defaults, so they can override path, method or tag.
        configure?.invoke(request)
        NetConfig.requestInterceptor?.accept(request)
        RequestTypeBinder.bindType(request.okHttpRequest, typeOf<String>())
        // Blocks the caller's dispatcher; this function does not switch to IO itself.
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        try {
            return ConverterProvider.converterOf(response.request)
                .convert(typeOf<String>().javaType, response) as String
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }

    // Runs a GET request synchronously and converts the body to a guild list.
    private suspend fun CoroutineScope.getGuildRequest(
        url: String,
        tag: Any?,
        configure: (RequestBuilder.() -> Unit)?
    ): BaseList<QueryRecommendInfoModel> {
        coroutineContext.ensureActive()
        val request = RequestBuilder()
        request.setPath(url)
        request.setMethod(Method.GET)
        request.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
        request.setTag(tag)
        configure?.invoke(request)
        NetConfig.requestInterceptor?.accept(request)
        RequestTypeBinder.bindType(request.okHttpRequest, typeOf<BaseList<QueryRecommendInfoModel>>())
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        try {
            return ConverterProvider.converterOf(response.request)
                .convert(typeOf<BaseList<QueryRecommendInfoModel>>().javaType, response) as BaseList<QueryRecommendInfoModel>
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }

    /**
     * Renders the paged guild list; `checked` holds whether the agreement was accepted.
     */
    class ResultListContent(
        private val items: LazyPagingItems<QueryRecommendInfoModel>,
        private val fragment: JoinGuildFragment,
        private val checked: MutableState<Boolean>
    ) {
        @Composable
        fun Content() {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                buildList(items, fragment, checked, this)
            }
        }

        private fun buildList(
            resultPaging: LazyPagingItems<QueryRecommendInfoModel>,
            fragment: JoinGuildFragment,
            checked: MutableState<Boolean>,
            scope: LazyListScope
        ) {
            with(scope) {
                // Null items (not yet loaded) are skipped instead of drawing an empty card.
                items(resultPaging.itemCount) { index ->
                    resultPaging[index]?.let { item ->
                        GuildCard(item) { guildId ->
                            joinGuildIfAgreed(fragment, checked, guildId)
                        }
                    }
                }
                // Loading and retry rows go after the loaded items.
                addListLoadingItems(
                    resultPaging,
                    10,
                    InvitePageComposables.instance.inviteAction,
                )
            }
        }

        private fun joinGuildIfAgreed(
            fragment: JoinGuildFragment,
            checked: MutableState<Boolean>,
            guildId: String
        ) {
            // Joining needs the agreement box ticked; otherwise only a warning toast is shown.
            if (checked.value) {
                fragment.addGuild(guildId)
            } else {
                ToastUtils.showWarning("请同意《公会签约说明》")
            }
        }
    }
}
