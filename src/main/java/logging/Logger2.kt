package logging

import android.util.Log

/** The sound player's logger: debug lines and warnings under the caller's tag. */
object Logger2 {
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun warn(tag: String, msg: String) {
        Log.w(tag, msg)
    }
}
