/*
 * Carries a zak response to the handler's thread, where run passes it and its SignInCoordinator to
 * handleSignInResponse.
 */
package api.client;

import com.google.android.gms.signin.internal.zak;

/**
 * 登入响应包装
 */
public final class SignInResultRunnable implements Runnable {

    public final SignInCoordinator owner;
    public final zak response;

    public SignInResultRunnable(SignInCoordinator owner, zak response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public final void run() {
        SignInCoordinator.handleSignInResponse(owner, response);
    }
}
