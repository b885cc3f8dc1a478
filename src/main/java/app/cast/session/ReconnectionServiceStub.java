/*
 * Base for the IReconnectionService binder: the constructor hands the interface descriptor to the
 * superclass, and asInterface turns an IBinder into a ReconnectionService.
 */
package app.cast.session;

import android.os.IBinder;
import android.os.IInterface;

public abstract class ReconnectionServiceStub extends com.google.android.gms.internal.cast.o00oO0o_2 implements ReconnectionService {

    public static ReconnectionService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // If the binder lives in this process and implements the interface, that object is
        // returned directly. Otherwise a ReconnectionProxy wraps the binder. A null binder yields
        // null rather than an exception.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.cast.framework.IReconnectionService");
        if (queryLocalInterface instanceof ReconnectionService) {
            return (ReconnectionService)queryLocalInterface;
        }
        return new ReconnectionProxy(iBinder);
    }

    protected ReconnectionServiceStub() {
        super("com.google.android.gms.cast.framework.IReconnectionService");
    }
}
