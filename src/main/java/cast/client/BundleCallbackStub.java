package cast.client;

import android.os.Bundle;
import android.os.Parcel;

public abstract class BundleCallbackStub extends com.google.android.gms.internal.cast.o00oO0o_2 implements GoogleApiManager {
    public BundleCallbackStub() {
        super("com.google.android.gms.cast.internal.IBundleCallback");
    }

    @Override
    public final boolean OooOOOo(int code, Parcel data, Parcel reply, int flags) {
        // Only transaction code 1 is handled; any other code returns false, so the call is
        // reported as not handled here.
        if (code != 1) {
            return false;
        }
        
        Bundle bundle = (Bundle) com.google.android.gms.internal.cast.o0000O0_2.OooO00o(data, Bundle.CREATOR);
        com.google.android.gms.internal.cast.o0000O0_2.OooO0O0(data);
        onBundleResult(bundle);
        return true;
    }
}
