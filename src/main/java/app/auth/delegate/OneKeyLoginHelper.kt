/*
 * The pre-login result is kept between calls and gates the login request. Both requests report
 * back through one notifier, which decodes the JSON reply and routes it by action type. preLogin
 * must have succeeded before requestLoginToken does anything beyond showing a warning.
 */
package app.auth.delegate

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import app.util2.ActivityStack
import app.util2.ToastUtils
import com.lanvetor.live.app.net.constants.oneKeyLogin
import com.lanvetor.live.ui.login.LoginActivity
import com.lanvetor.live.ui.login.handleLoginSuccess
import json.JsonResponseConverter
import kotlinx.coroutines.launch
import org.ox.base.OxNotifier
import org.ox.base.OxRequestParam
import org.ox.base.OxRequestResult
import org.ox.face.OxClientEntry

/**
 * Carrier one-key login through the org.ox SDK: preLogin asks for the carrier number at start,
 * requestLoginToken opens the carrier auth page (AuthActivityDelegate) once that worked and logs in
 * with the token; without a carrier it says so and the SMS login stays.
 */
object OneKeyLoginHelper {

    /**
     * onActionResult routes replies on these action types; a reply with any other action type is
     * ignored.
     */
    private const val ACTION_PRE_LOGIN = "2"
    private const val ACTION_LOGIN = "3"

    // 预取号结果，成功后才可一键登录
    private var preLoginResult: ActionResult? = null

    /**
     * Created once and handed to init, so every reply it receives goes through onActionResult.
     */
    private val notifier = OxNotifier { result -> onActionResult(result) }

    fun preLogin(activity: Activity) {
        OxClientEntry.init(activity.applicationContext, OxRequestParam().apply { actionType = ACTION_PRE_LOGIN }, notifier)
    }

    fun requestLoginToken() {
        // A null result also fails this test, so calling before the pre-login reply has arrived
        // only warns.
        if (preLoginResult?.code != OxClientEntry.CODE_SUCCESS) {
            ToastUtils.showWarning("一键登录不可用，请使用验证码登录")
            return
        }
        OxClientEntry.setAuthLoginActivityCallbacks(AuthActivityDelegate())
        OxClientEntry.sendRequest(OxRequestParam().apply { actionType = ACTION_LOGIN })
    }

    private fun onActionResult(result: OxRequestResult) {
        // An empty or malformed reply becomes a CODE_UNAVAILABLE result carrying the exception
        // message. A bad pre-login reply therefore keeps blocking requestLoginToken, and a bad
        // login reply shows the failure toast.
        val action = try {
            JsonResponseConverter.json.decodeFromString(ActionResult.serializer(), result.strData ?: "")
        } catch (e: Exception) {
            ActionResult(code = OxClientEntry.CODE_UNAVAILABLE, msg = e.message ?: "")
        }
        when (result.actionType) {
            ACTION_PRE_LOGIN -> preLoginResult = action
            ACTION_LOGIN -> {
                // The auth page is closed whatever the outcome.
                OxClientEntry.finishAuthActivity()
                // The token is used only when the top activity is a LoginActivity; otherwise even
                // a successful reply ends in the failure toast.
                val activity = ActivityStack.topActivity as? LoginActivity
                if (action.code == OxClientEntry.CODE_SUCCESS && activity != null) {
                    activity.lifecycleScope.launch {
                        handleLoginSuccess(oneKeyLogin(action.access_token), activity)
                    }
                } else {
                    ToastUtils.showWarning("一键登录失败，请使用验证码登录")
                }
            }
        }
    }
}
