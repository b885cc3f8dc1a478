/*
 * Binder contract that GmsClient.getRemoteService calls with its built GetServiceRequest.
 */
package app.gms.client;

import android.os.IInterface;

import com.google.android.gms.common.internal.GetServiceRequest;

public interface IServiceRequester extends IInterface {
    void getService(IGmsCallbacks callback, GetServiceRequest getServiceRequest);
}
