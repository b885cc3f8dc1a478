/*
 * A centered popup shows a title and HTML content rendered into a scrollable text view, and its OK
 * button closes it. Both values come from the constructor and are applied once in onCreate.
 */
package com.lanvetor.live.app.widget.dialog

import android.content.Context
import android.text.method.ScrollingMovementMethod
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetor.live.R
import com.lanvetor.live.databinding.DialogRankRuleBinding
import app.html.HtmlRenderer

class WithdrawRuleDialog(
    context: Context,
    private val mTitle: String,
    private val mContent: String,
) : CenterPopupView(context) {

    private var binding: DialogRankRuleBinding? = null


    override fun onCreate() {
        super.onCreate()
        binding = DialogRankRuleBinding.bind(this.popupImplView)
        val bind = binding ?: return
        bind.title.setText(mTitle)
        HtmlRenderer.create(context, mContent).renderInto(bind.content)
        // This lets rendered content longer than the view scroll inside it.
        bind.content.setMovementMethod(ScrollingMovementMethod.getInstance())
        bind.btnOk.setOnClickListener {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        // This layout must match the DialogRankRuleBinding used in onCreate, since bind expects
        // its views.
        return R.layout.dialog_rank_rule
    }
}
