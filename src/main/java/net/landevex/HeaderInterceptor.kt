/*
 * Adds client, channel, version and user-agent headers to every ApiRequest, plus TOKEN when the
 * stored user token is not blank. Channel and user agent are computed once per instance, while the
 * token is reread on each call, so a token change applies without rebuilding the interceptor.
 */
package net.landevex

import android.os.Build
import app.net.TransferCallback
import app.net.media.ApiRequest
import app.util2.AppGlobals
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.utils.DeviceInfo

class HeaderInterceptor : TransferCallback {

    @JvmField
    val channel = DeviceInfo.getChannelType(AppGlobals.getAppContext())

    @JvmField
    val userAgent =
        "${Build.MANUFACTURER} ${Build.MODEL}  [android ${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})]"

    override fun accept(request: ApiRequest) {
        request.addHeader("X-Client","android")
        request.addHeader("X-Channel",channel.toString())
        request.addHeader("X-Version", "1.0.9.0")
        request.addHeader("X-User-Agent",userAgent)
        if (UserConfig.userToken.isNotBlank()) {
            request.addHeader("TOKEN",UserConfig.userToken)
        }
    }

}
