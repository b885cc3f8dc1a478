// Stand-in for the org.ox one-key-login SDK (not served on Maven Central): there is no carrier network here, so
// every action (init, pre-login, login) answers CODE_UNAVAILABLE through the notifier, on the main thread, and no
// carrier auth page is opened; the app keeps its SMS login.
package org.ox.face;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;
import org.ox.base.OxAuthLoginActivityCallbacks;
import org.ox.base.OxNotifier;
import org.ox.base.OxRequestParam;
import org.ox.base.OxRequestResult;

public class OxClientEntry {
    public static final String CODE_SUCCESS = "0";
    public static final String CODE_UNAVAILABLE = "-1";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static OxNotifier notifier;
    private static OxAuthLoginActivityCallbacks authCallbacks;

    public static int init(Context context, OxRequestParam param, OxNotifier resultNotifier) {
        notifier = resultNotifier;
        return sendRequest(param);
    }

    public static int sendRequest(OxRequestParam param) {
        OxNotifier target = notifier;
        if (target == null || param == null) return -1;
        OxRequestResult result = new OxRequestResult();
        result.setActionType(param.getActionType());
        result.setParam(param);
        try {
            result.setStrData(new JSONObject()
                    .put("actionType", param.getActionType())
                    .put("code", CODE_UNAVAILABLE)
                    .put("msg", "no carrier network available")
                    .toString());
        } catch (JSONException e) {
            result.setStrData("{}");
        }
        MAIN.post(() -> target.onActionResult(result));
        return 0;
    }

    public static void setAuthLoginActivityCallbacks(OxAuthLoginActivityCallbacks callbacks) { authCallbacks = callbacks; }

    /** Closes the carrier auth page; the stand-in never opens one. */
    public static void finishAuthActivity() {
    }
}
