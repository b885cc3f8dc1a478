// Stand-in for the SudMGP game SDK (not served on Maven Central): no game engine here. loadMG gives a game whose
// view is a text saying which game runs in which room; it asks the app for view info and config, reports itself
// started and idle, echoes the app's join/leave (app_common_self_in) as the player's state, goes idle again when the app
// ends the round (app_common_self_end), and reports its end on destroyMG. All callbacks come on the main thread.
package tech.sud.mgp.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * initSDK checks only that a context, appId and appKey are given, sets the static initialized flag
 * at once, and posts the result later; loadMG returns null until that flag is set. Each Game
 * answers its own callbacks through a handle that discards whatever the app replies. After
 * destroyMG, pause, play and a second destroy return false, and notifyStateChange reports failure
 * to a given listener. updateCode returns true in every case and posts success to a given
 * listener.
 */
public class SudMGP {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean initialized;

    public static void initSDK(Context context, String appId, String appKey, boolean isTestEnv, ISudListenerInitSDK listener) {
        boolean ok = context != null && appId != null && !appId.isEmpty() && appKey != null && !appKey.isEmpty();
        initialized = ok;
        MAIN.post(() -> {
            if (ok) listener.onSuccess();
            else listener.onFailure(-1, "appId/appKey missing");
        });
    }

    public static boolean isInitialized() { return initialized; }

    public static ISudFSTAPP loadMG(Activity activity, String userId, String roomId, String code, long mgId, String language,
                                    ISudFSMMG fsmMG) {
        if (!initialized || activity == null || fsmMG == null) return null;
        return new Game(activity, userId, roomId, mgId, fsmMG);
    }

    private static final class Game implements ISudFSTAPP {
        private final ISudFSMMG fsmMG;
        private final String userId;
        private final TextView view;
        private boolean destroyed;
        private final ISudFSMStateHandle handle = new ISudFSMStateHandle() {
            @Override
            public void success(String dataJson) {
            }

            @Override
            public void failure(String dataJson) {
            }
        };

        Game(Activity activity, String userId, String roomId, long mgId, ISudFSMMG fsmMG) {
            this.fsmMG = fsmMG;
            this.userId = userId;
            view = new TextView(activity);
            view.setGravity(Gravity.CENTER);
            view.setText("SudMGP game " + mgId + " running in room " + roomId);
            MAIN.post(() -> {
                if (destroyed) return;
                fsmMG.onGetGameViewInfo(handle, "{}");
                fsmMG.onGetGameCfg(handle, "{}");
                fsmMG.onGameStarted();
                fsmMG.onGameStateChange(handle, "mg_common_game_state", "{\"gameState\":0}");
            });
        }

        @Override
        public View getGameView() { return view; }

        @Override
        public boolean destroyMG() {
            if (destroyed) return false;
            destroyed = true;
            MAIN.post(fsmMG::onGameDestroyed);
            return true;
        }

        @Override
        public boolean pauseMG() { return !destroyed; }

        @Override
        public boolean playMG() { return !destroyed; }

        @Override
        public boolean updateCode(String code, ISudListenerNotifyStateChange listener) {
            if (listener != null) MAIN.post(() -> listener.onSuccess("{}"));
            return true;
        }

        @Override
        public void notifyStateChange(String state, String dataJson, ISudListenerNotifyStateChange listener) {
            if (destroyed) {
                if (listener != null) MAIN.post(() -> listener.onFailure(-1, "game destroyed"));
                return;
            }
            if ("app_common_self_in".equals(state)) {
                String playerIn;
                try {
                    JSONObject data = new JSONObject(dataJson);
                    playerIn = new JSONObject().put("isIn", data.optBoolean("isIn")).put("teamId", data.optInt("teamId", 1))
                            .put("reason", 0).toString();
                } catch (JSONException e) {
                    if (listener != null) MAIN.post(() -> listener.onFailure(-1, e.getMessage()));
                    return;
                }
                MAIN.post(() -> fsmMG.onPlayerStateChange(handle, userId, "mg_common_player_in", playerIn));
            }
            if ("app_common_self_end".equals(state)) {
                MAIN.post(() -> fsmMG.onGameStateChange(handle, "mg_common_game_state", "{\"gameState\":0}"));
            }
            if (listener != null) MAIN.post(() -> listener.onSuccess("{}"));
        }
    }
}
