package app.gms.client;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

/**
 * Returns a ResolvableApiException when status.hasResolution() is true, otherwise a plain ApiException.
 */
public abstract class ApiExceptionFactory {
    public static ApiException create(Status status) {
        if (status.hasResolution()) return new ResolvableApiException(status);
        return new ApiException(status);
    }
}
