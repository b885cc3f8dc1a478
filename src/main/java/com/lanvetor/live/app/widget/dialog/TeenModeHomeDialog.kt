/*
 * A centered teen-mode popup has three buttons: one starts the teen-mode page, one fetches the
 * agreement address and opens it as a web page, and one only closes the popup. The first two are
 * static companion handlers that act on the topmost activity from ActivityStack and leave the
 * popup open.
 */
package com.lanvetor.live.app.widget.dialog

import android.content.Context
import android.view.View
import app.util2.ActivityStack
import app.util2.setDebouncedClickListener
import com.drake.net.Get
import com.drake.net.utils.scopeDialog
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetor.live.R
import com.lanvetor.live.app.ext.openWebPage
import com.lanvetor.live.app.ext.startCommonActivity
import com.lanvetor.live.databinding.DialogTeenModeHomeBinding
import com.lanvetor.live.ui.common.PageRoute

class TeenModeHomeDialog(context: Context) : CenterPopupView(context) {


    private companion object {
        @JvmStatic
        private fun onOpenClick(view: View) {
            ActivityStack.getTopActivity()
                ?.let { context -> context.startCommonActivity(PageRoute.TeenModePage) }
        }

        /**
         * Loads the teen-mode agreement address and opens it as a web page.
         */
        @JvmStatic
        private fun onKnowClick(view: View) {
            // A FragmentActivity is needed as the request scope, so no request is made when there
            // is no top activity or it cannot be converted. scopeDialog runs the block while
            // showing a loading dialog.
            ActivityStack.getTopActivity()?.let { context ->
                ActivityStack.asFragmentActivity(context)
                    ?.let { activity ->
                        activity.scopeDialog {

                            // The GET sends configName=youthAgreement and awaits a string body. A
                            // null result is passed on as an empty string.
                            val url = Get<String?>("api/v1/config/getAgreement") {
                                param("configName", "youthAgreement")
                            }.await()

                            // The top activity is looked up again after the await, because the
                            // stack may have changed while the request ran.
                            ActivityStack.getTopActivity()?.let {
                                it.openWebPage(
                                    url ?: "",
                                    title = "青少年模式须知"
                                )
                            }
                        }
                    }
            }

        }
    }

    private val bindingLazy = lazy {
        DialogTeenModeHomeBinding.bind(popupImplView)
    }

    private val mBind: DialogTeenModeHomeBinding by bindingLazy

    override fun getImplLayoutId(): Int = R.layout.dialog_teen_mode_home

    override fun onCreate() {
        super.onCreate()
        mBind.tvOpen.setDebouncedClickListener { onOpenClick(it) }

        mBind.tvKnow.setDebouncedClickListener { onKnowClick(it) }

        mBind.tvSure.setDebouncedClickListener { onSureClick(it) }
    }


    fun onSureClick(view: View) {
        dismiss()
    }

}
