package flags.ipc;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Client-side base for the flag provider interface. asBinder returns the remote binder passed to
 * the constructor.
 */
public abstract class FlagProviderProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public FlagProviderProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        // The given descriptor is ignored; this proxy always speaks the flag provider interface.
        this.descriptor = "com.google.android.gms.flags.IFlagProvider";
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
