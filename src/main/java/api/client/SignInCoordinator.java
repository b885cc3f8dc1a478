/*
 * Runs a sign-in attempt against a SignInClient built from ClientSettings and reports the result
 * to a SignInCallbacks. startSignIn builds a new client on the handler's looper, registers this
 * object as both listeners and starts the session. The response arrives in onResolveAccount and is
 * posted to the handler. There, handleSignInResponse, run by SignInResultRunnable, unpacks it,
 * notifies the callbacks and disconnects. client and callbacks are assigned only in startSignIn,
 * so it must run before the other instance callbacks fire.
 */
package api.client;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.zak;

import java.util.Set;

import app.gms.client.ClientSettings;
import app.gms.client.LogUtils2;
import app.signin.SignInCallbacksBase;
import signin.api.SignInApi;
import signin.api.SignInClient;

/**
 * 登录的调度器
 */
public final class SignInCoordinator extends SignInCallbacksBase implements com.google.android.gms.common.api.OooO0o_2.OooO00o_2,
        com.google.android.gms.common.api.OooO0o_2.OooO0O0_2 {

    /**
     * 用于创建 SignInClient 的默认builder
     */
    public static final com.google.android.gms.common.api.Api.AbstractClientBuilder CLIENT_BUILDER = SignInApi.clientBuilder;
    public final Context context;
    public final Handler handler;
    public final com.google.android.gms.common.api.Api.AbstractClientBuilder clientBuilder;
    public final ClientSettings settings;
    /**
     * Read once from settings at construction; if it is null or empty, startSignIn posts a
     * FailRunnable instead of starting a session.
     */
    public final Set scopes;
    public SignInClient client;
    public SignInCallbacks callbacks;

    public SignInCoordinator(Context context, Handler handler, ClientSettings clientSettings) {
        com.google.android.gms.common.api.Api.AbstractClientBuilder defaultBuilder = CLIENT_BUILDER;
        this.context = context;
        this.handler = handler;
        this.settings = (ClientSettings) LogUtils2.checkNotNull(clientSettings, "ClientSettings must not be null");
        this.scopes = clientSettings.getScopes();
        this.clientBuilder = defaultBuilder;
    }

    public static SignInCallbacks getCallbacks(SignInCoordinator coordinator) {
        return coordinator.callbacks;
    }

    /**
     * 处理登入响应，并在结束后断开 SignInClient
     */
    public static void handleSignInResponse(SignInCoordinator coordinator, zak response) {
        ConnectionResult connectionResult = response.o0ooOO0();
        // Both the outer result and the nested zav's result must pass o0Oo0oo() before
        // onSignInSuccess receives the zav's accessor.
        if(connectionResult.o0Oo0oo())
        {
            zav resolveAccountResponse = (zav)LogUtils2.requireNotNull(response.o0ooOOo());
            connectionResult = resolveAccountResponse.o0ooOO0();
            if(!connectionResult.o0Oo0oo())
            {
                String s = String.valueOf(connectionResult);
                Exception exception = new Exception();
                // The builder's capacity s.length() + 48 matches the 48-character prefix; for
                // example, a 30-character result string gives a capacity of 78.
                Log.wtf("SignInCoordinator", (new StringBuilder(s.length() + 48)).append("Sign-in succeeded with resolve account failure: ").append(s).toString(), exception);
                coordinator.callbacks.onSignInFailed(connectionResult);
                // This branch returns early, so it must disconnect here instead of relying on the
                // disconnect at the end.
                coordinator.client.disconnect();
                return;
            }
            coordinator.callbacks.onSignInSuccess(resolveAccountResponse.o0ooOOo(), coordinator.scopes);
        } else
        {
            coordinator.callbacks.onSignInFailed(connectionResult);
        }
        coordinator.client.disconnect();
    }

    @Override
    public final void OooOOOo(Bundle bundle) {
        client.setCallbacks(this);
    }

    @Override
    public final void OooOo0(ConnectionResult connectionResult) {
        callbacks.onSignInFailed(connectionResult);
    }

    @Override
    public final void OooOo00(int i) {
        client.disconnect();
    }

    @Override
    public final void onResolveAccount(zak resultResponse) {
        // Handling moves to the handler's thread, which runs the same looper the client was built
        // with in startSignIn.
        handler.post(new SignInResultRunnable(this, resultResponse));
    }

    /**
     * 创建 SignInClient 并开始登录
     *
     * @param callbacks 登录结果回调
     */
    public final void startSignIn(SignInCallbacks callbacks) {
        SignInClient client = this.client;
        // Any earlier client is disconnected before it is replaced, so a repeated start does not
        // leave the old client connected.
        if (client != null)
        {
            client.disconnect();
        }
        // The session id is this coordinator's identity hash, so every session started by the same
        // coordinator gets the same id.
        settings.setSessionId(System.identityHashCode(this));
        com.google.android.gms.common.api.Api.AbstractClientBuilder builder = clientBuilder;
        Context context = this.context;
        Looper looper = handler.getLooper();
        ClientSettings clientSettings = settings;
        // This coordinator is passed twice, once for each of the two listener interfaces it
        // implements.
        this.client = (SignInClient) builder.OooO00o(context, looper, clientSettings, clientSettings.getSignInOptions(), this, this);
        this.callbacks = callbacks;
        Set set = scopes;
        if (set != null && !set.isEmpty())
        {
            this.client.resetSession();
            return;
        } else
        {
            handler.post(new FailRunnable(this));
            return;
        }
    }

    public final void stopSignIn() {
        SignInClient client = this.client;
        if (client != null) {
            client.disconnect();
        }
    }
}
