/*
 * Used where a ResultConsumer is expected: each accept call wraps the stored client and the task
 * source in a ColorResolver and hands it to the service fetched from the client.
 */
package app.cast;

import api.client.ResultConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class CastAcceptor implements ResultConsumer {
  public final CastRemoteDisplayClient callback;

  public CastAcceptor(CastRemoteDisplayClient client) {
    super();
    this.callback = client;
  }

  //region Implementation of ResultConsumer

  @Override // api.client.ResultConsumer
  public final void accept(Object client, Object source) {
    // The source must be a TaskCompletionSource, or this cast throws.
    var result = new ColorResolver(this.callback, (TaskCompletionSource) source);
    ((com.google.android.gms.internal.cast.o00O0_2) ((com.google.android.gms.internal.cast.o00O00OO_2) client)
            .getServiceOrThrow()).o00000oO(result);
  }

  //endregion
}
