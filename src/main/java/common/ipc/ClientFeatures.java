/*
 * Declares the client telemetry feature at version 1 and a one-element array holding it.
 */
package common.ipc;

import com.google.android.gms.common.Feature;

public abstract class ClientFeatures {
    public static final Feature clientTelemetryFeature = new Feature("CLIENT_TELEMETRY", 1L);
    public static final Feature[] telemetryFeatures = { clientTelemetryFeature };
}
