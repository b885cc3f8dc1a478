/*
 * Logs the outcome of the destroy-game notification that UnityRealFSTApp.destroyMG sends: failures
 * go to the error log with code and message, success to the debug log, and each is also written to
 * the file log.
 */
package sud.unity.bridge;

import tech.sud.logger.LogUtils;
import tech.sud.mgp.core.ISudListenerNotifyStateChange;
import tech.sud.mgp.logger.SudLogger;

public class DestroyGameListener implements ISudListenerNotifyStateChange {

    /**
     * The app argument is not kept, so this listener holds no state.
     */
    public DestroyGameListener(UnityRealFSTApp app) {
    }

    @Override
    public void onFailure(int retCode, String retMsg) {
        SudLogger.e(UnityRealFSTApp.TAG, "notifyDestroyGame fail retCode = " + retCode + " retMsg = " + retMsg);
        LogUtils.file("UnityRealSudFSTAPPImpl", "notifyDestroyGame fail retCode = " + retCode + " retMsg = " + retMsg);
    }

    @Override
    public void onSuccess(String dataJson) {
        SudLogger.d(UnityRealFSTApp.TAG, "notifyDestroyGame success dataJson = " + dataJson);
        LogUtils.file("UnityRealSudFSTAPPImpl", "notifyDestroyGame success dataJson = " + dataJson);
    }
}
