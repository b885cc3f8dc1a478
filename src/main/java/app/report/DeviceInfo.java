/*
 * Reports the default locale's language code and the screen size as a "widthxheight" string. The
 * screen size is cached in a shared static field after the first lookup that produces a non-empty
 * value.
 */
package app.report;

import android.content.Context;
import android.text.TextUtils;
import android.view.WindowManager;

import java.util.Locale;

public abstract class DeviceInfo
{
    public static String cachedResolution;

    public static String getLanguage2()
    {
        Locale defLocale = Locale.getDefault();
        return defLocale.getLanguage();
    }

    public static String getScreenResolution(Context context)
    {
        if(!TextUtils.isEmpty(cachedResolution) )
            return cachedResolution;          // use cached value

        // A null context returns "" and leaves the cache as it was, so a later call with a real
        // context still does the lookup.
        if( context == null ) return "";
        // The cache is reset to "" first so that a missing WindowManager leaves it empty. An empty
        // cache fails the isEmpty check above, so the next call tries the lookup again.
        cachedResolution = "";
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        if( null != wm )
        {
            // For example, a 1080 by 1920 display gives "1080x1920". The default display is
            // queried twice, once for each dimension.
            cachedResolution = wm.getDefaultDisplay().getWidth() + "x" + wm.getDefaultDisplay().getHeight();
        }

        return cachedResolution;
    }
}
