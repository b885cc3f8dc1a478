// Stand-in for XPopup's builder under the name the app imports it by (popup.Popup; XPopup is not
// served on Maven Central): Popup.Builder is XPopup.Builder.
package popup

import android.content.Context
import com.lxj.xpopup.XPopup

object Popup {
    class Builder(context: Context) : XPopup.Builder(context)

    class PopupBuilder(context: Context) : XPopup.Builder(context)
}
