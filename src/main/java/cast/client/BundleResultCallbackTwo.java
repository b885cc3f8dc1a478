package cast.client;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

// Second result callback class
public final class BundleResultCallbackTwo extends BundleCallbackStub {
    /**
     * Behaves like BundleResultCallbackOne: the task is completed with the bundle from the
     * callback.
     */
    public final TaskCompletionSource resultCallback;

    // Constructor
    public BundleResultCallbackTwo(CastApiClient castApiClient, TaskCompletionSource taskCompletionSource) {
        resultCallback = taskCompletionSource;
    }

    // Called when a bundle result is available
    @Override
    public final void onBundleResult(Bundle bundle) {
        // Set the result in the task completion source
        resultCallback.setResult(bundle);
    }
}
