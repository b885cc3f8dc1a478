package signin.api;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

/**
 * Constants for the sign-in API.
 */
public abstract class SignInConstants {
    /** {@link SignInClient} key. */
    public static final Api.ClientKey clientKey = new Api.ClientKey();
    /** Internal {@link SignInClient} key. */
    public static final Api.ClientKey internalClientKey = new Api.ClientKey();

    /** Client builder of the sign-in API. */
    public static final Api.AbstractClientBuilder clientBuilder = new SignInClientFactory();
    /** Client builder of the internal sign-in API. */
    public static final Api.AbstractClientBuilder internalClientBuilder = new UnsupportedClientFactory();

    /** Profile scope. */
    public static final Scope profileScope = new Scope("profile");
    /** Email scope. */
    public static final Scope emailScope = new Scope("email");

    /** Sign-in API. */
    public static final Api signInApi = new Api(
            "SignIn.API", SignInConstants.clientBuilder, SignInConstants.clientKey);
    /** Internal sign-in API. */
    public static final Api signInInternalApi = new Api(
            "SignIn.INTERNAL_API", SignInConstants.internalClientBuilder,
            SignInConstants.internalClientKey);
}
