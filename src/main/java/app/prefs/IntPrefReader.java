/*
 * Callable that puts off one int lookup in a SharedPreferences until call runs, then returns the
 * result boxed as an Integer.
 */
package app.prefs;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class IntPrefReader implements Callable {

	public final SharedPreferences preferences;
	public final String key;
	public final Integer defaultValue;

    public IntPrefReader(SharedPreferences preferences, String key, Integer defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }
    
	@Override
	public final Object call() {
		// Unboxing the Integer default throws NullPointerException for a null defaultValue, even
		// when the key exists.
		return this.preferences.getInt(this.key, defaultValue);
	}
}
