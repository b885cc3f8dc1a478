package app.bytes;

import android.content.Context;

/**
 * Gives the running application's context, or null when there is none yet.
 */
public final class AppContextHolder {

    private AppContextHolder() {
    }

    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
