/*
 * Receives the outcome of the load-game notification and only logs it; unlike success, a failure
 * writes just the message to the error log, with neither the return code nor a file-log line.
 */
package sud.unity.bridge;

import tech.sud.logger.LogUtils;
import tech.sud.mgp.core.ISudListenerNotifyStateChange;
import tech.sud.mgp.logger.SudLogger;

public class LoadGameListener implements ISudListenerNotifyStateChange {

    public LoadGameListener(UnityRealFSTApp app) {
    }

    @Override
    public void onFailure(int retCode, String retMsg) {
        SudLogger.e(UnityRealFSTApp.TAG, "notifyLoadGame onFailure retMsg" + retMsg);
    }

    @Override
    public void onSuccess(String dataJson) {
        LogUtils.file("UnityRealSudFSTAPPImpl", "notifyLoadGame onSuccess dataJson" + dataJson);
        SudLogger.d(UnityRealFSTApp.TAG, "notifyLoadGame onSuccess dataJson" + dataJson);
    }
}
