// Stand-in for FloatingX's per-float helper handed to touch listeners (FloatingX is not served on
// Maven Central), under the name the app imports it by: converts dp for the float's screen.
package helper

class DpConverter(val density: Float) {
    fun dp2px(dp: Float): Float = dp * density
}
