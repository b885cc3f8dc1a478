/*
 * Immutable holder that pairs a BaseApiCall with an int index and an OooO0OO_2 key, stored as
 * given.
 */
package api.client;

public final class TaskHolder {

    public final BaseApiCall task;
    public final int index;
    public final com.google.android.gms.common.api.OooO0OO_2 key;

    public TaskHolder(BaseApiCall task, int i, com.google.android.gms.common.api.OooO0OO_2 key) {
        this.task = task;
        this.index = i;
        this.key = key;
    }
}
