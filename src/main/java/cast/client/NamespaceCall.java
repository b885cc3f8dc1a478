/*
 * Remote-call step that receives the connected CastClientImpl and a TaskCompletionSource. It asks
 * the service for the given namespaces, passing a NamespaceCallback tied to that task, so the
 * service's reply completes the caller's Task.
 */
package cast.client;

import api.client.ResultConsumer;
import app.gms.client.GmsClient;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class NamespaceCall implements ResultConsumer {

    public final CastApiClient apiClient;
    public final String[] namespaces;

    public NamespaceCall(CastApiClient apiClient, String[] namespaces) {
        this.apiClient = apiClient;
        this.namespaces = namespaces;
    }

    @Override
    public final void accept(Object gmsClient, Object taskSource) {
        CastApiClient client = this.apiClient;
        String[] namespaces = this.namespaces;
        // Both casts throw ClassCastException if the framework passes other types.
        // getServiceOrThrow fails when the client is not connected.
        GmsClient cs = (CastClientImpl) gmsClient;
        TaskCompletionSource cb = (TaskCompletionSource) taskSource;

        NamespaceCallback callback = new NamespaceCallback(client, cb);
        ((ColorResolver)cs.getServiceOrThrow()).getNamespaces(callback, namespaces);
    }

}
