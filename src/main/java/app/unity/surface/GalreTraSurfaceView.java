/*
 * A SurfaceView that, once an input listener is set, sends every touch and key event over the
 * bridge's Unity AIDL interface instead of handling it itself. With no listener it behaves like a
 * plain SurfaceView.
 */
package app.unity.surface;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;

import galretra.bridge.BridgeLifecycleListener;

import unity.aidl.UnityAidlInterface;

public class GalreTraSurfaceView extends SurfaceView {

    /**
     * Declares no methods. The view casts the stored listener to BridgeLifecycleListener to reach
     * the bridge, so any other implementation throws ClassCastException on the first event.
     */
    public interface SurfaceInputListener {
    }

    public SurfaceInputListener inputListener;

    public GalreTraSurfaceView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (inputListener != null) {
            UnityAidlInterface binder = ((galretra.bridge.BridgeLifecycleListener) inputListener).bridge.unityInterface;
            if (binder != null) {
                try {
                    return binder.dispatchMotionEvent(event);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // When a listener is set but there is no binder, or the remote call fails, the event
            // is reported as unhandled and never falls back to the superclass.
            return false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (inputListener != null) {
            UnityAidlInterface binder = ((galretra.bridge.BridgeLifecycleListener) inputListener).bridge.unityInterface;
            if (binder != null) {
                try {
                    return binder.dispatchKeyEvent(event);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (inputListener != null) {
            UnityAidlInterface binder = ((galretra.bridge.BridgeLifecycleListener) inputListener).bridge.unityInterface;
            if (binder != null) {
                try {
                    // Key up and key down both go through dispatchKeyEvent, because the KeyEvent
                    // itself carries which action it is.
                    return binder.dispatchKeyEvent(event);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return false;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Passing null restores the default SurfaceView input handling.
     */
    public void setOnGalreTraSurfaceListener(SurfaceInputListener listener) {
        inputListener = listener;
    }
}
