/*
 * Pending result built with null passed to BasePendingResult; a failure is reported as a
 * StatusResult made from this result and the failing Status.
 */
package app.cast.media;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingStatusResult extends BasePendingResult {
    public PendingStatusResult() {
        super(null);
    }

    @Override
    public final Result createFailedResult(Status status) {
        return new StatusResult(this, status);
    }
}
