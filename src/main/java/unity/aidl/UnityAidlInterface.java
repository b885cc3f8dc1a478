/*
 * Lets one process drive a remote service through a binder. The caller wraps an IBinder in
 * UnityAidlProxy. Each proxy method writes an interface token and its arguments into a Parcel and
 * sends them with a fixed transaction code. The service extends Stub, whose onTransact reads the
 * same fields in the same order and calls the matching abstract method. Replies carry an exception
 * header, plus an int for boolean results. Listeners travel as binders, so the service can call
 * back through UnityAidlListener; codes and field order on both sides must stay in step.
 */
package unity.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;

/**
 * Transaction codes used by both sides are: isReady 1, sendCommand 2, setSurface 3, start 4,
 * resume 5, pause 6, setMuted 7, registerListener 8, unregisterListener 9, sendCustomCommand 10,
 * dispatchMotionEvent 11, dispatchKeyEvent 12, setPaused 13, destroyMG 14.
 */
public interface UnityAidlInterface extends IInterface {
    void destroyMG() throws RemoteException;

    void setSurface(Surface surface) throws RemoteException;

    void sendCommand(String command) throws RemoteException;

    void sendCustomCommand(String first, String second, String third) throws RemoteException;

    void unregisterListener(UnityAidlListener listener) throws RemoteException;

    void setMuted(boolean muted) throws RemoteException;

    boolean dispatchKeyEvent(KeyEvent event) throws RemoteException;

    boolean dispatchMotionEvent(MotionEvent event) throws RemoteException;

    boolean isReady() throws RemoteException;

    void start() throws RemoteException;

    void registerListener(UnityAidlListener listener) throws RemoteException;

    void setPaused(boolean paused) throws RemoteException;

    void pause() throws RemoteException;

    void resume() throws RemoteException;

    /**
     * Base class for the service-side implementation: a subclass supplies the abstract methods,
     * and this class turns incoming binder transactions into calls on them.
     */
    abstract class Stub extends Binder implements UnityAidlInterface {
        public static final int TRANSACT_FALLBACK;

        static {
            TRANSACT_FALLBACK = 0;
        }

        /**
         * attachInterface ties the descriptor to this object, so that queryLocalInterface with the
         * same descriptor returns this object directly to callers in the same process.
         */
        public Stub() {
            this.attachInterface(this, "tech.sud.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch(code) {
                case 1: {
                    // enforceInterface reads the token the proxy wrote first and throws a
                    // SecurityException if it differs from this descriptor, so the token check
                    // must come before any argument is read.
                    data.enforceInterface("tech.sud.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");
                    boolean ready = this.isReady();
                    // The no-exception header must come before the result, because the proxy calls
                    // readException first and only then readInt.
                    reply.writeNoException();
                    // Booleans travel as ints: true becomes 1 and false becomes 0, and the proxy
                    // treats any nonzero value as true.
                    reply.writeInt(ready ? 1 : 0);
                    return true;
                }
                case 2: {
                    data.enforceInterface("tech.sud.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");
                    String command = data.readString();
                    this.sendCommand(command);
                    reply.writeNoException();
                    return true;
                }
                case 3: {
                    Surface surface = null;
                    data.enforceInterface("tech.sud.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");
                    // A nullable Parcelable is preceded by a presence flag. A 0 flag leaves
                    // surface null and reads nothing more; a nonzero flag means a serialized
                    // Surface follows.
                    if(data.readInt() != 0) {
                        surface = (Surface)Surface.CREATOR.createFromParcel(data);
                    }
                    this.setSurface(surface);
                    reply.writeNoException();
                    return true;
                }
                case 4: {
                    data.enforceInterface("tech.sud.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");
                    this.start();
                    reply.writeNoException();
                    return true;
                }
                case 5: {
                    data.enforceInterface("tech.sud.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");
                    this.resume();
                    reply.writeNoException();
                    return true;
                }
                case 6: {
                    data.enforceInterface("tech.sud.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");
                    this.pause();
                    reply.writeNoException();
                    return true;
                }
                case 7: {
                    data.enforceInterface("tech.sud.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");
                    // Reads the int flag the proxy wrote for the boolean, so the value 1 becomes
                    // true and 0 becomes false.
                    this.setMuted(data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                }
                case 8: {
                    data.enforceInterface("tech.sud.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");
                    // readStrongBinder gives the caller's listener binder, which asInterface wraps
                    // for calls back. A null binder gives a null listener, and that null is passed
                    // on to registerListener as is.
                    UnityAidlListener listener = UnityAidlListener.Stub.asInterface(data.readStrongBinder());
                    this.registerListener(listener);
                    reply.writeNoException();
                    return true;
                }
                case 9: {
                    data.enforceInterface("tech.sud.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");
                    UnityAidlListener listener = UnityAidlListener.Stub.asInterface(data.readStrongBinder());
                    this.unregisterListener(listener);
                    reply.writeNoException();
                    return true;
                }
                case 10: {
                    data.enforceInterface("tech.sud.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");
                    // The three strings are read in the order the proxy wrote them. Swapping any
                    // two reads would silently swap the arguments, since strings carry no names.
                    String first = data.readString();
                    String second = data.readString();
                    String third = data.readString();
                    this.sendCustomCommand(first, second, third);
                    reply.writeNoException();
                    return true;
                }
                case 11: {
                    MotionEvent motionEvent = null;
                    data.enforceInterface("tech.sud.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");
                    if(data.readInt() != 0) {
                        motionEvent = (MotionEvent)MotionEvent.CREATOR.createFromParcel(data);
                    }
                    // Same flag scheme as the surface case: a 0 flag passes a null event to
                    // dispatchMotionEvent.
                    boolean handled = this.dispatchMotionEvent(motionEvent);
                    reply.writeNoException();
                    // The handled result goes back as 1 or 0 after the exception header, which is
                    // the order the proxy reads it in.
                    reply.writeInt(handled ? 1 : 0);
                    return true;
                }
                case 12: {
                    KeyEvent keyEvent = null;
                    data.enforceInterface("tech.sud.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");
                    if(data.readInt() != 0) {
                        keyEvent = (KeyEvent)KeyEvent.CREATOR.createFromParcel(data);
                    }
                    boolean handled = this.dispatchKeyEvent(keyEvent);
                    reply.writeNoException();
                    reply.writeInt(handled ? 1 : 0);
                    return true;
                }
                case 13: {
                    data.enforceInterface("tech.sud.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");
                    this.setPaused(data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                }
                case 14: {
                    data.enforceInterface("tech.sud.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");
                    this.destroyMG();
                    reply.writeNoException();
                    return true;
                }
                case 1598968902: {
                    // IBinder.INTERFACE_TRANSACTION: report the descriptor
                    reply.writeString("tech.sud.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");
                    return true;
                }
            }
            // Codes not handled above go to Binder's default handling, which recognises the
            // framework's standard transactions and returns false for the rest.
            return super.onTransact(code, data, reply, flags);
        }

        public static class UnityAidlProxy implements UnityAidlInterface {
            /**
             * The binder of the service. It is set once in the constructor and used as the target
             * of every transact.
             */
            public IBinder remote;

            public UnityAidlProxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped remote binder rather than this object, so passing the proxy
                // on hands out the service's binder.
                return this.remote;
            }

            @Override
            public void destroyMG() throws RemoteException {
                // Both parcels come from Parcel's pool and are recycled on every path below,
                // including when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("tech.sud.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");
                    // Flags 0 make this a two-way call: transact blocks until the service's
                    // onTransact returns and the reply parcel has been filled.
                    if(!this.remote.transact(14, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    // readException rethrows, in this process, any exception the service reported
                    // in the reply header; it returns normally after writeNoException.
                    reply.readException();
                }
                catch(Throwable e) {
                    reply.recycle();
                    data.recycle();
                    throw e;
                }
                reply.recycle();
                data.recycle();
            }


            @Override
            public void setSurface(Surface surface) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("tech.sud.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");
                    // Writes flag 1 followed by the surface, or flag 0 alone for null. This
                    // matches case 3 of onTransact, which reads the flag before deciding whether
                    // to unparcel.
                    if(surface != null) {
                        data.writeInt(1);
                        surface.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }
                    if(!this.remote.transact(3, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                }
                catch(Throwable e) {
                    reply.recycle();
                    data.recycle();
                    throw e;
                }
                reply.recycle();
                data.recycle();
            }

            @Override
            public boolean isReady() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("tech.sud.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");
                    // Code 1 maps to isReady on the service side, whose reply is the header
                    // followed by one int.
                    if(!this.remote.transact(1, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                    // The result is read only after readException, because the int follows the
                    // exception header in the reply. For example, a reply of header then 1 yields
                    // true.
                    return reply.readInt() != 0;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void start() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("tech.sud.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");
                    if(!this.remote.transact(4, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                }
                catch(Throwable e) {
                    reply.recycle();
                    data.recycle();
                    throw e;
                }
                reply.recycle();
                data.recycle();
            }


            @Override
            public void pause() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("tech.sud.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");
                    if(!this.remote.transact(6, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                }
                catch(Throwable e) {
                    reply.recycle();
                    data.recycle();
                    throw e;
                }
                reply.recycle();
                data.recycle();
            }

            @Override
            public void resume() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("tech.sud.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");
                    if(!this.remote.transact(5, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                }
                catch(Throwable e) {
                    reply.recycle();
                    data.recycle();
                    throw e;
                }
                reply.recycle();
                data.recycle();
            }


            @Override
            public void sendCommand(String command) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("tech.sud.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");
                    // A null command is written as a null string, and the service's readString
                    // gives null back.
                    data.writeString(command);
                    if(!this.remote.transact(2, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                }
                catch(Throwable e) {
                    reply.recycle();
                    data.recycle();
                    throw e;
                }
                reply.recycle();
                data.recycle();
            }

            @Override
            public void registerListener(UnityAidlListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("tech.sud.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");
                    // Only the listener's binder crosses the process boundary. A null listener is
                    // sent as a null binder, which case 8 turns back into null.
                    data.writeStrongBinder((listener == null ? null : listener.asBinder()));
                    if(!this.remote.transact(8, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                }
                catch(Throwable e) {
                    reply.recycle();
                    data.recycle();
                    throw e;
                }
                reply.recycle();
                data.recycle();
            }

            @Override
            public void sendCustomCommand(String first, String second, String third) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("tech.sud.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");
                    // The order first, second, third must match the three readString calls in case
                    // 10 of onTransact.
                    data.writeString(first);
                    data.writeString(second);
                    data.writeString(third);
                    if(!this.remote.transact(10, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                }
                catch(Throwable e) {
                    reply.recycle();
                    data.recycle();
                    throw e;
                }
                reply.recycle();
                data.recycle();
            }


            @Override
            public void setPaused(boolean paused) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("tech.sud.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");
                    // Sends true as 1 and false as 0; case 13 of onTransact treats any nonzero
                    // value as true.
                    data.writeInt(paused ? 1 : 0);
                    if(!this.remote.transact(13, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                }
                catch(Throwable e) {
                    reply.recycle();
                    data.recycle();
                    throw e;
                }
                reply.recycle();
                data.recycle();
            }

            @Override
            public void unregisterListener(UnityAidlListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("tech.sud.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");
                    // The same binder must be sent as was registered, since the service only sees
                    // binders and not the caller's listener objects.
                    data.writeStrongBinder((listener == null ? null : listener.asBinder()));
                    if(!this.remote.transact(9, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                }
                catch(Throwable e) {
                    reply.recycle();
                    data.recycle();
                    throw e;
                }
                reply.recycle();
                data.recycle();
            }

            @Override
            public void setMuted(boolean muted) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("tech.sud.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");
                    data.writeInt(muted ? 1 : 0);
                    if(!this.remote.transact(7, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                }
                catch(Throwable e) {
                    reply.recycle();
                    data.recycle();
                    throw e;
                }
                reply.recycle();
                data.recycle();
            }

            @Override
            public boolean dispatchKeyEvent(KeyEvent event) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // handled starts true and turns false only when the reply int is 0, so the result
                // equals reply int != 0. For example, a reply of 1 keeps true.
                boolean handled = true;
                try {
                    data.writeInterfaceToken("tech.sud.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");
                    if(event != null) {
                        data.writeInt(1);
                        event.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }
                    // Code 12 reaches dispatchKeyEvent on the service. The event was written after
                    // a presence flag, so a null event arrives there as null.
                    if(!this.remote.transact(12, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                    if(reply.readInt() == 0) {
                        handled = false;
                    }
                    return handled;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean dispatchMotionEvent(MotionEvent event) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean handled = true;
                try {
                    data.writeInterfaceToken("tech.sud.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");
                    if(event != null) {
                        data.writeInt(1);
                        event.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }
                    // Code 11 reaches dispatchMotionEvent and uses the same flag-then-event layout
                    // and boolean reply as the key-event call above.
                    if(!this.remote.transact(11, data, reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    reply.readException();
                    if(reply.readInt() == 0) {
                        handled = false;
                    }
                    return handled;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
