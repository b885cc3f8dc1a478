package me.ktx.helper.utils.permission

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.PositionPopupView
import me.ktx.helper.R

/**
 * No (Context, AttributeSet) constructor exists, so this popup can only be created from code, not
 * inflated from XML.
 */
@SuppressLint("ViewConstructor")
class PermissionTipPop(context: Context, private val title: String, private val content: String) :
    PositionPopupView(context) {
    /**
     * The layout must contain TextViews with ids tv_title and tv_content, which onCreate looks up.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.pop_permission_tip
    }

    /**
     * Title and content are filled only after the superclass step has run.
     */
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_content).text = content
    }
}
