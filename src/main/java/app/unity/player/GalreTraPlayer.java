/*
 * Extends the Unity player view so that its activity and context references can be replaced at
 * runtime and so that it is shielded from being killed. Input events are forwarded straight into
 * the player with injectEvent, and kill only proceeds when killAllowed is set. The two reflect
 * methods overwrite activity or context references held in the player's private fields and in
 * several of its helper objects. Each helper is skipped when its field is null.
 */
package app.unity.player;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.unity3d.player.AudioVolumeHandler;
import com.unity3d.player.Camera2Wrapper;
import com.unity3d.player.HFPStatus;
import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.OrientationLockListener;
import com.unity3d.player.UnityPlayer;

import common.AppHolder;

import tech.sud.logger.LogUtils;
import tech.sud.mgp.logger.SudLogger;

public class GalreTraPlayer extends UnityPlayer {

    public static final String TAG = "SudMGP " + GalreTraPlayer.class.getSimpleName();

    /**
     * Defaults to false, so kill does nothing until a caller sets this to true.
     */
    public boolean killAllowed = false;

    public GalreTraPlayer(Context context, IUnityPlayerLifecycleEvents iUnityPlayerLifecycleEvents) {
        super(context, iUnityPlayerLifecycleEvents);
        // A transparent background lets content behind the player view show through.
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void kill() {
        LogUtils.file("SudMPUnityPlayer", "SudMPUnityPlayer can kill:" + killAllowed);
        SudLogger.d(TAG, "SudMPUnityPlayer can kill:" + killAllowed);
        if (killAllowed) {
            super.kill();
        }
    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public boolean onGenericMotionEvent(android.view.MotionEvent motionEvent) {
        // Each input override returns injectEvent's result directly, so the base view's own
        // handling of the event is never run.
        return injectEvent(motionEvent);
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent keyEvent) {
        return injectEvent(keyEvent);
    }

    @Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent keyEvent) {
        return injectEvent(keyEvent);
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent motionEvent) {
        return injectEvent(motionEvent);
    }


    public void setActivityByReflect(Activity activity) {
        //改变 Activity
        AppHolder.ReflectHelper.setFieldValue(com.unity3d.player.UnityPlayer.class, this, "mActivity", activity);
        //改变Surface
        Object object = AppHolder.ReflectHelper.getFieldValue(UnityPlayer.class, this, "m_PersistentUnitySurface");
        if (object != null) {
            AppHolder.ReflectHelper.setFieldValue(object.getClass(), object, "b", activity);
        }
    }

    public void setContextByReflect(Context context) {
        //改变 Context
        AppHolder.ReflectHelper.setFieldValue(com.unity3d.player.UnityPlayer.class, this, "mContext", context);
        AppHolder.ReflectHelper.setFieldValue(View.class, this, "mContext", context);
        final Object m_HFPStatus = AppHolder.ReflectHelper.getFieldValue(UnityPlayer.class, this, "m_HFPStatus");
        if (m_HFPStatus != null) {
            AppHolder.ReflectHelper.setFieldValue(HFPStatus.class, m_HFPStatus, "a", context);
        }
        final Object m_Camera2Wrapper = AppHolder.ReflectHelper.getFieldValue(UnityPlayer.class, this, "m_Camera2Wrapper");
        if (m_Camera2Wrapper != null) {
            AppHolder.ReflectHelper.setFieldValue(Camera2Wrapper.class, m_Camera2Wrapper, "a", context);
        }
        final Object glView = AppHolder.ReflectHelper.getFieldValue(UnityPlayer.class, this, "mGlView");
        if (glView != null) {
            AppHolder.ReflectHelper.setFieldValue(View.class, glView, "mContext", context);
        }
        //m_AudioVolumeHandler
        Object m_AudioVolumeHandler = AppHolder.ReflectHelper.
            getFieldValue(UnityPlayer.class, this, "m_AudioVolumeHandler");
        if (m_AudioVolumeHandler != null) {
            // The audio handler holds its context one level deeper, in field a of its inner
            // object, which is resolved against that inner object's runtime class.
            Object inner = AppHolder.ReflectHelper.
                getFieldValue(AudioVolumeHandler.class, m_AudioVolumeHandler, "a");
            if (inner != null) {
                AppHolder.ReflectHelper.setFieldValue(inner.getClass(), inner, "a", context);
            }
        }

        // This helper, like each one before it, is updated only when its field is non-null; a null
        // field is simply skipped.
        Object m_OrientationLockListener = AppHolder.ReflectHelper.getFieldValue(UnityPlayer.class, this, "m_OrientationLockListener");
        if (m_OrientationLockListener != null) {
            AppHolder.ReflectHelper.setFieldValue(OrientationLockListener.class, m_OrientationLockListener, "b", context);
        }
    }


}
