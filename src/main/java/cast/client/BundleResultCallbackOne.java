/*
 * Completes a TaskCompletionSource with the Bundle that arrives through the binder callback, so
 * the Task it backs resolves with that Bundle.
 */
package cast.client;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class BundleResultCallbackOne extends BundleCallbackStub {
    public final TaskCompletionSource resultCallback;

    public BundleResultCallbackOne(CastApiClient castApiClient, TaskCompletionSource taskCompletionSource) {
        resultCallback = taskCompletionSource;
    }

    @Override
    public final void onBundleResult(Bundle bundle) {
        resultCallback.setResult(bundle);
    }
}
