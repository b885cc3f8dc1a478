/*
 * Static helper that returns a new zzz built with the fixed arguments 1, false, false.
 */
package cast.client;

import com.google.android.gms.cast.internal.zzz;

public abstract class ConnectionConfig {

    public static final zzz createConnectionConfig(int value) {
        return new zzz(1, false, false);
    }

}
