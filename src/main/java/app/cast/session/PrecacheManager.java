/*
 * Holds the CastOptions, the SessionManager and the CastApiClient it is given, plus its own logger
 * tagged "PrecacheManager". It has no behaviour beyond keeping these references.
 */
package app.cast.session;

import com.google.android.gms.cast.framework.CastOptions;

import cast.client.CastApiClient;
import cast.client.Logger;

public class PrecacheManager
{
    /**
     * An instance field, unlike the static loggers in the session classes.
     */
    public final Logger LOG;
    public final CastOptions options;
    public final SessionManager listener;
    public final CastApiClient cache;

    public PrecacheManager(final CastOptions options, final SessionManager listener, final CastApiClient cast) {
        this.LOG = new Logger("PrecacheManager");
        this.options = options;
        this.listener = listener;
        this.cache = cast;
    }
}
