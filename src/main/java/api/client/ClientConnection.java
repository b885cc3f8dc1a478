/*
 * Holds the sign-in state of one API client for an ApiManager and routes its connection and
 * sign-in results. Connection failures are posted to the manager's handler as a
 * ConnectionFailureRunnable. A sign-in success stores the accessor and scopes, and a sign-in
 * failure goes to the ApiConnectionTracker registered under apiKey. The sign-in request reaches
 * the client only after signedIn and accountAccessor are both set.
 */
package api.client;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

import java.util.Set;

import app.gms.client.GmsClient;

/**
 * 管理单个 API 客户端的连接与登录结果
 */
public final class ClientConnection implements GmsClient.OnConnectionFailedListener, SignInCallbacks {

    public final ApiManager manager;
    public final com.google.android.gms.common.api.Api.Client apiClient;
    public final ApiKey apiKey;
    public com.google.android.gms.common.internal.IAccountAccessor accountAccessor;
    public Set scopes;
    /**
     * Set only by markSignedIn; together with accountAccessor it gates sendSignInRequest, so
     * whichever of the two is set last triggers the request.
     */
    public boolean signedIn;

    public ClientConnection(ApiManager manager, com.google.android.gms.common.api.Api.Client apiClient, ApiKey apiKey) {
        this.manager = manager;
        accountAccessor = null;
        scopes = null;
        signedIn = false;
        this.apiClient = apiClient;
        this.apiKey = apiKey;
    }

    public static com.google.android.gms.common.api.Api.Client getApiClient(ClientConnection connection) {
        return connection.apiClient;
    }

    /**
     * 始终将连接标记为已登录，参数不参与判断
     */
    public static void markSignedIn(ClientConnection connection, boolean signedIn) {
        connection.signedIn = true;
    }

    public static ApiKey getApiKey(ClientConnection connection) {
        return connection.apiKey;
    }

    public static void sendPendingSignIn(ClientConnection connection) {
        connection.sendSignInRequest();
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result)
    {
        // The result is handled later on the manager's handler thread, not on the caller's thread.
        ApiManager.getHandler(manager).post(new ConnectionFailureRunnable(this, result));
    }

    @Override
    public final void onSignInSuccess(com.google.android.gms.common.internal.IAccountAccessor delegate, Set scopes)
    {
        // A null accessor or a null scope set counts as a failure with ConnectionResult(4), and
        // nothing is stored.
        if(delegate == null || scopes == null)
        {
            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
            onSignInFailed(new ConnectionResult(4));
            return;
        }
        accountAccessor = delegate;
        this.scopes = scopes;
        sendSignInRequest();
    }

    @Override
    public final void onSignInFailed(ConnectionResult result)
    {
        ApiConnectionTracker connectionTracker = (ApiConnectionTracker) ApiManager.getApiClients(manager).get(apiKey);
        // If no tracker is registered for this key, the failure is dropped.
        if(connectionTracker != null)
        {
            connectionTracker.onSignInFailed(result);
        }
    }

    /**
     * 已登录且已有账户访问器时，向客户端提交请求
     */
    public final void sendSignInRequest()
    {
        if(signedIn)
        {
            com.google.android.gms.common.internal.IAccountAccessor accessor = accountAccessor;
            if(accessor != null)
            {
                apiClient.OooO(accessor, scopes);
            }
        }
    }
}
