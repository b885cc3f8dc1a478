/*
 * The client side of a Binder call. newRequest starts a parcel carrying the descriptor token,
 * which RemoteBinder checks, and transact sends that parcel and returns the reply parcel.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public RemoteProxy(IBinder binder, String str) {
        this.binder = binder;
        this.descriptor = str;
    }

    /**
     * The request parcel is always recycled here. The returned reply belongs to the caller, who
     * must recycle it. A runtime failure, including a remote exception rethrown by readException,
     * recycles the reply before it propagates.
     */
    public final Parcel transact(int i, Parcel obtain) throws RemoteException {
        Parcel obtain2 = Parcel.obtain();
        try {
            this.binder.transact(i, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2;
        } catch (RuntimeException e) {
            obtain2.recycle();
            throw e;
        } finally {
            obtain.recycle();
        }
    }

    public final Parcel newRequest() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
