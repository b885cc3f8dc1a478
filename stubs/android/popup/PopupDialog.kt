// Stand-in for XPopup's builder under the name the app imports it by (popup.PopupDialog; XPopup is not
// served on Maven Central): PopupDialog.Builder is XPopup.Builder.
package popup

import android.content.Context
import com.lxj.xpopup.XPopup

object PopupDialog {
    class Builder(context: Context) : XPopup.Builder(context)
}
