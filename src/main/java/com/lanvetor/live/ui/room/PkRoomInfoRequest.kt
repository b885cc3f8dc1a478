/*
 * Posts to the given path and converts the reply into a GetPkRoomInfoModel. The builder collects
 * path, method, the scope's exception handler and the tag, plus optional caller changes and
 * interceptor changes. The expected type is bound before the request is built and sent with a
 * blocking call. The conversion step rethrows cancellation and NetException and wraps every other
 * throwable.
 */
package com.lanvetor.live.ui.room

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.lanvetor.live.models.GetPkRoomInfoModel
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import app.net.media.ConverterProvider
import app.net.media.RequestBuilder2
import app.net.media.RequestTypeBinder

// PK RoomInfo 请求
@OptIn(ExperimentalStdlibApi::class)
suspend inline fun CoroutineScope.postPkRoomInfo(
    path: String,
    tag: Any? = null,
    noinline block: (RequestBuilder2.() -> Unit)? = null
): GetPkRoomInfoModel {
    coroutineContext.ensureActive()
    val requestBuilder = RequestBuilder2().apply {
        setPath(path)
        setMethod(Method.POST)
        setExceptionHandler(this@postPkRoomInfo.coroutineContext[CoroutineExceptionHandler])
        setTag(tag)
        block?.invoke(this)
        NetConfig.requestInterceptor?.accept(this)
    }
    RequestTypeBinder.bindType(requestBuilder.okHttpRequest, typeOf<GetPkRoomInfoModel>())

    val request = requestBuilder.buildRequest()
    val response = requestBuilder.okHttpClient.newCall(request).execute()
    return try {
        val converter = ConverterProvider.converterOf(response.request)
        converter.convert(typeOf<GetPkRoomInfoModel>().javaType, response) as GetPkRoomInfoModel
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        // A NetException raised during conversion is passed on as it is, not nested inside a
        // ConvertException.
        throw e
    } catch (e: Throwable) {
        // Wraps any other failure from converter lookup, conversion or the cast, keeping the
        // response and the original cause.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
