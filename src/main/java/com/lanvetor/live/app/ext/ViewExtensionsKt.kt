package com.lanvetor.live.app.ext

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import com.lanvetor.live.R

/**
 * Shows [title] centred when it is not blank and passes clicks on the back button to [onBack].
 */
fun Toolbar.setupToolbar(
    title: CharSequence = "",
    onBack: (View) -> Unit
): Toolbar {
    // A blank title leaves the layout's own title text and gravity untouched.
    if (!title.isBlank()) {
        findViewById<TextView>(R.id.textTitle).apply {
            gravity = Gravity.CENTER
            text = title
        }
    }
    findViewById<ImageView>(R.id.btnBack).setOnClickListener {
        onBack.invoke(it)
    }
    return this
}

@JvmName("setupToolbarOf")
fun setupToolbar(toolbar: Toolbar, title: CharSequence = "", onBack: (View) -> Unit) = toolbar.setupToolbar(title, onBack)

/**
 * Inflates [layoutId] against this group; a layout id of -1 returns the group itself.
 */
fun ViewGroup.inflateView(@LayoutRes layoutId: Int, attachToRoot: Boolean): View {
    // -1 means no layout, so the group itself comes back and attachToRoot is ignored.
    if (layoutId == -1) return this
    // Inflating with attachToRoot false returns the child rather than the parent; it is added by
    // hand below.
    return LayoutInflater.from(context).inflate(layoutId, this, false).apply {
        if (attachToRoot) addView(this)
    }
}

/** Focuses this view and opens the soft keyboard on it once it is laid out. */
fun View.showKeyboard() {
    requestFocus()
    post {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}
