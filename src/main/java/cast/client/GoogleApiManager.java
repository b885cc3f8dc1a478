package cast.client;

import android.os.Bundle;

/**
 * The bundle callback a Cast service call answers through (descriptor
 * com.google.android.gms.cast.internal.IBundleCallback).
 */
public interface GoogleApiManager {
    void onBundleResult(Bundle bundle);
}
