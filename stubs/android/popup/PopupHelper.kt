// Stand-in under the name the app imports (popup.PopupHelper; neither library is served on Maven
// Central): PopupHelper.Builder is XPopup.Builder, PopupHelper.PopupBuilder() builds a FloatingX
// float for one fragment (build().attachTo(fragment)).
package popup

import android.content.Context
import com.lxj.xpopup.XPopup
import com.petterp.floatingx.FxControl
import com.petterp.floatingx.FxBuilderBase

object PopupHelper {
    class Builder(context: Context) : XPopup.Builder(context)

    class PopupBuilder : FxBuilderBase() {
        fun build(): FxControl = FxControl(config)
    }
}
