/*
 * Binder interface for reconnection. Two getters return ObjectWrapper handles, one call sets two
 * boolean flags, and SessionCallback objects can be registered and unregistered. Every method can
 * throw RemoteException.
 */
package app.cast.session;

import android.os.IInterface;
import android.os.RemoteException;

import app.dynamic.ObjectWrapper;

public interface ReconnectionController extends IInterface {
    ObjectWrapper getPrimaryWrapper() throws RemoteException;
    ObjectWrapper getSecondaryWrapper() throws RemoteException;
    void setReconnectFlags(boolean p1, boolean p2) throws RemoteException;
    void registerCallback(SessionCallback p1) throws RemoteException;
    void unregisterCallback(SessionCallback p1) throws RemoteException;
}
