package common.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for remote-service stubs (implementing remote APIs).
 * <p>
 * Fails if the descriptor token isn't passed correctly in a {@link Parcel}.
 */
public abstract class RemoteServiceStub extends Binder implements IInterface {
    /**
     * Attaches this Binder to its interface with the given {@code descriptor} token.
     */
    public RemoteServiceStub(String descriptor) {
        // queryLocalInterface then returns this object for the descriptor, so in-process callers
        // skip parceling.
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 0xFFFFFF are Binder's reserved system codes and go to Binder first.
        if (code > 0xFFFFFF) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // Throws SecurityException when the token does not match, before dispatch reads any
            // data.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(code, data, reply, flags);
    }

    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply,
                                                int flags);
}
