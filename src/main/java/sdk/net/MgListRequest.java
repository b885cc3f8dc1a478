/*
 * Runs one list request. It posts the SDK token and a platform value of 2 as JSON to the client's
 * server url, reads ret_code and ret_msg from the reply, and records them in a RequestStat. The
 * stat is reported on the UI thread, and the result is then handed to the listener on the given
 * looper. A code of 0 passes the raw response body to onSuccess, and any other code goes to
 * onFailure with the message.
 */
package sdk.net;

import android.os.Looper;

import app.game.loader.GameLoadHelper;

import task.DownloadTask;

import sdk.config.GlobalConfig;

import stats.RequestStat;
import stats.StatReportTask;

import org.json.JSONObject;

import tech.sud.mgp.base.ThreadUtils;
import tech.sud.mgp.core.ISudListenerGetMGList;

public class MgListRequest implements Runnable {
    public final DefaultApiClient client;
    public final ISudListenerGetMGList listener;
    public final String sdkToken;
    public final Looper looper;

    public MgListRequest(DefaultApiClient handler, String sdkToken, Looper looper, ISudListenerGetMGList iSudListenerGetMGList) {
        this.client = handler;
        this.sdkToken = sdkToken;
        this.looper = looper;
        this.listener = iSudListenerGetMGList;
    }

    @Override
    public void run() {
        // A fresh DownloadTask is attached to the stat and passed into post along with the stat's
        // request id.
        final RequestStat record = new RequestStat("getMGList");
        record.task = new DownloadTask();
        int retCode = 0;
        String info = null;
        String responseBody = null;

        try {
            final JSONObject jSONObject = new JSONObject();
            jSONObject.put("sdk_token", this.sdkToken);
            final ApiClient globalClient = GlobalConfig.handler;
            jSONObject.put("platform", 2);
            final String string = jSONObject.toString();
            final DefaultApiClient client = this.client;
            responseBody = DefaultApiClient.post(client, client.serverUrl, string, record.requestId, record.task);
            final JSONObject jSONObject2 = new JSONObject(responseBody);
            retCode = jSONObject2.getInt("ret_code");
            info = jSONObject2.optString("ret_msg", null);
        } catch (final Exception ex) {
            ex.printStackTrace();
            // A zero code here means the failure came before ret_code was read, so it becomes -1
            // with the exception text. A missing ret_msg does not throw here; the server's code
            // is kept and the message stays null.
            if (retCode == 0) {
                info = ex.toString();
                retCode = -1;
            }
        }

        record.retCode = retCode;
        // retMsg is overwritten only when there is a message, so otherwise the stat keeps whatever
        // value it already had.
        if (info != null) {
            record.retMsg = info;
        }

        final String appId = GameLoadHelper.appId;
        final String name = record.name;
        final String string2 = record.toString();
        ThreadUtils.postUITask(new StatReportTask(string2, name, retCode));
        // These are copied into final locals because retCode, responseBody and info are reassigned
        // above, and the anonymous Runnable may capture only effectively final values.
        final int code = retCode;
        final String body = responseBody;
        final String message = info;
        DefaultApiClient.runOnLooper(this.client, this.looper, new Runnable() {
            @Override
            public void run() {
                final ISudListenerGetMGList listener = MgListRequest.this.listener;
                // With a null listener the result is only reported as a stat.
                if (listener != null) {
                    final int resultCode = code;
                    if (resultCode == 0) {
                        listener.onSuccess(body);
                    } else {
                        listener.onFailure(resultCode, message);
                    }
                }
            }
        });
    }
}
