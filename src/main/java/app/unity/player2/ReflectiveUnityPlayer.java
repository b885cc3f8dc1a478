/*
 * Extends the Unity player view so it can run with a transparent background and a replaceable
 * Context. Key, touch and generic-motion callbacks all hand their event straight to injectEvent,
 * and kill only logs. Private fields of UnityPlayer and of the helpers it holds are read and
 * written by name through MessageEvent.ErrorFactory. The application context kept at construction
 * later seeds the lazily created NetworkConnectivity.
 */
package app.unity.player2;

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
import com.unity3d.player.NetworkConnectivity;
import com.unity3d.player.OrientationLockListener;
import com.unity3d.player.UnityPlayer;

import app.core2.MessageEvent;

import tech.sud.logger.LogUtils;
import tech.sud.mgp.logger.SudLogger;

public class ReflectiveUnityPlayer extends UnityPlayer {
    public static final String logTag = "GameSdk " + ReflectiveUnityPlayer.class.getSimpleName();
    public Context appContext = null;

    public ReflectiveUnityPlayer( Context context, IUnityPlayerLifecycleEvents iUnityPlayerLifecycleEvents )
    {
        super(context, iUnityPlayerLifecycleEvents);
        setBackgroundColor(Color.TRANSPARENT);
        // The application context is kept apart because setContextByReflect may later replace the
        // context this view was built with.
        appContext = context.getApplicationContext();
    }

    @Override
    public int getNetworkConnectivity()
    {
        // The field is created only while it is null, so the superclass call below always finds an
        // instance built on appContext.
        if (MessageEvent.ErrorFactory.getFieldValue(UnityPlayer.class, this,  "m_NetworkConnectivity") == null) {
            MessageEvent.ErrorFactory.setFieldValue(UnityPlayer.class, this,  "m_NetworkConnectivity", new NetworkConnectivity(appContext));
        }
        return super.getNetworkConnectivity();
    }

    @Override
    public void kill() {
        LogUtils.file("GameUnityPlayer", "GameUnityPlayer kill");
        SudLogger.d(logTag, "GameUnityPlayer kill");
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Both key callbacks bypass the superclass handlers and return whatever injectEvent
        // reports.
        return injectEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return injectEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return injectEvent(event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return injectEvent(event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public void setContextByReflect(Context context) {
        // Both mContext fields are set because UnityPlayer and View each declare their own.
        MessageEvent.ErrorFactory.setFieldValue(UnityPlayer.class, this, "mContext", context);
        MessageEvent.ErrorFactory.setFieldValue(View.class, this, "mContext", context);

        // Each helper is updated only when its field is non-null; a missing helper is skipped.
        Object fieldValue = MessageEvent.ErrorFactory.getFieldValue(UnityPlayer.class, this, "m_HFPStatus");
        if (null != fieldValue) {
            MessageEvent.ErrorFactory.setFieldValue(HFPStatus.class, fieldValue, "a", context);
        }

        fieldValue = MessageEvent.ErrorFactory.getFieldValue(UnityPlayer.class, this, "m_Camera2Wrapper");
        if (null != fieldValue) {
            MessageEvent.ErrorFactory.setFieldValue(Camera2Wrapper.class, fieldValue, "a", context);
        }

        fieldValue = MessageEvent.ErrorFactory.getFieldValue(UnityPlayer.class, this, "mGlView");
        if (null != fieldValue) {
            MessageEvent.ErrorFactory.setFieldValue(View.class, fieldValue, "mContext", context);
        }

        fieldValue = MessageEvent.ErrorFactory.getFieldValue(UnityPlayer.class, this, "m_AudioVolumeHandler");
        if (null != fieldValue) {
            // The volume handler's context sits one level deeper, in field a of the object stored
            // in its own field a.
            fieldValue = MessageEvent.ErrorFactory.getFieldValue(AudioVolumeHandler.class, fieldValue, "a");
            if (null != fieldValue) {
                MessageEvent.ErrorFactory.setFieldValue(fieldValue.getClass(), fieldValue, "a", context);
            }
        }

        fieldValue = MessageEvent.ErrorFactory.getFieldValue(UnityPlayer.class, this, "m_OrientationLockListener");
        if (null != fieldValue) {
            MessageEvent.ErrorFactory.setFieldValue(OrientationLockListener.class, fieldValue, "b", context);
        }
    }
}
