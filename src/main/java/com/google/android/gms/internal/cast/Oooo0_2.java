/*
 * Declares the binder calls that Oooo000_2 sends: one query returning an int, and six void methods
 * that each carry a route id and a Bundle, one also with an extra String and one with an int.
 */
package com.google.android.gms.internal.cast;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface Oooo0_2 extends IInterface {
    int OooO0o() throws RemoteException;

    void OooOoo(String routeId, Bundle bundle) throws RemoteException;

    void OooOo0o(String routeId, Bundle bundle) throws RemoteException;

    void Oooooo0(String routeId, String value, Bundle bundle) throws RemoteException;

    void Oooo00o(String routeId, Bundle bundle) throws RemoteException;

    void Oooo0o0(String routeId, Bundle bundle) throws RemoteException;

    void OoooOoO(String routeId, Bundle bundle, int code) throws RemoteException;
}
