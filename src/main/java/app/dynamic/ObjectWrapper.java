/*
 * Binder interface whose Stub.asInterface turns a raw IBinder into an ObjectWrapper, reusing a
 * local object when one exists, else wrapping it in ObjectWrapperProxy.
 */
package app.dynamic;

import android.os.IBinder;
import android.os.IInterface;

import app.core.RemoteBinder;

public interface ObjectWrapper extends IInterface {
    abstract class Stub extends RemoteBinder implements ObjectWrapper {
        public Stub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static ObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            // queryLocalInterface finds an object only when the binder's implementation lives in
            // this process under the same descriptor.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (localInterface instanceof ObjectWrapper) {
                return (ObjectWrapper) localInterface;
            }

            return new ObjectWrapperProxy(binder);
        }
    }
}
