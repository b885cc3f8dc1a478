/*
 * Callable that puts off one String lookup in a SharedPreferences until call runs.
 */
package app.prefs;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class StringPrefReader implements Callable {

	public final SharedPreferences preferences;
	public final String key;
	public final String defaultValue;

    public StringPrefReader(SharedPreferences preferences, String key, String defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }
    
	@Override
	public final Object call() {
		// A missing key yields defaultValue, which may be null; unlike the other readers, no
		// unboxing happens here.
		return this.preferences.getString(this.key, defaultValue);
	}
}
