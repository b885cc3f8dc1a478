// Stand-in for FloatingX's float control as handed to the shown callback (FloatingX is not served
// on Maven Central), under the name the app imports it by.
package listener

interface FloatShowListener {
    fun onShown()
}
