/*
 * Centered popup for account cancellation: OK posts the user id to the cancel endpoint inside a
 * coroutine scope and calls the callback once await returns, Cancel just dismisses, and dismissal
 * cancels any pending request.
 */
package com.lanvetor.live.app.widget.dialog

import android.content.Context
import android.view.View
import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.drake.net.scope.AndroidScope
import com.drake.net.utils.scope
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetor.live.R
import com.lanvetor.live.databinding.PopUnloginBinding
import app.util2.setDebouncedClickListener

class UnLoginDialog(context: Context, private val userId: String, private val onClick: () -> Unit) : CenterPopupView(context) {

    private var binding: PopUnloginBinding? = null
    /**
     * Kept so that a repeated OK tap or a dismissal can cancel the pending request.
     */
    private var scope: AndroidScope? = null

    override fun onCreate() {
        super.onCreate()
        binding = PopUnloginBinding.bind(popupImplView)
        binding?.apply {
            tvOk.setDebouncedClickListener {
                onOkClick(it)
            }
            tvCancel.setDebouncedClickListener {
                onCancelClick(it)
            }
        }
    }

    override fun onDismiss() {
        // Stops a pending request, so onClick cannot run after the popup is dismissed.
        scope?.cancel()
        scope = null
    }

    override fun getImplLayoutId(): Int = R.layout.pop_unlogin

    private fun onCancelClick(it: View) {
        dismiss()
    }

    // Requests cancellation of the user's account, then notifies the caller.
    private fun onOkClick(it: View) {
        // Cancels any earlier request first, so only the latest tap's request can reach onClick.
        scope?.cancel()
        scope = scope {
            Post<String>("api/v2/userinfo/userCancel") {
                addUserId()
            }.await()
            onClick()
        }

    }

    private fun BodyRequest.addUserId() {
        // Sends a JSON body of the form {"userId": <id>}.
        json("userId" to userId)
    }

}
