// Stand-in for XPopup's SimpleCallback (not served on Maven Central) under the obfuscated name
// the app imports: OooO0oo is onDismiss.
package o00Oo00;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class OooO0o_2 extends SimpleCallback {
    @Override
    public void onDismiss(BasePopupView popupView) {
        OooO0oo(popupView);
    }

    public void OooO0oo(BasePopupView popupView) {
    }
}
