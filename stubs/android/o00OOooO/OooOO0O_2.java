// Stand-in for XPopup (not served on Maven Central) under the obfuscated name the app imports:
// OooOO0O_2 is XPopup, OooOO0O_2.OooO00o_2 its Builder.
package o00OOooO;

import android.content.Context;

import com.lxj.xpopup.XPopup;

public class OooOO0O_2 extends XPopup {
    public static class OooO00o_2 extends XPopup.Builder {
        public OooO00o_2(Context context) {
            super(context);
        }
    }
}
