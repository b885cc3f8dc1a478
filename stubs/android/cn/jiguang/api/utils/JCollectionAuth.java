// Stand-in for JCore (vendor repository only, not on Maven Central): data-collection switches.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private static boolean autoWakeup = true;

    public static void enableAutoWakeup(Context context, boolean enable) { autoWakeup = enable; }
}
