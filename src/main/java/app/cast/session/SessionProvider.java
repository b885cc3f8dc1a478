/*
 * Supplies, for a given Context, the CastOptions and a raw list of additional session providers.
 */
package app.cast.session;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;

import java.util.List;

public interface SessionProvider
{
    CastOptions getCastOptions(final Context p0);

    List getAdditionalSessionProviders(final Context p0);
}
