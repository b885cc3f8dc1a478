package signin.api;

import com.google.android.gms.common.api.OooO00o_2;
import com.google.android.gms.common.api.Scope;

/**
 * Constants for the sign-in API.
 */
public abstract class SignInConstants {
    /** {@link SignInClient} key. */
    public static final OooO00o_2.OooOO0O_2 clientKey = new OooO00o_2.OooOO0O_2();
    /** Internal {@link SignInClient} key. */
    public static final OooO00o_2.OooOO0O_2 internalClientKey = new OooO00o_2.OooOO0O_2();

    /** Client builder of the sign-in API. */
    public static final OooO00o_2.OooO00o_3 clientBuilder = new SignInClientFactory();
    /** Client builder of the internal sign-in API. */
    public static final OooO00o_2.OooO00o_3 internalClientBuilder = new UnsupportedClientFactory();

    /** Profile scope. */
    public static final Scope profileScope = new Scope("profile");
    /** Email scope. */
    public static final Scope emailScope = new Scope("email");

    /** Sign-in API. */
    public static final OooO00o_2 signInApi = new OooO00o_2(
            "SignIn.API", SignInConstants.clientBuilder, SignInConstants.clientKey);
    /** Internal sign-in API. */
    public static final OooO00o_2 signInInternalApi = new OooO00o_2(
            "SignIn.INTERNAL_API", SignInConstants.internalClientBuilder,
            SignInConstants.internalClientKey);
}
