/*
 * Binder subclass that exposes, as a public final field, the CastRemoteDisplayLocalService given
 * at construction.
 */
package app.cast;

import android.os.Binder;

import com.google.android.gms.cast.CastRemoteDisplayLocalService;

public final class CastRemoteDisplayBinder extends Binder {
  public final CastRemoteDisplayLocalService service;

  public CastRemoteDisplayBinder(CastRemoteDisplayLocalService service) {
    this.service = service;
  }
}
