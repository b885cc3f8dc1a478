// Stand-in for XPopup's builder under the name the app imports it by (popup.Popups; XPopup is not
// served on Maven Central): Popups.Builder is XPopup.Builder.
package popup

import android.content.Context
import com.lxj.xpopup.XPopup

object Popups {
    class Builder(context: Context) : XPopup.Builder(context)
}
