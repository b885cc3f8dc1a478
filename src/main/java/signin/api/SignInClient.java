package signin.api;

import com.google.android.gms.common.api.OooO00o_2;

import app.signin.SignInCallbacks;

/**
 * Interface for the sign-in client.
 */
public interface SignInClient extends OooO00o_2.OooOO0_2 {
    void resetSession();

    void setCallbacks(SignInCallbacks callbacks);
}
