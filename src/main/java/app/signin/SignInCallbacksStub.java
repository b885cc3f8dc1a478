/*
 * Receiving side of a binder callback interface. dispatchTransaction takes an incoming code and
 * unmarshals that call's arguments from the data parcel with each type's CREATOR. On code 8 it
 * forwards the decoded zak to onResolveAccount. Each recognised code writes a no-exception header
 * to the reply and returns true; unknown codes return false and leave the reply untouched.
 */
package app.signin;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

import common.ipc.RemoteServiceStub;
import common.ipc.ParcelHelper;

public abstract class SignInCallbacksStub extends RemoteServiceStub implements SignInCallbacks {

    public SignInCallbacksStub() {
        // The descriptor passed to RemoteServiceStub names the interface this stub answers for.
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    public final boolean dispatchTransaction(int methodNumber, Parcel data, Parcel reply, int flags) {
        switch (methodNumber) {
            case 3:
                // Arguments are read in the order the sender wrote them; reading them out of order
                // would misalign every later value.
                ConnectionResult result = (ConnectionResult) ParcelHelper.readParcelable(data, ConnectionResult.CREATOR);
                zaa responseResponse = (zaa) ParcelHelper.readParcelable(data, zaa.CREATOR);
                break;
            case 4:
                Status status = (Status) ParcelHelper.readParcelable(data, Status.CREATOR);
                break;
            case 6:
                status = (Status) ParcelHelper.readParcelable(data, Status.CREATOR);
                break;
            case 7:
                status = (Status) ParcelHelper.readParcelable(data, Status.CREATOR);
                GoogleSignInAccount googleSignInAcct = (GoogleSignInAccount) ParcelHelper.readParcelable(data, GoogleSignInAccount.CREATOR);
                break;
            case 8:
                onResolveAccount((zak) ParcelHelper.readParcelable(data, zak.CREATOR));
                break;
            case 9:
                zag scopesResult = (zag) ParcelHelper.readParcelable(data, zag.CREATOR);
                break;
            default:
                return false;
        }
        // Written only after the arguments were read and, for code 8, after onResolveAccount
        // returned; an exception thrown earlier skips it.
        reply.writeNoException();
        return true;
    }
}
