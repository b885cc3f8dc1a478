/*
 * Lifecycle callback that holds at most one pending connection error and drives its resolution.
 * postError stores an error only when none is pending and posts a ConnectionErrorHandler on the
 * main looper. Activity results, dialog cancels and availability rechecks then empty the slot and
 * report either success through onDismiss or a failure through onShowError. The pending error is
 * written to the saved-instance bundle and read back on restore. The resolving flag follows the
 * OooOO0 and OooOO0O lifecycle calls.
 */
package api.client;

import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.util.concurrent.atomic.AtomicReference;

import api.client.availability.AvailabilityHelper;
import common.ipc.LooperHandler;

public abstract class ResolutionLifecycleCallback extends LifecycleCallback implements
    DialogInterface.OnCancelListener {

  public final AvailabilityHelper availability;
  /**
   * Set true in OooOO0 and false in OooOO0O.
   */
  public volatile boolean resolving;
  /**
   * Holds the FailedClientState being resolved, or null. The compareAndSet in postError keeps a
   * second error from replacing the first.
   */
  public final AtomicReference pendingError = new AtomicReference(null);
  /**
   * Work posted here runs on the main looper, whatever thread called postError.
   */
  public final Handler handler = new LooperHandler(Looper.getMainLooper());

  public ResolutionLifecycleCallback(
      final LifecycleFragment fragment, final AvailabilityHelper availability) {
    super(fragment);
    this.availability = availability;
  }

  public static final int getFailedClientId(FailedClientState state) {
    // Null maps to -1, the same default used when the client id is read back from a saved bundle.
    return state == null ? -1 : state.getClientId();
  }

  public static void dismissDialogFor(final ResolutionLifecycleCallback resolver) {
    resolver.clearAndDismiss();
  }
  
  public abstract void onDismiss();
  public abstract void onShowError(final ConnectionResult error, final int clientId);

  public static void showErrorFor(
      final ResolutionLifecycleCallback resolver,
      final ConnectionResult error,
      final int clientId) {
    resolver.clearAndShowError(error, clientId);
  }

  @Override
  public final void OooO(final Bundle outState) {
    super.OooO(outState);
    FailedClientState failedClient = (FailedClientState) pendingError.get();
    if (failedClient == null) {
      return;
    }
    // Keys are written only while an error is pending, so a later restore without resolving_error
    // leaves the slot empty.
    outState.putBoolean("resolving_error", true);
    outState.putInt("failed_client_id", failedClient.getClientId());
    outState.putInt("failed_status", failedClient.getConnectionResult().getErrorCode());
    outState.putParcelable("failed_resolution", failedClient.getConnectionResult().getResolution());
  }

  @Override
  public final void OooO0o(final Bundle savedInstanceState) {
    FailedClientState failedClient;
    super.OooO0o(savedInstanceState);
    if (savedInstanceState == null) {
      return;
    }
    AtomicReference reference = pendingError;
    // The status, resolution intent and client id are rebuilt into a new FailedClientState, and a
    // missing client id reads as -1. When the flag is absent the slot is set to null, which drops
    // any error held before the restore.
    if (savedInstanceState.getBoolean("resolving_error", false)) {
      int failedStatus = savedInstanceState.getInt("failed_status");
      ConnectionResult failedResult = new ConnectionResult(failedStatus, (PendingIntent) savedInstanceState.getParcelable("failed_resolution"));
      int failedClientId = savedInstanceState.getInt("failed_client_id", -1);
      failedClient = new FailedClientState(failedResult, failedClientId);
    } else {
      failedClient = null;
    }
    reference.set(failedClient);
  }

  @Override
  public final void OooO0o0(final int requestCode, final int resultCode, final Intent data) {
    FailedClientState failedClient = (FailedClientState) pendingError.get();
    switch (requestCode) {
      // For request 1, result -1 (RESULT_OK) means the resolution worked. Result 0
      // (RESULT_CANCELED) reports an error built from the intent's detail code, 13 by default,
      // carrying the old result's text. Any other result code falls through and shows the stored
      // error again.
      case 1:
        if (resultCode == -1) {
          clearAndDismiss();
          return;
        } else if (resultCode == 0) {
          if (failedClient == null) return;
          int intExtra = data != null ? data.getIntExtra("<<ResolutionFailureErrorDetail>>", 13) : 13;
          clearAndShowError(new ConnectionResult(intExtra, null, failedClient.getConnectionResult().toString()), getFailedClientId(failedClient));
          return;
        }
        break;
      // Request 2 rechecks availability: 0 dismisses the error. When both the stored code and the
      // current code are 18, nothing is reported and the error stays pending. Any other case shows
      // the stored error again.
      case 2:
        int apa = availability.isGooglePlayServicesAvailable(OooO0O0());
        if (apa == 0) {
          clearAndDismiss();
          return;
        } else if (failedClient == null) {
          return;
        } else if (failedClient.getConnectionResult().getErrorCode() == 18 && apa == 18) {
          return;
        }
        break;
      default:
        /* do nothing */
    }
    // Reached for unknown request codes and for the fall-through cases above; with no stored
    // error, nothing is reported.
    if (failedClient != null) {
      clearAndShowError(failedClient.getConnectionResult(), failedClient.getClientId());
    }
  }

  @Override
  public void OooOO0() {
    super.OooOO0();
    resolving = true;
  }

  @Override
  public void OooOO0O() {
    super.OooOO0O();
    resolving = false;
  }

  public final void clearAndShowError(ConnectionResult error, int clientId) {
    // Both clearing helpers empty the slot before calling out, so an error posted from inside
    // onShowError or onDismiss can still be stored.
    pendingError.set(null);
    onShowError(error, clientId);
  }

  public final void clearAndDismiss() {
    pendingError.set(null);
    onDismiss();
  }

  public final void postError(final ConnectionResult error, final int clientId) {
    FailedClientState failedClient = new FailedClientState(error, clientId);
    // When an error is already pending, the new one is dropped without notice; for example, of two
    // failures in a row only the first is handled.
    if (pendingError.compareAndSet(null, failedClient)) {
      handler.post(new ConnectionErrorHandler(this, failedClient));
    }
  }

  @Override
  public final void onCancel(final DialogInterface dialog) {
    // Cancelling the dialog reports code 13 for the stored client, or for client -1 when nothing
    // is stored.
    FailedClientState failedClient = (FailedClientState) pendingError.get();
    clearAndShowError(new ConnectionResult(13, null), getFailedClientId(failedClient));
  }
}
