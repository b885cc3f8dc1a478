// Stand-in for XPopup's builder under the name the app imports it by (popup.PopupLauncher; XPopup is not
// served on Maven Central): PopupLauncher.Builder is XPopup.Builder.
package popup

import android.content.Context
import com.lxj.xpopup.XPopup

object PopupLauncher {
    class Builder(context: Context) : XPopup.Builder(context)
}
