/*
 * Client proxy for a remote binder service; sendAuthRequest marshals a zai and a callback binder
 * and sends them as transaction 12 through RemoteServiceProxy.
 */
package app.signin;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.signin.internal.zai;

import common.ipc.RemoteServiceProxy;
import common.ipc.ParcelHelper;

public final class SignInServiceProxy extends RemoteServiceProxy implements IInterface
{
    
    public SignInServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.signin.internal.ISignInService");
    }

    public final void sendAuthRequest(zai request, SignInCallbacks signInCallbacks) throws RemoteException {
        Parcel _data = createRequestParcel();
        ParcelHelper.writeParcelable(_data, request);
        // Written after the request, so the receiver has to read the zai first and the callback
        // second.
        ParcelHelper.writeInterface(_data, signInCallbacks);
        transactVoid(12, _data);
    }
    
}
