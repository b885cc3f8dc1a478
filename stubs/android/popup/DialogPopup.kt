// Stand-in for XPopup's builder under the name the app imports it by (popup.DialogPopup; XPopup is not
// served on Maven Central): DialogPopup.Builder is XPopup.Builder.
package popup

import android.content.Context
import com.lxj.xpopup.XPopup

object DialogPopup {
    class Builder(context: Context) : XPopup.Builder(context)
}
