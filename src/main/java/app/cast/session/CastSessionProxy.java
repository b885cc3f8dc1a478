/*
 * Client-side proxy over an IBinder for the ICastSession descriptor. Each method gets a Parcel
 * from OooOOOo, writes its arguments in a fixed order and hands the parcel to OooOo0 with a
 * transaction code, one distinct code from 1 to 6 per method. Whatever implements that descriptor
 * on the other side reads by code and by position, so changing a code or the order of writes
 * changes what the receiver decodes.
 */
package app.cast.session;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.cast.o0000O0_2;

public final class CastSessionProxy extends com.google.android.gms.internal.cast.OooO00o_2 implements CastSessionInterface {
    public CastSessionProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.ICastSession");
    }

    @Override
    public final void notifySuspended(int i) throws RemoteException {
        Parcel parcel = OooOOOo();
        parcel.writeInt(i);
        // Code 2 carries only the single int.
        OooOo0(2, parcel);
    }

    @Override
    public final void setSessionState(int i) throws RemoteException {
        Parcel parcel = OooOOOo();
        parcel.writeInt(i);
        OooOo0(5, parcel);
    }

    // The bundle argument is not forwarded; a null bundle is always written.
    @Override
    public final void sendExtras(Bundle bundle) throws RemoteException {
        Parcel parcel = OooOOOo();
        o0000O0_2.OooO0OO(parcel, null);
        OooOo0(1, parcel);
    }

    @Override
    public final void notifyApplicationConnected(ApplicationMetadata applicationMetadata, String str, String str2, boolean z) throws RemoteException {
        Parcel parcel = OooOOOo();
        // The metadata goes through o0000O0_2.OooO0OO first, then the two strings, then the flag
        // as 1 or 0, and the receiver must read them in that same order.
        o0000O0_2.OooO0OO(parcel, applicationMetadata);
        parcel.writeString(str);
        parcel.writeString(str2);
        parcel.writeInt(z ? 1 : 0);
        OooOo0(4, parcel);
    }

    // The int argument is not forwarded; 0 is always written.
    @Override
    public final void sendStatus(boolean z, int i) throws RemoteException {
        Parcel parcel = OooOOOo();
        ClassLoader classLoader = o0000O0_2.OooO00o;
        parcel.writeInt(z ? 1 : 0);
        parcel.writeInt(0);
        OooOo0(6, parcel);
    }

    @Override
    public final void notifyConnectionFailed(ConnectionResult connectionResult) throws RemoteException {
        Parcel parcel = OooOOOo();
        // Code 3 carries only the ConnectionResult, written by the same helper used for the
        // metadata.
        o0000O0_2.OooO0OO(parcel, connectionResult);
        OooOo0(3, parcel);
    }
}
