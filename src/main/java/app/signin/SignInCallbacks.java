/*
 * Binder callback interface whose single method receives a zak result.
 */
package app.signin;

import android.os.IInterface;

import com.google.android.gms.signin.internal.zak;

public interface SignInCallbacks extends IInterface
{
    public abstract void onResolveAccount(zak result);
}
