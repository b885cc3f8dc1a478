/*
 * A centered popup that shows a title, a message and up to two buttons. onCreate binds the layout
 * named by getImplLayoutId and fills the views. It hides any text view or button whose text is
 * blank, and each button dismisses the popup and runs its optional callback.
 */
package me.ktx.helper.widget.dialog

import android.content.Context
import androidx.core.view.isVisible
import com.lxj.xpopup.core.CenterPopupView
import me.ktx.helper.R
import me.ktx.helper.databinding.DialogCommonTipBinding

class CommonDialog(
    context: Context,
    private val title: CharSequence,
    private val content: CharSequence,
    private val sureBtn: String,
    private val cancelBtn: String,
    private val cancelCallback: (() -> Unit)? = null,
    private val sureCallback: (() -> Unit)? = null,
) : CenterPopupView(context) {

    var mBind: DialogCommonTipBinding? = null

    override fun onCreate() {
        super.onCreate()
        // popupImplView holds the inflated dialog_common_tip layout, so the binding is valid only
        // from onCreate onward.
        mBind = DialogCommonTipBinding.bind(popupImplView)
        mBind?.apply {
            tvTitle.text = title
            tvTitle.isVisible = title.isNotBlank()

            tvContent.text = content
            tvContent.isVisible = content.isNotBlank()

            tvCancel.isVisible = cancelBtn.isNotBlank()
            tvCancel.text = cancelBtn

            tvSure.isVisible = sureBtn.isNotBlank()
            tvSure.text = sureBtn

            // Each callback is handed to dismissWith, so it runs as part of closing the popup
            // rather than before it.
            tvCancel.setOnClickListener { dismissWith { cancelCallback?.invoke() } }
            tvSure.setOnClickListener { dismissWith { sureCallback?.invoke() } }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_common_tip
    }
}
