/*
 * Lazily creates one shared SharedPreferences by running a PrefsContextLoader through
 * ConfigLoadStep.execute, then hands later callers that cached instance.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import flags.ipc.ConfigLoadStep;

public abstract class FlagPreferences {

    public static SharedPreferences preferencesInstance;
    
    public static SharedPreferences getPreferences(Context context) throws Exception {
        
        //Synchronized to prevent multiple SharedPreferences being created
        //if cached instance is null.
        synchronized (SharedPreferences.class) {
            
            // Only the Context of the first successful call is used; later Contexts are ignored
            // while the cache is set.
            if(FlagPreferences.preferencesInstance == null){
                final PrefsContextLoader preferencesLoader = new PrefsContextLoader(context);
                // If execute throws, the exception propagates and the cache stays null, so the
                // next call tries again.
                FlagPreferences.preferencesInstance = (SharedPreferences) ConfigLoadStep.execute(preferencesLoader);
            }
            
            return FlagPreferences.preferencesInstance;
        }
    }
}
