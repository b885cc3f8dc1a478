/*
 * Immutable holder for a MethodInvocation together with two ints and a long, kept unchanged as
 * sequence, priority and timestampMillis; it has no behavior of its own.
 */
package api.client;

import com.google.android.gms.common.internal.MethodInvocation;

public final class TelemetryEvent {

    public final MethodInvocation invocation;
    public final int sequence;
    public final long timestampMillis;
    public final int priority;

    public TelemetryEvent(MethodInvocation methodInvocation, int i, long j, int i2) {
        this.invocation = methodInvocation;
        this.sequence = i;
        this.timestampMillis = j;
        this.priority = i2;
    }
}
