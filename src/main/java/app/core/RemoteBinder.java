/*
 * A base class for a Binder service. The constructor registers the service under a descriptor, and
 * onTransact checks that descriptor before handing calls to dispatchTransaction, which subclasses
 * override.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteBinder extends Binder implements IInterface {
    public RemoteBinder(String str) {
        attachInterface(this, str);
    }

    /**
     * Returns false, meaning the code was not handled, until a subclass overrides it.
     */
    public boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        return false;
    }

    public final IBinder asBinder() {
        return this;
    }

    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes above this bound first try Binder's own handling. Lower codes must carry a
        // matching interface token, otherwise enforceInterface throws.
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(i, parcel, parcel2, i2);
    }
}
