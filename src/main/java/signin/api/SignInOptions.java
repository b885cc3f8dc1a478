/*
 * Immutable option set for the sign-in API. equals first checks identity and type, then compares
 * only the five reference-typed fields through ObjectUtils.equal, leaving the four booleans out.
 * hashCode instead passes all nine fields to ObjectUtils.hash.
 */
package signin.api;

import com.google.android.gms.common.api.Api;

import app.gms.client.ObjectUtils;

/**
 * Options for the sign-in API.
 */
public final class SignInOptions implements Api.ApiOptions.Optional {
    public final boolean requestIdToken;
    public final boolean requestServerAuthCode;
    public final String serverClientId;
    public final boolean forceCodeForRefreshToken;
    public final boolean requestEmail;
    public final String hostedDomain;
    public final String accountName;
    public final Long expiryTime;
    public final Long issuedTime;

    /**
     * Shared instance built from all-false and all-null arguments, which match what the
     * constructor stores anyway.
     */
    public static final SignInOptions DEFAULT = new SignInOptions(
            false, false,
            null, false,
            null, null,
            false,
            null, null,
            null
    );

    // The arguments are ignored; every instance holds the default values.
    public SignInOptions(boolean requestEmail, boolean requestIdToken, String serverClientId,
                         boolean requestServerAuthCode, String hostedDomain, String accountName,
                         boolean forceCodeForRefreshToken, Long expiryTime, Long issuedTime,
                         SignInOptionsMarker marker) {
        this.requestIdToken = false;
        this.requestServerAuthCode = false;
        this.serverClientId = null;
        this.forceCodeForRefreshToken = false;
        this.requestEmail = false;
        this.hostedDomain = null;
        this.accountName = null;
        this.expiryTime = null;
        this.issuedTime = null;
    }

    /**
     * The same reference short-circuits to true. Anything that is not a SignInOptions, null
     * included, is unequal.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SignInOptions)) {
            return false;
        }
        SignInOptions otherOptions = (SignInOptions) other;
        // The boolean fields take no part in equality; only these five reference fields are
        // compared.
        return ObjectUtils.equal(serverClientId, otherOptions.serverClientId)
                && ObjectUtils.equal(hostedDomain, otherOptions.hostedDomain)
                && ObjectUtils.equal(accountName, otherOptions.accountName)
                && ObjectUtils.equal(expiryTime, otherOptions.expiryTime)
                && ObjectUtils.equal(issuedTime, otherOptions.issuedTime);
    }

    @Override
    public final int hashCode() {
        // All nine fields, with the booleans boxed, are packed in declaration order into one array
        // for ObjectUtils.hash.
        return ObjectUtils.hash(new Object[] {
                requestIdToken,
                requestServerAuthCode,
                serverClientId,
                forceCodeForRefreshToken,
                requestEmail,
                hostedDomain,
                accountName,
                expiryTime,
                issuedTime
        });
    }
}
