/*
 * Connects the app-side game API to a Unity game behind a DorveBexManager, which the constructor
 * creates with this object as its listener. State notifications are first recorded in the
 * dispatcher's pendingStates and then sent over the bridge, while state reads come from the
 * dispatcher. Play and pause set the bridge flags and resume or pause the Unity service when one
 * is bound. destroyMG runs once: it detaches from the bridge, tears down the service binding,
 * tells the dispatcher's ISudFSMMG the game is gone and drops gameContext. Every use casts
 * gameContext to CommandDispatcher, so any other CommandRouter throws ClassCastException.
 */
package app.sud.unity;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import dalvik.system.DexClassLoader;

import app.lifecycle.ActivityLifecycleTracker;

import java.io.File;
import java.nio.ByteBuffer;

import mgcommand.CommandRouter;
import mgcommand.CommandDispatcher;

import org.json.JSONObject;

import galretra.bridge.DorveBexListener;
import galretra.bridge.DorveBexManager;
import tech.sud.logger.LogUtils;
import tech.sud.mgp.core.ISudFSMMG;
import tech.sud.mgp.core.ISudFSTAPP;
import tech.sud.mgp.core.ISudListenerNotifyStateChange;
import tech.sud.mgp.logger.SudLogger;
import tech.unity3d.core.IUnityCore;
import unity.aidl.UnityAidlInterface;

/**
 * ISudFSTAPP implementation that forwards app commands to a Unity game through DorveBexManager
 * and reads state from the CommandDispatcher behind gameContext.
 */
public class UnityFsTappImpl implements ISudFSTAPP, DorveBexListener {
    public static final String TAG = "SudMGP " + UnityFsTappImpl.class.getSimpleName();
    /**
     * Set only by destroyMG and read by updateCode and GameReadyHandler, so both stop sending once
     * the game is torn down.
     */
    public boolean destroyed = false;
    /**
     * Copied with gamePath into the load-game payload by GameReadyHandler.
     */
    public int frameworkType = 4;
    public String gamePath = "";
    public final FrameLayout gameView;
    /**
     * destroyMG sets this to null, after which state reads return "".
     */
    public CommandRouter gameContext;
    public final long mgId;
    public final ISudFSMMG sudFsmMg;
    public final DorveBexManager dorveBex;

    public UnityFsTappImpl(Activity activity, long mgId, ISudFSMMG sudFsmMg, FrameLayout gameView, CommandRouter gameContext) {
        this.gameView = gameView;
        this.mgId = mgId;
        this.sudFsmMg = sudFsmMg;
        this.gameContext = gameContext;
        this.dorveBex = new DorveBexManager(activity, gameView, this);
    }

    /**
     * Loads unity-dex.jar from the given directory with a DexClassLoader, which also uses that
     * directory as its optimized and native library path. It builds UnityCoreImpl through its
     * no-argument constructor and returns getVersion(). For example, path "/data/g" loads
     * "/data/g/unity-dex.jar". Any Throwable, such as a missing jar or a class of the wrong type,
     * yields null.
     */
    public final String getUnityVersion(String path) {
        try {
            String jarPath = path + File.separator + "unity-dex.jar";
            Class<?> clazz = new DexClassLoader(jarPath, path, path, getClass().getClassLoader()).loadClass(
                "tech.unity3d.core.UnityCoreImpl");
            return ((IUnityCore) clazz.getConstructor(new Class[0]).newInstance(new Object[0])).getVersion();
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public View getGameView() {
        LogUtils.file("UnityMPRealSudFSTAPPImpl", "getGameView");
        SudLogger.d(TAG, "getGameView");
        return this.gameView;
    }

    @Override
    public String getGameState(String key) {
        // A missing key gives "{}", while having no context at all gives "".
        if (this.gameContext != null) {
            String value = ((CommandDispatcher) this.gameContext).gameStates.get(key);
            if (value == null) {
                return "{}";
            }
            return value;
        }
        return "";
    }

    @Override
    public String getPlayerState(String uid, String key) {
        if (this.gameContext != null) {
            return ((CommandDispatcher) this.gameContext).queryPlayerState(uid, key);
        }
        return "";
    }

    @Override
    public void updateCode(final String code, final ISudListenerNotifyStateChange listener) {
        if (this.destroyed) {
            return;
        }
        // The code is stored on the dispatcher before the game is notified.
        if (this.gameContext != null) {
            ((CommandDispatcher) this.gameContext).gameCode = code;
        }
        String dataJson = "";
        try {
            JSONObject obj = new JSONObject();
            // The payload always reports success with ret_code 0. If the JSON cannot be built, an
            // empty dataJson is sent instead.
            obj.put("ret_code", 0);
            obj.put("ret_msg", "success");
            obj.put("code", code);
            dataJson = obj.toString();
        } catch (Exception e) {
            SudLogger.e(TAG, e.toString());
        }
        notifyStateChange("a2ms-update-code", dataJson, listener);
    }

    @Override
    public void notifyStateChange(String state, String dataJson, ISudListenerNotifyStateChange listener) {
        // The state is recorded before sending, so the dispatcher still holds it even when the
        // send throws.
        if (this.gameContext != null) {
            ((CommandDispatcher) this.gameContext).pendingStates.put(state, dataJson);
        }
        try {
            // Exceptions are printed and swallowed, and this method does not pass a failure to the
            // listener.
            this.dorveBex.sendAppCustomCommandEvent(state, dataJson, listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pushAudio(ByteBuffer audioFrame, int bufferSize) {
    }

    @Override
    public void startMG() {
        LogUtils.file("UnityMPRealSudFSTAPPImpl", "startMG");
        SudLogger.d(TAG, "startMG");
    }

    @Override
    public void reloadMG() {
    }

    @Override
    public void stopMG() {
        LogUtils.file("UnityMPRealSudFSTAPPImpl", "stopMG");
        SudLogger.d(TAG, "stopMG");
    }

    @Override
    public void playMG() {
        LogUtils.file("UnityMPRealSudFSTAPPImpl", "playMG");
        SudLogger.d(TAG, "playMG");
        DorveBexManager bridge = this.dorveBex;
        // Both flags are set even when no service is bound yet.
        bridge.playRequested = true;
        bridge.resumed = true;
        UnityAidlInterface service = bridge.unityService;
        if (service != null) {
            try {
                service.resume();
                bridge.unityService.setActive(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The resume notice goes out after the service resumes, while pauseMG sends its notice
        // before pausing.
        notifyStateChange("a2ms-notify-resume-game", "{}", null);
    }

    @Override
    public void pauseMG() {
        LogUtils.file("UnityMPRealSudFSTAPPImpl", "pauseMG");
        SudLogger.d(TAG, "pauseMG");
        notifyStateChange("a2ms-notify-pause-game", "{}", null);
        DorveBexManager bridge = this.dorveBex;
        bridge.playRequested = false;
        bridge.resumed = false;
        UnityAidlInterface service = bridge.unityService;
        if (service != null) {
            try {
                service.pause();
                bridge.unityService.setActive(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean destroyMG() {
        // Repeated calls do nothing and still return true.
        if (this.destroyed) {
            return true;
        }
        this.destroyed = true;
        SudLogger.d(TAG, "_destroyMGInternal");
        LogUtils.file("UnityMPRealSudFSTAPPImpl", "_destroyMGInternal");
        DorveBexManager bridge2 = this.dorveBex;
        // Queued state changes, command results and the ready callback are cleared only while the
        // bridge still points at this instance, so a newer listener is left alone.
        if (bridge2.bridgeListener == this) {
            bridge2.bridgeListener = null;
            bridge2.pendingStateChanges.clear();
            bridge2.pendingCommandResults.clear();
            bridge2.gameReadyCallback = null;
        }
        bridge2.startGameCalled = false;
        bridge2.destroyCalled = true;
        // Each teardown step has its own try, so a failure in one still lets the unbind run and
        // the service reference be cleared.
        if (bridge2.unityService != null) {
            try {
                bridge2.unityService.unregisterListener(bridge2.unityPlayerListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                bridge2.unityService.destroyMG();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            try {
                bridge2.activity.unbindService(bridge2.unityServiceConnection);
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            bridge2.unityService = null;
            bridge2.unityPlayerReady = false;
        }
        String trackerTag = ActivityLifecycleTracker.TAG;
        // Detaches the bridge from the shared activity lifecycle tracker.
        ActivityLifecycleTracker.Holder.INSTANCE.listeners.remove(bridge2);
        if (this.gameContext != null) {
            CommandDispatcher d = (CommandDispatcher) this.gameContext;
            ISudFSMMG fsmMG = d.fsmmgRef.get();
            // The reference may already be empty, and then no destroy callback is made.
            if (fsmMG != null) {
                fsmMG.onGameDestroyed();
            }
            this.gameContext = null;
        }
        return true;
    }
}
