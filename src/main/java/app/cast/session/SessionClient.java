/*
 * Routes session-client calls for a CastSession to the owner's remote CastClient.
 * launchApplication, sendMessage and stopSessionById act only when the remote session exists and
 * reports isRemoteDisplayActive; otherwise they return without doing anything. When they do act,
 * they build an ApiMethod2 around the work with a method key and submit it through doWrite. Launch
 * results go to LaunchCompleteListener and message results to MessageCompleteListener, while the
 * stop task gets no listener. setVolumeLevel never touches the client and instead passes its int
 * to CastSession.endSession.
 */
package app.cast.session;

import com.google.android.gms.cast.LaunchOptions;

import api.client.ApiMethod2;
import app.cast.CastClient;
import app.cast.CastClientImpl;
import app.cast.SendMessageCall;
import cast.client.ConnectionlessCastClient;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SessionClient
extends SessionClientBase {
  public final CastSession owner;
  /**
   * providerArgs is not kept; only the owning session is stored.
   */
  public SessionClient(CastSession castSession,ProviderArgs providerArgs) {
    this.owner = castSession;
  }
  @Override
  public final void launchApplication(String str,LaunchOptions launchOptions) {
    if(!(
    CastSession.getRemoteSession(owner) == null)
    && CastSession.getRemoteSession(owner).
    isRemoteDisplayActive()) {
      CastClient client = CastSession.getRemoteSession(owner);
      ApiMethod2.Builder builder = ApiMethod2.builder();
      // This cast requires the remote session to be a CastClientImpl; any other CastClient fails
      // here with ClassCastException.
      CastClientImpl impl = (CastClientImpl) client;
      // Method key 8406 identifies this call
      impl.doWrite(builder.run((given0, given1) -> impl.launchApplication(str, launchOptions,
          (ConnectionlessCastClient) given0, (TaskCompletionSource) given1)).setMethodKey(8406).build()).
      addOnCompleteListener(new LaunchCompleteListener(this));
    }
  }
  @Override
  public final void sendMessage(String str,String str2) {
    if(!(
    CastSession.getRemoteSession(owner) == null)
    && CastSession.getRemoteSession(owner).
    isRemoteDisplayActive()) {
      CastClient client = CastSession.getRemoteSession(owner);
      ApiMethod2.Builder builder = ApiMethod2.builder();
      // Unlike the other two calls, the work here is a SendMessageCall object rather than a
      // lambda, built with a null last argument.
      CastClientImpl impl = (CastClientImpl) client;
      // Method key 8407 identifies this call
      impl.doWrite(builder.run(new SendMessageCall(impl, str, str2, null)).setMethodKey(8407).build()).
      addOnCompleteListener(new MessageCompleteListener(this));
    }
  }
  @Override
  public final void setVolumeLevel(int level) {
    CastSession.endSession(owner, level);
  }
  @Override
  public final void stopSessionById(String id) {
    if(!(
    CastSession.getRemoteSession(owner) == null)
    && CastSession.getRemoteSession(owner).
    isRemoteDisplayActive()) {
      CastClient client = CastSession.getRemoteSession(owner);
      ApiMethod2.Builder builder = ApiMethod2.builder();
      CastClientImpl impl = (CastClientImpl) client;
      // Method key 8409 identifies this call
      impl.doWrite(builder.run((given0, given1) -> impl.stopSession(id,
          (ConnectionlessCastClient) given0, (TaskCompletionSource) given1)).setMethodKey(8409).build());
    }
  }
}
