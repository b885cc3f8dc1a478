// Stand-in for the SVGA player's SVGACallback (not served on Maven Central) under the name the app
// imports.
package svga

interface AnimationCallback {
    fun onPause()
    fun onFinished()
    fun onRepeat() {}
    fun onStep(frame: Int, percentage: Double)
}
