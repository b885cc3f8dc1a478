/*
 * Handles a failed request: it passes the throwable to OooO00o_2.OooO0O0, then converts it to a
 * NetError and acts on it, the same way handleThrowable does.
 */
package net.gardanex

import callback.ErrorCallback
import com.drake.net.OooO00o_2

/**
 *
 * 网络请求错误（未请求到数据）的回调
 *
 */
class NetErrorCallback: ErrorCallback {
    /**
     * 当网络请求发生错误时，会调用此方法。
     * @param e 异常实例，表示发生的错误。
     * 该方法无返回值，用于处理网络请求错误的逻辑。
     */
    override fun onError(e: Throwable) {
        OooO00o_2.OooO0O0(e)
        val info = e.toErrorInfo()
        info.handleErrorInfo()
    }
}
