// Stand-in for the org.ox one-key-login SDK (not served on Maven Central): its obfuscated debug logger.
package org.ox.a.b;

import android.util.Log;

public class a {
    public static void c(String tag, String msg) { Log.d(tag, msg); }
}
