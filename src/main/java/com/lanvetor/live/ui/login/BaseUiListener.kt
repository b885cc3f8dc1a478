package com.lanvetor.live.ui.login

import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import org.json.JSONObject

/**
 * QQ login listener: the JSON answer goes to doComplete, a warning code comes as a UiError.
 */
open class BaseUiListener : IUiListener {

    override fun onComplete(response: Any?) {
        doComplete(response as? JSONObject)
    }

    open fun doComplete(values: JSONObject?) {
    }

    override fun onError(e: UiError?) {
    }

    override fun onCancel() {
    }

    override fun onWarning(code: Int) {
        onWarning(UiError(code, "warning", "warning $code"))
    }

    open fun onWarning(e: UiError?) {
    }
}
