/*
 * Converts a Status into an Exception through the single createException method.
 */
package api.client;

import com.google.android.gms.common.api.Status;

public interface StatusExceptionFactory {
    Exception createException(Status status);
}
