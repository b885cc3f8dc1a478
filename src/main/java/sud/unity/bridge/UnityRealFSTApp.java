/*
 * Implements the app-side game interface on top of a shared Unity player: start, play, pause and
 * destroy drive UnityPlayerHolder, while each state change is wrapped as JSON with a fresh context
 * id and sent to the Unity object by notifyStateChange. Game and player queries are answered from
 * the CommandDispatcher held in bridge, which destroyMG drops. Delivery needs DorveBexManager to
 * report the game object ready and checkMG to pass; otherwise a given listener gets a failure.
 */
package sud.unity.bridge;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import app.common.Common;
import app.unity.player2.ReflectiveUnityPlayer;
import app.dorvebex.BridgeListener;
import app.dorvebex.DorveBexManager;
import app.unityplayer.UnityPlayerHolder;

import com.unity3d.player.UnityPlayer;

import dalvik.system.DexClassLoader;

import app.command.CommandDispatcher;
import app.command.CommandRouter;

import java.io.File;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;

import org.json.JSONObject;

import tech.sud.logger.LogUtils;
import tech.sud.mgp.base.ThreadUtils;
import tech.sud.mgp.core.ISudFSMMG;
import tech.sud.mgp.core.ISudFSTAPP;
import tech.sud.mgp.core.ISudListenerNotifyStateChange;
import tech.sud.mgp.logger.SudLogger;
import tech.unity3d.core.IUnityCore;

/**
 * Drives a Unity game through the shared UnityPlayerHolder and DorveBexManager singletons.
 * State changes go to Unity as messages keyed by a context id. destroyMG is one-way: after it,
 * updateCode and late view or ready callbacks do nothing.
 */
public class UnityRealFSTApp implements ISudFSTAPP, BridgeListener {

    public static final String TAG = "SudMGP " + UnityRealFSTApp.class.getSimpleName();
    public CommandRouter bridge;
    public final FrameLayout layout;
    public final ISudFSMMG fsmmg;
    public final Activity activity;
    public final long mgId;
    /**
     * Set by destroyMG and never reset here, so it guards against a repeated destroy.
     */
    public boolean destroyed = false;
    public View gameView;
    /**
     * These defaults stay until the ready action copies the game's values from GameInfo; a destroy
     * before readiness reports them as they are.
     */
    public int unityFrameworkType = 4;
    public String gamePath = "";

    public UnityRealFSTApp(Activity activity, long mgId, ISudFSMMG fsmmg, FrameLayout layout, CommandRouter bridge) {
        this.activity = activity;
        this.layout = layout;
        this.mgId = mgId;
        this.fsmmg = fsmmg;
        this.bridge = bridge;
    }

    /**
     * 通过反射调用 UnityCore.getVersion() 方法
     */
    public final String readUnityVersion(String tempDir) {
        // Loads unity-dex.jar from tempDir, using tempDir for optimized output and native
        // libraries and this class's loader as parent, then builds the core with its no-argument
        // constructor. Any Throwable, such as a missing file or class or a failed cast, is printed
        // and null is returned.
        try {
            String dexFilePath = tempDir + File.separator + "unity-dex.jar";
            DexClassLoader dexClassLoader = new DexClassLoader(dexFilePath, tempDir, tempDir, this.getClass().getClassLoader());
            Class<?> unityCoreClass = dexClassLoader.loadClass("tech.unity3d.core.UnityCoreImpl");
            Constructor<?> constructor = unityCoreClass.getConstructor();
            Object instance = constructor.newInstance();
            IUnityCore unityCore = (IUnityCore) instance;
            return unityCore.getVersion();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean destroyMG() {
        // A second call returns true at once, so the notification and teardown happen at most once
        // per instance.
        if (destroyed) {
            return true;
        }
        destroyed = true;
        SudLogger.d(TAG, "_destroyMGInternal");
        LogUtils.file("UnityRealSudFSTAPPImpl", "_destroyMGInternal");

        // 通知销毁游戏
        LogUtils.file("UnityRealSudFSTAPPImpl", "notifyDestroyGame");
        SudLogger.d(TAG, "notifyDestroyGame");

        // If building the JSON fails, the notification still goes out, carrying an empty string.
        String json = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mgId", mgId);
            jsonObject.put("unityFrameworkType", unityFrameworkType);
            jsonObject.put("gamePath", gamePath);
            json = jsonObject.toString();
        } catch (Exception e) {
            SudLogger.e(TAG, e.toString());
        }
        LogUtils.file("UnityRealSudFSTAPPImpl", "notifyDestroyGame kApp2MgStateNotifyDestroyGame");
        SudLogger.d(TAG, "notifyDestroyGame kApp2MgStateNotifyDestroyGame");
        // The shared player, holder and listener are only touched while no newer app has registered.
        BridgeListener currentListener = DorveBexManager.INSTANCE.bridgeListener;
        // For example, if app A is destroyed after app B registered, A skips the notify, the
        // focus-listener removal and the player teardown, but still releases its own bridge below.
        boolean owner = currentListener == null || currentListener == this;
        if (owner) {
            // Sent before the DorveBexManager fields below are cleared; notifyStateChange does not
            // check destroyed, so the message still goes out.
            notifyStateChange("a2ms-notify-destroy-game", json, new DestroyGameListener(this));

            // 移除监听
            ViewTreeObserver viewTreeObserver = layout.getViewTreeObserver();
            viewTreeObserver.removeOnWindowFocusChangeListener(UnityPlayerHolder.INSTANCE);
        }

        // 清除 DorveBexManager 状态
        DorveBexManager dorveBexMgr = DorveBexManager.INSTANCE;
        // Pending callbacks, commands and the ready action are cleared only when this instance is
        // the registered listener, so a newer app's entries stay intact.
        if (dorveBexMgr.bridgeListener == this) {
            dorveBexMgr.bridgeListener = null;
            dorveBexMgr.callbacks.clear();
            dorveBexMgr.commands.clear();
            dorveBexMgr.pendingReadyAction = null;
        }

        if (owner) {
            ReflectiveUnityPlayer unityPlayer = UnityPlayerHolder.INSTANCE.unityPlayer;
            if (unityPlayer != null) {
                unityPlayer.setContextByReflect(UnityPlayerHolder.INSTANCE.context);
                UnityPlayerHolder.INSTANCE.context = null;
            }
            UnityPlayerHolder.INSTANCE.notifyWindowFocus(false);
            UnityPlayer player = UnityPlayerHolder.INSTANCE.unityPlayer;
            if (player != null) {
                player.pause();
            }
            UnityPlayerHolder.INSTANCE.detachPlayerView();
        }
        // Runs whether or not this app owned the player; nulling bridge makes later game and
        // player state queries return empty strings.
        if (bridge != null) {
            ISudFSMMG fsmmg = ((CommandDispatcher) bridge).fsmmgRef.get();
            if (fsmmg != null) {
                fsmmg.onGameDestroyed();
            }
            bridge = null;
        }
        return true;
    }

    @Override
    public String getGameState(String state) {
        if (bridge != null) {
            String dataJson = ((CommandDispatcher) bridge).gameStates.get(state);
            // A dispatcher with no stored value for this state yields an empty JSON object, while
            // a missing dispatcher yields an empty string.
            return (dataJson == null) ? "{}" : dataJson;
        } else {
            return "";
        }
    }

    @Override
    public View getGameView() {
        LogUtils.file("UnityRealSudFSTAPPImpl", "Unity runtime");
        SudLogger.d(TAG, "Unity runtime");
        return layout;
    }

    @Override
    public String getPlayerState(String state, String dataJson) {
        if (bridge != null) {
            return ((CommandDispatcher) bridge).queryPlayerState(state, dataJson);
        } else {
            return "";
        }
    }

    @Override
    public void notifyStateChange(String state, String dataJson, ISudListenerNotifyStateChange listener) {
        // The state is recorded before any readiness check, so it is kept even when delivery below
        // fails.
        if (bridge != null) {
            ((CommandDispatcher) bridge).appStates.put(state, dataJson);
        }
        DorveBexManager dorveBexMgr = DorveBexManager.INSTANCE;
        String bridgeTag = DorveBexManager.TAG;
        SudLogger.d(bridgeTag, "sendAppCustomCommandEvent");
        // A call off the main thread is only logged; sending still proceeds.
        if (!ThreadUtils.checkUIThread()) {
            SudLogger.e(bridgeTag, "sendAppCustomCommandEvent, please call in UI/Main Thread");
        }
        String errorMsg;
        // Without a ready game object nothing is sent: a listener gets onFailure with code -1 and
        // the method returns, while with no listener control falls through to the warning log at
        // the end.
        if (!dorveBexMgr.gameObjectReady) {
            LogUtils.file("GalreTraBridgeMgr",
                    "error sendAppCustomCommandEvent _sudMGSDKGameObjectReady state:" + state + "  dataJson:" + dataJson);
            errorMsg = "SudMGSDK GameObject not ready";
            if (listener != null) {
                listener.onFailure(-1, Common.ErrorFactory.buildRetJson(-1, errorMsg));
                return;
            }
        } else {
            if (dorveBexMgr.checkMG()) {
                // Each message gets a new id, and the listener is stored under that id in
                // callbacks.
                long ctxId = dorveBexMgr.ctxIdGenerator.nextId();
                if (listener != null) {
                    dorveBexMgr.callbacks.put(ctxId, listener);
                }
                String message = "";
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("ctx_id", ctxId);
                    jsonObject.put("state", state);
                    jsonObject.put("data_json", dataJson);
                    message = jsonObject.toString();
                } catch (Exception e) {
                }
                // If JSON building failed, an empty string is sent as the message.
                UnityPlayerHolder.INSTANCE.sendUnityMessage("SudMGSDK", "OnAppCustomCommandEvent", message);
                return;
            }
            LogUtils.file("GalreTraBridgeMgr",
                    "error sendAppCustomCommandEvent checkMG  _galreTraBridgeListener:" + dorveBexMgr.bridgeListener
                    + "  state:" + state + "  dataJson:" + dataJson);
            errorMsg = "please call init";
            if (listener != null) {
                listener.onFailure(-1, Common.ErrorFactory.buildRetJson(-1, errorMsg));
                return;
            }
        }
        SudLogger.w(bridgeTag, errorMsg);
    }

    @Override
    public void pauseMG() {
        LogUtils.file("UnityRealSudFSTAPPImpl", "pauseMG");
        SudLogger.d(TAG, "pauseMG");

        // Unity hears of the pause before the player pauses; playMG does the reverse, resuming
        // first and notifying after.
        notifyStateChange("a2ms-notify-pause-game", "{}", null);
        UnityPlayer unityPlayer = UnityPlayerHolder.INSTANCE.unityPlayer;
        if (unityPlayer != null) {
            unityPlayer.pause();
        }
    }

    @Override
    public void playMG() {
        LogUtils.file("UnityRealSudFSTAPPImpl", "playMG");
        SudLogger.d(TAG, "playMG");

        UnityPlayerHolder.INSTANCE.resumeUnityPlayer();
        notifyStateChange("a2ms-notify-resume-game", "{}", null);
    }

    @Override
    public void pushAudio(ByteBuffer audioFrame, int audioLen) {

    }

    @Override
    public void reloadMG() {

    }

    @Override
    public void updateCode(String code, ISudListenerNotifyStateChange listener) {
        // Once destroyed, a code update reaches neither the dispatcher nor Unity, and the listener
        // is never called.
        if (destroyed) {
            return;
        }
        if (bridge != null) {
            ((CommandDispatcher) bridge).code = code;
        }
        String json = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ret_code", 0);
            jsonObject.put("ret_msg", "success");
            jsonObject.put("code", code);
            json = jsonObject.toString();
        } catch (Exception e) {
            SudLogger.e(TAG, e.toString());
        }
        // The code goes out with a success return code and message, through the same readiness
        // checks as any other state change.
        notifyStateChange("a2ms-update-code", json, listener);
    }

    @Override
    public void startMG() {
        LogUtils.file("UnityRealSudFSTAPPImpl", "startMG");
        SudLogger.d(TAG, "startMG");
        // Only resumes the shared player; unlike playMG, no state change is sent to Unity.
        UnityPlayerHolder.INSTANCE.resumeUnityPlayer();
    }

    @Override
    public void stopMG() {
        LogUtils.file("UnityRealSudFSTAPPImpl", "stopMG");
        SudLogger.d(TAG, "stopMG");
    }
}
