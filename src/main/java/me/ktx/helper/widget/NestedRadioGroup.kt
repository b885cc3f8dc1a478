/*
 * Lays out radio buttons at any nesting depth inside a ConstraintLayout and unchecks the
 * previously recorded button when another becomes checked. When a child is added, addView first
 * records any already-checked button in its subtree. The superclass add then fires the internal
 * hierarchy dispatcher, which binds one shared checked-change listener to every RadioButton found
 * recursively and forwards the event to any listener the caller registered. That listener unchecks
 * the recorded button by id, checks the new one and stores its id, while the suppressCallbacks
 * flag stops the nested events this causes from re-entering it.
 */
package me.ktx.helper.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout

class NestedRadioGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Id of the button the group treats as checked, or View.NO_ID (-1) when none; other code
     * compares it to -1 directly.
     */
    private var checkedId = View.NO_ID
    private val checkedChangeListener: CompoundButton.OnCheckedChangeListener = CheckedChangeListener()
    /**
     * Installed on the superclass during initialization so add and remove events always reach the
     * dispatcher; the overridden setter below only swaps the listener it forwards to.
     */
    private var hierarchyListener: HierarchyDispatcher? = HierarchyDispatcher().also { super.setOnHierarchyChangeListener(it) }
    /**
     * Set while the group itself changes checked states, so the checked-change listener ignores
     * the events those changes fire.
     */
    private var suppressCallbacks = false

    @get:IdRes
    val checkedRadioButtonId get() = checkedId

    private fun setCheckedId(@IdRes id: Int) {
        checkedId = id
    }

    /**
     * Walks the subtree recursively. A button whose parent is some other layout rather than this
     * group stops taking clicks itself, and that parent gets a RadioClickListener instead, so
     * tapping anywhere in the wrapper toggles the button.
     */
    private fun setListener(child: View) {
        if (child is RadioButton) {
            // Buttons without an id get one so the group can track them
            if (child.id == -1) {
                // The generated id lets findViewById locate the button later, since -1 cannot be
                // looked up.
                child.id = child.hashCode()
            }
            (child.parent as? ViewGroup)?.apply {
                if (this !is NestedRadioGroup) {
                    child.isClickable = false
                    setOnClickListener(RadioClickListener(child, this@NestedRadioGroup))
                }
            }
            child.setOnCheckedChangeListener(checkedChangeListener)
        } else if (child is ViewGroup) {
            for (index in 0 until child.childCount) {
                setListener(child.getChildAt(index))
            }
        }
    }

    /**
     * Called from addView before the child is attached, so findViewById in setButtonChecked only
     * finds buttons already in the group. For each checked button in the subtree, the previously
     * recorded one is unchecked with callbacks suppressed and the new id recorded; if a subtree
     * holds several checked buttons, the last one visited wins.
     */
    private fun setViewState(child: View) {
        if (child is RadioButton) {
            if (child.isChecked) {
                suppressCallbacks = true
                if (checkedId != -1) setButtonChecked(checkedId, false)
                suppressCallbacks = false
                setCheckedId(child.id)
            }
        } else if (child is ViewGroup) {
            for (index in 0 until child.childCount) {
                setViewState(child.getChildAt(index))
            }
        }
    }

    /**
     * Only clears checked-change listeners; generated ids and click listeners on wrapper layouts
     * stay in place.
     */
    fun unbindListeners(child: View) {
        if (child is RadioButton) {
            child.setOnCheckedChangeListener(null)
        } else if (child is ViewGroup) {
            for (index in 0 until child.childCount) {
                unbindListeners(child.getChildAt(index))
            }
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return LayoutParams(context, attrs)
    }

    /**
     * Re-applies the recorded checked state after inflation, with callbacks suppressed so the
     * listener does not treat it as a user change.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        if (checkedId != -1) {
            suppressCallbacks = true
            setButtonChecked(checkedId, true)
            suppressCallbacks = false
            setCheckedId(checkedRadioButtonId)
        }
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams): Boolean {
        return p is LayoutParams
    }

    override fun generateDefaultLayoutParams(): ConstraintLayout.LayoutParams {
        return LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
    }

    override fun getAccessibilityClassName(): CharSequence {
        return NestedRadioGroup::class.java.name
    }

    /**
     * Stores the caller's listener in the dispatcher instead of replacing it, so the group's own
     * binding keeps running and the caller still gets both events.
     */
    override fun setOnHierarchyChangeListener(listener: ViewGroup.OnHierarchyChangeListener) {
        hierarchyListener?.mOnHierarchyChangeListener = listener
    }

    fun setOnCheckedChangeListener(listener: CheckedChangeCallback?) = Unit

    /**
     * Looks the id up anywhere in this group's hierarchy; a missing id or a view that is not a
     * RadioButton is ignored. The button's parent gets the same selected state, so a wrapper
     * layout can reflect the check.
     */
    fun setButtonChecked(viewId: Int, checked: Boolean) {
        val radioButton = findViewById<View>(viewId)
        (radioButton as? RadioButton)?.apply {
            isChecked = checked
            (parent as? ViewGroup)?.isSelected = checked
        }
    }

    /**
     * State is read first; super.addView then fires onChildViewAdded, which binds the listeners.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        setViewState(child)
        super.addView(child, index, params)
    }

    interface CheckedChangeCallback

    /**
     * <p>This set of layout parameters defaults the width and the height of
     * the children to [.WRAP_CONTENT] when they are not
     * specified in the XML file. Otherwise, this class use the value read from
     * the XML file.</p>
     */
    class LayoutParams : ConstraintLayout.LayoutParams {

        /**
         * A missing width or height falls back to WRAP_CONTENT instead of being read from the
         * array.
         */
        override fun setBaseAttributes(a: TypedArray, widthAttr: Int, heightAttr: Int) {
            width = when {
                a.hasValue(widthAttr) -> {
                    a.getLayoutDimension(widthAttr, "layout_width")
                }
                else -> WRAP_CONTENT
            }
            height = when {
                a.hasValue(heightAttr) -> {
                    a.getLayoutDimension(heightAttr, "layout_height")
                }
                else -> WRAP_CONTENT
            }
        }

        constructor(c: Context?, attrs: AttributeSet?) : super(c, attrs)

        constructor(w: Int, h: Int) : super(w, h)
    }

    /**
     * <p>Keeps a single radio button checked across the nested layouts
     * of this group.</p>
     */
    private inner class CheckedChangeListener() : CompoundButton.OnCheckedChangeListener {
        /**
         * For any change, the recorded button is cleared and buttonView is checked and recorded.
         * For example, with A recorded, tapping B unchecks A, checks B and stores B's id; the
         * nested events from those two calls return at the first line.
         */
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            if (suppressCallbacks) return

            suppressCallbacks = true
            if (checkedRadioButtonId != -1) {
                setButtonChecked(checkedRadioButtonId, false)
            }
            val id = buttonView.id
            setButtonChecked(id, true)
            setCheckedId(id)
            suppressCallbacks = false
        }
    }

    /**
     * <p>A pass-through listener acts upon the events and dispatches them
     * to another listener. This allows this group to set its own internal
     * hierarchy change listener without preventing the user to setup his.</p>
     */
    private inner class HierarchyDispatcher : ViewGroup.OnHierarchyChangeListener {
        var mOnHierarchyChangeListener: ViewGroup.OnHierarchyChangeListener? = null
        /**
         * Binds listeners on the new subtree before notifying the caller's listener.
         */
        override fun onChildViewAdded(parent: View, child: View) {
            setListener(child)
            mOnHierarchyChangeListener?.onChildViewAdded(parent, child)
        }

        override fun onChildViewRemoved(parent: View, child: View) {
            unbindListeners(child)
            mOnHierarchyChangeListener?.onChildViewRemoved(parent, child)
        }

    }

    /**
     * Toggles the radio button when the layout wrapping it is clicked.
     */
    class RadioClickListener(private val child: View, private val group: NestedRadioGroup) : OnClickListener {

        /**
         * Clicking the wrapper of the recorded button does nothing, so it cannot be unchecked this
         * way; otherwise the toggle reaches the group's checked-change listener.
         */
        override fun onClick(v: View) {
            if (child.id == group.checkedRadioButtonId) return
            (child as RadioButton).isChecked = !child.isChecked
        }

    }

}
