// Stand-in for FloatingX's app-float config builder (FloatingX is not served on Maven Central),
// under the name the app imports it by.
package config

import com.petterp.floatingx.FxConfigBuilder

object ConfigLoadStep {
    @JvmStatic
    fun builder(): FxConfigBuilder = FxConfigBuilder()
}
