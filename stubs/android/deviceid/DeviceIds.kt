// Stand-in for the device-identifier helper the app imports as deviceid.DeviceIds (part of the
// OAID library, not served on Maven Central): OAID and IMEI are not readable here (no maker
// service, no privileged phone permission), so they are ""; the fallback is a random id kept in
// the app's preferences.
package deviceid

import android.content.Context
import java.util.UUID

object DeviceIds {
    @JvmStatic
    fun getOaid(context: Context): String = ""

    @JvmStatic
    fun getIMEI(context: Context): String = ""

    /** A random id made once per install and kept in the preferences. */
    @JvmStatic
    fun getFallbackOaid(context: Context): String {
        val prefs = context.getSharedPreferences("device_ids", Context.MODE_PRIVATE)
        return prefs.getString("fallback_id", null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString("fallback_id", it).apply()
        }
    }
}
