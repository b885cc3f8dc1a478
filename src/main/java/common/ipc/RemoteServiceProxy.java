package common.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for remote-service client proxies.
 */
public abstract class RemoteServiceProxy implements IInterface {

    /** The remote service's {@link IBinder}. */
    public final IBinder binder;
    /** The remote service's descriptor ({@link Parcel#writeInterfaceToken}). */
    public final String descriptor;

    public RemoteServiceProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    /** Creates a {@link Parcel} with the {@link #descriptor} token written. */
    public final Parcel createRequestParcel() {
        // The caller owns this parcel until one of the send methods recycles it.
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /**
     * Sends {@code data} as a one-way transaction with the given {@code code} and recycles it.
     */
    public final void sendOneWay(int code, Parcel data) {
        try {
            try {
                // One-way, so the reply is null and transact returns without waiting for the
                // remote side.
                binder.transact(code, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                // Recycled even when transact throws, so the request parcel never leaks.
                data.recycle();
            }
        } catch (Throwable t) {
            // Rethrows a RemoteException unchanged, even though this method does not declare it.
            throw sneakyThrow(t);
        }
    }

    /**
     * Sends {@code data} with the given {@code code}, then calls {@link Parcel#readException()}
     * on the reply. Both parcels are recycled.
     */
    public final void transactVoid(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            // Rethrows here any exception that the remote side wrote into the reply.
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    /**
     * Sends {@code data} with the given {@code code}, then
     * calls {@link Parcel#readException()} on the reply and returns it. The request parcel is
     * recycled; the reply is left to the caller.
     */
    public final Parcel transactForResult(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        // The caller must recycle the returned reply.
        return reply;
    }

    /** Rethrows the given throwable unchanged without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked generic cast lets checked throwables pass as unchecked; the return type
        // only lets callers write throw.
        throw (T) thrown;
    }
}
