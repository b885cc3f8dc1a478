// Stand-in for XPopup (com.lxj.xpopup, not served on Maven Central): XPopupUtils under its
// obfuscated name.
package com.lxj.xpopup.util;

import android.content.Context;

public final class OooOOO0_2 {
    public static int dp2px(Context context, float dp) {
        return XPopupUtils.dp2px(context, dp);
    }

    public static int OooOOo(Context context) {
        return XPopupUtils.OooOOo(context);
    }

    public static int OooOOo0(Context context) {
        return XPopupUtils.OooOOo0(context);
    }

    public static int OooOoO0(Context context) {
        return XPopupUtils.OooOoO0(context);
    }
}
