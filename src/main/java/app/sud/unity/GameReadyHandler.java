/*
 * When the bridge reports that the game object is ready, asks the owning UnityFsTappImpl to send
 * an "a2ms-notify-load-game" state carrying its mgId, frameworkType and gamePath.
 * NotifyLoadGameListener receives the outcome.
 */
package app.sud.unity;

import org.json.JSONObject;

import tech.sud.logger.LogUtils;
import tech.sud.mgp.logger.SudLogger;
import galretra.bridge.GameReadyCallback;

public class GameReadyHandler implements GameReadyCallback {
    public final UnityFsTappImpl owner;

    public GameReadyHandler(UnityFsTappImpl owner) {
        this.owner = owner;
    }

    @Override // galretra.bridge.GameReadyCallback
    public void onGameObjectReady() {
        LogUtils.file("UnityMPRealSudFSTAPPImpl", "onSudMGSDKGameObjectReady");
        SudLogger.d(UnityFsTappImpl.TAG, "onSudMGSDKGameObjectReady");
        // After destroyMG has set destroyed, a late ready event sends nothing.
        if (!this.owner.destroyed) {
            SudLogger.d(UnityFsTappImpl.TAG, "notifyLoadGame");
            LogUtils.file("UnityMPRealSudFSTAPPImpl", "notifyLoadGame");
            String dataJson = "";
            try {
                JSONObject obj = new JSONObject();
                obj.put("mgId", this.owner.mgId);
                obj.put("unityFrameworkType", this.owner.frameworkType);
                obj.put("gamePath", this.owner.gamePath);
                dataJson = obj.toString();
            } catch (Exception e) {
                SudLogger.e(UnityFsTappImpl.TAG, e.toString());
            }
            this.owner.notifyStateChange("a2ms-notify-load-game", dataJson, new NotifyLoadGameListener(this.owner));
        }
    }
}
