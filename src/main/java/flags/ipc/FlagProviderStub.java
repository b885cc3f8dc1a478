/*
 * Base for binder stubs serving the flag provider interface; subclasses implement
 * dispatchTransaction, which onTransact calls once the transaction code has been screened.
 */
package flags.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class FlagProviderStub extends Binder implements IInterface {
    public FlagProviderStub(String descriptor) {
        // The given descriptor is ignored; this stub always serves the flag provider interface.
        attachInterface(this, "com.google.android.gms.flags.IFlagProvider");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 0xFFFFFF go to Binder's own handling first, while ordinary codes must carry
        // the flag provider token, or enforceInterface throws before any dispatch.
        if (code > 0xFFFFFF) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(code, data, reply, flags);
    }

    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags);
}
