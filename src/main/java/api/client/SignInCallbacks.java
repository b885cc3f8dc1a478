/*
 * Receives the result of a sign-in: an account accessor and scope set on success, or a
 * ConnectionResult on failure.
 */
package api.client;

import com.google.android.gms.common.ConnectionResult;

import java.util.Set;

/**
 * 登录结果回调
 */
public interface SignInCallbacks {
    public abstract void onSignInSuccess(com.google.android.gms.common.internal.IAccountAccessor delegate, Set set);

    public abstract void onSignInFailed(ConnectionResult connectionResult);
}
