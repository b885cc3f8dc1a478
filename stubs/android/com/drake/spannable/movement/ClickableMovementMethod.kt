// Stand-in for drake Spannable (not served on Maven Central): the movement method that passes
// taps on a TextView to its ClickableSpans.
package com.drake.spannable.movement

import android.text.method.LinkMovementMethod

open class ClickableMovementMethod : LinkMovementMethod() {
    companion object {
        private val sInstance by lazy { ClickableMovementMethod() }

        @JvmStatic
        fun getInstance(): ClickableMovementMethod = sInstance
    }
}
