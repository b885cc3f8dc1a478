package com.lanvetor.live.app.utils

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import coil.load
import view.BorderStylable

/**
 * Binding adapters the data binding layouts call (the *BindingImpl classes).
 */
object ViewUtils {
    /** Loads [data] (url, file, resource id, drawable...) into [view], [placeholder] while loading or on error. */
    @JvmStatic
    fun loadImage(view: ImageView, data: Any?, placeholder: Drawable?) {
        view.load(data) {
            placeholder(placeholder)
            error(placeholder)
        }
    }

    /** VISIBLE when [visible], else GONE. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** GONE when [gone], else VISIBLE. */
    @JvmStatic
    fun setGone(view: View, gone: Boolean) {
        view.visibility = if (gone) View.GONE else View.VISIBLE
    }

    /** VISIBLE when [visible], else INVISIBLE (keeps its space). */
    @JvmStatic
    fun setInvisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /** A Drawable as background, an Int as background colour, null clears it. */
    @JvmStatic
    fun setBackgroundAny(view: View, background: Any?) {
        when (background) {
            is Drawable -> view.background = background
            is Int -> view.setBackgroundColor(background)
            null -> view.background = null
        }
    }

    /** Border colour of a bordered view (UIImageView and the other UI* views). */
    @JvmStatic
    fun setBorderColor2(view: View, color: Int) {
        (view as? BorderStylable)?.setBorderColor(color)
        view.invalidate()
    }

    @JvmStatic
    fun setSelectedState(view: View, selected: Boolean) {
        view.isSelected = selected
    }
}
