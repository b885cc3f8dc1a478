/*
 * Abstract factory base for sessions. It keeps an application context and a non-empty id, both
 * checked at construction. It also makes a SessionProviderAdapter around itself, which getBinder
 * exposes as an IBinder. Subclasses decide availability and build sessions by name.
 */
package app.cast.session;

import android.content.Context;
import android.os.IBinder;

import com.google.android.gms.common.internal.Preconditions;

public abstract class SessionCreator
{
    public final Context context;
    public final String sessionId;
    public final SessionProviderAdapter binder;

    public SessionCreator(final Context context, final String s) {
        this.binder = new SessionProviderAdapter(this, null);
        // A null context throws here before any state is kept.
        this.context = ((Context) Preconditions.checkNotNull(context)).getApplicationContext();
        // A null or empty id throws here.
        this.sessionId = Preconditions.checkNotEmpty(s);
    }

    public abstract BaseSession createSession(final String p0);

    public abstract boolean isAvailable();

    public final String getSessionId() {
        return this.sessionId;
    }

    public final Context getContext() {
        return this.context;
    }

    public final IBinder getBinder() {
        return this.binder;
    }
}
