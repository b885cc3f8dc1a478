/*
 * Implements the Unity surface view's input listener without overriding any method; it only holds
 * the manager given to its constructor.
 */
package galretra.bridge;

import app.core.engine.unity.render.player.surface.view.UnitySurfaceView;

/**
 * SurfaceInputListener 实现, 持有 DorveBexManager.
 */
public class BridgeLifecycleListener implements UnitySurfaceView.SurfaceInputListener {
    public final DorveBexManager bridge;

    public BridgeLifecycleListener(DorveBexManager bridge) {
        this.bridge = bridge;
    }

}
