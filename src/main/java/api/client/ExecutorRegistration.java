/*
 * Registration step that runs by handing the client and the task source to the consumer held in
 * its dispatcher. The listener registration key is kept by the base class.
 */
package api.client;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ExecutorRegistration extends RegistrationMethod {
  public final RegistrationMethods.ApiDispatch dispatcher;

  public ExecutorRegistration(final RegistrationMethods.ApiDispatch executor, final ListenerHolder.Registration registration) {
    super(registration);
    this.dispatcher = executor;
  }

  @Override
  public final void execute(com.google.android.gms.common.api.Api.AnyClient client, TaskCompletionSource completionSource) {
    RegistrationMethods.ApiDispatch.getConsumer(dispatcher).accept(client, completionSource);
  }
}
