/*
 * Shows a bottom sheet with the buyer's refund reason and description, and on confirm posts the
 * refund consent for the order, then closes and calls back. Close and cancel only dismiss the
 * sheet. OK finds the top activity and builds a JSON POST with orderId and userState 2. The global
 * request interceptor sees the request, which then runs synchronously on the IO dispatcher, and
 * the reply body is converted to a String. Dismiss and onClick run only after the await returns
 * without throwing, so a failed request leaves the sheet open and skips the callback.
 */
package com.lanvetor.live.app.widget.dialog

import android.content.Context
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.utils.OooOO0
import com.lxj.xpopup.core.BottomPopupView
import com.lanvetor.live.R
import com.lanvetor.live.databinding.DialogOrderAgreeRefundBinding
import com.lanvetor.live.app.net.deferred.DeferredWrapper
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import app.net.media.ConverterProvider
import app.net.media.RequestBuilder2
import app.net.media.RequestTypeBinder
import app.util2.ActivityStack
import app.util2.setDebouncedClickListener

class OrderAgreeRefundDialog(
    context: Context,
    private val orderId: String,
    private val userApplyReason: String,
    private val userApplyDesc: String,
    private val onClick: () -> Unit
) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_order_agree_refund
    }

    /**
     * The binding is created on first access to mBind, which needs popupImplView to be inflated
     * already, so mBind is safe to use from onCreate onward.
     */
    private val bindingLazy = lazy { DialogOrderAgreeRefundBinding.bind(popupImplView) }
    private val mBind by bindingLazy

    @OptIn(ExperimentalStdlibApi::class)
    override fun onCreate() {
        super.onCreate()
        mBind.btnClose.setDebouncedClickListener { dismiss() }
        mBind.btnCancel.setDebouncedClickListener { dismiss() }

        mBind.tvReason.text = "退款理由：$userApplyReason"
        mBind.tvDesc.text = "详细描述：$userApplyDesc"
        mBind.btnOk.setDebouncedClickListener {
            // If there is no top activity, or it cannot be used as a FragmentActivity, the tap
            // does nothing.
            ActivityStack.getTopActivity()?.let { ac ->
                ActivityStack.asFragmentActivity(ac)?.OooOO0 {
                    // POST the refund consent as JSON on the IO dispatcher and convert the reply to a String
                    DeferredWrapper(async(Dispatchers.IO + SupervisorJob()) {
                        coroutineContext.ensureActive()
                        val request = RequestBuilder2()
                        request.setPath("api/v2/order/refund")
                        request.setMethod(Method.POST)
                        // Passes the coroutine's exception handler to the request, or null if the
                        // context has none.
                        request.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
                        request.setTag(null)
                        request.json("orderId" to orderId, "userState" to 2)
                        // The interceptor runs before the type is bound and the call is built, so
                        // any change it makes to the request reaches the network.
                        NetConfig.requestInterceptor?.accept(request)
                        RequestTypeBinder.bindType(request.okHttpRequest, typeOf<String>())
                        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
                        // Cancellation and network errors pass through unchanged, while any other
                        // converter failure is wrapped in a ConvertException that carries the
                        // response.
                        try {
                            ConverterProvider.converterOf(response.request)
                                .convert(typeOf<String>().javaType, response) as String
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: NetException) {
                            throw e
                        } catch (e: Throwable) {
                            throw ConvertException(response, "An unexpected error occurred in the converter", e)
                        }
                    }).await()
                    dismiss()
                    onClick()
                }
            }
        }
    }
}
