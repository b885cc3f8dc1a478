// Stand-in for Toaster (com.hjq.toast, not served on Maven Central): a toast drawn from a layout,
// whose TextView (android:id/message, else the first one) gets the text.
package com.hjq.toast.style;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class CustomToastStyle {
    private final int layoutId;
    private final int gravity;

    public CustomToastStyle(int layoutId) {
        this(layoutId, android.view.Gravity.CENTER);
    }

    public CustomToastStyle(int layoutId, int gravity) {
        this.layoutId = layoutId;
        this.gravity = gravity;
    }

    public View createView(Context context) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    public int getGravity() {
        return gravity;
    }
}
