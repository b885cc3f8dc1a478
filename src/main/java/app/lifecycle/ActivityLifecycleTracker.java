/*
 * Tracks whether the app's foreground activity is resumed or stopped, and tells registered
 * listeners only when that state actually changes. Creating or resuming an activity records its
 * class name. A stop counts only for the activity whose name was last recorded, so switching
 * between two activities does not produce a stop. One shared instance is reached through the
 * nested holder class.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tech.sud.logger.LogUtils;
import tech.sud.mgp.logger.SudLogger;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public enum ActivityState {
        UNKNOW,
        STOP,
        RESUME
    }

    public interface ActivityStateListener {
        void onStateChanged(
            app.lifecycle.ActivityLifecycleTracker.ActivityState state
        );
    }

    public static final String TAG = "SudMGP " + app.lifecycle.ActivityLifecycleTracker.class.getSimpleName();

    public static abstract class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, which the JVM does once, on first
         * access.
         */
        public static final app.lifecycle.ActivityLifecycleTracker INSTANCE = new app.lifecycle.ActivityLifecycleTracker();
    }

    /**
     * Starts as UNKNOW, so the first resume always differs from it and notifies listeners.
     */
    public app.lifecycle.ActivityLifecycleTracker.ActivityState state = app.lifecycle.ActivityLifecycleTracker.ActivityState.UNKNOW;

    public String currentActivityName;

    /**
     * Raw list in which every entry must be an ActivityStateListener, or the cast during
     * notification throws. Changing the list from inside a callback breaks the ArrayList iterator.
     */
    public java.util.List listeners = new java.util.ArrayList();

    @Override
    public void onActivityStarted(Activity activity) {
    }
    @Override
    public void onActivityResumed(Activity activity) {
        SudLogger.d(TAG, "onActivityResumed:" + activity.getClass().getName());
        LogUtils.file("SudActivityManager", "onActivityResumed:" + activity.getClass().getName());
        currentActivityName = activity.getClass().getName();
        // Repeated resumes, such as moving from one activity to another, notify nobody while the
        // state is already RESUME.
        if (state != app.lifecycle.ActivityLifecycleTracker.ActivityState.RESUME) {
            state = app.lifecycle.ActivityLifecycleTracker.ActivityState.RESUME;
            Iterator iterator = listeners.iterator();
            while (iterator.hasNext()) {
                ActivityStateListener listener = (app.lifecycle.ActivityLifecycleTracker.ActivityStateListener)iterator.next();
                listener.onStateChanged(state);
            }
        }
    }
    @Override
    public void onActivityPaused(Activity activity) {

    }
    @Override
    public void onActivityStopped(Activity activity) {
        SudLogger.d(TAG, "onActivityStopped:" + activity.getClass().getName());
        LogUtils.file("SudActivityManager", "onActivityStopped:" + activity.getClass().getName());
        boolean bool;
        if (currentActivityName == null) {
            bool = false;
        } else {
            bool = currentActivityName.equals(activity.getClass().getName());
        }
        // Example: A is resumed, then B is created and resumed, which sets the name to B. When A
        // stops afterwards its name differs, so the state stays RESUME. A null name, before any
        // create or resume, also causes the stop to be ignored.
        if (!bool) return;
        if (state != app.lifecycle.ActivityLifecycleTracker.ActivityState.STOP) {
            state = app.lifecycle.ActivityLifecycleTracker.ActivityState.STOP;
            Iterator iterator = listeners.iterator();
            while (iterator.hasNext()) {
                app.lifecycle.ActivityLifecycleTracker.ActivityStateListener listener = (app.lifecycle.ActivityLifecycleTracker.ActivityStateListener)iterator.next();
                listener.onStateChanged(state);
            }
        }
    }
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
    @Override
    public void onActivityDestroyed(Activity activity) {

    }
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        SudLogger.d(TAG, "onActivityCreated:" + activity.getClass().getName());
        LogUtils.file("SudActivityManager", "onActivityCreated:" + activity.getClass().getName());
        currentActivityName = activity.getClass().getName();
    }


    public boolean hasFocus;


}
