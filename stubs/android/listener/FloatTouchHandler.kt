// Stand-in for FloatingX's touch listener (FloatingX is not served on Maven Central), under the
// name the app imports it by: hears a float's touches; the intercept methods may take them over.
package listener

import android.view.MotionEvent
import helper.DpConverter

interface FloatTouchHandler {
    fun onDown() {}
    fun onDragMove(event: MotionEvent, offsetX: Float, offsetY: Float) {}
    fun onUp() {}
    fun interceptTouchEvent(event: MotionEvent, config: DpConverter): Boolean = false
    fun interceptMoveEvent(event: MotionEvent, config: DpConverter): Boolean = false
}
