// Stand-in for FloatingX's entry point (FloatingX is not served on Maven Central), under the name
// the app imports it by: makes floats from a config and finds them by tag.
package tracker

import com.petterp.floatingx.FloatRegistry
import com.petterp.floatingx.FxConfig
import com.petterp.floatingx.FxControl

object ClientStateTracker {
    @JvmStatic
    fun create(config: FxConfig): FxControl = FloatRegistry.put(FxControl(config))

    @JvmStatic
    fun hasFloat(tag: String): Boolean = FloatRegistry.get(tag) != null

    @JvmStatic
    fun getFloatWindow(tag: String): FxControl? = FloatRegistry.get(tag)
}
