/*
 * Makes one blocking POST and parses the reply as a BaseList of RoomListUserModel. The steps match
 * configGroupGet but use RequestBuilder2 and Method.POST. Being inline, the body is copied into
 * each call site, and the nullable block must be marked noinline.
 */
package com.lanvetor.live.ui.room.lifecycle

import com.drake.net.OooO0O0_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.lanvetor.live.models.RoomListUserModel
import com.lanvetor.live.models.base.BaseList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import app.net.media.RequestBuilder2
import app.net.media.ConverterProvider
import app.net.media.RequestTypeBinder
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 封装post请求
 * @param path 接口地址
 * @param tag 便于同一类型接口的异常获取
 * @param block 可在其中使用builder对请求参数、方法等进行修改
 */
@OptIn(ExperimentalStdlibApi::class)
suspend inline fun CoroutineScope.postBaseList(
    path: String,
    tag: Any? = null,
    noinline block: (RequestBuilder2.() -> Unit)? = null,
): BaseList<RoomListUserModel> {
    coroutineContext.ensureActive()
    val apiRequest = RequestBuilder2().apply {
        this.setPath(path)
        setMethod(Method.POST)
        setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
        this.setTag(tag)
        // The caller's block comes after the defaults, so it can replace path, method or tag.
        block?.invoke(this)
        // Any value returned here gets the builder last and sees the caller's changes.
        OooO0O0_2.OooO00o.OooO()?.accept(this)
        RequestTypeBinder.bindType(okHttpRequest, typeOf<BaseList<RoomListUserModel>>())
    }
    val request = apiRequest.buildRequest()
    // execute() blocks, so callers should run this on a dispatcher that allows blocking.
    val response = apiRequest.okHttpClient.newCall(request).execute()
    return try {
        val converter = ConverterProvider.converterOf(response.request)
        // Generic arguments are erased, so at runtime this cast checks only BaseList. A wrong
        // element type would fail later, where the items are read.
        converter.convert(typeOf<BaseList<RoomListUserModel>>().javaType, response) as BaseList<RoomListUserModel>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (throwable: Throwable) {
        throw ConvertException(
            response,
            "An unexpected error occurred in the converter",
            throwable
        )
    }
}
