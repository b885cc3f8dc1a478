/*
 * Completion listener for the launch task submitted by SessionClient. It passes the finished task,
 * tagged "launchApplication", to CastSession.handleStartResult for that client's owning session.
 */
package app.cast.session;

import com.google.android.gms.tasks.Task;

import tasks.core.OnCompleteListener;

public final class LaunchCompleteListener implements OnCompleteListener {
  public final SessionClient owner;
  
  public LaunchCompleteListener(SessionClient sessionClient) {
    this.owner = sessionClient;
  }
  
  @Override // OnCompleteListener
  public final void onComplete(Task task) {
    CastSession.handleStartResult(owner.owner,"launchApplication",task);
  }
}
