// Stand-in for the support library's ContextCompat, which SmartRefreshLayout's refresh-header-material
// 2.1.0 (the version served) still calls: androidx's ContextCompat under the old name.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
