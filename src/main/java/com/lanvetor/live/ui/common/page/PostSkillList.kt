package com.lanvetor.live.ui.common.page

import app.net.media.ConverterProvider
import app.net.media.RequestBuilder2
import app.net.media.RequestTypeBinder
import com.drake.net.OooO0O0_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.lanvetor.live.models.SelectUserSkillModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.postSkillList(
    path: String,
    tag: Any? = null,
    block: (RequestBuilder2.() -> Unit)?
): List<SelectUserSkillModel> {
    ensureActive()
    val scope = RequestBuilder2()
    scope.setPath(path)
    scope.setMethod(Method.POST)
    scope.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
    scope.setTag(tag)
    // The caller's block runs after the defaults, so it may override them.
    block?.invoke(scope)
    val listener = OooO0O0_2.OooO00o.OooO()
    listener?.accept(scope)
    // The type bound here must match the type passed to convert below.
    RequestTypeBinder.bindType(scope.okHttpRequest, typeOf<List<SelectUserSkillModel>>())
    val request = scope.build()
    val response = scope.getClient().newCall(request).execute()
    try {
        val builder = ConverterProvider.converterOf(response.request)

        val result = builder.convert(typeOf<List<SelectUserSkillModel>>().javaType, response)
        // This cast does not check element types at runtime; the elements are whatever the
        // converter built for the bound type.
        return result as List<SelectUserSkillModel>
    } catch (cancellable: CancellationException) {
        // Cancellation and network errors pass through unchanged; any other failure is wrapped as
        // a ConvertException.
        throw cancellable
    } catch (netException: NetException) {
        throw netException
    } catch (throwable: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", throwable)
    }
}
