/*
 * Remote-side ObjectWrapper that passes the binder and the shared interface descriptor to
 * RemoteProxy.
 */
package app.dynamic;

import android.os.IBinder;

import app.core.RemoteProxy;

public final class ObjectWrapperProxy extends RemoteProxy implements ObjectWrapper {
    public ObjectWrapperProxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
