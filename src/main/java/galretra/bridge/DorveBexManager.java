/*
 * Drives a Unity player that lives in a bound Android service. The service is bound once a game
 * has been started and the app is in the foreground. The manager then sends it the pause state,
 * the launch arguments and, when the player reports ready, the cached pause, mute and surface
 * state. After a disconnect it rebinds two seconds later unless destroy was requested. Commands
 * travel both ways as JSON through sendCustomCommand: app events park their listener in
 * pendingStateChanges under a fresh ctx id until the game replies, while game commands are
 * recorded in pendingCommandResults and dispatched to the listener's command router, whose answer
 * returns through sendGameCustomCommandCallback.
 */
package galretra.bridge;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.Surface;
import android.widget.FrameLayout;

import app.lifecycle.ActivityLifecycleTracker;
import app.core.engine.unity.render.player.surface.view.UnitySurfaceView;

import unity.aidl.UnityAidlInterface;
import unity.aidl.UnityAidlListener;

import command.CommandDispatcher;
import command.CommandRouter;

import errors.SdkErrors;

import app.sud.unity.FsmStateHandleImpl;
import app.sud.unity.GameReadyHandler;
import app.sud.unity.UnityFsTappImpl;

import sequence.CommandIdGenerator;

import java.util.HashMap;

import org.json.JSONObject;

import tech.sud.logger.LogUtils;
import tech.sud.mgp.base.ThreadUtils;
import tech.sud.mgp.core.ISudListenerNotifyStateChange;
import tech.sud.mgp.engine.hub.real.unitymp.service.GalreTraService;
import tech.sud.mgp.logger.SudLogger;

/**
 * 封装 unity 相关调用管理
 */
public class DorveBexManager implements ActivityLifecycleTracker.ActivityStateListener {
    /**
     * Also used by BridgeSurfaceCallback, so both classes log under one tag.
     */
    public static final String TAG = "SudMGP " + DorveBexManager.class.getSimpleName();
    public Activity activity;

    public DorveBexListener bridgeListener = null;

    /**
     * Supplies the ctx_id of each outgoing app event; these ids are the keys of
     * pendingStateChanges.
     */
    public CommandIdGenerator commandIdGenerator = new CommandIdGenerator();
    /**
     * Listeners of app events that are waiting for the game's reply, keyed by ctx id. An entry is
     * removed when the matching reply arrives, and events sent without a listener get no entry.
     */
    public final HashMap<Long, ISudListenerNotifyStateChange> pendingStateChanges = new HashMap<Long, ISudListenerNotifyStateChange>();
    /**
     * Ids of game commands received while initialized. sendGameCustomCommandCallback answers an id
     * only if it is present and removes it, so each command is answered at most once.
     */
    public final HashMap<Long, Boolean> pendingCommandResults = new HashMap<Long, Boolean>();

    /**
     * Set to true when the game sends the game-object-ready state; both send methods refuse to
     * talk to the game while it is false.
     */
    public boolean gameObjectReady = false;
    public GameReadyCallback gameReadyCallback = null;
    /**
     * Assigned outside this class; while it is false, bindUnityService and callCreateUnityPlayer
     * return early.
     */
    public boolean startGameCalled;
    /**
     * Once true, binding, the delayed rebind, player creation and onReady's state push are all
     * skipped.
     */
    public boolean destroyCalled = false;
    /**
     * Set from isReady at connect time or from onReady; while true, callCreateUnityPlayer does not
     * resend the launch arguments.
     */
    public boolean unityPlayerReady;
    /**
     * Read only in onReady: true resumes the player and false pauses it.
     */
    public boolean shouldResume = true;
    /**
     * Passed as-is to sendCommand by callCreateUnityPlayer.
     */
    public String launchArgs;
    /**
     * Read in onReady and sent as setMuted(!audioEnabled).
     */
    public boolean audioEnabled = true;


    /**
     * Null until onServiceConnected and again after onServiceDisconnected; most calls check it and
     * only log while it is null.
     */
    public UnityAidlInterface unityService;
    public UnitySurfaceView lifecycleHost;
    public final FrameLayout container;
    /**
     * Latest surface written by BridgeSurfaceCallback, or null after the surface is destroyed.
     */
    public Surface surface;

    // 绑定 unity 后台 service
    public final ServiceConnection unityServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            SudLogger.d(TAG, "onServiceConnected");
            LogUtils.file("GalreTraMPBridgeMgr", "onServiceConnected");
            // 同进程直接使用本地接口, 否则走 Proxy
            UnityAidlInterface binder;
            if (service == null) {
                binder = null;
            } else {
                // Binder returns the local object only when this descriptor matches the one the
                // service's Stub declares; any other result is wrapped in a Proxy.
                IInterface localInterface = service.queryLocalInterface("tech.sud.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface");
                binder = localInterface != null && localInterface instanceof UnityAidlInterface ? (UnityAidlInterface) localInterface
                        : new UnityAidlInterface.Stub.Proxy(service);
            }
            unityService = binder;
            // setPaused(!isForeground()) goes out first, before readiness is queried and the
            // launch arguments are sent.
            callIsForeground();
            try {
                // Lets callCreateUnityPlayer below skip creation when the service already holds a
                // ready player, for example after a rebind.
                unityPlayerReady = unityService.isReady();
            } catch (RemoteException e) {
                SudLogger.d(TAG, "call isCreatedUnityPlayer error:" + LogUtils.getErrorInfo(e));
                LogUtils.file("GalreTraMPBridgeMgr", "call isCreatedUnityPlayer error:" + LogUtils.getErrorInfo(e));
            }
            // Registered before callCreateUnityPlayer so the onReady for a newly created player
            // can reach this object.
            registerUnityListener();
            callCreateUnityPlayer();
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            SudLogger.d(TAG, "onServiceDisconnected");
            LogUtils.file("GalreTraMPBridgeMgr", "onServiceDisconnected");
            unityService = null;
            // Schedules a rebind on the UI thread after 2000 ms unless destroy was requested.
            if (!destroyCalled) ThreadUtils.postDelayedUITask(this::delayedBind, 2000);
        }

        private void delayedBind() {
            // Checked again because destroy may be requested during the 2 s delay.
            if (destroyCalled) return;
            SudLogger.d(TAG, "onServiceDisconnected delay running bindUnityService");
            LogUtils.file("GalreTraMPBridgeMgr", "onServiceDisconnected delay running bindUnityService");
            bindUnityService();
        }
    };

    /** 构造器.
     * @param bridgeListener 核心事件监听器
     */
    public DorveBexManager(Activity activity, FrameLayout container, DorveBexListener bridgeListener) {
        this.activity = activity;
        this.container = container;
        this.bridgeListener = bridgeListener;
        // Registers for activity state changes so onAppDisplayChanged can update pause, binding
        // and creation.
        registerLifecycle();
    }


    /**
     * Callback stub that the service calls into; it is registered with the service by
     * registerUnityListener.
     */
    public UnityAidlListener unityPlayerListener = new UnityAidlListener.Stub() {
        @Override
        public void onReady() {
            LogUtils.file("GalreTraMPBridgeMgr", "onUnityCreated");
            SudLogger.d(TAG, "onUnityCreated");
            // Set before the destroy check, so the flag is true even when destroy was requested.
            unityPlayerReady = true;
            if (destroyCalled) return;
            if (unityService != null) {
                try {
                    // Pushes the cached pause, mute and surface state in one try block, so a
                    // failure in one call skips the calls after it.
                    if (shouldResume) unityService.resume();
                    else unityService.pause();
                    unityService.setMuted(!audioEnabled);
                    unityService.setSurface(surface);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onAppCustomCommandEventCallback(final long ctxId, final String state, final String dataJson) {
            // Reposted to the UI thread, which is where sendAppCustomCommandEvent expects to touch
            // pendingStateChanges.
            ThreadUtils.postUITask(new Runnable() {
                @Override
                public void run() {
                    String str = "onAppCustomCommandEventCallback ctxId = " + ctxId + ", state = " + state + ", dataJson = " + dataJson;
                    SudLogger.d(TAG, str);
                    LogUtils.file("GalreTraMPBridgeMgr", str);
                    // When the app is not initialized the reply is dropped and its listener stays
                    // in pendingStateChanges.
                    if (!isMGInitialized()) return;
                    // Unknown ids and events sent without a listener are ignored. Only onSuccess
                    // is reported to the listener, with dataJson; the state string is only logged.
                    ISudListenerNotifyStateChange listenerNotifyStateChange = pendingStateChanges.get(ctxId);
                    pendingStateChanges.remove(ctxId);
                    if (listenerNotifyStateChange != null) {
                        listenerNotifyStateChange.onSuccess(dataJson);
                    }
                }
            });
        }

        @Override
        public void onGameCustomCommand(final long ctxId, final String cmd, final String param, final String state, final String dataJson) {
            // Reposted to the UI thread before any flag or map is touched.
            ThreadUtils.postUITask(new Runnable() {
                @Override
                public void run() {
                    String content = "onGameCustomCommand" + LogUtils.buildField("ctxId", ctxId)
                            + LogUtils.buildField("cmd", cmd) + LogUtils.buildField("param", param)
                            + LogUtils.buildField("state", state) + LogUtils.buildField("dataJson", dataJson);
                    SudLogger.d(TAG, "onGameCustomCommand ctxId = " + ctxId + ", cmd = " + cmd + ", param = " + param + ", state = " + state + ", dataJson = " + dataJson);
                    LogUtils.file("GalreTraMPBridgeMgr", content);
                    // Handled before the initialization check, so game-object-ready is accepted
                    // even before init; every other state needs an initialized app.
                    if ("m2as-sud-mg-sdk-game-object-ready".equals(state)) {
                        LogUtils.file("GalreTraMPBridgeMgr", "notifySudMGSDKGameObjectReady");
                        SudLogger.d(TAG, "notifySudMGSDKGameObjectReady");
                        gameObjectReady = true;
                        // The cast requires gameReadyCallback to be a GameReadyHandler, or a
                        // ClassCastException is thrown.
                        if (gameReadyCallback != null) {
                            ((GameReadyHandler) gameReadyCallback).onGameObjectReady();
                        }
                    } else if (!isMGInitialized()) {
                        LogUtils.file("GalreTraMPBridgeMgr", "error onGameCustomCommand checkMG  _galreTraBridgeListener:" + bridgeListener + "  ctxId:" + ctxId);
                        SudLogger.w(TAG, "please call init");
                    } else {
                        // Recorded before the listener checks, so one answer for this id is
                        // accepted even if the listener is destroyed or has no router and the
                        // command is never dispatched.
                        pendingCommandResults.put(ctxId, true);
                        if (bridgeListener != null) {
                            UnityFsTappImpl listenerImpl = (UnityFsTappImpl) bridgeListener;
                            if (!listenerImpl.destroyed) {
                                CommandRouter commandRouter = listenerImpl.commandRouter;
                                if (commandRouter != null) {
                                    // The dispatcher receives the command together with a state
                                    // handle built from the ctx id, the state and the listener's
                                    // callbackHandler.
                                    FsmStateHandleImpl stateHandle = new FsmStateHandleImpl(ctxId, state, listenerImpl.callbackHandler);
                                    ((CommandDispatcher) commandRouter).handleGameCustomCommand(cmd, param, state, dataJson, stateHandle);
                                }
                            }
                        }
                    }
                }
            });
        }
    };


    /**
     * Static so BridgeSurfaceCallback can push the manager's current surface, including null. With
     * no binder it only logs, and onReady applies the stored surface later.
     */
    public static void callSetSurface(DorveBexManager bridge) {
        if (bridge.unityService != null) {
            try {
                bridge.unityService.setSurface(bridge.surface);
            } catch (Exception e) {
                e.printStackTrace();
                SudLogger.d(TAG, "callSetSurface error:" + LogUtils.getErrorInfo(e));
                LogUtils.file("GalreTraMPBridgeMgr", "callSetSurface error:" + LogUtils.getErrorInfo(e));
            }
        } else {
            String tmp = "callSetSurface mBinder is null";
            LogUtils.file("GalreTraMPBridgeMgr", tmp);
        }
    }

    /**
     * Sends pause true whenever the tracked state is neither RESUME nor UNKNOW: a background state
     * pauses the player, and RESUME lets it run.
     */
    public final void callIsForeground() {
        if (unityService == null) {
            SudLogger.d(TAG, "callIsForeground but mBinder is null");
            LogUtils.file("GalreTraMPBridgeMgr", "callIsForeground but mBinder is null");
            return;
        }
        try {
            unityService.setPaused(!isForeground());
        } catch (Exception e) {
            e.printStackTrace();
            SudLogger.d(TAG, "callIsForeground error:" + LogUtils.getErrorInfo(e));
            LogUtils.file("GalreTraMPBridgeMgr", "callIsForeground error:" + LogUtils.getErrorInfo(e));
        }
    }


    /**
     * Every state change updates the pause flag; only a foreground state also tries to bind and
     * create the player, each behind its own guards.
     */
    @Override
    public void onAppDisplayChanged(ActivityLifecycleTracker.ActivityState activityState) {
        LogUtils.file("GalreTraMPBridgeMgr", "onAppDisplayChanged:" + activityState);
        SudLogger.d(TAG, "onAppDisplayChanged:" + activityState);
        callIsForeground();
        if (isForeground()) {
            // Binding completes asynchronously, so after a fresh bind the next call finds no
            // binder, and creation then happens in onServiceConnected.
            bindUnityService();
            callCreateUnityPlayer();
        }
    }

    /**
     * UNKNOW counts as foreground, so an unknown state does not block binding or creation.
     */
    public final boolean isForeground() {
        ActivityLifecycleTracker.ActivityState activityState = ActivityLifecycleTracker.InstanceHolder.INSTANCE.activityState;
        return activityState == ActivityLifecycleTracker.ActivityState.RESUME
                || activityState == ActivityLifecycleTracker.ActivityState.UNKNOW;
    }

    public final void bindUnityService() {
        // Returns with a log when a binder exists, destroy was requested, or startGame was not
        // called.
        if (unityService != null || destroyCalled || !startGameCalled) {
            SudLogger.d(TAG, "bindUnityService intecept mBinder:" + unityService + " _isCalledDestroyMG:" + destroyCalled + " isCallStartGame:" + startGameCalled);
            LogUtils.file("GalreTraMPBridgeMgr", "bindUnityService intecept mBinder:" + unityService + " _isCalledDestroyMG:" + destroyCalled + " isCallStartGame:" + startGameCalled);
            return;
        }
        if (!isForeground()) {
            SudLogger.d(TAG, "bindUnityService not the foreground");
            LogUtils.file("GalreTraMPBridgeMgr", "bindUnityService not the foreground");
            return;
        }
        // 启动Unity后台Service
        SudLogger.d(TAG, "bindUnityService");
        LogUtils.file("GalreTraMPBridgeMgr", "bindUnityService");
        Intent intent = new Intent(activity, GalreTraService.class);
        // startService keeps the service running apart from the binding; BIND_AUTO_CREATE creates
        // it if needed, and onServiceConnected follows later.
        activity.startService(intent);
        activity.bindService(intent, unityServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Answers a game command with JSON {ctx_id, is_success, state, data_json} sent to
     * OnGameCustomCommandCallback on the SudMGSDK object. Ids missing from pendingCommandResults,
     * whether already answered or never received, are dropped without a log; a game object that is
     * not ready, or an app that is not initialized, is only logged.
     */
    public void sendGameCustomCommandCallback(long ctxId, boolean isSuccess, String state, String dataJson) throws RemoteException {
        SudLogger.d(TAG, "sendGameCustomCommandCallback:" + ctxId);
        // A call from another thread is only logged; the method still goes on.
        if (!ThreadUtils.checkUIThread()) {
            SudLogger.e(TAG, "sendAppCustomCommandEvent, please call in UI/Main Thread");
        }
        String content = "";
        String str = "";
        if (!gameObjectReady) {
            str = "SudMGSDK GameObject not ready";
        } else if (!isMGInitialized()) {
            str = "please call init";
        } else {
            // Take-and-remove makes a second answer for the same id a no-op.
            Boolean bool = pendingCommandResults.get(ctxId);
            pendingCommandResults.remove(ctxId);
            if (bool != null && bool) {
                try {
                    JSONObject customCmdEventInfo = new JSONObject();
                    customCmdEventInfo.put("ctx_id", ctxId);
                    customCmdEventInfo.put("is_success", isSuccess);
                    customCmdEventInfo.put("state", state);
                    customCmdEventInfo.put("data_json", dataJson);
                    // If building the JSON fails, content stays empty and the empty string is
                    // still sent.
                    content = customCmdEventInfo.toString();
                } catch (Exception ignore) {
                }
                callUnitySendMessage("SudMGSDK", "OnGameCustomCommandCallback", content);
            }
        }
        if (!TextUtils.isEmpty(str)) {
            SudLogger.w(TAG, str);
            LogUtils.file("GalreTraMPBridgeMgr", str);
        }
    }

    /**
     * Sends an app event to OnAppCustomCommandEvent and, when a listener is given, parks it until
     * onAppCustomCommandEventCallback brings the reply with the same ctx id. If the game object is
     * not ready or the app is not initialized, the listener gets onFailure(-1, ...) at once and
     * nothing is sent.
     */
    public void sendAppCustomCommandEvent(final String state, final String dataJson, final ISudListenerNotifyStateChange listenerNotifyStateChange) throws RemoteException {
        SudLogger.d(TAG, "sendAppCustomCommandEvent");
        if (!ThreadUtils.checkUIThread()) {
            SudLogger.e(TAG, "sendAppCustomCommandEvent, please call in UI/Main Thread");
        }
        if (!gameObjectReady) {
            SudLogger.d(TAG, "SudMGSDK GameObject not ready");
            String tmp = "sendAppCustomCommandEvent GameObjectNotReady!!!" + " state:" + state + "  dataJson:" + dataJson;
            LogUtils.file("GalreTraMPBridgeMgr", tmp);
            if (listenerNotifyStateChange != null) {
                listenerNotifyStateChange.onFailure(-1, SdkErrors.ErrorFactory.formatError(-1, "SudMGSDK GameObject not ready"));
            } else {
                SudLogger.w(TAG, "SudMGSDK GameObject not ready");
            }
            return;
        } else if (!isMGInitialized()) {
            String tmp = "error sendAppCustomCommandEvent checkMG  _galreTraBridgeListener:" + bridgeListener + "  state:" + state + "  dataJson:" + dataJson;
            LogUtils.file("GalreTraMPBridgeMgr", tmp);
            if (listenerNotifyStateChange != null) {
                listenerNotifyStateChange.onFailure(-1, SdkErrors.ErrorFactory.formatError(-1, "please call init"));
            } else {
                SudLogger.w(TAG, "please call init");
            }
            return;
        }

        // A new id is taken on every call, even when there is no listener.
        long ctxId = commandIdGenerator.nextId();
        if (listenerNotifyStateChange != null) {
            // If the binder is null, callUnitySendMessage sends nothing and this listener stays
            // pending.
            pendingStateChanges.put(ctxId, listenerNotifyStateChange);
        }
        String content = "";
        try {
            JSONObject customCmdEventInfo = new JSONObject();
            customCmdEventInfo.put("ctx_id", ctxId);
            customCmdEventInfo.put("state", state);
            customCmdEventInfo.put("data_json", dataJson);
            content = customCmdEventInfo.toString();
        } catch (Exception ignore) {
        }
        callUnitySendMessage("SudMGSDK", "OnAppCustomCommandEvent", content);
    }

    /**
     * Does nothing and logs nothing while unbound; a RemoteException from the service reaches the
     * caller.
     */
    public void callUnitySendMessage(String gameObject, String methodName, String str) throws RemoteException {
        if (unityService != null) {
            LogUtils.file("GalreTraMPBridgeMgr", "callUnitySendMessage data:" + str);
            unityService.sendCustomCommand(gameObject, methodName, str);
        }
    }

    /**
     * Sends launchArgs only when startGame was called, a binder exists, the app is in the
     * foreground, no destroy was requested and the player is not already ready; a failed check is
     * logged and returns. It is called from both onServiceConnected and onAppDisplayChanged, so
     * whichever comes last with every condition true sends it.
     */
    public final void callCreateUnityPlayer() {
        if (!startGameCalled) {
            SudLogger.d(TAG, "callCreateUnityPlayer but no call startGame");
            LogUtils.file("GalreTraMPBridgeMgr", "callCreateUnityPlayer but no call startGame");
            return;
        }
        if (unityService == null) {
            SudLogger.d(TAG, "callCreateUnityPlayer but mBinder is null");
            LogUtils.file("GalreTraMPBridgeMgr", "callCreateUnityPlayer but mBinder is null");
            return;
        }
        if (!isForeground()) {
            SudLogger.d(TAG, "callCreateUnityPlayer not the foreground");
            LogUtils.file("GalreTraMPBridgeMgr", "callCreateUnityPlayer not the foreground");
            return;
        }
        if (destroyCalled) {
            SudLogger.d(TAG, "callCreateUnityPlayer but _isCalledDestroyMG");
            LogUtils.file("GalreTraMPBridgeMgr", "callCreateUnityPlayer but _isCalledDestroyMG");
            return;
        }
        // Stops the launch arguments from being sent again when the service already reports a
        // ready player.
        if (unityPlayerReady) {
            SudLogger.d(TAG, "callCreateUnityPlayer but UnityPlayer is Ready");
            LogUtils.file("GalreTraMPBridgeMgr", "callCreateUnityPlayer but UnityPlayer is Ready");
            return;
        }
        try {
            unityService.sendCommand(this.launchArgs);
        } catch (Exception e) {
            e.printStackTrace();
            SudLogger.d(TAG, "callCreateUnityPlayer error:" + LogUtils.getErrorInfo(e));
            LogUtils.file("GalreTraMPBridgeMgr", "callCreateUnityPlayer error:" + LogUtils.getErrorInfo(e));
        }
    }

    /**
     * Initialized means the listener exists and its mgId is non-zero; the cast requires
     * bridgeListener to be a UnityFsTappImpl.
     */
    public final boolean isMGInitialized() {
        return bridgeListener != null && ((UnityFsTappImpl) bridgeListener).mgId != 0;
    }


    /**
     * Registers unityPlayerListener with the service, or only logs when there is no binder;
     * onServiceConnected calls it once per connection.
     */
    private void registerUnityListener() {
        if (unityService == null) {
            String tmp = "registerUnityListener mBinder is null";
            LogUtils.file("GalreTraMPBridgeMgr", tmp);
            return;
        }
        try {
            unityService.registerListener(unityPlayerListener);
            return;
        } catch (Exception e) {
            e.printStackTrace();
            SudLogger.d(TAG, "callSetSurface error:" + LogUtils.getErrorInfo(e));
            String tmp = "callSetSurface error:" + LogUtils.getErrorInfo(e);
            LogUtils.file("GalreTraMPBridgeMgr", tmp);
        }
    }

    /**
     * Removing before adding keeps this manager from being listed twice if registerLifecycle is
     * called again.
     */
    public final void registerLifecycle() {
        ActivityLifecycleTracker.InstanceHolder.INSTANCE.stateListeners.remove(this);
        ActivityLifecycleTracker.InstanceHolder.INSTANCE.stateListeners.add(this);
    }

}
