/*
 * Callable that puts off one long lookup in a SharedPreferences until call runs, then returns the
 * result boxed as a Long.
 */
package app.prefs;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class LongPrefReader implements Callable {

	public final SharedPreferences preferences;
	public final String key;
	public final Long defaultValue;

    public LongPrefReader(SharedPreferences preferences, String key, Long defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }
    
	@Override
	public final Object call() {
		// Unboxing the Long default throws NullPointerException for a null defaultValue, even when
		// the key exists.
		return this.preferences.getLong(this.key, defaultValue);
	}
}
