package clip

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import app.util2.AppGlobals

/**
 * The app's system notification switch: whether notifications are allowed, and the system
 * settings screen where the user turns them on or off.
 */
object ClipHelper {

    fun isEnabled(): Boolean = NotificationManagerCompat.from(AppGlobals.appContext).areNotificationsEnabled()

    fun openSettings(activity: Activity) {
        activity.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        )
    }
}
