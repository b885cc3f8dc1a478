/*
 * Client side of the IMediaRouterCallback binder interface. Each method takes a Parcel from
 * OooOOOo, writes a route id, then a Bundle through o0000O0_2.OooO0OO, plus any extra String or
 * int, and passes it to the base class with its own code. The six void methods go through OooOo0
 * with codes 1, 2, 3, 4, 6 and 8. Only OooO0o uses OooOo00, with code 7, and reads an int from the
 * reply.
 */
package com.google.android.gms.internal.cast;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

// Binder proxy: each call writes its arguments and transacts with a fixed code.
public final class Oooo000_2 extends OooO00o_2 implements Oooo0_2 {
    public Oooo000_2(IBinder iBinder) {
        // Passes the remote binder and the interface descriptor to OooO00o_2, which the transact
        // helpers then use.
        super(iBinder, "com.google.android.gms.cast.framework.internal.IMediaRouterCallback");
    }

    @Override
    public final int OooO0o() throws RemoteException {
        // The reply is recycled after its single int is read, so it must not be touched after this
        // method returns.
        Parcel parcel = this.OooOo00(7, this.OooOOOo());
        int result = parcel.readInt();
        parcel.recycle();
        return result;
    }

    @Override
    public final void OooOoo(String routeId, Bundle bundle) throws RemoteException {
        Parcel parcel = this.OooOOOo();
        parcel.writeString(routeId);
        o0000O0_2.OooO0OO(parcel, bundle);
        this.OooOo0(3, parcel);
    }

    @Override
    public final void OooOo0o(String routeId, Bundle bundle) throws RemoteException {
        Parcel parcel = this.OooOOOo();
        parcel.writeString(routeId);
        o0000O0_2.OooO0OO(parcel, bundle);
        this.OooOo0(4, parcel);
    }

    @Override
    public final void Oooooo0(String routeId, String value, Bundle bundle) throws RemoteException {
        Parcel parcel = this.OooOOOo();
        parcel.writeString(routeId);
        // The second String goes between the route id and the Bundle, so the receiver must read
        // them in that order.
        parcel.writeString(value);
        o0000O0_2.OooO0OO(parcel, bundle);
        this.OooOo0(8, parcel);
    }

    @Override
    public final void Oooo00o(String routeId, Bundle bundle) throws RemoteException {
        Parcel parcel = this.OooOOOo();
        parcel.writeString(routeId);
        o0000O0_2.OooO0OO(parcel, bundle);
        this.OooOo0(2, parcel);
    }

    @Override
    public final void Oooo0o0(String routeId, Bundle bundle) throws RemoteException {
        Parcel parcel = this.OooOOOo();
        parcel.writeString(routeId);
        o0000O0_2.OooO0OO(parcel, bundle);
        this.OooOo0(1, parcel);
    }

    @Override
    public final void OoooOoO(String routeId, Bundle bundle, int code) throws RemoteException {
        Parcel parcel = this.OooOOOo();
        parcel.writeString(routeId);
        o0000O0_2.OooO0OO(parcel, bundle);
        // The int comes after the Bundle, so the receiving side must read route id, Bundle, then
        // code, or the values will not line up.
        parcel.writeInt(code);
        this.OooOo0(6, parcel);
    }
}
