/*
 * Attaches a newly created Unity player to the app's layout and arranges the load-game
 * notification. createUnityView places the view, routes window-focus changes to UnityPlayerHolder
 * and resumes the player. The load step runs at once if DorveBexManager reports the game object
 * ready; otherwise it is left as the manager's pending action.
 */
package sud.unity.bridge;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.common.Common;
import app.unity.player2.ReflectiveUnityPlayer;
import app.dorvebex.DorveBexManager;
import app.unityplayer.PendingReadyAction;
import app.unityplayer.UnityPlayerHolder;
import app.unityplayer.ViewCreatedCallback;

import org.json.JSONObject;

import tech.sud.logger.LogUtils;
import tech.sud.mgp.core.GameInfo;
import tech.sud.mgp.core.ISudListenerNotifyStateChange;
import tech.sud.mgp.logger.SudLogger;

/**
 * Unity 视图创建完成回调
 */
public class UnityViewCreatedListener implements ViewCreatedCallback {

    public final UnityRealFSTApp app;
    public final GameInfo info;
    public final String gamePath;

    public UnityViewCreatedListener(UnityRealFSTApp app, GameInfo info, String gamePath) {
        this.app = app;
        this.info = info;
        this.gamePath = gamePath;
    }

    @Override
    public void createUnityView(ReflectiveUnityPlayer player) {
        LogUtils.file("UnityRealSudFSTAPPImpl", "onCreateUnityView");
        SudLogger.d(UnityRealFSTApp.TAG, "onCreateUnityView");
        // A view created after destroyMG is ignored and never attached.
        if (app.destroyed) return;

        app.gameView = player;

        WindowManager windowManager = (WindowManager) Common.ErrorFactory.getContext().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        Display display = windowManager.getDefaultDisplay();
        display.getRealSize(point);
        // Shifts the view right by the full real screen width, so it is added outside the visible
        // area; on a 1080-pixel-wide screen, translationX is 1080.
        player.setTranslationX(point.x);
        // Index 0 puts the player beneath any views already in the layout, and it fills the layout
        // in both directions.
        app.layout.addView(player, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ViewTreeObserver viewTreeObserver = app.layout.getViewTreeObserver();
        // Removing before adding keeps the holder registered only once, even if a player view is
        // created again for the same layout.
        viewTreeObserver.removeOnWindowFocusChangeListener(UnityPlayerHolder.INSTANCE);
        app.layout.getViewTreeObserver().addOnWindowFocusChangeListener(UnityPlayerHolder.INSTANCE);
        player.requestFocus();
        UnityPlayerHolder.INSTANCE.resumeUnityPlayer();
        UnityPlayerHolder.INSTANCE.notifyWindowFocus(true);
        DorveBexManager dorveBexMgr = DorveBexManager.INSTANCE;
        PendingReadyAction callback = new PendingReadyAction() {
            @Override
            public void execute() {
                LogUtils.file("UnityRealSudFSTAPPImpl", "onSudMGSDKGameObjectReady");
                SudLogger.d(UnityRealFSTApp.TAG, "onSudMGSDKGameObjectReady");
                // Checked again because the action may run well after createUnityView, by which
                // time the app may have been destroyed.
                if (app.destroyed) return;
                GameInfo gameInfo = info;
                String _gamePath = gamePath;

                LogUtils.file("UnityRealSudFSTAPPImpl", "notifyLoadGame");
                SudLogger.d(UnityRealFSTApp.TAG, "notifyLoadGame");

                // Stored on the app so that destroyMG reports the same framework type and path in
                // its own notification.
                app.unityFrameworkType = gameInfo.unityFrameworkType;
                app.gamePath = _gamePath;

                String json = "";
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("mgId", app.mgId);
                    jsonObject.put("unityFrameworkType", app.unityFrameworkType);
                    jsonObject.put("gamePath", app.gamePath);
                    json = jsonObject.toString();
                } catch (Exception e) {
                    SudLogger.e(UnityRealFSTApp.TAG, e.toString());
                }

                ISudListenerNotifyStateChange regListenerLoadGame = new LoadGameListener(app);
                app.notifyStateChange("a2ms-notify-load-game", json, regListenerLoadGame);
            }
        };
        // 已就绪则立即执行，否则挂起等待就绪
        if (dorveBexMgr.gameObjectReady) {
            callback.execute();
            callback = null;
        }
        // When the action already ran, null is stored, which also drops any earlier pending
        // action; otherwise this action replaces whatever was pending.
        dorveBexMgr.pendingReadyAction = callback;
    }
}
