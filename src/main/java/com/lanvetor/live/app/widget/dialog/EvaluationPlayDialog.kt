/*
 * Shows a bottom sheet where the user rates one order with stars and a written review, then sends
 * both to the order evaluation endpoint. The rating bar listener keeps the rating field and status
 * label in step. The submit button reads that field and the text box when it is pressed. The
 * caller's callback runs and the sheet closes only after the post returns.
 */
package com.lanvetor.live.app.widget.dialog

import android.content.Context
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.lxj.xpopup.core.BottomPopupView
import com.lanvetor.live.R
import com.lanvetor.live.databinding.DialogEvaluationPlayBinding
import app.util2.ActivityStack
import app.util2.ActivityStack.asFragmentActivity
import app.util2.ToastUtils
import app.util2.setDebouncedClickListener

class EvaluationPlayDialog(
    context: Context,

    private val orderId: String,
    private val onClick: () -> Unit
) : BottomPopupView(context) {

    private val mBind: DialogEvaluationPlayBinding by lazy {
        DialogEvaluationPlayBinding.bind(popupImplView)
    }

    /**
     * The default of 5 is the score sent if the user never touches the rating bar.
     */
    private var rating = 5

    override fun getImplLayoutId(): Int = R.layout.dialog_evaluation_play
    override fun onCreate() {
        super.onCreate()
        mBind.btnClose.setDebouncedClickListener {
            dismiss()
        }

        mBind.ratingBar.setOnRatingChangeListener {
            // Map the star count to its satisfaction label
            val state = when (it) {
                1f -> "不满意"
                2f -> "一般"
                3f -> "满意"
                4f -> "很满意"
                else -> "非常满意"
            }
            // toInt drops any fractional part, so a value of 4.5 is sent as a score of 4.
            rating = it.toInt()
            mBind.tvStatus.text = state
        }

        mBind.btnOk.setDebouncedClickListener {
            // The blank check uses trimmed text, but the evaluation sent below is the untrimmed
            // text.
            if (mBind.etSign.text.toString().trim().isBlank()) {
                ToastUtils.showWarning("请输入您的评价")
            } else {
                // If there is no top activity, or it cannot be treated as a FragmentActivity, the
                // ?. chain skips the request and nothing is sent.
                ActivityStack.topActivity?.asFragmentActivity()?.scopeDialog {
                    Post<String>("api/v2/order/evaluateSave") {
                        json(
                            "orderId" to orderId,
                            "evaluation" to mBind.etSign.text.toString(),
                            "score" to rating
                        )
                    }.await()
                    // These lines run only after await returns, so a failed request leaves the
                    // sheet open and the callback uncalled.
                    onClick()
                    dismiss()
                }
            }
        }
    }
}
