/*
 * Service callback that completes a TaskCompletionSource with the Bundle the service returns.
 */
package cast.client;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class StatusCallback extends BundleCallbackStub {

    public final TaskCompletionSource callback;

    public StatusCallback(CastApiClient client, TaskCompletionSource cb) {
        this.callback = cb;
    }

    @Override
    public final void onBundleResult(Bundle bundle) {
        // TaskCompletionSource.setResult throws IllegalStateException if the task has already been
        // completed.
        this.callback.setResult(bundle);
    }
}
