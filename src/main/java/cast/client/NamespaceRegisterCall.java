/*
 * Remote-call step that registers the given namespaces with the connected service. It hands the
 * service a StatusCallback so the reply completes the caller's TaskCompletionSource.
 */
package cast.client;

import api.client.ResultConsumer;
import app.gms.client.GmsClient;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class NamespaceRegisterCall implements ResultConsumer {

    public final CastApiClient apiClient;
    public final String[] namespaces;

    public NamespaceRegisterCall(CastApiClient apiClient, String[] namespaces) {
        this.apiClient = apiClient;
        this.namespaces = namespaces;
    }

    @Override
    public final void accept(Object gmsClient, Object taskSource) {
        CastApiClient client = this.apiClient;
        String[] namespaces = this.namespaces;
        // Both casts throw ClassCastException on other types, and getServiceOrThrow fails when the
        // client is not connected.
        GmsClient cs = (CastClientImpl) gmsClient;
        TaskCompletionSource cb = (TaskCompletionSource) taskSource;

        StatusCallback callback = new StatusCallback(client, cb);
        ((ColorResolver)cs.getServiceOrThrow()).registerNamespaces(callback, namespaces);
    }
}
