/*
 * Routes custom commands between the Unity game and the app, moving every incoming callback onto
 * the UI thread before touching any state. A game command first checks for the game-object-ready
 * state, which sets gameObjectReady and runs any pending ready action. Any other game command
 * needs a ready bridge, is recorded by ctxId in sentCommands, and is dispatched to the bridge's
 * CommandDispatcher. sendGameCustomCommandResult later consumes that ctxId entry and sends the
 * result as JSON to the Unity object, so each recorded command gets at most one reply. App command
 * events take a callback out of pendingCallbacks by ctxId.
 */
package app.dorvebex;

import java.util.HashMap;

import common.CommandIdGenerator;

import app.unityplayer.PendingReadyAction;
import app.unityplayer.UnityPlayerHolder;

import unityreal.UnityGameStarter.ReadyAction;
import sud.unity.bridge.UnityFsmStateHandle;
import unityreal.UnityRealGameApp;

import command.CommandDispatcher;

import org.json.JSONObject;

import tech.sud.logger.LogUtils;
import tech.sud.mgp.base.ThreadUtils;
import tech.sud.mgp.core.ISudListenerNotifyStateChange;
import tech.sud.mgp.engine.hub.real.unity.running.UnityGameCustomCommandHandler;
import tech.sud.mgp.logger.SudLogger;

public class DorveBexManager {
    public static final String TAG = "SudMGP " + DorveBexManager.class.getSimpleName();
    public static final DorveBexManager INSTANCE = new DorveBexManager();

    /**
     * Expected to be a UnityRealGameApp, because isBridgeReady and onGameCustomCommand cast it to
     * that type.
     */
    public BridgeListener bridgeListener = null;

    public CommandIdGenerator bridgeHelper = new CommandIdGenerator();

    public DorveBexManager() {
        UnityGameCustomCommandHandler.setIUnityGameCustomCommandListener(new UnityGameCustomCommandHandler.IUnityGameCustomCommandListener() {
            @Override
            public void onAppCustomCommandEventCallback(final long ctxId, final String state, final String dataJson) {
                // Posting both callbacks to the UI thread keeps reads and writes of the plain
                // HashMaps and flags below on a single thread.
                ThreadUtils.postUITask(() -> handleAppCustomCommand(ctxId, state, dataJson));
            }

            @Override
            public void onGameCustomCommand(final long ctxId, final String cmd, final String param, final String state, final String dataJson) {
                ThreadUtils.postUITask(() -> handleGameCustomCommand(ctxId, cmd, param, state, dataJson));
            }

            private void handleAppCustomCommand(long ctxId, final String state, final String dataJson) {
                DorveBexManager.this.onAppCustomCommandEventCallback(ctxId, state, dataJson);
            }

            private void handleGameCustomCommand(long ctxId, final String cmd, final String param, final String state, final String dataJson) {
                DorveBexManager.this.onGameCustomCommand(ctxId, cmd, param, state, dataJson);
            }
        });
    }

    public final HashMap<Long, ISudListenerNotifyStateChange> pendingCallbacks = new HashMap<>();
    // ctxIds of game commands received and still waiting for their callback
    public final HashMap<Long, Boolean> sentCommands = new HashMap<>();
    /**
     * Set when the game object reports ready; sendGameCustomCommandResult sends nothing until
     * then.
     */
    public boolean gameObjectReady = false;
    /**
     * Run once and cleared when the ready state arrives; it is cast to ReadyAction, so it must be
     * one.
     */
    public PendingReadyAction pendingReadyAction = null;

    private void onAppCustomCommandEventCallback(long ctxId, final String state, final String dataJson) {
        SudLogger.d(TAG, "onAppCustomCommandEventCallback ctxId = " + ctxId + ", state = " + state + ", dataJson = " + dataJson);
        if (!this.isBridgeReady()) {
            return;
        }
        // The entry is removed even when it is null, so a ctxId's callback fires at most once;
        // while the bridge is not ready, the entry stays in place.
        final ISudListenerNotifyStateChange callback = pendingCallbacks.get(ctxId);
        pendingCallbacks.remove(ctxId);
        if (callback != null) {
            callback.onSuccess(dataJson);
        }
    }

    private void onGameCustomCommand(long ctxId, String cmd, String param, String state, String dataJson) {
        SudLogger.d(TAG, "onGameCustomCommand ctxId = " + ctxId + ", cmd = " + cmd + ", param = " + param + ", state = " + state + ", dataJson = " + dataJson);
        LogUtils.file("GalreTraBridgeMgr",
            "onGameCustomCommand" +
            LogUtils.buildField("ctxId", ctxId) +
            LogUtils.buildField("cmd", cmd) +
            LogUtils.buildField("param", param) +
            LogUtils.buildField("state", state) +
            LogUtils.buildField("dataJson", dataJson));
        // Handled before the bridge check, so the ready signal is recorded even before the bridge
        // is initialised.
        if ("m2as-sud-mg-sdk-game-object-ready".equals(state)) {
            LogUtils.file("GalreTraBridgeMgr", "notifySudMGSDKGameObjectReady");
            SudLogger.d(TAG, "notifySudMGSDKGameObjectReady");
            gameObjectReady = true;
            if (pendingReadyAction != null) {
                ((ReadyAction) pendingReadyAction).onReady();
                pendingReadyAction = null;
            }
            return;
        }
        if (!this.isBridgeReady()) {
            LogUtils.file("GalreTraBridgeMgr", "error onGameCustomCommand checkMG" + " " + " _galreTraBridgeListener:" + bridgeListener + "  ctxId:" + ctxId);
            SudLogger.w(TAG, "please call init");
            return;
        }
        // Recorded before the destroyed and bridge checks, so a result for this ctxId can still be
        // sent even when nothing was dispatched.
        this.sentCommands.put(ctxId, true);
        if(this.bridgeListener != null && !((UnityRealGameApp) this.bridgeListener).destroyed
            && ((UnityRealGameApp) this.bridgeListener).bridge != null) {

            UnityFsmStateHandle stateHandle = new UnityFsmStateHandle(ctxId, state);
            ((CommandDispatcher) ((UnityRealGameApp) bridgeListener).bridge).dispatch(cmd, param, state, dataJson, stateHandle);
        }
    }

    public final boolean isBridgeReady() {
        // True only when a listener is set and its mgId is non-zero; an mgId of 0 counts as not
        // initialised.
        return bridgeListener == null || ((UnityRealGameApp) bridgeListener).mgId == 0 ? false : true;
    }

    public void sendGameCustomCommandResult(long ctxId, boolean isSuccess, String state, String dataJson) {
        SudLogger.d(TAG, "sendGameCustomCommandCallback");
        // Runs on the UI thread, like the posted command handlers that fill sentCommands.
        ThreadUtils.checkUIThread();
        if (!gameObjectReady) {
            SudLogger.w(TAG, "SudMGSDK GameObject not ready");
            return;
        }
        if (!isBridgeReady()) {
            SudLogger.w(TAG, "please call init");
            return;
        }
        // Example: a command with ctxId 42 stores 42→true; the first result for 42 removes that
        // entry and is sent, and a second result finds null and returns without sending.
        final Boolean isSent = sentCommands.get(ctxId);
        sentCommands.remove(ctxId);
        if(isSent == null || !isSent) {
            return;
        }
        // If building the JSON throws, param keeps its initial value and is still sent.
        String param = "";
        try {
            JSONObject data =new JSONObject();
            data.put("ctx_id", ctxId);
            data.put("is_success", isSuccess);
            data.put("state", state);
            data.put("data_json", dataJson);
            param = data.toString();
        } catch (Exception e){}
        // Delivered to the OnGameCustomCommandCallback method of the Unity object;
        // UnityPlayerHolder drops it when no player is set.
        UnityPlayerHolder.INSTANCE.sendUnityMessage("SudMGSDK", "OnGameCustomCommandCallback", param);
    }
}
