/*
 * Callable that puts off one boolean lookup in a SharedPreferences until call runs, then returns
 * the result boxed as a Boolean.
 */
package app.prefs;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class BooleanPrefReader implements Callable {

	public final SharedPreferences preferences;
	public final String key;
	public final Boolean defaultValue;

    public BooleanPrefReader(SharedPreferences preferences, String key, Boolean defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }
    
	@Override
	public final Object call() {
		// The Boolean default is unboxed before the lookup, so a null defaultValue throws
		// NullPointerException even when the key exists.
		return this.preferences.getBoolean(this.key, defaultValue);
	}
}
