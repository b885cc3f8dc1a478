/*
 * Handles completion of a remote-display stop task. It passes an outcome message to OooO0o on the
 * service, then calls OooO0o0 with null, whichever way the task ended.
 */
package app.cast;

import com.google.android.gms.cast.CastRemoteDisplayLocalService;
import com.google.android.gms.tasks.Task;

import com.google.android.gms.common.internal.Preconditions;
import tasks.core.OnCompleteListener;

public final class RemoteDisplayStopListener implements OnCompleteListener {
   public final CastRemoteDisplayLocalService service;

   public RemoteDisplayStopListener(CastRemoteDisplayLocalService service) {
      this.service = service;
   }

   @Override
   public final void onComplete(Task result) {
      // On failure, the value from OooO0Oo(service).get() must be non-null. Otherwise checkNotNull
      // throws and the final OooO0o0 call is skipped.
      if (!result.isSuccessful()) {
         CastRemoteDisplayLocalService.OooO0o(this.service, "Unable to stop the remote display, result unsuccessful");
         Preconditions.checkNotNull(CastRemoteDisplayLocalService.OooO0Oo(this.service).get());
      } else {
         CastRemoteDisplayLocalService.OooO0o(this.service, "remote display stopped");
      }

      CastRemoteDisplayLocalService.OooO0o0(this.service, null);
   }
}
