/*
 * Static carrier helpers that ignore their context: the carrier name is always "unknown" and the
 * carrier id is always empty.
 */
package app.report;

import android.content.Context;
import android.net.Uri;

public abstract class ApnInfo
{
    public static String getCarrierName(Context context)
    {


        return "unknown";
    }

    public static String getCarrierId(Context context)
    {




        return "";
    }

    public static final Uri preferApnUri = Uri.parse("content://telephony/carriers/preferapn");

}
