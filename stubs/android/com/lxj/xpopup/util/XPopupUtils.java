// Stand-in for XPopup (com.lxj.xpopup, not served on Maven Central): screen sizes, dp and the
// keyboard. Obfuscated names the app uses: OooOOo = window width, OooOOo0 = screen height,
// OooOoO0 = app height (screen less the navigation bar).
package com.lxj.xpopup.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class XPopupUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getAppWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getAppHeight(Context context) {
        return getScreenHeight(context);
    }

    public static int dp2px(Context context, float dp) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return (int) (dp * dm.density + 0.5f);
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static int OooOOo(Context context) {
        return getAppWidth(context);
    }

    public static int OooOOo0(Context context) {
        return getScreenHeight(context);
    }

    public static int OooOoO0(Context context) {
        return getAppHeight(context);
    }
}
