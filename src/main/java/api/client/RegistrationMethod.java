/*
 * Base for a call tied to a listener registration key. It holds the key and leaves it to
 * subclasses how the call runs against a client and completes the task source.
 */
package api.client;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class RegistrationMethod {
  public final ListenerHolder.Registration registration;

  public RegistrationMethod(final ListenerHolder.Registration registration) {
    this.registration = registration;
  }

  public ListenerHolder.Registration getRegistration() {
    return registration;
  }

  public abstract void execute(com.google.android.gms.common.api.Api.AnyClient client, TaskCompletionSource completionSource);
}
