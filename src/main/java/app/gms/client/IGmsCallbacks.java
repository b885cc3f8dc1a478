/*
 * Binder callback contract; GmsClient.getRemoteService passes a ClientCallbackStub as this type to
 * IServiceRequester.getService for results.
 */
package app.gms.client;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.internal.zzj;

public interface IGmsCallbacks extends IInterface {
    void notifyAccountStatus(int account, Bundle connectionResult);

    void notifyPostInit(int status, IBinder gmsServiceProxy, Bundle data);

    void notifyServiceInfo(int status, IBinder gmsServiceProxy, zzj serviceInfo);
}
