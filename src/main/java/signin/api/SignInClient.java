/*
 * Sign-in API client that can reset its session and take sign-in callbacks.
 */
package signin.api;

import com.google.android.gms.common.api.Api;

import app.signin.SignInCallbacks;

/**
 * Interface for the sign-in client.
 */
public interface SignInClient extends Api.Client {
    void resetSession();

    void setCallbacks(SignInCallbacks callbacks);
}
