/*
 * Callback channel from the service back to a client, built the same way as UnityAidlInterface:
 * Proxy2 marshals each callback into a Parcel and sends it with a fixed code, and Stub.onTransact
 * reads it back and calls the client's method. asInterface picks between the local object and a
 * new proxy. The codes are onReady 1, onGameCustomCommand 2 and onAppCustomCommandEventCallback 3,
 * and both sides must agree on them and on field order.
 */
package unity.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface UnityAidlListener extends IInterface {
    /**
     * Implemented by the client and passed to registerListener; its binder is what the service
     * holds and calls back into.
     */
    abstract class Stub extends Binder implements UnityAidlListener {
        public static final int TRANSACT_FALLBACK;

        static {
            TRANSACT_FALLBACK = 0;
        }

        /**
         * Used on the service side to call a listener living in another process; each method
         * blocks until the client's onTransact has returned.
         */
        public static class Proxy2 implements UnityAidlListener {
            public IBinder remote;

            public Proxy2(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onAppCustomCommandEventCallback(long id, String first, String second) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("tech.sud.mgp.engine.hub.real.unitymp.service.IUnityAidlListener");
                    // The long id goes first, then the strings. Case 3 of onTransact reads
                    // readLong before readString, and mixing the order would misread the id.
                    data.writeLong(id);
                    data.writeString(first);
                    data.writeString(second);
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
            public void onGameCustomCommand(long id, String first, String second, String third, String fourth) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("tech.sud.mgp.engine.hub.real.unitymp.service.IUnityAidlListener");
                    data.writeLong(id);
                    data.writeString(first);
                    data.writeString(second);
                    data.writeString(third);
                    data.writeString(fourth);
                    // Code 2 carries the id followed by four strings, in the order the stub reads
                    // them.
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
            public void onReady() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("tech.sud.mgp.engine.hub.real.unitymp.service.IUnityAidlListener");
                    // onReady sends only the token, so the transaction carries no arguments beyond
                    // the descriptor check.
                    if(!this.remote.transact(1, data, reply, 0)) {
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
        }

        /**
         * Binding the descriptor here is what lets asInterface find this object without a proxy
         * when caller and listener share a process.
         */
        public Stub() {
            this.attachInterface(this, "tech.sud.mgp.engine.hub.real.unitymp.service.IUnityAidlListener");
        }

        /**
         * Returns null for a null binder. If the binder belongs to a local object implementing
         * this interface, that object comes back and calls are direct; otherwise a new Proxy2
         * wraps the binder.
         */
        public static UnityAidlListener asInterface(IBinder binder) {
            if(binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("tech.sud.mgp.engine.hub.real.unitymp.service.IUnityAidlListener");
            return localInterface == null || !(localInterface instanceof UnityAidlListener) ? new Proxy2(binder) : ((UnityAidlListener)localInterface);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Code 1598968902, the framework's interface transaction, is answered first with the
         * descriptor. The three callback codes are dispatched in the switch, and any other code
         * goes to Binder's default handling.
         */
        @Override  // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if(code != 1598968902) {
                switch(code) {
                    case 1: {
                        data.enforceInterface("tech.sud.mgp.engine.hub.real.unitymp.service.IUnityAidlListener");
                        this.onReady();
                        reply.writeNoException();
                        return true;
                    }
                    case 2: {
                        data.enforceInterface("tech.sud.mgp.engine.hub.real.unitymp.service.IUnityAidlListener");
                        // Reads the id and four strings in the order Proxy2.onGameCustomCommand
                        // wrote them.
                        long id = data.readLong();
                        String first = data.readString();
                        String second = data.readString();
                        String third = data.readString();
                        String fourth = data.readString();
                        this.onGameCustomCommand(id, first, second, third, fourth);
                        reply.writeNoException();
                        return true;
                    }
                    case 3: {
                        data.enforceInterface("tech.sud.mgp.engine.hub.real.unitymp.service.IUnityAidlListener");
                        long id = data.readLong();
                        String first = data.readString();
                        String second = data.readString();
                        this.onAppCustomCommandEventCallback(id, first, second);
                        reply.writeNoException();
                        return true;
                    }
                }
                // Unknown codes reach Binder's default handling, which returns false for codes it
                // does not recognise.
                return super.onTransact(code, data, reply, flags);
            }
            reply.writeString("tech.sud.mgp.engine.hub.real.unitymp.service.IUnityAidlListener");
            return true;
        }
    }

    void onAppCustomCommandEventCallback(long id, String first, String second) throws RemoteException;

    void onGameCustomCommand(long id, String first, String second, String third, String fourth) throws RemoteException;

    void onReady() throws RemoteException;
}
