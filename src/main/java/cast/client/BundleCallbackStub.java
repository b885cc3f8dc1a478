/*
 * Binder stub for the callback interface named in the constructor. Transaction code 1 reads a
 * Bundle from the incoming Parcel and passes it to the subclass's onBundleResult. Every other code
 * returns false.
 */
package cast.client;

import android.os.Bundle;
import android.os.Parcel;

public abstract class BundleCallbackStub extends com.google.android.gms.internal.cast.zzb implements GoogleApiManager {
    public BundleCallbackStub() {
        super("com.google.android.gms.cast.internal.IBundleCallback");
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        
        Bundle bundle = (Bundle) com.google.android.gms.internal.cast.zzc.zza(data, Bundle.CREATOR);
        com.google.android.gms.internal.cast.zzc.zzb(data);
        onBundleResult(bundle);
        return true;
    }
}
