/*
 * Callable that opens a SharedPreferences file with a fixed name in mode 0 from the stored
 * Context; FlagPreferences runs it through ConfigLoadStep.execute on first use.
 */
package app.prefs;

import android.content.Context;

import java.util.concurrent.Callable;

public final class PrefsContextLoader implements Callable {

    public final Context context;

    public PrefsContextLoader(Context context) {
        this.context = context;
    }

    @Override
    public final Object call() {
        return this.context.getSharedPreferences("google_sdk_flags", 0);
    }
}
