/*
 * Calls View.generateViewId() once at class load and keeps initialized false.
 */
package app.fsm;

import android.view.View;

/**
 * 类加载时预先生成一个视图ID
 */
public abstract class ViewDefaults {
    public static boolean initialized;

    static {
        View.generateViewId();

        initialized = false;
    }
}
