/*
 * Decodes ISessionProxy transactions and calls the matching SessionProxyInterface method, then
 * writes a no-exception header into the reply. Codes 1 and 5 reply with the wrapped session or a
 * long. Codes 2, 3, 7, 8 and 9 read a Bundle through zzc.zza with Bundle.CREATOR and pass it to
 * start, resume, suspend, stop and end respectively. Code 4 reads a boolean for setSessionFlag,
 * code 6 replies with a fixed int, and unknown codes return false.
 */
package app.cast.session;

import android.os.Bundle;
import android.os.Parcel;

import app.dynamic.ObjectWrapper;
import com.google.android.gms.internal.cast.zzc;

// Binder stub dispatching ISessionProxy transactions by code
public abstract class SessionProxyStub extends com.google.android.gms.internal.cast.zzb implements SessionProxyInterface {
  public SessionProxyStub() {
    super("com.google.android.gms.cast.framework.ISessionProxy");
  }
  
  @Override // com.google.android.gms.internal.cast.zzb
  public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
    switch (code) {
      case 1: {
        ObjectWrapper session = getWrappedSession();
        reply.writeNoException();
        zzc.zzf(reply, session);
      } return true;
      case 2: {
        Bundle bdl = (Bundle) zzc.zza(data, Bundle.CREATOR);
        
        // In every case that takes an argument, zzc.zzb runs on data after the argument is read
        // and before the method is called.
        zzc.zzb(data);
        startSession(bdl);
        // The header is written only after the call returns, so an exception thrown by
        // startSession leaves the reply without it.
        reply.writeNoException();
      } return true;
      case 3: {
        Bundle bdl = (Bundle) zzc.zza(data, Bundle.CREATOR);
        
        zzc.zzb(data);
        resumeSession(bdl);
        reply.writeNoException();
      } return true;
      case 4: {
        boolean flag = zzc.zzg(data);
        
        zzc.zzb(data);
        setSessionFlag(flag);
        reply.writeNoException();
      } return true;
      case 5: {
        long elapsedTime = getElapsedTime();
        reply.writeNoException();
        reply.writeLong(elapsedTime);
      } return true;
      case 6: {
        reply.writeNoException();
        reply.writeInt(12451000);
      } return true;
      case 7: {
        Bundle bdl = (Bundle) zzc.zza(data, Bundle.CREATOR);
        
        zzc.zzb(data);
        suspendSession(bdl);
        reply.writeNoException();
      } return true;
      case 8: {
        Bundle bdl = (Bundle) zzc.zza(data, Bundle.CREATOR);
        
        zzc.zzb(data);
        stopSession(bdl);
        reply.writeNoException();
      } return true;
      case 9: {
        Bundle bdl = (Bundle) zzc.zza(data, Bundle.CREATOR);
        
        zzc.zzb(data);
        endSession(bdl);
        reply.writeNoException();
      } return true;
      default:
        return false;
    }
  }
}
