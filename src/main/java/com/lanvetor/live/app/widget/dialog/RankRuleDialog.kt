/*
 * Shows a centered popup with a ranking's rules. onCreate picks a background gradient from the
 * numeric type, sets the title, renders the content as HTML into a scrollable view, and closes the
 * popup on the OK button.
 */
package com.lanvetor.live.app.widget.dialog

import android.content.Context
import android.text.method.ScrollingMovementMethod
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetor.live.R
import com.lanvetor.live.databinding.DialogRankRuleBinding
import app.html.HtmlRenderer

class RankRuleDialog(
    context: Context, private val type: Int, private val title: String, private val content: String
) : CenterPopupView(context) {
    private var binding: DialogRankRuleBinding? = null

    override fun onCreate() {
        super.onCreate()
        binding = DialogRankRuleBinding.bind(popupImplView)
        binding?.apply {

            // Only types 0 to 3 change the background; any other value keeps the background set by
            // the layout.
            when (type) {
                0 -> {
                    this.main.setBackgroundResource(R.drawable.dialog_rank_rule_wealth_bg_gradient)
                }

                1 -> {
                    this.main.setBackgroundResource(R.drawable.dialog_rank_rule_char_bg_gradient)
                }

                2 -> {
                    this.main.setBackgroundResource(R.drawable.dialog_rank_rule_gift_bg_gradient)
                }

                3 -> {
                    this.main.setBackgroundResource(R.drawable.dialog_rank_rule_love_bg_gradient)
                }
            }

            // Inside apply, title and content refer to the binding's views, so the constructor
            // strings need the outer-class qualifier.
            title.text = this@RankRuleDialog.title
            HtmlRenderer.create(context, this@RankRuleDialog.content).renderInto(content)
            // This lets the text view scroll when the rule text is long.
            content.movementMethod = ScrollingMovementMethod.getInstance()
            btnOk.setOnClickListener {
                dismiss()
            }

        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_rank_rule
    }

}
