/*
 * Client side of the ISession binder interface. Each method takes a Parcel from OooOOOo(), writes
 * any int argument into it, and sends it under a fixed transaction code. Setters (codes 12, 13 and
 * 15) go through OooOo0 and read nothing back. Getters (codes 1, 5, 6, 9, 17 and 18) go through
 * OooOo00, read one value from the reply Parcel and recycle it. Each code must match the receiving
 * side, since the code selects which method runs there.
 */
package app.cast.session;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.dynamic.ObjectWrapper;

import com.google.android.gms.internal.cast.OooO00o_2;
import com.google.android.gms.internal.cast.o0000O0_2;

// Binder proxy that forwards session calls to the remote cast framework by transaction code.
public final class SessionProxy extends OooO00o_2 implements SessionInterface {

    public SessionProxy(IBinder iBinder) {
        // Binds the proxy to the given IBinder under the ISession descriptor string.
        super(iBinder, "com.google.android.gms.cast.framework.ISession");
    }

    @Override
    public final void setDeviceVolume(int volume) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = this.OooOOOo();
        obtainAndWriteInterfaceToken.writeInt(volume);
        // Only the int argument follows in the request, so the receiving side must read exactly
        // one int for code 15.
        this.OooOo0(15,  obtainAndWriteInterfaceToken);
    }

    @Override
    public final int getVersion() throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = this.OooOOOo();
        Parcel transactAndReadException = this.OooOo00(18, obtainAndWriteInterfaceToken);
        int readInt = transactAndReadException.readInt();
        // The int is copied out before recycling, because a recycled Parcel goes back to the pool
        // and must not be read again.
        transactAndReadException.recycle();
        return readInt;
    }

    @Override
    public final ObjectWrapper getObjectWrapper() throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = this.OooOOOo();
        Parcel transactAndReadException = this.OooOo00(1, obtainAndWriteInterfaceToken);
        // The reply carries a strong binder, which ObjectWrapper.Stub.asInterface turns into an
        // ObjectWrapper before the reply is recycled.
        ObjectWrapper asInterface = ObjectWrapper.Stub.asInterface(transactAndReadException.readStrongBinder());
        transactAndReadException.recycle();
        return asInterface;
    }

    @Override
    public final int getStatusCode() throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = this.OooOOOo();
        Parcel transactAndReadException = this.OooOo00(17, obtainAndWriteInterfaceToken);
        int readInt = transactAndReadException.readInt();
        transactAndReadException.recycle();
        return readInt;
    }

    @Override
    public final void setVolumeLevel(int level) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = this.OooOOOo();
        obtainAndWriteInterfaceToken.writeInt(level);
        this.OooOo0(12,  obtainAndWriteInterfaceToken);
    }

    @Override
    public final boolean isMuted() throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = this.OooOOOo();
        Parcel transactAndReadException = this.OooOo00(9, obtainAndWriteInterfaceToken);
        // isMuted, isActive and isStandby all decode their boolean with o0000O0_2.OooO0o, so all
        // three read the reply the same way.
        boolean result = o0000O0_2.OooO0o(transactAndReadException);
        transactAndReadException.recycle();
        return result;
    }

    @Override
    public final boolean isActive() throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = this.OooOOOo();
        Parcel transactAndReadException = this.OooOo00(5, obtainAndWriteInterfaceToken);
        boolean result = o0000O0_2.OooO0o(transactAndReadException);
        transactAndReadException.recycle();
        return result;
    }

    @Override
    public final boolean isStandby() throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = this.OooOOOo();
        Parcel transactAndReadException = this.OooOo00(6, obtainAndWriteInterfaceToken);
        boolean result = o0000O0_2.OooO0o(transactAndReadException);
        transactAndReadException.recycle();
        return result;
    }

    @Override
    public final void setSurfaceState(int state) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = this.OooOOOo();
        obtainAndWriteInterfaceToken.writeInt(state);
        this.OooOo0(13,  obtainAndWriteInterfaceToken);
    }
}
