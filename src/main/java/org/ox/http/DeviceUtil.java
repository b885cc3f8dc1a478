/*
 * Gathers device details: a fixed device id and serial, SIM presence, OS release and model, and a
 * key string built around the device id. getCurrentActivity reads hidden framework state through
 * reflection to find an activity that is not paused, and returns null when that lookup fails. The
 * methods are static and share no state; buildKey is the only one that calls another member,
 * getDeviceId.
 */
package org.ox.http;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class DeviceUtil {
    /**
     * Returns the same constant for every context, so every key built by buildKey carries the same
     * id.
     */
    public static String getDeviceId(Context context){
        return "12345678";
    }

    @SuppressLint("HardwareIds")
    public static String getSerialNumber(Context context){
        return "serial123serial";
    }

    /**
     * A missing TelephonyManager leaves simState at 0, the value of SIM_STATE_UNKNOWN, so the
     * result is false; ready, locked or not-ready states all count as a SIM being present.
     */
    public static boolean isSimReady(Context context){
        TelephonyManager telephony = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        int simState = 0;
        if(telephony != null){
            simState = telephony.getSimState();
        }
        if(simState != TelephonyManager.SIM_STATE_ABSENT
                && simState != TelephonyManager.SIM_STATE_UNKNOWN){
            return true;
        }

        return false;
    }

    public static String getSystemInfo(){
        // Joins the OS release and device model with "$$", for example "14$$ModelX".
        return Build.VERSION.RELEASE + "$$" + Build.MODEL;
    }

    public static Activity getCurrentActivity() {
        Activity currentActivity = null;
        try {
            // Reflection gets the process's ActivityThread through its static
            // currentActivityThread(), then reads that instance's private mActivities map of
            // activity records.
            @SuppressLint("PrivateApi")
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Method method = activityThreadClass.getMethod("currentActivityThread");
            Object activityThread = method.invoke(null);

            //通过反射获得mActivities的值
            Field mActivitiesField = activityThreadClass.getDeclaredField("mActivities");
            mActivitiesField.setAccessible(true);
            Map activities = (Map) mActivitiesField.get(activityThread);
            if (activities != null) {
                if(activities.isEmpty()) {
                    return null;
                }
                // Takes the first record whose paused flag is false; with several unpaused records
                // the map's iteration order decides the winner, and if none qualifies the result
                // stays null.
                for (Object activityRecord : activities.values()) {
                    Class activityRecordClass = activityRecord.getClass();
                    Field pausedField = activityRecordClass.getDeclaredField("paused");
                    pausedField.setAccessible(true);
                    if (!pausedField.getBoolean(activityRecord)) {
                        Field activityField = activityRecordClass.getDeclaredField("activity");
                        activityField.setAccessible(true);
                        currentActivity = (Activity) activityField.get(activityRecord);
                        break;
                    }
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return currentActivity;
    }

    public static String buildKey(Context context, String text){
        StringBuilder key = new StringBuilder();
        // With the fixed id and text "abc", the result is "$$12345678$$$$abc".
        key.append("$$");
        key.append(getDeviceId(context));
        key.append("$$$$");
        key.append(text);
        return key.toString();
    }

}
