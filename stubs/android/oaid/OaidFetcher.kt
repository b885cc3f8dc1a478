// Stand-in for the OAID library (see OaidListener.kt). The OAID comes from a phone maker's
// system service (MSA and the like), which this host has none of, so every fetch reports failure.
package oaid

import android.content.Context

object OaidFetcher {
    @JvmStatic
    fun fetch(context: Context, listener: OaidListener) {
        listener.onFailure(UnsupportedOperationException("No OAID provider on this device"))
    }
}
