/*
 * Receives the outcome of the load-game notification and only logs it: success at debug level with
 * the returned JSON, failure at error level with its code and message.
 */
package app.sud.unity;

import tech.sud.logger.LogUtils;
import tech.sud.mgp.core.ISudListenerNotifyStateChange;
import tech.sud.mgp.logger.SudLogger;

public class NotifyLoadGameListener implements ISudListenerNotifyStateChange {

    /**
     * The owner argument is accepted but not kept.
     */
    public NotifyLoadGameListener(UnityFsTappImpl owner) {
    }

    @Override // tech.sud.mgp.core.ISudListenerNotifyStateChange
    public void onSuccess(String dataJson) {
        SudLogger.d(UnityFsTappImpl.TAG, "notifyLoadGame onSuccess dataJson" + dataJson);
        LogUtils.file("UnityMPRealSudFSTAPPImpl", "notifyLoadGame onSuccess dataJson" + dataJson);
    }

    @Override // tech.sud.mgp.core.ISudListenerNotifyStateChange
    public void onFailure(int retCode, String retMsg) {
        SudLogger.e(UnityFsTappImpl.TAG, "notifyLoadGame onFailure retCode" + retCode + " retMsg:" + retMsg);
        LogUtils.file("UnityMPRealSudFSTAPPImpl", "notifyLoadGame onFailure retCode" + retCode + " retMsg:" + retMsg);
    }
}
