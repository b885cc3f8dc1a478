/*
 * Builds the GoogleApi client from a shared key and builder. requestNamespaces wraps the given
 * namespaces in a NamespaceRegisterCall, tags it with the namespace-request features and a fixed
 * method key, submits it, and returns the resulting Task.
 */
package cast.client;

import android.content.Context;

import api.client.ApiMethod2;
import app.cast.CastFeatures;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;

public final class CastApiClient extends GoogleApi {
    public static final Api.ClientKey CLIENT_KEY = new Api.ClientKey();
    public static final Api.AbstractClientBuilder CLIENT_BUILDER = new ClientFactory();
    /**
     * Static initializers run in textual order, so API must stay below CLIENT_BUILDER and
     * CLIENT_KEY; otherwise it would be built with null values.
     */
    public static final Api API = new Api("CastApi.API", CastApiClient.CLIENT_BUILDER, CastApiClient.CLIENT_KEY);

    public CastApiClient(Context context) {
        super(context, API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    public final Task requestNamespaces(String[] namespaces) {
        return OooOOO0(ApiMethod2.newBuilder().setCall(new NamespaceRegisterCall(this, namespaces))
                .setFeatures(CastFeatures.namespaceRequest)
                .setAutoResolveMissingFeatures(false)
                .setMethodKey(8425)
                .build());
    }

}
