/*
 * Wraps a remote IBinder as a FlagProvider, passing BaseFlagProxy the interface descriptor that
 * its transactions carry.
 */
package app.flags;

import android.os.IBinder;

import flags.ipc.BaseFlagProxy;

public final class FlagProviderProxy
extends BaseFlagProxy implements FlagProvider
{

    public FlagProviderProxy(IBinder paramIBinder) {
        super(paramIBinder, "com.google.android.gms.flags.IFlagProvider");
    }
}
