// Stand-in for the third-party SDK the app starts as core.Omnipotent (an SDK not named further in
// the app and not served on Maven Central): a plain singleton that records its init.
package core

import android.content.Context

class Omnipotent private constructor() {
    var context: Context? = null
        private set

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    companion object {
        private val instance = Omnipotent()

        @JvmStatic
        fun getInstance(): Omnipotent = instance
    }
}
