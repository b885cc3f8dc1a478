// Stand-in for XPopup's builder under the name the app imports it by (popup.PopupBuilder; XPopup is not
// served on Maven Central): PopupBuilder.Builder is XPopup.Builder.
package popup

import android.content.Context
import com.lxj.xpopup.XPopup

object PopupBuilder {
    class Builder(context: Context) : XPopup.Builder(context)

    /** Set-up at app start. */
    @JvmStatic
    fun init(context: Context) = XPopup.init(context)
}
