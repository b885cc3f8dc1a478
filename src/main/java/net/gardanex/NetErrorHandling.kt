/*
 * Maps throwables to NetError values and acts on them. toErrorInfo picks a code and a user-facing
 * message for each exception type. handleErrorInfo then logs out, opens a recharge dialog or shows
 * the message. Only ResponseException tags and the token and decrypt exceptions set a code. Every
 * other case gets an empty code and ends in the message branch. handleThrowable chains the two
 * steps.
 */
package net.gardanex

import app.clip.DialogHelper
import app.util2.ActivityStack
import app.util2.reportThrowable
import app.util2.showError
import app.util2.showWarning
import com.drake.net.NetConfig
import com.drake.net.R
import com.drake.net.exception.ConvertException
import com.drake.net.exception.DownloadFileException
import com.drake.net.exception.HttpFailureException
import com.drake.net.exception.NetConnectException
import com.drake.net.exception.NetException
import com.drake.net.exception.NetSocketTimeoutException
import com.drake.net.exception.NoCacheException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import com.drake.net.exception.URLParseException
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.ext.goToRecharge
import com.lanvetor.live.app.net.error.DecryptJsonException
import com.lanvetor.live.app.net.error.TokenExpireException
import com.lanvetor.live.app.utils.LoginGuard
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

/**
 * 处理网络错误信息
 *
 * 该扩展函数用于根据 NetError 对象持有的错误码来执行相应的操作，
 * 未特殊处理的错误码直接提示错误信息。
 */
fun NetError.handleErrorInfo() {
    // Codes are matched as strings, so TokenExpireException and a server ResponseException tagged
    // "10000401" lead to the same logout.
    when(this.code) {
        "10000401" -> {
            LoginGuard.logout()
            "登录状态已过期，请重新登录".showWarning()
        }
        "100001111" -> {
            // 未登录时不做处理
            if (UserConfig.userToken.isBlank() && UserConfig.userModel.id.isBlank()) {
                // Returns silently when neither a token nor a user id is set, because there is no
                // session to log out of.
                return
            }
            LoginGuard.logout()
            "操作异常，请重新登录".showWarning()
        }
        "10019" -> {
            // The dialog is shown only on a live top activity. Otherwise this code produces no
            // message at all.
            val activity = ActivityStack.topActivity
            if (activity != null && !activity.isDestroyed && !activity.isFinishing){
                DialogHelper.showConfirmOnce(activity,
                    content = "当前余额不足，赶紧去充值吧", sureBtn = "充值",
                    callback = { activity.goToRecharge() })
            }
        }
        else -> this.msg.showError()
    }
}

/**
 * 将异常（Throwable）转换为错误信息对象（NetError）。
 * 此函数旨在解析不同类型的异常并返回相应的错误信息，以便于进一步处理或显示给用户。
 *
 * @return NetError 对象，包含错误代码和相关的错误消息字符串。
 */
fun Throwable.toErrorInfo(): NetError {
    // Stays empty unless one of three branches sets it. An empty code never matches the special
    // cases in handleErrorInfo.
    var code: String = ""
    // Branches are tested top to bottom, so the broad NetException branch only applies to
    // exceptions that no earlier branch matched. A CancellationException gets an empty message.
    val msg: String?
    when (this) {
        is UnknownHostException -> msg = NetConfig.app.getString(R.string.net_host_error)
        is URLParseException -> msg = NetConfig.app.getString(R.string.net_url_error)
        is NetConnectException -> msg = NetConfig.app.getString(R.string.net_connect_error)
        is NetSocketTimeoutException -> msg = NetConfig.app.getString(R.string.net_connect_timeout_error, this.message)
        is DownloadFileException -> msg = NetConfig.app.getString(R.string.net_download_error)
        is ConvertException -> msg = NetConfig.app.getString(R.string.net_parse_error)
        is RequestParamsException -> msg = "${this.response.code}，请求异常"
        is ServerResponseException -> msg = NetConfig.app.getString(R.string.net_server_error)
        is NullPointerException -> msg = NetConfig.app.getString(R.string.net_null_error)
        is NoCacheException -> msg = NetConfig.app.getString(R.string.net_no_cache_error)
        is ResponseException -> {
            // The tag holds the envelope code that JsonResponseConverter put there.
            code = this.tag.toString()
            msg = this.message
        }
        is TokenExpireException -> {
            code = "10000401"
            msg = "token过期"
        }
        is DecryptJsonException -> {
            code = "100001111"
            msg = "请求发生错误，请重新登录"
        }
        is HttpFailureException -> msg = NetConfig.app.getString(R.string.request_failure)
        is NetException -> msg = NetConfig.app.getString(R.string.net_gardanex)
        is CancellationException -> msg = ""
        else -> msg = "网络请求失败"
    }
    // Every throwable is reported, cancellations included, before the NetError is built.
    reportThrowable()
    // A null message, for example from a ResponseException without one, becomes an empty string.
    return NetError(code, msg ?: "")
}

/**
 * 处理Throwable类型的异常
 * 该扩展函数旨在为Throwable类提供一个错误处理机制
 * 它将异常信息转换为错误信息对象，并委托给特定的错误处理器进行处理
 */
fun Throwable.handleThrowable() {
    // 将异常对象转换为错误信息对象，以便于错误处理
    val info = this.toErrorInfo()
    // 根据错误信息对象，委托给错误处理器进行具体的错误处理
    info.handleErrorInfo()
}

/** The same as [Throwable.handleThrowable], with the throwable as argument. */
@JvmName("handleThrowableOf")
fun handleThrowable(e: Throwable) = e.handleThrowable()
