/*
 * Forwards the Android surface lifecycle to the manager. Each callback stores the current Surface
 * in the manager's shared surface field, or null on destroy, and pushes it to the Unity service
 * through callSetSurface. Creation also tries to bind the service, and a format or size change
 * calls start on the service when a binder is connected.
 */
package galretra.bridge;

import android.view.SurfaceHolder;

import tech.sud.logger.LogUtils;
import tech.sud.mgp.logger.SudLogger;

/**
 * 将 surface 生命周期透传给 DorveBexManager.
 */
public class BridgeSurfaceCallback implements SurfaceHolder.Callback {
    public final DorveBexManager bridge;

    public BridgeSurfaceCallback(DorveBexManager bridge) {
        this.bridge = bridge;
    }


    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Stored before the push because onReady reads this same field and applies it again once
        // the player reports ready.
        bridge.surface = surfaceHolder.getSurface();
        SudLogger.d(DorveBexManager.TAG, "surfaceCreated：" + bridge.surface);
        LogUtils.file("GalreTraMPBridgeMgr", "surfaceCreated：" + bridge.surface);
        DorveBexManager.callSetSurface(bridge);
        // The bind only happens if startGame was called, no destroy was requested, the app is in
        // the foreground and no binder exists yet; otherwise it is a logged no-op.
        bridge.bindUnityService();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        bridge.surface = surfaceHolder.getSurface();
        SudLogger.d(DorveBexManager.TAG, "surfaceChanged：" + bridge.surface);
        LogUtils.file("GalreTraMPBridgeMgr", "surfaceChanged：" + bridge.surface);
        DorveBexManager.callSetSurface(bridge);
        if (bridge.unityService != null) {
            try {
                bridge.unityService.start();
            } catch (Exception e) {
                e.printStackTrace();
                SudLogger.d(DorveBexManager.TAG, "callOnSurfaceChanged error:" + LogUtils.getErrorInfo(e));
                LogUtils.file("GalreTraMPBridgeMgr", "callOnSurfaceChanged error:" + LogUtils.getErrorInfo(e));
            }
        } else {
            String tmp = "callOnSurfaceChanged mBinder is null";
            LogUtils.file("GalreTraMPBridgeMgr", tmp);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        SudLogger.d(DorveBexManager.TAG, "surfaceDestroyed");
        LogUtils.file("GalreTraMPBridgeMgr", "surfaceDestroyed");
        // Cleared before the push so the service is handed null, and a later onReady applies null
        // rather than the destroyed surface.
        bridge.surface = null;
        DorveBexManager.callSetSurface(bridge);
    }
}
